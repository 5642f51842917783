/*
 * Binds a trip card: the root CardView at slot 0 and four TextViews for trip id, status, vehicle
 * number and date at slots 1 to 4. The constructor hands them to TripCardBindingBase, clears the
 * card's plain tag, stores the binding under the dataBinding key and calls invalidateAll.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind, while executeBindings only resets the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class TripCardBinding extends TripCardBindingBase {

    public long dirtyFlags = -1;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.txt_trip_id, 1);
        VIEWS_WITH_IDS.put(R.id.txt_trip_status, 2);
        VIEWS_WITH_IDS.put(R.id.txt_vehicle_no, 3);
        VIEWS_WITH_IDS.put(R.id.txt_trip_date, 4);
    }

    public TripCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus IDs 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private TripCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is date, id, status, vehicle, so slot 4 is passed before slots 1 to 3.
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // cardTrip holds slot 0, the root card.
        this.cardTrip.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
