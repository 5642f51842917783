/*
 * Binds a layout whose root is a single TextView, taken as slot 0 from a one-slot mapBindings call
 * with no IDs or includes. After FooterItemBinding's constructor runs, this constructor clears the
 * plain tag on titleText, stores the binding under the dataBinding key and calls invalidateAll.
 * The overrides only manage dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class SingleTextBinding extends FooterItemBinding  {

    /**
     * All bits are set (-1) until the constructor's invalidateAll call sets this to 1.
     */
    public long dirtyFlags = -1;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.titleText.setTag(null);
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
