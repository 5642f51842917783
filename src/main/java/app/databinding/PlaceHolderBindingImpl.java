/*
 * Binds the placeholder layout. mapBindings puts the root CardView in slot 0 and the
 * lay_place_holder ShimmerLayout in slot 1, and the private constructor passes both to the base.
 * With nothing to evaluate, the dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class PlaceHolderBindingImpl extends PlaceHolderBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.lay_place_holder, 1);
    }

    public long mDirtyFlags = -1L;

    public PlaceHolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding.
    private PlaceHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ShimmerLayout) bindings[1]
        );
        // Clears the tag that mapBindings used to find the root before the binding registers
        // itself on it.
        this.cardView.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, 0x1 is the invalidate-all bit.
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
