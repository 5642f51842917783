/*
 * Binds the item_rfl_summary card. mapBindings walks the layout into a six-slot array, with the
 * root card in slot 0 and the five ids in the table at slots 1 to 5. The private constructor then
 * passes those slots to ToteCardLayoutBase. No variables are bound, so the dirty flag only records
 * a full invalidation, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

/**
 * Binding for item_rfl_summary (RflSummaryAdapter).
 * Written after its siblings: the root at slot 0 and the ids below.
 */
public class ItemRflSummaryBinding extends ToteCardLayoutBase {

    /**
     * The slot numbers here must match the indexes the private constructor reads; the size 6 given
     * to mapBindings covers slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 1);
        sViewsWithIds.put(R.id.lay_action_header, 2);
        sViewsWithIds.put(R.id.img_tote_icon, 3);
        sViewsWithIds.put(R.id.txt_tote_number, 4);
        sViewsWithIds.put(R.id.txt_header, 5);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRflSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemRflSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ToteCardLayoutBase's constructor rather than slot order: icon
        // 3, text views 4 and 5, header 2, then title 1.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
        );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Tags the root with this binding, so a later lookup for the same view finds it instead of
        // binding again.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, meaning everything needs rebinding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from an invalidation until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing only clears the flag.
            mDirtyFlags = 0x0L;
        }
    }
}
