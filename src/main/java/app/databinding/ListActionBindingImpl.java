/*
 * Builds a list-with-action screen binding whose layout includes an actionbar_header layout, and
 * hands the mapped header binding, RecyclerView, action text and error text to ListBindingBase2.
 * Its own flags carry no bound values; each call to invalidateAll, hasPendingBindings and
 * executeBindings also passes down to the included header binding, so parent and header are
 * refreshed as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListActionBindingImpl extends ListBindingBase2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Five slots in total, the same count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The included actionbar_header layout in root slot 0 fills slot 1, where mapBindings puts
        // that layout's own binding rather than a plain view.
        sIncludes.setIncludes(0, new String[] {"actionbar_header"}, new int[] {1}, new int[] {com.vallelia.loader.R.layout.actionbar_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_error, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_action_one, 4);
    }

    public ListActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 1 to 4 are filled by the include and the three ids, with slot 0 for the root
        // RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, where the layouts without an include in this package pass
        // 0.
        super(bindingComponent, root, 1
            , (app.databinding.ImageCardBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Field initializers have run by now, so mDirtyFlags is already -1 before invalidateAll
        // sets it to 2.
        this.mDirtyFlags = -1L;
        if (this.actionbarHeader != null) {
                // Makes this binding the header's containing binding, so the header's own rebind
                // requests go to this binding instead of scheduling a separate pass.
                this.actionbarHeader.mContainingBinding = this;
        }
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under the dataBinding id, which lets the library find
        // it from the view.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        // Runs last because invalidateAll dereferences actionbarHeader, which super() has just assigned.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings in the same pass, after this binding's flags are
        // cleared.
        this.actionbarHeader.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report true, even when this binding's own
        // flags are zero.
        if (this.actionbarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value makes hasPendingBindings report pending work until executeBindings clears the flags.
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidates the header before requesting a rebind, so the coming pass finds both parent
        // and header dirty.
        this.actionbarHeader.invalidateAll();
        requestRebind();
    }
}
