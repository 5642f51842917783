/*
 * Binds view_auto_replan_item. mapBindings fills a three-slot array: the root LinearLayout in slot
 * 0, the order id text in slot 1 and the pending tote text in slot 2. The private constructor
 * passes these to PendingToteLayoutBase. A single dirty bit marks a pending full rebind, which
 * executeBindings clears because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

/**
 * Binding for view_auto_replan_item (AutoReplanAdapter).
 * Written after its siblings: the root at slot 0 and the ids below.
 */
public class ViewAutoReplanItemBinding extends PendingToteLayoutBase {

    /**
     * Maps view ids to slots; the slot numbers must match the indexes the private constructor
     * reads.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_order_id, 1);
        sViewsWithIds.put(R.id.txt_pending_tote, 2);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ViewAutoReplanItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root at slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewAutoReplanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order: order id text, pending tote text, then the root layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets a later binding lookup on this root return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidation collapses every state to the one bit 0x1 before the rebind is
            // requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from an invalidation until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the flag.
            mDirtyFlags = 0x0L;
        }
    }
}
