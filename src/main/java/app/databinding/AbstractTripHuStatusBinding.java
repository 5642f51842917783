/*
 * Declares the binding for the trip handling-unit status screen: an included progress header
 * binding, a RecyclerView, two action texts, an error text and a ViewTripHuStatus view.
 * TripHuStatusBindingImpl maps eight slots and passes them here by position, and drives the
 * included header alongside its own flags.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.view.customview.ViewTripHuStatus;

public abstract class AbstractTripHuStatusBinding extends ViewDataBinding {

    /**
     * Binding of the included actionbar_header_fluid layout, taken from slot 1;
     * TripHuStatusBindingImpl invalidates and executes it together with itself.
     */
    public final LoadProgressBinding actionBarHeaderFluid;

    public final RecyclerView list;

    public final TextView actionOneText;

    public final TextView actionTwoText;

    public final TextView errorText;

    public final ViewTripHuStatus tripHuStatus;

    /**
     * The actionOne and actionTwo parameters are stored as actionOneText and actionTwoText, so the
     * field names differ from the parameter names that the subclass's positional casts must
     * follow.
     */
    public AbstractTripHuStatusBinding(Object bindingComponent, View root, int localFieldCount,
                                          LoadProgressBinding actionBarHeaderFluid, RecyclerView list,
                                          TextView actionOne, TextView actionTwo, TextView errorText,
                                          LinearLayout actionLayout, ViewTripHuStatus tripHuStatus) {
        super(bindingComponent, root, localFieldCount);
        this.actionBarHeaderFluid = actionBarHeaderFluid;
        this.list = list;
        this.actionOneText = actionOne;
        this.actionTwoText = actionTwo;
        this.errorText = errorText;
        this.tripHuStatus = tripHuStatus;
    }
}
