/*
 * Binds view_item_label_single_header, a LinearLayout root with one value text view. mapBindings
 * fills two slots: the root at 0 and txt_value at 1. The private constructor passes them to
 * ValueLayoutBase, text first. A dirty bit set by invalidateAll and cleared by executeBindings is
 * the binding's only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

/**
 * Binding for view_item_label_single_header (ResourceDispatcher).
 * Written after its siblings: the root at slot 0 and the ids below.
 */
public class ViewItemLabelSingleHeaderBinding extends ValueLayoutBase {

    /**
     * The single entry puts txt_value in slot 1; the private constructor reads that index.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_value, 1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ViewItemLabelSingleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2: slot 0 for the root, slot 1 for the value text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewItemLabelSingleHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor takes the text view before the root layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets a later binding lookup on this root find this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single full-rebind bit, then schedules the rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True while an invalidation has not yet been executed.
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No bound variables, so executing only clears the flag.
            mDirtyFlags = 0x0L;
        }
    }
}
