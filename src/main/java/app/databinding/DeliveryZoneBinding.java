/*
 * Binds the delivery zone card layout, which has no included layouts and no bound expressions. The
 * public constructor maps the tree into six slots using the id table, and the private one casts
 * them into the base fields and registers the binding on the root view. Its only state is the
 * dirty flag: invalidateAll sets it to 0x1 before requesting a rebind, and executeBindings clears
 * it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.vallelia.loader.R;

public class DeliveryZoneBinding
        extends DeliveryZoneBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 1);
        sViewsWithIds.put(R.id.img_delivery_zone_icon, 2);
        sViewsWithIds.put(R.id.txt_header, 3);
        sViewsWithIds.put(R.id.txt_sub_header, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
    }

    public long dirtyFlags = -1;
    public DeliveryZoneBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root) {
        // Passes null for includes because the layout embeds no other binding; slot 0 is the card
        // root and slots 1 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DeliveryZoneBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[5], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[1]);
        this.cardView.setTag(null);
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
