/*
 * Concrete binding for the scanning list screen, which embeds the actionbar_header_fluid layout as
 * its own binding. The constructor maps eight slots, links the included binding to this one, and
 * registers itself on the root. Invalidation, execution and pending checks all cover both
 * bindings: invalidateAll marks the header and this object, executeBindings clears this flag and
 * then runs the header, and hasPendingBindings falls through to the header when this flag is 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.MovableFloatingActionButton;
import com.vallelia.loader.view.customview.ViewTripHuStatus;

/***
 *This class is for the scanning list
 * screen
 */
public class ScanListBindingImpl extends ScanListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots match the array size used in mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Root layout index 0 includes actionbar_header_fluid into slot 1.
        sIncludes.setIncludes(0, new String[]{"actionbar_header_fluid"}, new int[]{1}, new int[]{com.vallelia.loader.R.layout.actionbar_header_fluid});

        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 2 to 7, after the included header in slot 1 and the root in slot 0.
        sViewsWithIds.put(com.vallelia.loader.R.id.view_label_status, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.scanner_view, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_error, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.fab, 6);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_action_one, 7);
    }

    public long mDirtyFlags;

    public ScanListBindingImpl(DataBindingComponent component, View root) {
        // Both the include description and the id map are needed so slot 1 holds a binding, not a
        // plain view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    private ScanListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // With one local field, slot 1 becomes the header binding, followed by the fab (6), list
        // (4), scanner (3), action text (7), error text (5) and status view (2).
        super(component, root, 1
                , (LoadProgressBinding) bindings[1], (MovableFloatingActionButton) bindings[6], (RecyclerView) bindings[4],
                (ScannerView) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (ViewTripHuStatus) bindings[2]);

        // Sets all 64 bits; invalidateAll() below replaces this with 2.
        this.mDirtyFlags = -1;
        // actionBar is the header field set by the parent constructor just above.
        final LoadProgressBinding _localBinding = (LoadProgressBinding) super.actionBar;
        if (_localBinding != null) {
            // This routes the header's rebind requests through the outer binding.
            _localBinding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        // Makes this binding retrievable from its root view.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The header runs after this flag is cleared, so one pass covers both bindings.
        super.actionBar.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work exists only in the header when this point is reached.
        return super.actionBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 2 marks this binding pending; hasPendingBindings only checks for nonzero.
            this.mDirtyFlags = 2;
        }
        // The included action bar is marked before requestRebind runs.
        super.actionBar.invalidateAll();
        this.requestRebind();
    }
}
