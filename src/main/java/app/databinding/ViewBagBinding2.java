/*
 * Binds a layout whose only view is a ViewBag at slot 0 of a one-slot array from mapBindings,
 * which gets no include or id tables. The constructor clears that view's tag, stores this binding
 * on the root and calls invalidateAll. After that the flag word only moves between 0x1 and zero.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ViewBagBinding2 extends ViewBagBinding {

    public long dirtyFlags = -1L;
    public ViewBagBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (com.vallelia.loader.view.customview.ViewBag) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
                );
        this.viewBag.setTag(null);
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
