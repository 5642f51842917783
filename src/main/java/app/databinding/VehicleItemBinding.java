/*
 * Binds a vehicle item card. The public constructor maps the view tree into fourteen slots, with
 * the card root at 0 and thirteen id-mapped views at 1 to 13, and the private constructor casts
 * them into VehicleItemBaseBinding's parameters. The layout carries no expressions, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test one dirty flag
 * under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.vallelia.loader.R;

public class VehicleItemBinding
        extends VehicleItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_action_header, 1);
        sViewsWithIds.put(R.id.view_tote_id, 2);
        sViewsWithIds.put(R.id.img_tote_icon, 3);
        sViewsWithIds.put(R.id.view_img_info, 4);
        sViewsWithIds.put(R.id.txt_tote_number, 5);
        sViewsWithIds.put(R.id.view_reason, 6);
        sViewsWithIds.put(R.id.view_missing, 7);
        sViewsWithIds.put(R.id.img_missing, 8);
        sViewsWithIds.put(R.id.chk_missing, 9);
        sViewsWithIds.put(R.id.view_vehicle_full, 10);
        sViewsWithIds.put(R.id.img_vehicle_full, 11);
        sViewsWithIds.put(R.id.chk_vehicle_full, 12);
        sViewsWithIds.put(R.id.txt_error, 13);
    }

    public long dirtyFlags = -1;

    public VehicleItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root) {
        // The slot count 14 must exceed the largest index in sViewsWithIds, here 13, or the array
        // could not hold every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private VehicleItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // For example, the info image is taken from slot 4, the view_img_info id, and the tote
        // number text from slot 5.
        super(bindingComponent, root, 0, (CardView) bindings[0], (TextView) bindings[9], (TextView) bindings[12],
                (ImageView) bindings[3], (ImageView) bindings[8], (ImageView) bindings[11],
                (RelativeLayout) bindings[1], (TextView) bindings[13], (TextView) bindings[5],
                (ImageView) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[6],
                (RelativeLayout) bindings[2], (LinearLayout) bindings[10]);
        this.cardView.setTag(null);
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
            // Any nonzero value marks the binding pending; 0x1 is this layout's only flag.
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
