/*
 * Concrete binding for a list screen with a header, a date-range text, an error text and a
 * RecyclerView. mapBindings fills five slots, and the private constructor casts them into the
 * ActionBarListBinding2 fields and links the included header back to this binding. invalidateAll,
 * hasPendingBindings and executeBindings act on the synchronized dirtyFlags first and then forward
 * to actionBar, so the header's pending state counts as this binding's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class DateErrorListBinding extends ActionBarListBinding2 {

    /**
     * Five slots: 0 is the root RelativeLayout, 1 is the included actionbar_header, and 2 to 4
     * come from VIEW_IDS.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public DateErrorListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private DateErrorListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // Slot 4 (rv_list) is passed before slots 2 and 3 to match the base constructor's
        // RecyclerView-then-TextView order.
        super(bindingComponent, root, 1
                , (app.databinding.ImageCardBinding) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);

        // The included header is bound through this binding
        ViewDataBinding binding = this.actionBar;
        if (binding != null) {
            // With this link set, a requestRebind from the header is routed to this binding.
            binding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer has just set dirtyFlags to -1; this call resets it to 2 and
        // schedules a rebind.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(0
                , new String[]{"actionbar_header"}
                , new int[]{1}
                , new int[]{R.layout.actionbar_header});
        VIEW_IDS.put(R.id.txt_date_range, 2);
        VIEW_IDS.put(R.id.txt_error, 3);
        VIEW_IDS.put(R.id.rv_list, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report true.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        actionBar.executeBindingsInternal();

    }
}
