/*
 * Concrete binding for the ViewFCChild layout. The constructor maps one view with no ID table,
 * tags the root with this binding and marks it dirty. dirtyFlags is the only state: invalidateAll
 * sets it to 1 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;
import com.vallelia.loader.view.customview.ViewFCChild;

public class ChildViewBindingImpl extends ChildViewBinding {

    /**
     * Starts at -1 with all bits set. invalidateAll() narrows it to bit 0.
     */
    public long dirtyFlags = -1;


    public ChildViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Slot 0 of the one-element array is the root view itself, so the layout root must be a
        // ViewFCChild or this cast fails.
        super(bindingComponent, view, 0, (ViewFCChild) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.childView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * @return true if the binding has pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is nonzero from construction until executeBindings runs, so a new binding
            // reports pending work at first.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x01L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


}
