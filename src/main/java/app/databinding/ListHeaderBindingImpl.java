/*
 * Binds the list header layout. mapBindings fills nine slots, with the root RelativeLayout in slot
 * 0 and eight views with ids in slots 1 to 8, and the private constructor casts them into the base
 * parameters. No expressions are evaluated, so the only state is mDirtyFlags, which invalidateAll
 * sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ListHeaderBindingImpl extends ListHeaderBindingBase2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_header, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_order, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_order_value, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_zone, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_zone_value, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sub_header_one, 6);
        sViewsWithIds.put(com.vallelia.loader.R.id.img_close, 7);
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 8);
    }

    public long mDirtyFlags = -1L;

    public ListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding.
    private ListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the id map. For example, txt_sub_header_one is slot 6 and becomes
        // txtSubHeader. The root in slot 0 is not a base argument.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[1]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Because the base keeps no field for the root, its marker tag was cleared just above by
        // reading slot 0 directly. This line then registers the binding on the root.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No local fields, so 0x1 is the invalidate-all bit.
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
            mDirtyFlags = 0;
        }
    }
}
