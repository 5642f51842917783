package task;

import app.trip.ShipmentScanInfo;
import app.trip.TripActivity;
import app.ui.actions.PopupHelper;

import com.vallelia.loader.view.activity.BaseTripListActivity;
import com.vallelia.loader.view.activity.FluidZoneLabelActivity;

import java.util.Collections;

/**
 * Deferred step with two arguments, chosen by kind. The target and arguments must be of the types
 * the kind expects, or the casts throw ClassCastException.
 */
public final class TripMessageRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public TripMessageRunnable(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                // The TRIP_MESSAGE of a reloaded list is shown on top, with the trip id
                // highlighted.
                BaseTripListActivity activity = (BaseTripListActivity) this.target;
                TripActivity trip = (TripActivity) this.first;
                PopupHelper.showMessageList(activity, (String) this.second, Collections.singletonList(trip.getLoadTripId()));
                return;
            }
            default: {
                // The order id typed in the input dialog is sent with the scanned shipment.
                FluidZoneLabelActivity activity = (FluidZoneLabelActivity) this.target;
                ShipmentScanInfo shipment = (ShipmentScanInfo) this.second;
                activity.tripLabelViewModel.submitNote(shipment.getScannedLabelId(), shipment.getDestinationNode(), (String) this.first);
                return;
            }
        }
    }
}
