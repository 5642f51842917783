/*
 * Binds a scanner layout with a container, a close icon, a text box and a prompt text, and keeps
 * one pending-work flag. The constructor fills a 6-slot array from the id map and passes the cast
 * views to the base class. It then clears a plain tag, stores this binding on the root and calls
 * invalidateAll. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class ScannerBinding extends SearchBarBinding {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root, and the five ids take slots 1 to 5.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.vallelia.loader.R.id.view_scanner, 1);
        sparseIntArray.put(com.vallelia.loader.R.id.scanner_container, 2);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_tab_here, 3);
        sparseIntArray.put(com.vallelia.loader.R.id.img_close, 4);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_scanner_box, 5);
    }

    public ScannerBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 6 slots: one for the root and one for each of the five ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewsWithIds));
    }

    // Receives the views found in the layout, indexed as in the id map above.
    private ScannerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The root, bindings[0], goes in as the second argument. The EditText comes from
        // txt_scanner_box in slot 5.
        super(component, view, 0, (ImageView) bindings[4], (RelativeLayout) bindings[0], (FrameLayout) bindings[2], (EditText) bindings[5], (TextView) bindings[3], (RelativeLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.barSearch.setTag(null);
        // Stores this binding under the dataBinding key, so it can be found from the view.
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all the bind step does.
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
