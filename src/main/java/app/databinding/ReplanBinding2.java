/*
 * Binds a replan screen with a header, order details and three included tote count layouts. The
 * static tables drive mapBindings: sIncludes places three view_replan_tote layouts inside slot 1
 * at slots 2 to 4, and sViewsWithIds maps the header ids to slots 5 to 11. The constructor casts
 * the slots and links each tote binding back to this one, then calls invalidateAll, which cascades
 * to the totes. executeBindings and hasPendingBindings also forward to the totes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ReplanBinding2 extends ReplanLayoutBase {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 12 to match the slot count given to mapBindings. Index 0 is the root ScrollView,
        // so the includes and ids start at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // These entries belong to slot 1, the LinearLayout passed as labelStatusContainer. The
        // three parallel arrays give each tote's layout name, its slot and its layout resource.
        sIncludes.setIncludes(
            1,
            new String[] {"view_replan_tote", "view_replan_tote", "view_replan_tote"},
            new int[] {2, 3, 4},
            new int[] {com.vallelia.loader.R.layout.view_replan_tote, com.vallelia.loader.R.layout.view_replan_tote, com.vallelia.loader.R.layout.view_replan_tote});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.view_header, 5);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_order_id, 6);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_shipment_id, 7);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_order_type, 8);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_staged_status, 9);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_sub_header, 10);
        sViewsWithIds.put(com.vallelia.loader.R.id.img_close, 11);
    }
    // views
    public final ToteCountLayoutBase replanToteOne;
    public final ToteCountLayoutBase replanToteTwo;
    public final ToteCountLayoutBase replanToteThree;

    /**
     * Starts with every bit set and drops to 0x1, the bit above zero local fields, when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public ReplanBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReplanBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass order, so img_close (11) fills actionbarHeader and shipmentText
        // receives slot 7, which the id map gives to txt_shipment_id.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[5]
                );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Each tote include gets mContainingBinding pointed back here when its slot holds a binding.
        this.replanToteOne = (ToteCountLayoutBase) bindings[2];
        if (this.replanToteOne != null) {
            this.replanToteOne.mContainingBinding = this;
        }
        this.replanToteTwo = (ToteCountLayoutBase) bindings[3];
        if (this.replanToteTwo != null) {
            this.replanToteTwo.mContainingBinding = this;
        }
        this.replanToteThree = (ToteCountLayoutBase) bindings[4];
        if (this.replanToteThree != null) {
            this.replanToteThree.mContainingBinding = this;
        }
        this.labelStatusContainer.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        // Called last, because invalidateAll() calls invalidateAll on the three tote bindings assigned above.
        invalidateAll();
    }
    /**
     * Clears own flags under the lock, then calls executeBindingsInternal on each tote binding outside it.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        // The tote calls run after the synchronized block, so each tote's own work never runs
        // while this binding's monitor is held.
        replanToteOne.executeBindingsInternal();
        replanToteTwo.executeBindingsInternal();
        replanToteThree.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding is dirty. Otherwise it asks the totes in order one, two,
        // three and stops at the first that returns true.
        if (replanToteOne.hasPendingBindings()) {
            return true;
        }
        if (replanToteTwo.hasPendingBindings()) {
            return true;
        }
        if (replanToteThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Totes are invalidated before requestRebind, so they are already dirty when the scheduled
        // rebind runs.
        replanToteOne.invalidateAll();
        replanToteTwo.invalidateAll();
        replanToteThree.invalidateAll();
        requestRebind();
    }

}
