/*
 * Holds the views of the bottom-action layout in final fields that the constructor fills once, for
 * subclasses such as BottomActionBinding to pass in. Several fields take names other than their
 * parameters, so callers must go by the assignments rather than the names.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BottomActionBindingBase extends ViewDataBinding {

    public static final int ZERO;
    @NonNull
    public final Button btnPrimary;
    @NonNull
    public final Button btnSecondary;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtDescription;
    @NonNull
    public final TextView txtHeader;
    @NonNull
    public final TextView txtSubTitle;
    @NonNull
    public final RelativeLayout layoutHeader;

    static {
        ZERO = 0;
    }

    public BottomActionBindingBase(Object bindingComponent, View root, int localFieldCount
            , Button btnActionOne
            , Button btnActionTwo
            , RecyclerView rvList
            , TextView txtDesc
            , TextView txtFooter
            , TextView txtHeader
            , TextView txtTotalPending
            , LinearLayout viewBottomAction
            , RelativeLayout rootLayout
            , RelativeLayout viewListHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        // btnPrimary receives the second button (btn_action_two in BottomActionBinding) and
        // btnSecondary receives the first.
        this.btnPrimary = btnActionTwo;
        this.btnSecondary = btnActionOne;
        this.recyclerList = rvList;
        this.txtDesc = txtDesc;
        // txtDescription holds the footer view, txtSubTitle holds the total-pending view, and
        // layoutHeader holds the list-header layout.
        this.txtDescription = txtFooter;
        this.txtHeader = txtHeader;
        this.txtSubTitle = txtTotalPending;
        this.rootLayout = rootLayout;
        this.layoutHeader = viewListHeader;
    }

}
