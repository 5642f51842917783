/*
 * Binds a layout whose root is a single ViewTote view, taken as slot 0 of a one-slot mapBindings
 * call with no IDs or includes. After ToteBindingBase's constructor runs, this constructor clears
 * the plain tag on tote, stores the binding under the dataBinding key and calls invalidateAll.
 * dirtyFlags is the only state: it is set to 1, tested for nonzero and reset to 0, each under the
 * object lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.customview.ViewTote;

public class ViewToteBinding extends ToteBindingBase {

    public long dirtyFlags = -1;


    public ViewToteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (ViewTote) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.tote.setTag(null);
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

    /**
     * hasPendingBindings reports pending work for any nonzero flag value, including the initial -1.
     */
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
