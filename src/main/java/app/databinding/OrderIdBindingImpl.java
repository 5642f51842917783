/*
 * Concrete binding for the order ID layout. One ID maps to slot 1, and mapBindings fills a
 * two-element array with the root LinearLayout at slot 0; both slots are passed to OrderIdBinding.
 * The root is then tagged with this binding and marked dirty. executeBindings only clears
 * dirtyFlags and binds no values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class OrderIdBindingImpl extends OrderIdBinding {

    public static final SparseIntArray VIEW_IDS;

    static {
        // txt_order_id takes slot 1 and the root LinearLayout slot 0, hence the count of 2 passed
        // to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.txt_order_id, 1);
    }

    /**
     * Starts at -1 with all bits set; invalidateAll narrows it to bit 0, and executeBindings
     * clears it.
     */
    public long dirtyFlags = -1;

    public OrderIdBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, VIEW_IDS));
    }

    private OrderIdBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (TextView) bindings[1],
                (LinearLayout) bindings[0]);
        // orderLayout is slot 0, the root, so this clears the root's plain tag before the separate
        // keyed dataBinding tag is set.
        this.orderLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    /**
     * @return true if the binding has pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that both writers use.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


}
