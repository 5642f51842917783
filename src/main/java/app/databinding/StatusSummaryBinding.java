/*
 * Concrete binding for a status summary layout. mapBindings gathers eleven slots using VIEW_IDS,
 * and the private constructor casts them and passes them to ToteCardBindingBase in that class's
 * argument order. dirtyFlags, under synchronized(this), is set by invalidateAll in the constructor
 * and cleared by executeBindings, which binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class StatusSummaryBinding extends ToteCardBindingBase {

    /**
     * Ten ids map to slots 1 to 10; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public StatusSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private StatusSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // The arguments are not in slot order: slot 5 (img_sec_two_status) comes first and slot 0
        // second, then the text views in slots 8, 9, 3, 2, 4 and 10, then slot 6 as a plain View,
        // and finally slots 1 and 7 as LinearLayouts.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[10], (android.view.View) bindings[6], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[7]);

        this.layActionHeader.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This replaces the -1 set by the field initializer with 1 and requests a rebind.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.view_section_two, 1);
        VIEW_IDS.put(R.id.txt_sec_two_header, 2);
        VIEW_IDS.put(R.id.txt_sec_two_count, 3);
        VIEW_IDS.put(R.id.txt_sec_two_status, 4);
        VIEW_IDS.put(R.id.img_sec_two_status, 5);
        VIEW_IDS.put(R.id.view_sec_two_line, 6);
        VIEW_IDS.put(R.id.view_status_count, 7);
        VIEW_IDS.put(R.id.txt_damaged_count, 8);
        VIEW_IDS.put(R.id.txt_missing_count, 9);
        VIEW_IDS.put(R.id.txt_vehicle_full_count, 10);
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
