/*
 * Binds an order summary card: the root CardView at slot 0 and five views with IDs at slots 1 to
 * 5, resolved through mapBindings. The constructor passes them to CardBindingBase, stores this
 * binding on the root and calls invalidateAll. dirtyFlags is the only state. invalidateAll sets it
 * to 1, hasPendingBindings tests it for nonzero, and executeBindings resets it, each under the
 * object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class OrderSummaryBinding extends CardBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.lay_action_header, 1);
        VIEWS_WITH_IDS.put(R.id.txt_order, 2);
        VIEWS_WITH_IDS.put(R.id.txt_order_value, 3);
        VIEWS_WITH_IDS.put(R.id.next_trip_id, 4);
        VIEWS_WITH_IDS.put(R.id.txt_next_trip_id_value, 5);
    }

    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order is the header layout (slot 1), then the next-trip label and
        // value (4, 5), then the order label and value (2, 3).
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    /**
     * Resetting to 0 makes hasPendingBindings return false until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
