/*
 * Binds view_replan_tote, a card with an icon, title area, order id and total and scanned tote
 * counts. mapBindings fills six slots, with the root CardView at 0 and the five ids at 1 to 5. The
 * private constructor passes these to ToteCountLayoutBase. The same layout can appear several
 * times inside one parent, and each inclusion gets its own instance of this binding. One dirty bit
 * tracks a pending full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

/**
 * Binding for view_replan_tote (ViewReplanTote; ReplanBinding2 includes it three times).
 * Written after its siblings: the root at slot 0 and the ids below.
 */
public class ViewReplanToteBinding extends ToteCountLayoutBase {

    /**
     * Slot numbers must match the indexes read in the private constructor; view_title takes slot 1
     * here, as in the RFL summary card.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_title, 1);
        sViewsWithIds.put(R.id.img_tote_icon, 2);
        sViewsWithIds.put(R.id.txt_order_id, 3);
        sViewsWithIds.put(R.id.txt_total_tote, 4);
        sViewsWithIds.put(R.id.txt_scanned_tote, 5);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ViewReplanToteBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 covers the root at 0 and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ViewReplanToteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ToteCountLayoutBase: card, icon 2, order id 3, total 4, scanned
        // 5, then title area 1 last.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
        );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        // Lets a later binding lookup on this root reuse this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any invalidation reduces the flags to 0x1 before the rebind is requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings runs after an invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, executing only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
