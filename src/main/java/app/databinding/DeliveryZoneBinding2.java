/*
 * Binds a layout whose single view, slot 0, is a ViewDeliveryZone, and tracks rebind state in one
 * flag word. The constructor maps one slot with no include or id tables, clears that view's tag,
 * registers itself on the root and marks itself dirty. executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DeliveryZoneBinding2 extends DeliveryZoneLayoutBase {

    public long dirtyFlags = -1L;
    public DeliveryZoneBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (com.vallelia.loader.view.customview.ViewDeliveryZone) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
                );
        this.deliveryZone.setTag(null);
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
