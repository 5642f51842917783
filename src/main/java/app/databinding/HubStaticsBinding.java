/*
 * Binds a layout whose root is a single ViewHUBStatics view, with one mapBindings slot and no IDs
 * or includes. The constructor clears the view's plain tag, stores the binding under the
 * dataBinding key and calls invalidateAll. The three overrides only set, test and clear
 * dirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.customview.ViewHUBStatics;

public class HubStaticsBinding extends HubStaticsBindingBase {

    /**
     * -1 sets every bit. The constructor's invalidateAll call replaces it with 1.
     */
    public long dirtyFlags = -1;


    public HubStaticsBinding(DataBindingComponent bindingComponent, View root) {
        // With one slot and no ID map, index 0 is the root, which the cast requires to be a
        // ViewHUBStatics.
        super(bindingComponent, root, 0
                , (ViewHUBStatics) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.hubStatics.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
