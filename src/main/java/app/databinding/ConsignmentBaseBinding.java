/*
 * Holds final references to the views of a consignment layout so a generated subclass can hand
 * them over once. The subclass resolves each view and passes it into the constructor, which
 * forwards the binding component, root view and local field count to ViewDataBinding and stores
 * the rest.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.view.customview.ViewConsignmentHUStatus;

public abstract class ConsignmentBaseBinding
        extends ViewDataBinding {

    public final ImageCardBinding actionBarHeader;
    public final ImageCardBinding actionbarHeader;
    public final RecyclerView rvList;
    public final TextView txtActionOne;
    public final TextView txtActionTwo;
    public final TextView txtError;
    public final ViewConsignmentHUStatus statusView;

    public ConsignmentBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageCardBinding actionBarHeader, RecyclerView rvList, TextView txtActionOne, TextView txtActionTwo, TextView txtError, LinearLayout viewBtn, ViewConsignmentHUStatus statusView) {
        super(bindingComponent, root, localFieldCount);
        this.actionBarHeader = actionBarHeader;
        // Assigned from the same argument as actionBarHeader, so both fields always point at one
        // included header binding.
        this.actionbarHeader = actionBarHeader;
        this.rvList = rvList;
        this.txtActionOne = txtActionOne;
        this.txtActionTwo = txtActionTwo;
        this.txtError = txtError;
        this.statusView = statusView;
    }
}
