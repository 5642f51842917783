/*
 * Stores the trip card's CardView and its four text views in final fields. Each is assigned once
 * from the matching constructor argument, after ViewDataBinding receives the component, root and
 * local field count. Each view argument is kept under its own name.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TripCardBindingBase extends ViewDataBinding {

    public static final int ZERO;
    @NonNull
    public final CardView cardTrip;
    @NonNull
    public final TextView txtTripDate;
    @NonNull
    public final TextView txtTripId;
    @NonNull
    public final TextView txtTripStatus;
    @NonNull
    public final TextView txtVehicleNo;

    static {
        ZERO = 0;
    }

    public TripCardBindingBase(Object bindingComponent, View root, int localFieldCount
            , CardView cardTrip
            , TextView txtTripDate
            , TextView txtTripId
            , TextView txtTripStatus
            , TextView txtVehicleNo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardTrip = cardTrip;
        this.txtTripDate = txtTripDate;
        this.txtTripId = txtTripId;
        this.txtTripStatus = txtTripStatus;
        this.txtVehicleNo = txtVehicleNo;
    }

}
