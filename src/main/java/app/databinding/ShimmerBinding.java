/*
 * Concrete binding whose layout is a single ShimmerLayout. mapBindings is asked for one slot, and
 * slot 0 is passed to the base class. dirtyFlags, guarded by synchronized(this), is set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerBinding extends ShimmerBindingBase {

    public ShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          View root) {
        super(bindingComponent, root, 0
                , (ShimmerLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        // Slot 0 is the root view, so this clears the root's tag before the binding is stored
        // under R.id.dataBinding.
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;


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


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
