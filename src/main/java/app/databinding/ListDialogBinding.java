/*
 * Binds a dialog layout made of a header, two sub-headers, a close image and a RecyclerView list.
 * The static id map gives each view id a slot in the 7-slot array returned by mapBindings. The
 * private constructor casts those slots into the superclass fields and clears the root
 * RelativeLayout's tag. invalidateAll then sets the single dirty bit and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListDialogBinding extends SearchListBinding  {

    /**
     * Slot 0 is not in the map because it holds the root RelativeLayout, so the ids take slots 1
     * to 6, matching the count 7 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_header, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_header, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sub_header_one, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sub_header_two, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.img_close, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 6);
    }

    public long dirtyFlags = -1L;
    public ListDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Arguments follow the superclass parameter order, not slot order, so img_close (slot 5) comes
     * first and view_header (slot 1) comes last.
     */
    private ListDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
