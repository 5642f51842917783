/*
 * Sends an assign-trip call for the selected trip and, when the returned modification is
 * successful, updates that trip's activity status and re-posts it through the trip repository.
 * createCall builds the request from the repository's session id, the node id held by
 * NodeRepository, the request's trip id and the selected trip's eligibility flag. When the
 * modified resource id matches the selected trip's load trip id, the returned status and
 * associated activities are merged into it. Otherwise a fixed in-progress status is chosen by the
 * trip's inbound or outbound direction.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.trip.TripActionRequest2;
import app.trip.TripActivity;
import app.trip.TripModification;

public class AssignTripProcessor extends NetworkProcessor {

    public final TripRepository tripRepository;
    public final TripActionRequest2 request;

    public AssignTripProcessor(TripRepository tripRepository, TripActionRequest2 request2) {
        this.tripRepository = tripRepository;
        this.request = request2;
    }

    @Override
    public ApiCall<TripModification> createCall() {
        // getNodeId() reads a static field that updateNodeState fills, so it is null until a user
        // profile has been saved or restored.
        return RestClient.getAPIInterface().assignTrip(tripRepository.getSessionId(),
                NodeRepository.getInstance().getNodeId(),
                request.getTripId(), tripRepository.isSelectedTripEligible(), request);
    }

    @Override
    public Object processResponse(ApiResponse response) {
        if (response != null && response.body != null) {
            // The body is cast before the success check; an unsuccessful modification skips the
            // local update but is still returned below.
            if(((TripModification) response.body).isSuccessful()) {
                TripModification tripModification = (TripModification) response.body;
                String tripId = tripModification.getModifiedResourceId();
                TripActivity tripActivity = tripRepository.getSelectedTrip();
                // getLoadTripId() is called directly, so this branch needs a selected trip with a
                // non-null load trip id.
                if(tripActivity.getLoadTripId().equals(tripId)) {
                    tripActivity.setActivityStatus(tripModification.getModifiedName());
                    tripModification.mergeAssociatedActivities(tripModification.getModifiedResource(), tripActivity);
                } else {
                    // Inbound Scenario
                    if(tripRepository.isInbound()) {
                        tripActivity.setActivityStatus("UnloadingInProgress");
                        // Only the inbound case propagates the new status onward; the outbound
                        // case sets it on the trip alone.
                        tripActivity.propagateStatus(tripActivity.getActivityStatus());
                    }
                    // Outbound Scenario
                    else if(tripRepository.isOutBound()) {
                        tripActivity.setActivityStatus("LoadingInProgress");
                    }
                }
                // Re-posts the selected trip object itself, so observers receive the status that
                // was just set on it.
                tripRepository.postSelectedTrip(tripRepository.getSelectedTrip());
            }
            return (TripModification) response.body;
        }
        // Null covers both a missing response and a missing body.
        return null;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }
}
