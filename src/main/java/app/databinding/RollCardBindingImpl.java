/*
 * Concrete binding for the roll card layout. A static table assigns five IDs to slots 1 to 5, and
 * mapBindings fills a six-element array with the CardView root in slot 0. The private constructor
 * casts the slots into RollCardBinding's parameter order. The root is then tagged with this
 * binding and marked dirty until executeBindings clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.vallelia.loader.R;

public class RollCardBindingImpl extends RollCardBinding {

    public static final SparseIntArray VIEW_IDS;


    static {
        // Five IDs in slots 1 to 5 plus the CardView in slot 0 give the count of 6 passed to mapBindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.view_title, 1);
        VIEW_IDS.put(R.id.img_roll_cage_icon, 2);
        VIEW_IDS.put(R.id.txt_header, 3);
        VIEW_IDS.put(R.id.txt_sub_header, 4);
        VIEW_IDS.put(R.id.img_arrow, 5);
    }

    /**
     * Starts at -1 with all bits set. invalidateAll() narrows it to bit 0.
     */
    public long dirtyFlags = -1L;

    public RollCardBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    private RollCardBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 5 (img_arrow) fills the arrow position and slot 2 (img_roll_cage_icon) fills the
        // icon position. Slot 1 (view_title) is cast to RelativeLayout, so that view must be one.
        super(dataBindingComponent, view, 0,
                (CardView) bindings[0],
                (ImageView) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (RelativeLayout) bindings[1]);
        // cardView is slot 0, the root, so its plain tag is cleared before the dataBinding tag is
        // set.
        this.cardView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * @return true if the binding has pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Writes 1 under the lock, then requests the rebind outside it, so the lock is not held
        // during that call.
        synchronized (this) {
            this.dirtyFlags = 0x01L;
        }
        requestRebind();

    }
}
