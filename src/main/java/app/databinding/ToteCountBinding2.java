/*
 * Binds a tote count row: an order id, a total tote count and a scanned tote count inside a
 * LinearLayout root. The id map puts these three at slots 1 to 3 of a 4-slot array, with the root
 * at slot 0. The private constructor passes them on, tags the root with this binding and calls
 * invalidateAll to mark it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ToteCountBinding2 extends ThreeTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_order_id, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_total_tote, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_scanned_tote, 3);
    }

    public long dirtyFlags = -1L;
    public ToteCountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToteCountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run order id, scanned, total, so slot 3 (txt_scanned_tote) comes before slot 2
        // (txt_total_tote).
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                );
        this.layoutRoot.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // This overwrites the flag word instead of ORing into it, so the word holds exactly 0x1
        // after any invalidation.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
