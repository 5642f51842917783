/*
 * Concrete binding whose layout consists of just a ViewPendingTote at its root. It maps the root
 * without any id table, registers itself on the root, and tracks pending work with one dirty flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings checks it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewPendingTote;

/**
 * This class is for the pending tote view.
 */

public class PendingToteBindingImpl2 extends PendingToteBinding2 {



    /**
     * Guarded by this object's monitor in all three overrides.
     */
    public long mDirtyFlags;

    public PendingToteBindingImpl2(DataBindingComponent component, View root) {
        // A one-slot array with no include or id maps; slot 0 is the root, cast to
        // ViewPendingTote.
        super(component, root, 0, (ViewPendingTote) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        // Sets all 64 bits until invalidateAll() below sets 1.
        this.mDirtyFlags = -1;
        // pendingTote is the root view itself, so its binding tag is cleared here.
        this.pendingTote.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view values are set; only the pending state is reset.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true.
            this.mDirtyFlags = 1;
        }
        // Runs after the flag is set, so the scheduled pass finds work pending.
        this.requestRebind();
    }
}
