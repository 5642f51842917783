/*
 * Fetches the consignment tree for one trip and makes it the repository's current consignment. A
 * successful reply is labelled, flagged for the trip, refreshed and given stats before it is
 * stored. A successful reply with no body is treated as an empty consignment.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.consignment3.ConsignmentResponse;
import app.label.LabelHelper;
import app.trip.TripActivity;
import app.util.TreeUtils;

public class ConsignmentListFetcher extends NetworkProcessor {

    public final ConsignmentRepository consignmentRepository;
    public final TripActivity trip;

    public ConsignmentListFetcher(ConsignmentRepository repository, TripActivity trip) {
        this.consignmentRepository = repository;
        this.trip = trip;
    }

    @Override
    public ApiCall<ConsignmentResponse> createCall() {
        return RestClient.getAPIInterface().fetchConsignmentList(consignmentRepository.getSessionId(), NodeRepository.getInstance().getNodeId(),
                trip.getLoadTripId(), trip.getActivityType());
    }

    @Override
    public Object processResponse(ApiResponse response) {
        ConsignmentResponse response2;
        // A null reply stores nothing and returns null.
        if (response == null) {
            response2 = null;
        } else if (response.isSuccessful()) {
            response2 = response.body== null ? new ConsignmentResponse() : (ConsignmentResponse) response.body;
            TreeUtils.applyTopLabel(response2);
            TreeUtils.applyFlags(response2, trip);
            LabelHelper.refreshLabels(trip, response2);
            LabelHelper.computeStats(response2);
            consignmentRepository.updateConsignmentAsync(response2);
        } else {
            // On an unsuccessful reply the stored consignment is replaced with an empty one, while
            // the reply's own body, possibly null, is returned.
            consignmentRepository.updateConsignmentAsync(new ConsignmentResponse());
            response2 = (ConsignmentResponse) response.body;
        }
        return response2;
    }

    @Override
    public void onFetchFailed(){
        super.onFetchFailed();
    }
}
