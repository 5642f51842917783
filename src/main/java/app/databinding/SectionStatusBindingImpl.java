/*
 * Binds a two-section status layout through ToteDetailBaseBinding. mapBindings fills 17 slots,
 * with the root LinearLayout in slot 0 and sixteen views with ids in slots 1 to 16, and the
 * private constructor casts each slot to the base's parameters. No expressions are evaluated, so
 * mDirtyFlags is the only state: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class SectionStatusBindingImpl extends ToteDetailBaseBinding {

    /**
     * Slots 1 to 6 hold section one's views and slots 7 to 12 hold section two's. Slots 13 to 16
     * hold the status count group and its three TextViews.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_section_one, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sec_one_header, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sec_one_count, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sec_one_status, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.img_sec_one_status, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_sec_one_line, 6);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_section_two, 7);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sec_two_header, 8);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sec_two_count, 9);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sec_two_status, 10);
        sViewsWithIds.put(com.vallelia.loader.R.id.img_sec_two_status, 11);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_sec_two_line, 12);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_status_count, 13);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_damaged_count, 14);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_missing_count, 15);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_weight_loaded, 16);
    }

    public long mDirtyFlags = -1L;

    public SectionStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root plus sixteen ids. Every index in the map must be below this
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding.
    private SectionStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base's parameters, not slot order. The two status icons
        // (slots 5 and 11) come first, then the root from slot 0.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (View) bindings[6]
                , (View) bindings[12]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[13]
        );
        // Clears the tag on the base class's layRoot view before the binding registers itself on
        // root.
        this.layRoot.setTag(null);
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
            // There is nothing to evaluate, so clearing the flags ends the pass.
            mDirtyFlags = 0;
        }
    }
}
