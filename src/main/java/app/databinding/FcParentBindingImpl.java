/*
 * Binds a layout whose only mapped view is its ViewFCParent root. mapBindings fills a one-slot
 * array, and the constructor passes slot 0 up, clears its tag and registers this binding on the
 * root. The dirty flag then tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class FcParentBindingImpl extends FcParentBinding  {

    public FcParentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has one slot and no includes or id table are given, so slot 0, cast to
        // ViewFCParent, is the only view passed up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FcParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.vallelia.loader.view.customview.ViewFCParent) bindings[0]
        );
        this.fcParent.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
