/*
 * Sends a label action for a trip and, when the server confirms success, marks the selected trip
 * as paused and drops its locally stored labels. The request carries the session, node, trip,
 * activity type and the selected trip's eligibility flag. The server's LabelCompletionState is
 * returned whether or not it reports success.
 */
package app.repository;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.data.TripLabelRepository;
import app.label2.LabelActionRequest;
import app.label2.LabelCompletionState;
import app.trip.TripActivity;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

public class LabelUpdateLoader extends NetworkProcessor {

    private final LabelRepository2 repository;
    private final TripActivity tripData;
    private final LabelActionRequest request;

    public LabelUpdateLoader(LabelRepository2 repository, TripActivity tripData, LabelActionRequest request) {
        super();
        this.repository = repository;
        this.tripData = tripData;
        this.request = request;
    }

    @Override
    public ApiCall<LabelCompletionState> createCall() {
        return RestClient.getAPIInterface().updateLabelList(
                repository.getSessionId(),
                NodeRepository.getInstance().getNodeId(),
                tripData.getLoadTripId(),
                tripData.getActivityType(),
                TripRepository.getInstance().isSelectedTripEligible(),
                request);
    }

    @Override
    public Object processResponse(ApiResponse apiResponse) {
        if (apiResponse != null) {
            // Only a non-null body that reports success changes local state. A failed or empty
            // answer leaves the trip and its stored labels as they were.
            if (apiResponse.body != null && ((LabelCompletionState) apiResponse.body).isSuccess()) {
                TripActivity selectedTripData = TripRepository.getInstance().getSelectedTrip();
                // Inbound trips become UnloadingPaused and outbound ones LoadingPaused. A trip
                // that is neither keeps its status but is still posted back.
                if (selectedTripData.isInbound()) {
                    selectedTripData.setActivityStatus("UnloadingPaused");
                } else if (selectedTripData.isOutBound()) {
                    selectedTripData.setActivityStatus("LoadingPaused");
                }
                // The modified trip is posted back to TripRepository before its local labels are
                // removed.
                TripRepository.getInstance().postSelectedTrip(selectedTripData);

                // The local store is cleared only after the server accepted the update, so a
                // rejected update keeps the local copy.
                String tripId = selectedTripData.getLoadTripId();
                ((TripLabelRepository)LabelRepository2.getLocalLabelHelper(repository)).removeLocalDB(tripId);
            }
            return (LabelCompletionState) apiResponse.body;
        }
        return null;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

}
