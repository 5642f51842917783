/*
 * Binds the trip card layout. mapBindings puts the root CardView in slot 0, txt_trip_id in slot 1
 * and txt_planned_date in slot 2. No expressions are evaluated, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class TripCardBindingImpl extends TripCardBindingBase2  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_trip_id, 1);
        sViewsWithIds.put(com.vallelia.loader.R.id.txt_planned_date, 2);
    }

    public long mDirtyFlags = -1L;

    public TripCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the base binding.
    private TripCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the planned date before the trip id, so slot 2 is passed ahead of slot 1.
        // Both are TextViews, so swapping them would still compile.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.cardView.setTag(null);
        root.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No local fields, so bit 0x1 is invalidate-all.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
