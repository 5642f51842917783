/*
 * Issues the trip check-in/check-out call and hands back its body cast to InboundResourceMerger.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.api.ApiResponse;
import app.api.ApiCall;

import app.trip.InboundResourceMerger;
import app.trip.TripActionRequest;

public class CheckInOutProcessor extends NetworkProcessor {
    public final TripActionRequest request;
    public final TripRepository repository;
    public CheckInOutProcessor(TripRepository repository, TripActionRequest request){

        this.repository=repository;
        this.request=request;
    }

    @Override
    public ApiCall<InboundResourceMerger> createCall() {
        // The call carries the repository's session id, the current node id, the trip id, the
        // eligibility result for the trip data and the whole request as body.
        return RestClient.getAPIInterface().performCheckInOut(this.repository.getSessionId(), NodeRepository.getInstance().getNodeId(), this.request.getTripId(), this.repository.isTripEligible(this.request.getTripData()), this.request);

    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();

    }

    @Override
    public Object processResponse(ApiResponse requestType) {
        // The body is returned without any success check.
        return (InboundResourceMerger) requestType.body;
    }
}
