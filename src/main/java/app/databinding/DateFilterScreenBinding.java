/*
 * Binds the date-filter layout. The public constructor maps the inflated tree into a six-slot
 * array, and the private one casts each slot into the base-class fields, links the included header
 * binding to this one and schedules a first rebind. Dirty state is a single long guarded by
 * synchronizing on this. invalidateAll marks it and the header as dirty, hasPendingBindings checks
 * both, and executeBindings clears it and then runs the header's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.customview.DateFilterView;

public class DateFilterScreenBinding
        extends DateFilterBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, includes the actionbar_header layout, whose binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"actionbar_header"}, new int[]{1}, new int[]{R.layout.actionbar_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_selector, 2);
        sViewsWithIds.put(R.id.txt_error, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.txt_continue, 5);
    }
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces the value.
     */
    public long dirtyFlags = -1;

    public DateFilterScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DateFilterScreenBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageCardBinding) bindings[1], (DateFilterView) bindings[2],
                (RecyclerView) bindings[4], (TextView) bindings[5], (TextView) bindings[3]);
        if (this.actionBarHeader != null) {
            // Makes the header route its rebind requests through this binding instead of
            // scheduling its own.
            this.actionBarHeader.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        actionBarHeader.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (actionBarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        actionBarHeader.invalidateAll();
        requestRebind();
    }
}
