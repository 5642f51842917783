/*
 * Concrete binding for a consignment detail layout. The public constructor has mapBindings collect
 * sixteen slots from the view tree, and the private constructor casts each slot to its view type,
 * hands them to the base class and links the included header binding back to this one. dirtyFlags,
 * guarded by synchronized(this), records whether a rebind is pending. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding first and then forward to
 * actionBarHeader, so the header is refreshed and checked together with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class ConsignmentDetailBinding extends ConsignmentBindingBaseAbstract {

    /**
     * Sized to the sixteen binding slots; the static block registers the included actionbar_header
     * layout at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    /**
     * Maps each view id to the slot where mapBindings stores that view, e.g. R.id.btn_action_one
     * goes to slot 14.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public ConsignmentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private ConsignmentDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // The casts follow slot index, not argument order: slot 1 is the included
        // ImageCardBinding, and slots 14 and 15 are the two Buttons.
        super(bindingComponent, root, 1
                , (app.databinding.ImageCardBinding) bindings[1], (android.widget.Button) bindings[14], (android.widget.Button) bindings[15], (android.widget.ScrollView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[8]);

        // The included header is bound through this binding
        ViewDataBinding binding = this.actionBarHeader;
        if (binding != null) {
            // With mContainingBinding set, a rebind request from the header is routed through this
            // binding.
            binding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up later from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // This runs after the field initializer has set dirtyFlags to -1, so the flag is 2 by the
        // time construction ends.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(0
                , new String[]{"actionbar_header"}
                , new int[]{1}
                , new int[]{R.layout.actionbar_header});
        VIEW_IDS.put(R.id.txt_label, 2);
        VIEW_IDS.put(R.id.txt_label_id, 3);
        VIEW_IDS.put(R.id.txt_status, 4);
        VIEW_IDS.put(R.id.txt_status_id, 5);
        VIEW_IDS.put(R.id.txt_desc, 6);
        VIEW_IDS.put(R.id.rv_list, 7);
        VIEW_IDS.put(R.id.view_desc, 8);
        VIEW_IDS.put(R.id.txt_labels_header, 9);
        VIEW_IDS.put(R.id.txt_labels_list, 10);
        VIEW_IDS.put(R.id.txt_order_header, 11);
        VIEW_IDS.put(R.id.txt_order_list, 12);
        VIEW_IDS.put(R.id.view_bottom_action, 13);
        VIEW_IDS.put(R.id.btn_action_one, 14);
        VIEW_IDS.put(R.id.btn_action_two, 15);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
            dirtyFlags = 2;
        }
        // The header is invalidated as well, so both bindings rebind.
        actionBarHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has nothing pending, the answer depends on the header.
        if (actionBarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the same lock that invalidateAll uses, so the two never
            // interleave on dirtyFlags.
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own; the call only lets the included header run
        // its pending bindings.
        actionBarHeader.executeBindingsInternal();

    }
}
