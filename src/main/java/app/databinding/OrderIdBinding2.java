/*
 * Holds final references to an order-id TextView and a LinearLayout, both passed in by a subclass
 * constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderIdBinding2 extends ViewDataBinding {
    /**
     * OrderIdBindingImpl2 passes this same value, 0, as _localFieldCount.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final TextView txtOrderId;
    public final LinearLayout rootLayout;

    public OrderIdBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtOrderId
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtOrderId = txtOrderId;
        this.rootLayout = rootLayout;
    }
}
