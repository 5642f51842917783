/*
 * Concrete binding for the view_zone summary card. It maps a 22-slot array of views by id, hands
 * them to the parent constructor in its parameter order, and registers itself on the card root. A
 * single dirty flag carries pending state: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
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

/***
 * *This class is for the summary card
 */

public class SummaryCardBindingImpl extends SummaryCardBinding2 {

    /**
     * Shared by the three overrides below and always accessed under this object's monitor.
     */
    public long mDirtyFlags;
    /**
     * Assigned in the static block at the end of the class. Class initialisation completes before
     * any constructor runs, so the map is filled when mapBindings reads it.
     */
    public static final SparseIntArray sViewsWithIds;


    public SummaryCardBindingImpl(DataBindingComponent component, View root) {
        // Twenty-two slots hold slot 0 for the root card and slots 1 to 21 for the mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 22, null, sViewsWithIds));
    }

    private SummaryCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are passed by position, not in number order. For example, missingText receives
        // slot 18 (txt_missing_value) and missingValueText receives slot 21
        // (txt_pending_loaded_value), while iconImage is slot 2 (img_sdp_icon).
        super(component, root, 0, (CardView) bindings[0], (ImageView) bindings[5], (ImageView) bindings[2],
                (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[17],
                (TextView) bindings[20], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[8],
                (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[19],
                (TextView) bindings[21], (RelativeLayout) bindings[1], (LinearLayout) bindings[11], (View) bindings[6],
                (LinearLayout) bindings[7], (LinearLayout) bindings[15], (RelativeLayout) bindings[3]);
        this.mDirtyFlags = -1;
        // The card is slot 0, the root view, so its binding tag is cleared after mapping.
        this.cardView.setTag(null);
        // Allows the binding to be retrieved from its root view.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables are bound, so only the pending flag is cleared.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so this flag alone decides the result.
            if ((mDirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
            this.mDirtyFlags = 1;
        }
        // The base class uses this to schedule executeBindings.
        this.requestRebind();
    }

    static {

        // Ids fill slots 1 to 21 in layout order, each slot used once. These slot numbers are the
        // indices the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_child, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.img_sdp_icon, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_title, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_header, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.img_arrow, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_line_one, 6);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_loaded, 7);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_loaded, 8);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_divider_two, 9);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_loaded_value, 10);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_damaged, 11);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_damaged, 12);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_divider_damaged, 13);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_damaged_value, 14);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_missing, 15);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_missing, 16);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_divider_missing, 17);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_missing_value, 18);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_pending_loaded, 19);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_divider_three, 20);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_pending_loaded_value, 21);
    }
}
