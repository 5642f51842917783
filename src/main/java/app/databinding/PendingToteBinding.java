/*
 * Holds a final reference to the LinearLayout that a subclass constructor passes in, together with
 * two TextViews, once ViewDataBinding has been initialized.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PendingToteBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final LinearLayout toteLayout;

    public PendingToteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtOrderId
        , TextView txtPendingTote
        , LinearLayout toteLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toteLayout = toteLayout;
    }
}
