/*
 * Binds the shimmer placeholder layout by mapping two slots, the card root and the view with the
 * lay_place_holder id, into the base fields. It binds no expressions, so its methods only set,
 * test and clear one dirty flag under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.vallelia.loader.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerPlaceholderBinding
        extends ShimmerCardBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_place_holder, 1);
    }

    public long dirtyFlags = -1;

    public ShimmerPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ShimmerPlaceholderBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                      View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ShimmerLayout) bindings[1]);
        this.cardPlaceHolder.setTag(null);
        // Stores this binding under R.id.dataBinding on the root, which is how an existing binding
        // is found again from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
