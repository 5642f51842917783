/*
 * Concrete binding for a tote summary layout that uses the same three ids and slot layout as
 * ToteCountBinding but fills ToteSummaryBinding's fields. mapBindings fills four slots, the
 * private constructor casts them, and dirtyFlags under synchronized(this) tracks a pending rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class ToteSummaryFormBinding extends ToteSummaryBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public ToteSummaryFormBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ToteSummaryFormBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // Slot 3 (txt_pending_tote) comes before slot 2 (txt_total_tote) to match the base
        // constructor's pending-then-total order; slot 0, the root, becomes viewSummary.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[0]);

        this.viewSummary.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This sets dirtyFlags from its initial -1 to 1 and requests a rebind.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.txt_order_id, 1);
        VIEW_IDS.put(R.id.txt_total_tote, 2);
        VIEW_IDS.put(R.id.txt_pending_tote, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
