/*
 * Requests the forward trip list from the server and hands the payload back unchanged. createCall
 * reads the session id and association flag from the TripRepository, the node id from the
 * NodeRepository singleton and the filters from the TripListRequest. processResponse leaves the
 * repository's cached pages alone.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;
import app.api.ApiCall;
import app.api.ApiResponse;
import app.trip.TripActivityPage;
import app.trip.TripGroup;
import app.trip.TripListRequest;

public class ForwardTripListFetcher extends NetworkProcessor {

    private final TripRepository repository;
    private final TripListRequest request;

    public ForwardTripListFetcher(TripRepository repository, TripListRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public ApiCall<TripActivityPage> createCall() {
        NodeRepository nodeRepository = NodeRepository.getInstance();
        // There are no paging arguments, and the group comes from TripGroup.Forward rather than
        // from the request's transit type.
        return RestClient.getAPIInterface().fetchTripList(repository.getSessionId(),
                nodeRepository.getNodeId(), request.getStatusString(),
                request.getActivityType(), request.getMovementTypesString(),
                repository.getAssociationFlag(), request.getStartDate(),
                request.getEndDate(), TripGroup.Forward.toString());
    }

    @Override
    public Object processResponse(ApiResponse response) {
        // The payload is only cast. A response without data yields null.
        TripActivityPage res = (TripActivityPage) response.data;
        return res;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

}
