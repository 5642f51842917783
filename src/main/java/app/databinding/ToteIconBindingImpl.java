/*
 * Concrete binding for the tote icon layout, mapping the icon and number text by id under a
 * RelativeLayout root. It registers itself on the root and tracks pending work with a single flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings checks it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/***
 This class is for showing tote number and icon
 ***/
public class ToteIconBindingImpl extends ToteIconBinding {

    /**
     * Nonzero means a rebind is pending. It is guarded by this object's monitor.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The icon goes to slot 1 and the number text to slot 2. Slot 0 is the root
        // RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.img_tote_icon, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_tote_number, 2);
    }

    public ToteIconBindingImpl(DataBindingComponent component, View root) {
        // Three slots cover the root and the two mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ToteIconBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The icon is slot 1, the root layout slot 0, and the number text slot 2, in the parent's
        // parameter order.
        super(component, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        // rootLayout is slot 0, the root view, so its binding tag is cleared.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so later lookups from the view find it.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view content is set; only the pending state is reset.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // The flag is already 1 at this point, so hasPendingBindings reports true until the
        // scheduled pass runs.
        this.requestRebind();
    }
}
