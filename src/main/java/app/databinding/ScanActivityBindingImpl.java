/*
 * Binds the scan screen layout, which includes actionbar_header and view_scan_tote_info.
 * mapBindings places their bindings in slots 1 and 2 and puts six views with ids in slots 3 to 8.
 * Both included bindings are linked to this one. invalidateAll, hasPendingBindings and
 * executeBindings act on this binding's flags and then on each include in turn. Nothing of its own
 * is evaluated.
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

public class ScanActivityBindingImpl extends ScanActivityBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: the root, two includes and six ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit directly under the root (slot 0). The names, slots and layouts are
        // parallel arrays, so actionbar_header goes to slot 1 and view_scan_tote_info to slot 2.
        sIncludes.setIncludes(0
                , new String[] {"actionbar_header", "view_scan_tote_info"}
                , new int[] {1, 2}
                , new int[] {com.vallelia.loader.R.layout.actionbar_header, com.vallelia.loader.R.layout.view_scan_tote_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_label_status, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.scanner_view, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.rv_list, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_error, 6);
        sViewsWithIds.put(com.vallelia.loader.R.id.fab, 7);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_action_one, 8);
    }

    public long mDirtyFlags = -1L;

    public ScanActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding.
    private ScanActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two included bindings, which is why the invalidate-all
        // bit is 0x4.
        super(bindingComponent, root, 2
                , (ImageCardBinding) bindings[1]
                , (MovableFloatingActionButton) bindings[7]
                , (RecyclerView) bindings[5]
                , (ToteCardBinding) bindings[2]
                , (ScannerView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (ViewTripHuStatus) bindings[3]
        );
        // Links the included bindings to this one.
        ViewDataBinding binding = this.actionbarHeader;
        // Routes the header's rebind requests through this binding.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        ViewDataBinding toteInfoBinding = this.scanToteInfo;
        // Links the tote card binding the same way.
        if (toteInfoBinding != null) {
            toteInfoBinding.mContainingBinding = this;
        }
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 and 0x2 are left for the two local fields, so 0x4 means invalidate all.
                mDirtyFlags = 0x4L;
        }
        actionbarHeader.invalidateAll();
        // Each included binding is dirtied too, so the next pass refreshes all three.
        scanToteInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order, and the first dirty binding found returns true.
        if (actionbarHeader.hasPendingBindings()) {
            return true;
        }
        if (scanToteInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pass inside this one, the header first and then the tote card.
        actionbarHeader.executeBindingsInternal();
        scanToteInfo.executeBindingsInternal();
    }
}
