/*
 * Binds the shimmer placeholder layout in two slots: the card root at index 0 and the shimmer
 * layout, found by the lay_place_holder id, at index 1. With no expressions or includes, its
 * lifecycle only tracks the dirty flag. invalidateAll sets it to 0x1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.vallelia.loader.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerPlaceholderAltBinding
        extends ShimmerCardAltBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_place_holder, 1);
    }
    public long dirtyFlags = -1;

    public ShimmerPlaceholderAltBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ShimmerPlaceholderAltBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ShimmerLayout) bindings[1]);
        // Removes the root card's tag after mapping, so the card no longer carries the layout tag
        // data.
        this.cardPlaceHolder.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
