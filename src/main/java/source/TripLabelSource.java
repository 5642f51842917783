package source;

import java.util.HashMap;

import app.label2.LabelDataManager;
import app.model.LabelListResponse;
import app.trip.TripActivity;
import trip.model.LabelSyncRequest;
import trip.model.TripLabelData;

/**
 * Local store of the label statuses of forward trips (implemented by TripLabelRepository).
 */
public interface TripLabelSource {

    void saveLocalDataAsync(TripActivity tripActivity, LabelDataManager labelData, LabelListResponse replan);

    boolean removeAllLocalDB();

    boolean removeLocalDB(String tripId);

    HashMap<String, TripLabelData> getAllLocalDBLabels();

    LabelSyncRequest getLocalDataByTripId(String tripId);
}
