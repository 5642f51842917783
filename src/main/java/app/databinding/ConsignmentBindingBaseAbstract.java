/*
 * Declares the fields for a consignment screen: an included header binding, two action buttons,
 * order and next-trip label/value pairs, and an error text. The constructor first passes the
 * binding component, root and local field count to ViewDataBinding. It then keeps eight of its
 * fifteen view arguments in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ConsignmentBindingBaseAbstract extends ViewDataBinding {

    @NonNull
    public final ImageCardBinding actionBarHeader;
    @NonNull
    public final Button btnActionOne;
    @NonNull
    public final Button btnActionTwo;
    @NonNull
    public final TextView txtOrder;
    @NonNull
    public final TextView txtOrderValue;
    @NonNull
    public final TextView txtNextTripId;
    @NonNull
    public final TextView txtNextTripIdValue;
    @NonNull
    public final TextView txtError;

    public ConsignmentBindingBaseAbstract(Object bindingComponent, View root, int localFieldCount
            , ImageCardBinding actionBarHeader
            , Button btnActionOne
            , Button btnActionTwo
            , ScrollView scrollView3
            , TextView txtOrder
            , TextView textView2
            , TextView txtOrderValue
            , TextView textView
            , TextView txtNextTripId
            , TextView textView3
            , TextView txtNextTripIdValue
            , TextView textView1
            , TextView txtError
            , LinearLayout viewAction
            , LinearLayout viewActionOne
    ) {
        // localFieldCount passes straight through to ViewDataBinding, which sizes its
        // observed-field slots from it.
        super(bindingComponent, root, localFieldCount);
        this.actionBarHeader = actionBarHeader;
        this.btnActionOne = btnActionOne;
        this.btnActionTwo = btnActionTwo;
        // Each label and its value are separate views: txtOrder with txtOrderValue, and
        // txtNextTripId with txtNextTripIdValue.
        this.txtOrder = txtOrder;
        this.txtOrderValue = txtOrderValue;
        this.txtNextTripId = txtNextTripId;
        this.txtNextTripIdValue = txtNextTripIdValue;
        this.txtError = txtError;
    }

}
