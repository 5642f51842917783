/*
 * Binds a bag status card that has a header, damaged and missing sections and an error text, and
 * keeps one pending-work flag. The constructor fills an 11-slot array from the id map and passes
 * the cast entries to the base class. It then clears the root's plain tag, stores this binding on
 * the root and calls invalidateAll. executeBindings only clears the flag and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class BagStatusBinding extends SummaryCardBinding {

    public long dirtyFlags;

    public static final SparseIntArray viewsWithIds;

    static {
        // Slot 0 is the root card, and the ten ids take slots 1 to 10 in the order listed.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(com.vallelia.loader.R.id.lay_action_header, 1);
        sparseIntArray.put(com.vallelia.loader.R.id.img_bag_icon, 2);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_bag_number, 3);
        sparseIntArray.put(com.vallelia.loader.R.id.view_damaged, 4);
        sparseIntArray.put(com.vallelia.loader.R.id.img_damaged, 5);
        sparseIntArray.put(com.vallelia.loader.R.id.chk_damaged, 6);
        sparseIntArray.put(com.vallelia.loader.R.id.view_missing, 7);
        sparseIntArray.put(com.vallelia.loader.R.id.img_missing, 8);
        sparseIntArray.put(com.vallelia.loader.R.id.chk_missing, 9);
        sparseIntArray.put(com.vallelia.loader.R.id.txt_error, 10);
    }

    public BagStatusBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 11 slots: one for the root and one for each of the ten ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewsWithIds));
    }

    // Receives the views found in the layout, indexed as in the id map above.
    private BagStatusBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base class's order, not the slot order. For example, bindings[6]
        // (chk_damaged) comes before bindings[3] (txt_bag_number).
        super(component, view, 0, (CardView) bindings[0], (TextView) bindings[6], (TextView) bindings[9], (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[8], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[10], (LinearLayout) bindings[4], (LinearLayout) bindings[7]);
        // -1 marks everything dirty until invalidateAll below sets the flag to 1.
        this.dirtyFlags = -1L;
        // card is bindings[0]. Its plain tag is cleared, and the binding goes under its own
        // key next.
        this.card.setTag(null);
        // Stores this binding on the root under the dataBinding key, so the binding can be found
        // from the view later.
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, because this binding sets no view values
            // from variables.
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending. requestRebind() runs outside the lock.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
