package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a list screen with header texts, a footer and two action buttons. All nine view fields are
 * final and assigned once in the constructor.
 */
public abstract class BottomActionBindingBase extends ViewDataBinding {

    /**
     * Assigned 0 in the static block and never changed.
     */
    public static final int ZERO;
    @NonNull
    public final Button btnActionOne;
    @NonNull
    public final Button btnActionTwo;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtFooter;
    @NonNull
    public final TextView txtHeader;
    @NonNull
    public final TextView txtTotalPending;
    @NonNull
    public final RelativeLayout viewListHeader;

    static {
        ZERO = 0;
    }

    /**
     * Subclasses pass mapped slots in this parameter order. Reordering here means reordering every
     * caller.
     */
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
        this.btnActionOne = btnActionOne;
        this.btnActionTwo = btnActionTwo;
        this.rvList = rvList;
        this.txtDesc = txtDesc;
        this.txtFooter = txtFooter;
        this.txtHeader = txtHeader;
        this.txtTotalPending = txtTotalPending;
        this.rootLayout = rootLayout;
        this.viewListHeader = viewListHeader;
    }

}
