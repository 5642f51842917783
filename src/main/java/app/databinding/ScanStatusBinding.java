/*
 * Binds a trip scan status screen with a date selector, trip counters, a scanner, label and
 * delivery zone fields, a continue text and five included layouts: an action bar header, a status
 * item loader and three status cards. Two static tables drive mapBindings over 33 slots. The
 * private constructor then casts the slots into superclass fields, links each include back to this
 * binding and calls invalidateAll. Rebind state lives in dirtyFlags, guarded by this object's
 * monitor, and executeBindings, hasPendingBindings and invalidateAll each act on this binding
 * first and then on the five includes in the same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ScanStatusBinding extends BaseActivityTripSearchBinding {

    /**
     * Include table for mapBindings, where each entry is keyed by the slot of the parent view that
     * contains the included layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 33, the same slot count passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // Each entry's three arrays run in parallel, so they must stay the same length. Slot 3
        // here is the one the constructor casts to ImageCardBinding.
        sIncludes.setIncludes(
            0,
            new String[] {"actionbar_header"},
            new int[] {3},
            new int[] {com.vallelia.loader.R.layout.actionbar_header});
        // Slot 1, the RelativeLayout passed last but one to the superclass, contains the
        // view_status_item_loader include at slot 4, which the constructor casts to
        // ShimmerBindingBase.
        sIncludes.setIncludes(
            1,
            new String[] {"view_status_item_loader"},
            new int[] {4},
            new int[] {com.vallelia.loader.R.layout.view_status_item_loader});
        // Slot 2, the LinearLayout, holds three copies of view_label_status_order at slots 5, 6
        // and 7, which become labelStatusFirst, labelStatusSecond and labelStatusThird.
        sIncludes.setIncludes(
            2,
            new String[] {"view_label_status_order", "view_label_status_order", "view_label_status_order"},
            new int[] {5, 6, 7},
            new int[] {com.vallelia.loader.R.layout.view_label_status_order, com.vallelia.loader.R.layout.view_label_status_order, com.vallelia.loader.R.layout.view_label_status_order});
        // Plain views with ids take slots 8 to 32, after the include slots 3 to 7, so slot 32 is
        // the last of the 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.date_selector, 8);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_error, 9);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_in_progress, 10);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_header_in_progress, 11);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_trip_count, 12);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_trip_count_value, 13);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_trip_success, 14);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_trip_success_value, 15);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_trip_pending_count, 16);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_trip_pending_count_value, 17);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_trip_error_count, 18);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_trip_error_count_value, 19);
        sViewsWithIds.put(com.vallelia.loader.R.id.scanner, 20);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_label_id, 21);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_ean_manual, 22);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_scan_value, 23);
        sViewsWithIds.put(com.vallelia.loader.R.id.view_content, 24);
        sViewsWithIds.put(com.vallelia.loader.R.id.delivery_zone_id, 25);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_delivery_zone_id_value, 26);
        sViewsWithIds.put(com.vallelia.loader.R.id.parent_label_id, 27);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_parent_label_id_value, 28);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_order_type, 29);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_order_type_value, 30);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_header_order_next_trip_id, 31);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_continue, 32);
    }
    // views
    public final CardBindingBase labelStatusFirst;
    /**
     * The three card fields take slots 5, 6 and 7 in the constructor and stay null when
     * mapBindings leaves their slot empty.
     */
    public final CardBindingBase labelStatusSecond;
    public final CardBindingBase labelStatusThird;

    /**
     * All bits are set until invalidateAll() runs, so hasPendingBindings() reports pending work for any call made before the
     * constructor finishes.
     */
    public long dirtyFlags = -1L;
    /**
     * mapBindings receives both static tables and returns the 33-slot array that the private
     * constructor unpacks.
     */
    public ScanStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ScanStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, slot 25
        // (delivery_zone_id) comes third. The 2 is the local field count that the bit in invalidateAll() sits
        // above.
        super(bindingComponent, root, 2
                , (ImageCardBinding) bindings[3]
                , (com.vallelia.loader.view.customview.DateFilterView) bindings[8]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (com.vallelia.loader.scanner.ScannerView) bindings[20]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[26]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ScrollView) bindings[24]
                , (android.widget.ScrollView) bindings[10]
                , (android.widget.RelativeLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (ShimmerBindingBase) bindings[4]
                );
        // Each include binding gets mContainingBinding pointed at this binding. The null checks skip a slot that
        // holds nothing.
        ViewDataBinding binding = this.actionBarHeader;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // The three cards are fields of this class, so they are set after the super call, and each
        // is linked back in the same way as the header.
        this.labelStatusFirst = (CardBindingBase) bindings[5];
        if (this.labelStatusFirst != null) {
            this.labelStatusFirst.mContainingBinding = this;
        }
        this.labelStatusSecond = (CardBindingBase) bindings[6];
        if (this.labelStatusSecond != null) {
            this.labelStatusSecond.mContainingBinding = this;
        }
        this.labelStatusThird = (CardBindingBase) bindings[7];
        if (this.labelStatusThird != null) {
            this.labelStatusThird.mContainingBinding = this;
        }
        // Tags are cleared on the superclass's layoutSummary and layoutFooter views once mapping
        // is done.
        this.layoutSummary.setTag(null);
        this.layoutFooter.setTag(null);
        // footerBinding is linked back to this binding with the same null check as the other
        // includes.
        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            footer.mContainingBinding = this;
        }
        // Storing this binding under R.id.dataBinding on the root lets the data binding library
        // find it from the root view.
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        // Must stay last, because invalidateAll() calls into all five include fields, which are only assigned
        // above.
        invalidateAll();
    }
    /**
     * Clears this binding's flags under the lock, then calls executeBindingsInternal on every include outside it.
     */
    @Override
    public void executeBindings() {
        // The lock covers only the flag write, and the include calls below run outside it.
        synchronized(this) {
                dirtyFlags = 0L;
        }
        // The order is header, footer, then the three cards, the same order that
        // hasPendingBindings and invalidateAll use.
        actionBarHeader.executeBindingsInternal();
        footerBinding.executeBindingsInternal();
        labelStatusFirst.executeBindingsInternal();
        labelStatusSecond.executeBindingsInternal();
        labelStatusThird.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock. The includes are then asked in order, and
        // the first dirty one ends the check with true.
        if (actionBarHeader.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (labelStatusFirst.hasPendingBindings()) {
            return true;
        }
        if (labelStatusSecond.hasPendingBindings()) {
            return true;
        }
        if (labelStatusThird.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all five includes report nothing pending.
        return false;
    }

    /**
     * Sets bit 1 << 2 = 0x4, just above the two local fields, then calls invalidateAll on each include before
     * requestRebind().
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        actionBarHeader.invalidateAll();
        footerBinding.invalidateAll();
        labelStatusFirst.invalidateAll();
        labelStatusSecond.invalidateAll();
        labelStatusThird.invalidateAll();
        // requestRebind runs after every include is invalidated, so the scheduled pass finds all
        // of them dirty.
        requestRebind();
    }

}
