/*
 * Concrete binding for a package list screen that embeds an action bar header layout. The header
 * is its own binding, so every step here is forwarded to it as well: invalidateAll marks both,
 * executeBindings clears this flag and then runs the header's bindings, and hasPendingBindings is
 * true if either side is pending. The constructor links the header back to this binding so its
 * rebind requests are routed through the outer one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class is for the package list view
 * with an included action bar header.
 */

public class PackageListBindingImpl extends ListActionHeaderBinding {

    /**
     * Describes the included layout that mapBindings inflates into its own binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Sized for the five slots of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // At root layout index 0, the included actionbar_header layout goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"actionbar_header"}, new int[]{1}, new int[]{com.vallelia.loader.R.layout.actionbar_header});
        sViewsWithIds = new SparseIntArray();
        // Label, error text and list occupy slots 2 to 4, after the included header in slot 1.
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_package_label, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_error_text, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 4);
    }

    public PackageListBindingImpl(DataBindingComponent component, View root) {
        // The same five-slot count, with both the include and id maps passed in.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private PackageListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 is passed to the base class. Slot 1 is the included header
        // binding, followed by the list (4), error text (3) and label (2).
        super(component, root, 1, (ImageCardBinding) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        // Sets all 64 bits; invalidateAll() below replaces this with 2 before the constructor returns.
        this.mDirtyFlags = -1;

        // actionBarHeader is the header binding field held by the base class.
        ViewDataBinding binding = super.actionBarHeader;
        if (binding != null) {
            // With this link, a rebind requested by the header is routed through this outer
            // binding.
            binding.mContainingBinding = this;
        }

        ((RelativeLayout) bindings[0]).setTag(null);

        // Registers this binding on the root for later lookup.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // After this binding's own flag is cleared, the header's bindings are run so both stay in
        // step.
        super.actionBarHeader.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

        }
        // Reached only when this binding's flag is 0, so pending work inside the header alone
        // still reports true.
        if (super.actionBarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The header is invalidated before this binding's own rebind request.
        super.actionBarHeader.invalidateAll();
        this.requestRebind();
    }
}
