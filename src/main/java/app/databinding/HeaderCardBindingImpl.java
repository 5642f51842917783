/*
 * Binds the header card layout by mapping its views once, with the root CardView in slot 0 and
 * four views with ids in slots 1 to 4. No expressions are evaluated, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class HeaderCardBindingImpl extends HeaderCardBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_title, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_header, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sub_header, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.staging_zone_view, 4);
    }

    public long mDirtyFlags = -1L;

    public HeaderCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding.
    private HeaderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. txt_header is slot 2 but the third argument,
        // and staging_zone_view is slot 4 but the second, so each cast must follow the map and not
        // the position.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[1]
        );
        this.cardView.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the invalidate-all flag because there are no local fields.
                mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0;
        }
    }
}
