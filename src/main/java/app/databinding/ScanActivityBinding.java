/*
 * Binds the scan screen layout to the ScanBinding fields. The tree is mapped into eight slots,
 * with the actionbar_header include in slot 1 and six id-mapped views in slots 2 to 7, and the
 * slots are then cast into the superclass constructor. The header binding is made a child of this
 * one, so invalidateAll, hasPendingBindings and executeBindings each cover both this binding's
 * flag and the header's state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.MovableFloatingActionButton;
import com.vallelia.loader.view.customview.ViewConsignmentHUStatus;

public class ScanActivityBinding
        extends ScanBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Root slot 0 carries the include; mapBindings leaves the header's binding object, not a
        // view, in slot 1.
        sIncludes.setIncludes(0, new String[]{"actionbar_header"}, new int[]{1}, new int[]{R.layout.actionbar_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_label_status, 2);
        sViewsWithIds.put(R.id.scanner_view, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.txt_error, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.txt_action_one, 7);
    }

    public long dirtyFlags = -1;

    public ScanActivityBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ScanActivityBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageCardBinding) bindings[1],
                (MovableFloatingActionButton) bindings[6], (RecyclerView) bindings[4], (ScannerView) bindings[3],
                (TextView) bindings[7], (TextView) bindings[5], (ViewConsignmentHUStatus) bindings[2]);
        if (this.actionBar != null) {
            this.actionBar.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Header changes count as pending for this screen because the header defers its rebinds to
        // this binding.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the header's pending bindings right away within this pass, after this binding's own
        // flag is cleared.
        actionBar.executeBindingsInternal();
    }
}
