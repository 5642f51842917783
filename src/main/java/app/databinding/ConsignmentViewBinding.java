/*
 * Concrete binding whose layout holds only a ViewConsignment root. mapBindings is asked for a
 * single slot, and slot 0 becomes ctl. dirtyFlags, guarded by synchronized(this), tracks a pending
 * rebind: invalidateAll sets it and executeBindings clears it without binding anything else.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.customview.ViewConsignment;

public class ConsignmentViewBinding extends ConsignmentBinding {

    public ConsignmentViewBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        super(bindingComponent, root, 0
                , (ViewConsignment) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);

        // Because slot 0 is the root, ctl is the root view, and this clears its tag.
        this.ctl.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // There is no included binding here, so only this binding's rebind is requested.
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
