/*
 * Concrete binding for a list header with a title, subtitle, close icon and RecyclerView under a
 * header layout. It maps views by id into a six-slot array, forwards them to the parent
 * constructor and tags the root with itself. Pending state is one long: invalidateAll sets it and
 * requests a rebind, hasPendingBindings tests it for nonzero, and executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/***
 This class is for the common list header design
 with a header, a sub header, a close icon and a list.
 ***/
public class ListHeaderBindingImpl2 extends ListHeaderBinding2 {

    /**
     * The ids map to slots 1 to 5. Slot 0 holds the root RelativeLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The local variable and the field refer to the same array, so the following puts fill
        // sViewsWithIds.
        sparseIntArray.put(com.vallelia.loader.R.id.view_header, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_header, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sub_header, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.img_close, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 5);
    }

    public ListHeaderBindingImpl2(DataBindingComponent component, View root) {
        // The array size of 6 must cover the highest slot (5) plus the root slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ListHeaderBindingImpl2(DataBindingComponent component, View root, Object[] bindings) {
        // The argument order is close icon (slot 4), list (5), title (2), subtitle (3), header
        // layout (1); the slot numbers are not in ascending order.
        super(component, root, 0, (ImageView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[1]);
        // Sets all 64 bits; invalidateAll() below replaces this with 1.
        this.mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Lets the binding be retrieved from its root view.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view values are set here.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending. There are no included bindings to consult.
            if ((mDirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Marks the binding dirty first, then asks the base class to schedule executeBindings.
        this.requestRebind();
    }
}
