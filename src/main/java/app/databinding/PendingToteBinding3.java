/*
 * Binds a row layout with an order id text and a pending tote text inside a LinearLayout root.
 * mapBindings fills three slots: the root at 0 and the two ids at 1 and 2. The private constructor
 * hands these to the superclass, then tags the root with this binding and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PendingToteBinding3 extends TwoTextBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_order_id, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_pending_tote, 2);
    }

    /**
     * All bits are set until invalidateAll() lowers this to 0x1 at the end of the constructor.
     */
    public long dirtyFlags = -1L;
    public PendingToteBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PendingToteBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                );
        // layoutRoot is the superclass field filled from slot 0, so this clears the tag on the
        // root LinearLayout after mapping has used it.
        this.layoutRoot.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Resetting the flag word to zero is all this does, and hasPendingBindings then
                // returns false until the next invalidateAll.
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
