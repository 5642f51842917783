/*
 * Creates the load progress binding from an inflated root. mapBindings fills an 11-slot array from
 * the id table, and the private constructor casts the slots and passes them to LoadProgressBinding
 * in its parameter order. It then registers this binding on the root and marks it dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock;
 * executeBindings has no view updates to make, so it only resets the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class LoadProgressBindingImpl extends LoadProgressBinding  {

    /**
     * Slots 1 to 10 come from this table and slot 0 is the root RelativeLayout. img_action_scan,
     * img_action_search and img_action_refresh have no entry here; LoadProgressBinding looks those
     * up with findViewById.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_background, 1);
        sViewsWithIds.put(R.id.img_menu, 2);
        sViewsWithIds.put(R.id.txt_header, 3);
        sViewsWithIds.put(R.id.view_load_percentage, 4);
        sViewsWithIds.put(R.id.view_load_indicator, 5);
        sViewsWithIds.put(R.id.txt_sub_header, 6);
        sViewsWithIds.put(R.id.img_refresh, 7);
        sViewsWithIds.put(R.id.view_above_line, 8);
        sViewsWithIds.put(R.id.txt_message, 9);
        sViewsWithIds.put(R.id.view_bottom_line, 10);
    }

    public LoadProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LoadProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by parameter, not by slot: slot 7 (img_refresh) is second and
        // becomes both secondImage and headerAction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (View) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (View) bindings[10]
            , (com.google.android.material.progressindicator.ProgressIndicator) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
