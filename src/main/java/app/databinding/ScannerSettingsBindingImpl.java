/*
 * Builds the scanner settings binding: it maps fifteen slots from the inflated root, including the
 * binding of an included actionbar_header layout in slot 1, and passes them by position to
 * AbstractScannerSettingsBinding. It binds no values itself; invalidateAll, hasPendingBindings and
 * executeBindings each handle its own flags and then the header binding, so both refresh in one
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScannerSettingsBindingImpl extends AbstractScannerSettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include inside root slot 0 fills slot 1 with the header layout's binding, which the
        // constructor casts to ImageCardBinding.
        sIncludes.setIncludes(0, new String[]{"actionbar_header"}, new int[]{1}, new int[]{com.vallelia.loader.R.layout.actionbar_header});
        // Slots 2 to 14 come from these ids; slot 0 is the root RelativeLayout and slot 1 the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_scanner, 2);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_scanner_header, 3);
        sViewsWithIds.put(com.vallelia.loader.R.id.swt_scanner, 4);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_zone_view, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_zone_view, 6);
        sViewsWithIds.put(com.vallelia.loader.R.id.swt_zone_view, 7);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_language, 8);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_language, 9);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_language_value, 10);
        sViewsWithIds.put(com.vallelia.loader.R.id.app_version, 11);
        sViewsWithIds.put(com.vallelia.loader.R.id.app_version_value, 12);
        sViewsWithIds.put(com.vallelia.loader.R.id.device_id, 13);
        sViewsWithIds.put(com.vallelia.loader.R.id.device_id_value, 14);
    }

    /**
     * -1 has every bit set, so hasPendingBindings reports pending work even before invalidateAll first runs.
     */
    public long mDirtyFlags = -1L;

    public ScannerSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ScannerSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order: for example, slot 4
        // (swt_scanner) goes to scannerSwitch and slot 7 (swt_zone_view) to zoneViewSwitch.
        super(bindingComponent, root, 1, (ImageCardBinding) bindings[1],
            (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12],
            (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14],
            (androidx.appcompat.widget.SwitchCompat) bindings[4], (androidx.appcompat.widget.SwitchCompat) bindings[7],
            (RelativeLayout) bindings[0], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6],
            (RelativeLayout) bindings[8], (RelativeLayout) bindings[2], (RelativeLayout) bindings[5]);
        this.mDirtyFlags = -1L;
        if (this.actionBarHeader != null) {
            // Makes this the header's containing binding, so a rebind the header requests is
            // routed through this binding.
            this.actionBarHeader.mContainingBinding = this;
        }
        // Clears the root layout's tag, then records the binding on the root under the dataBinding
        // id so the library can look it up.
        this.rootLayout.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        // Must follow super(), because invalidateAll uses actionBarHeader.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        this.actionBarHeader.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the header is dirty, so a caller sees work that is still
        // waiting in the include.
        if (this.actionBarHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Each invalidateAll resets the flags to 2 rather than adding to the earlier value.
            this.mDirtyFlags = 2L;
        }
        // The header is invalidated before the rebind request, so the next pass executes both.
        this.actionBarHeader.invalidateAll();
        requestRebind();
    }
}
