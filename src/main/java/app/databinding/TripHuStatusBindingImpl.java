/*
 * Builds the trip handling-unit status binding from eight mapped slots, with the binding of the
 * included actionbar_header_fluid layout in slot 1, and passes them to
 * AbstractTripHuStatusBinding. It binds no values itself; invalidateAll, hasPendingBindings and
 * executeBindings update its own flags under the lock and then call the same operation on the
 * included header, so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TripHuStatusBindingImpl extends AbstractTripHuStatusBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include in root slot 0 places the actionbar_header_fluid layout's binding in slot 1,
        // which the constructor casts to LoadProgressBinding.
        sIncludes.setIncludes(0, new String[]{"actionbar_header_fluid"}, new int[]{1},
                new int[]{com.vallelia.loader.R.layout.actionbar_header_fluid});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 come from these ids; slot 2, view_label_status, becomes the
        // ViewTripHuStatus view.
        sViewsWithIds.put(com.vallelia.loader.R.id.view_label_status, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_error, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_action, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_action_one, 6);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_action_two, 7);
    }

    public long mDirtyFlags = -1L;

    public TripHuStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TripHuStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters: slots 6 and 7 become the two action texts,
        // slot 4 the error text and slot 5 the action layout.
        super(bindingComponent, root, 1, (LoadProgressBinding) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[4],
                (android.widget.LinearLayout) bindings[5], (com.vallelia.loader.view.customview.ViewTripHuStatus) bindings[2]);
        this.mDirtyFlags = -1L;
        if (this.actionBarHeaderFluid != null) {
            // Makes this binding the header's containing binding, so header rebind requests go
            // through this binding.
            this.actionBarHeaderFluid.mContainingBinding = this;
        }
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding under the dataBinding id on the root after its tag is cleared, so
        // the library can find the binding from the view.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        // Comes after super(), because invalidateAll calls into actionBarHeaderFluid.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings in the same pass as this binding.
        this.actionBarHeaderFluid.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when the header alone still has work, even if this binding's flags are zero.
        if (this.actionBarHeaderFluid.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2, which any nonzero check treats the same as the
            // initial -1.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the header first so the coming pass finds it dirty as well.
        this.actionBarHeaderFluid.invalidateAll();
        requestRebind();
    }
}
