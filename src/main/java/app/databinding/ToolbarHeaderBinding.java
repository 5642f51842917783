/*
 * Builds a toolbar header binding on top of ImageCardBinding. mapBindings fills eight slots from
 * the id table, and the private constructor passes them to ImageCardBinding's constructor, clears
 * the cardLayout tag, registers this binding on the root and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags, which is 0x1 after construction and 0
 * after executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class ToolbarHeaderBinding extends ImageCardBinding {

    /**
     * Slots 1 to 7 come from this table; slot 0 is the RelativeLayout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_menu, 1);
        sViewsWithIds.put(R.id.txt_header, 2);
        sViewsWithIds.put(R.id.txt_sub_header, 3);
        sViewsWithIds.put(R.id.view_options, 4);
        sViewsWithIds.put(R.id.img_refresh, 5);
        sViewsWithIds.put(R.id.img_settings, 6);
        sViewsWithIds.put(R.id.img_option, 7);
    }

    public ToolbarHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ToolbarHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in ImageCardBinding's parameter order, not by index: slot 7
        // (img_option) goes second and the view_options LinearLayout from slot 4 goes last. A new
        // view therefore needs both a table entry and an argument in the right place.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.cardLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

        @Override
        public void invalidateAll() {
            synchronized(this) {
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
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

}
