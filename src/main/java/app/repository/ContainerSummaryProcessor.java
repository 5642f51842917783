/*
 * Fetches the container loading summary for the current node and for a destination, status and
 * date range taken from the request, and caches a successful summary on the request's trip data.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.api.ApiCall;

import app.api.ApiResponse;
import app.consignment3.LoadingSummary;
import app.consignment3.TripContainerRequest;

public class ContainerSummaryProcessor extends NetworkProcessor {
    public final TripRepository repository;
    public final TripContainerRequest val$req;

    public ContainerSummaryProcessor(TripRepository repository, String tripId, Object o, TripContainerRequest val$req) {
        super(tripId, o);
        this.repository=repository;
        this.val$req=val$req;
    }

    @Override
    public ApiCall<LoadingSummary> createCall() {
        return RestClient.getAPIInterface().fetchContainerSummary(this.repository.getSessionId(),NodeRepository.getInstance().getNodeId(),val$req.getDestinationNode(),val$req.getContainerStatusString(),val$req.getStartDate(),val$req.getEndDate());
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();

    }

    @Override
    public Object processResponse(ApiResponse result) {
        // Only a non-null body whose isSuccess is true counts; its ready counts are refreshed
        // before it is stored and returned.
        if ((result != null && result.body != null) && ((LoadingSummary) result.body).isSuccess()) {
            LoadingSummary response = (LoadingSummary) result.body;
            response.refreshReadyCounts();
            if (val$req.getTripData() != null) {
                val$req.getTripData().setContainerSummaryResponse(response);
            }
            return response;

        }
        // Any other outcome clears the cached summary, so no stale one is kept after a failed
        // fetch.
        if (val$req.getTripData() != null) {
            val$req.getTripData().setContainerSummaryResponse(null);
        }
        return null;
    }
}
