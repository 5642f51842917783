/*
 * Binds a list layout with a header bar, a close icon, a title and a RecyclerView, and keeps only
 * a pending-work flag of its own. The constructor fills a 5-slot array from the id map and passes
 * the cast views to the base class. It then clears the root's plain tag, stores this binding under
 * the dataBinding key and calls invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListHeaderBinding extends ListHeaderBindingBase {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, and view_header, img_close, txt_header and rv_list take slots 1 to
        // 4.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.vallelia.loader.R.id.view_header, 1);
        sparseIntArray.put(com.vallelia.loader.R.id.img_close, 2);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_header, 3);
        sparseIntArray.put(com.vallelia.loader.R.id.rv_list, 4);
    }

    public ListHeaderBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 5 slots: one for the root and one for each of the four ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewsWithIds));
    }

    // Receives the views found in the layout, indexed as in the id map above.
    private ListHeaderBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Views go in ListHeaderBindingBase's order: close icon (slot 2), list (slot 4), title
        // (slot 3), header bar (slot 1).
        super(component, view, 0, (ImageView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[3], (RelativeLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so it can be retrieved from the view.
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view values are bound here, so clearing the flag finishes the pending work.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending. requestRebind() runs outside the lock.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
