/*
 * Binds a list screen that includes an actionbar_header layout. mapBindings creates the include's
 * binding in slot 1 and puts the views with ids in slots 2 to 7, and the constructor passes them
 * to ConsignmentBaseBinding. The included binding is tied to this one, so invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flags and then on the
 * header's. Nothing of its own is evaluated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.view.customview.ViewConsignmentHUStatus;

public class MainListBindingImpl extends ConsignmentBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root, the included header, and the six ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the root (slot 0) contains one include tagged actionbar_header, whose
        // binding is created from that layout into slot 1.
        sIncludes.setIncludes(0
                , new String[] {"actionbar_header"}
                , new int[] {1}
                , new int[] {com.vallelia.loader.R.layout.actionbar_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_label_status, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_error, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_action, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_action_one, 6);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_action_two, 7);
    }

    /**
     * All bits set mark the binding dirty until the constructor's invalidateAll sets the single
     * flag bit.
     */
    public long mDirtyFlags = -1L;

    public MainListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding.
    private MainListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the one included binding, and it moves the invalidate-all
        // bit up to 0x2.
        super(bindingComponent, root, 1
                , (ImageCardBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[5]
                , (ViewConsignmentHUStatus) bindings[2]
        );
        // Links the included header binding to this one.
        ViewDataBinding binding = this.actionbarHeader;
        // When the header is present, its rebind requests are routed through this containing
        // binding instead of being scheduled on their own.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is left for the one local field, so invalidate-all is 0x2.
                mDirtyFlags = 0x2L;
        }
        // Also dirties the header, so one pass refreshes both.
        actionbarHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header can be dirty while this binding is clean, so both must be checked.
        if (actionbarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pass inside this one, so the parent and included views update
        // together.
        actionbarHeader.executeBindingsInternal();
    }
}
