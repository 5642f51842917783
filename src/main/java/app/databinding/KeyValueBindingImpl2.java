/*
 * Concrete binding for the key–value row. It locates the views with the library's mapBindings,
 * passes them to the parent constructor and registers itself on the root view. A single dirty flag
 * tracks pending work: invalidateAll sets it and asks for a rebind, and executeBindings clears it
 * without setting any view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/***
 * This class is for showing information which has key and value pairs
 */

public class KeyValueBindingImpl2 extends KeyValueBinding2 {



    /**
     * Nonzero means a rebind is pending. It is guarded by this object's monitor.
     */
    public long mDirtyFlags;


    public static final SparseIntArray sViewsWithIds;

    static {

        // Maps view ids to slots in the bindings array. Slot 0 is the tagged root row layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_key, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_value, 2);
    }

    public KeyValueBindingImpl2(DataBindingComponent component, View root) {
        // Three slots are used: the root plus the two mapped ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private KeyValueBindingImpl2(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 (txt_key) becomes keyText, slot 2 (txt_value) valueText, and slot 0 the row
        // layout.
        super(component, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.rowLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view later.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables to push to views, so running the bindings only clears the
            // pending state.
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
        // The flag is set before the request, so a scheduled run sees pending work.
        this.requestRebind();
    }
}
