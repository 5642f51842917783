package app.consignment3;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.model.BaseModel;
import app.repository.TripRepository;
import app.trip.TripActivity;

/**
 * Answer to a pause or complete update of a trip's packages. The messages follow the direction of
 * the selected trip, and are null with no trip or one that is neither inbound nor outbound.
 */
public class ActionData extends BaseModel {

    public String getPauseMessage() {
        TripActivity trip = TripRepository.getInstance().getSelectedTrip();
        if (trip == null) {
            return null;
        }
        if (trip.isInbound()) {
            return RILApp.instance.getString(R.string.unloading_pause, trip.getLoadTripId());
        }
        return trip.isOutBound() ? RILApp.instance.getString(R.string.loading_paused, trip.getLoadTripId()) : null;
    }

    public String getCompleteMessage() {
        TripActivity trip = TripRepository.getInstance().getSelectedTrip();
        if (trip == null) {
            return null;
        }
        if (trip.isInbound()) {
            return RILApp.instance.getString(R.string.unloading_complete_done, trip.getLoadTripId());
        }
        return trip.isOutBound() ? RILApp.instance.getString(R.string.loading_complete_done, trip.getLoadTripId()) : null;
    }
}
