/*
 * Concrete binding for a date-range layout. mapBindings collects seven slots using VIEW_IDS, the
 * private constructor casts them into the base class fields, and dirtyFlags under
 * synchronized(this) tracks whether a rebind is pending. No included layouts are passed, so
 * invalidation touches only this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class DateRangeFormBinding extends DateRangeBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public DateRangeFormBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private DateRangeFormBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // Slot 0 is the root and becomes viewDateRange, which is why the tag cleared below is
        // viewDateRange's.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.LinearLayout) bindings[0]);

        this.viewDateRange.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This overwrites the -1 from the field initializer with 1 and requests a rebind.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.from_container, 1);
        VIEW_IDS.put(R.id.txt_from_date, 2);
        VIEW_IDS.put(R.id.txt_from_date_value, 3);
        VIEW_IDS.put(R.id.to_container, 4);
        VIEW_IDS.put(R.id.txt_to_date, 5);
        VIEW_IDS.put(R.id.txt_to_date_value, 6);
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
            // Nothing is bound here; clearing the flag is what makes hasPendingBindings return
            // false.
            this.dirtyFlags = 0;
        }
    }
}
