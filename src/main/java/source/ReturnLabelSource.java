package source;

import java.util.HashMap;

import app.consignment3.ConsignmentResponse;
import app.trip.TripActivity;
import trip.model.PackageSyncRequest;
import trip.model.TripLabelData;

/**
 * Local store of the package statuses of return trips (implemented by ReturnTripLabelRepository).
 */
public interface ReturnLabelSource {

    void saveReturnLocalDataAsync(TripActivity tripActivity, ConsignmentResponse consignmentResponse);

    boolean removeLocalDB(String tripId);

    HashMap<String, TripLabelData> getAllLocalDBLabels();

    PackageSyncRequest getLocalDataByTripId(String tripId);
}
