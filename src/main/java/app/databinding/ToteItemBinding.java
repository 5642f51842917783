/*
 * Binds a tote item card: the root CardView at slot 0 and sixteen views with IDs at slots 1 to 16,
 * resolved by mapBindings. The views cover the tote id header, an error text, and three reason
 * rows (damaged, missing, vehicle full), each with an image and a check text. The constructor
 * passes them to BagStatusBindingBase, stores this binding on the root and marks it dirty.
 * dirtyFlags, guarded by the object lock, is the only state the three overrides share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class ToteItemBinding extends BagStatusBindingBase {

    public long dirtyFlags = -1;

    /**
     * Each reason row takes three consecutive slots: container, image, then check. For example,
     * damaged uses 7, 8, 9 and missing uses 10, 11, 12.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.lay_action_header, 1);
        VIEWS_WITH_IDS.put(R.id.view_tote_id, 2);
        VIEWS_WITH_IDS.put(R.id.img_tote_icon, 3);
        VIEWS_WITH_IDS.put(R.id.view_img_info, 4);
        VIEWS_WITH_IDS.put(R.id.txt_tote_number, 5);
        VIEWS_WITH_IDS.put(R.id.view_reason, 6);
        VIEWS_WITH_IDS.put(R.id.view_damaged, 7);
        VIEWS_WITH_IDS.put(R.id.img_damaged, 8);
        VIEWS_WITH_IDS.put(R.id.chk_damaged, 9);
        VIEWS_WITH_IDS.put(R.id.view_missing, 10);
        VIEWS_WITH_IDS.put(R.id.img_missing, 11);
        VIEWS_WITH_IDS.put(R.id.chk_missing, 12);
        VIEWS_WITH_IDS.put(R.id.view_vehicle_full, 13);
        VIEWS_WITH_IDS.put(R.id.img_vehicle_full, 14);
        VIEWS_WITH_IDS.put(R.id.chk_vehicle_full, 15);
        VIEWS_WITH_IDS.put(R.id.txt_error, 16);
    }

    public ToteItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root plus IDs 1 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEWS_WITH_IDS));
    }

    private ToteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the three check texts first (slots 9, 12, 15), then the four images (8,
        // 11, 3, 14). The chk_ views are cast to TextView and view_img_info (slot 4) to ImageView,
        // so the layout's view types must match these casts.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (ImageView) bindings[8]
                , (ImageView) bindings[11]
                , (ImageView) bindings[3]
                , (ImageView) bindings[14]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[13]
        );
        // cardView holds slot 0, so this clears the plain tag on the root card.
        this.cardView.setTag(null);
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
