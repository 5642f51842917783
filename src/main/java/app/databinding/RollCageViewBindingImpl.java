/*
 * Concrete binding for the ViewRollCage layout. mapBindings, called with a count of 1 and no ID
 * table, returns only the root, which becomes rollCageView. The root is then tagged with this
 * binding and marked dirty. invalidateAll sets dirtyFlags to 1 and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import com.vallelia.loader.R;
import com.vallelia.loader.view.customview.ViewRollCage;

public class RollCageViewBindingImpl extends RollCageViewBinding {
    /**
     * Starts at -1 with all bits set. invalidateAll() narrows it to bit 0.
     */
    public long dirtyFlags = -1;

    public RollCageViewBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // A root of any other type fails this cast with a ClassCastException during construction.
        super(dataBindingComponent, view, 0, (ViewRollCage) mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.rollCageView.setTag(null);
       view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /**
     * @return true if the binding has pending updates.
     */
    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x01L;
        }
        requestRebind();
    }
}
