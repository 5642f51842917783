/*
 * Binds the status card layout in two steps. The public constructor walks the inflated view tree
 * once with mapBindings, putting the root in slot 0 and each view listed in sViewsWithIds in its
 * own slot. The private constructor then casts those slots into the base class's parameters. No
 * expressions are evaluated, so the binding's only state is mDirtyFlags: invalidateAll sets it,
 * requestRebind schedules a pass, and executeBindings clears it.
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

public class CardStatusBindingImpl extends CardStatusBindingBase  {

    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 25 because slot 0
     * is the root CardView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_child, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.img_fc_child_icon, 2);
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
        sViewsWithIds.put(com.vallelia.loader.R.id.view_vehicle_full, 19);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_vehicle_full, 20);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_divider_vehicle_full, 21);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_vehicle_full_value, 22);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_pending_loaded, 23);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_divider_three, 24);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_pending_loaded_value, 25);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty from creation. The constructor's
     * invalidateAll then narrows it to the single 0x1 bit.
     */
    public long mDirtyFlags = -1L;

    public CardStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 26 is the root plus the 25 mapped ids, and a smaller size would put
        // mapped indexes out of range. The null argument means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding.
    private CardStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked. Each cast must match the slot
        // map: txt_header is put at 4, so bindings[4] becomes txtHeader, and img_arrow is at 5, so
        // bindings[5] becomes imgArrow.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
                , (TextView) bindings[24]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[25]
                , (TextView) bindings[20]
                , (TextView) bindings[22]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[11]
                , (View) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[15]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[19]
        );
        // Clears the tag that mapBindings used to find the root, leaving the view's plain tag
        // free.
        this.cardView.setTag(null);
        // Registers this binding on the root under the dataBinding id, so
        // DataBindingUtil.getBinding can find it from the view.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        // Schedules the first binding pass only after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes mDirtyFlags under the same lock that hasPendingBindings and executeBindings take.
        synchronized(this) {
                // With no local fields, bit 0x1 is the invalidate-all flag.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings on a later frame instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there is nothing to evaluate.
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
