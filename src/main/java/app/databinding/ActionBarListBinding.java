/*
 * Binds a layout whose root contains an included header layout and a RecyclerView, and keeps one
 * pending-work flag of its own. The constructor fills a 3-slot view array from the static include
 * and id maps and passes the cast entries to the base class. It then links the header binding back
 * to this one and calls invalidateAll. The three overrides treat the header's state as part of
 * this binding's state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActionBarListBinding extends ActionBarListBindingBase {

    /**
     * The root at slot 0 contains the "actionbar_header" include, and that include's binding is
     * placed in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(3);
        includes = layouts;
        layouts.setIncludes(0, new String[]{"actionbar_header"}, new int[]{1}, new int[]{com.vallelia.loader.R.layout.actionbar_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.vallelia.loader.R.id.rv_list, 2);
    }

    public ActionBarListBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 3 is the array size: one slot for the root, one for the header include and one for
        // rv_list.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewsWithIds));
    }

    // Receives the views found in the layout, indexed as in the maps above.
    private ActionBarListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // bindings[1] is the header binding from the include entry, and bindings[2] is the
        // RecyclerView from rv_list.
        super(component, view, 1, (ImageCardBinding) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        // Setting mContainingBinding makes a rebind requested by the header go through this
        // binding.
        ViewDataBinding viewDataBinding = this.actionbarHeader;
        if (viewDataBinding != null) {
            viewDataBinding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after this flag is cleared, so one call brings both layouts up to date.
        this.actionbarHeader.executeBindingsInternal();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This line is reached only when this flag is 0, so the answer then depends on the header
        // alone.
        return this.actionbarHeader.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 2 here, not 1. Any nonzero value reads as pending, and the include is handled before
            // requestRebind().
            this.dirtyFlags = 2L;
        }
        this.actionbarHeader.invalidateAll();
        requestRebind();
    }
}
