/*
 * Binds a list layout with a header bar, a title, a subtitle, a close icon and a RecyclerView, and
 * keeps only a pending-work flag. The constructor fills a 6-slot array from the id map and passes
 * the cast views to the base class. It then clears the root's plain tag, stores this binding on
 * the root and calls invalidateAll. executeBindings sets no view values and only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListHeaderWithSubtitleBinding extends RecyclerBinding {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, and the five ids take slots 1 to 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.vallelia.loader.R.id.view_header, 1);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_header, 2);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_sub_header_one, 3);
        sparseIntArray.put(com.vallelia.loader.R.id.img_close, 4);
        sparseIntArray.put(com.vallelia.loader.R.id.rv_list, 5);
    }

    public ListHeaderWithSubtitleBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 6 slots: one for the root and one for each of the five ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewsWithIds));
    }

    // Receives the views found in the layout, indexed as in the id map above.
    private ListHeaderWithSubtitleBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The title (bindings[2]) comes before the subtitle (bindings[3]), and the header bar
        // (bindings[1]) is the last argument.
        super(component, view, 0, (ImageView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[1]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be found from the
        // view.
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means a rebind is still due.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending. requestRebind() is called outside the lock.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
