package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Header row with a title, refresh and logout icons. Its own state is only dirtyFlags, which executeBindings, hasPendingBindings
 * and invalidateAll manage.
 */
public class HeaderOptionsBinding extends ImageCardBinding2 {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Ids start at slot 1 because slot 0 is the root view. With four ids, mapBindings is asked for 5
        // slots.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.vallelia.loader.R.id.txt_header, 1);
        sparseIntArray.put(com.vallelia.loader.R.id.view_options, 2);
        sparseIntArray.put(com.vallelia.loader.R.id.img_refresh, 3);
        sparseIntArray.put(com.vallelia.loader.R.id.img_logout, 4);
    }

    public HeaderOptionsBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewsWithIds));
    }

    // Receives the views found in the layout, indexed as in the id map above.
    private HeaderOptionsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 4 (img_logout)
        // comes first. If the layout changes a view's type, its cast throws ClassCastException.
        super(component, view, 0, (ImageView) bindings[4], (ImageView) bindings[3], (TextView) bindings[1], (RelativeLayout) bindings[0], (LinearLayout) bindings[2]);
        // invalidateAll() at the end of this constructor replaces this with 1.
        this.dirtyFlags = -1L;
        // Clears the root's plain tag. The binding itself is stored under its own key on the next
        // line.
        this.container.setTag(null);
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Every access to dirtyFlags in this class holds this object's lock.
        synchronized (this) {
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
            // Any nonzero value reads as pending in hasPendingBindings. requestRebind() runs only after the lock is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
