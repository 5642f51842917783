/*
 * Binds a layout whose root is a ViewPendingConsignment, with no child views looked up by id. The
 * constructor asks mapBindings for one slot, passes that root to the base class, tags it and calls
 * invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewPendingConsignment;

public class PendingConsignmentBinding2 extends PendingConsignmentBinding {

    public long dirtyFlags;

    public PendingConsignmentBinding2(androidx.databinding.DataBindingComponent component, View view) {
        // With null include and id maps, the one-slot array holds only the root view, at index 0.
        super(component, view, 0, (ViewPendingConsignment) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.viewPendingConsignment.setTag(null);
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks a rebind as pending, and requestRebind() then runs outside the
            // lock.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
