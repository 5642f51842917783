/*
 * Binds a layout whose root is itself a ViewZone, so there is no id map and mapBindings returns
 * one slot. invalidateAll sets the dirty flag and executeBindings clears it, with nothing to
 * evaluate.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.view.customview.ViewZone;

public class ZoneBindingImpl extends ZoneBindingBase  {

    public long mDirtyFlags = -1L;

    public ZoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With a single slot and no ids or includes, index 0 is the root, cast to ViewZone.
        super(bindingComponent, root, 0
                , (ViewZone) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.viewZone.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No local fields, so 0x1 is the invalidate-all bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
