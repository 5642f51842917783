/*
 * Concrete binding for a trip card layout. mapBindings collects nine slots using VIEW_IDS, the
 * private constructor casts them into TripCardBinding2's fields, and dirtyFlags, guarded by
 * synchronized(this), records a pending rebind. invalidateAll sets the flag and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class TripDetailBinding extends TripCardBinding2 {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public TripDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private TripDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // Slot 0 is the root CardView and the action texts in slots 7 and 8 follow it. Then come
        // the date (5), id (2), type (3) and vehicle number (4), with slots 6 and 1 last.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.LinearLayout) bindings[6], (android.widget.RelativeLayout) bindings[1]);

        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This overwrites the initial -1 with 1 and asks for a rebind.
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.view_trip_details, 1);
        VIEW_IDS.put(R.id.txt_trip_id, 2);
        VIEW_IDS.put(R.id.txt_trip_type, 3);
        VIEW_IDS.put(R.id.txt_vehicle_no, 4);
        VIEW_IDS.put(R.id.txt_trip_date, 5);
        VIEW_IDS.put(R.id.view_action, 6);
        VIEW_IDS.put(R.id.txt_action_remove, 7);
        VIEW_IDS.put(R.id.txt_action_scan, 8);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
