/*
 * Concrete binding for a tote count summary. mapBindings fills four slots from VIEW_IDS and the
 * private constructor hands them to SummaryBindingBase. The synchronized dirtyFlags tracks a
 * pending rebind from the time invalidateAll sets it until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class ToteCountBinding extends SummaryBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public ToteCountBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ToteCountBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // The slots go in as 1, 3, 2 and 0: the order id, pending tote and total tote texts, then
        // the root LinearLayout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.LinearLayout) bindings[0]);

        this.summaryLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This overwrites the initial -1 in dirtyFlags with 1 and schedules a rebind.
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
            // Any nonzero flag means a rebind is still owed.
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
