/*
 * Fetches a page of trips for one list type and merges it into the repository's cached page for
 * that type. createCall picks a paged or an unpaged request from the page index. On success,
 * processResponse refreshes the cached TripActivityPage in place and returns it. An unsuccessful
 * response returns its payload untouched, and a null response or null data gives null.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;
import app.api.ApiCall;
import app.api.ApiResponse;
import app.trip.TripActivityPage;
import app.trip.TripListRequest;

public class TripListFetcher extends NetworkProcessor {

    private final TripRepository repository;
    private final TripListRequest request;

    public TripListFetcher(TripRepository repository, TripListRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public ApiCall<TripActivityPage> createCall() {
        NodeRepository nodeRepository = NodeRepository.getInstance();

        // An index above zero sends the page index and size. An index of 0 or below uses the call
        // without paging arguments.
        if (request.getPageIndex() > 0) {
            return RestClient.getAPIInterface().fetchTripList(repository.getSessionId(),
                    nodeRepository.getNodeId(), request.getStatusString(),
                    request.getActivityType(), request.getMovementTypesString(),
                    repository.getAssociationFlag(), request.getStartDate(),
                    request.getEndDate(), request.getTransitType(),
                    request.getPageIndex(), request.getPageSize());
        } else {
            return RestClient.getAPIInterface().fetchTripList(repository.getSessionId(),
                    nodeRepository.getNodeId(), request.getStatusString(),
                    request.getActivityType(), request.getMovementTypesString(),
                    repository.getAssociationFlag(), request.getStartDate(),
                    request.getEndDate(), request.getTransitType());
        }
    }

    @Override
    public Object processResponse(ApiResponse response) {
        TripActivityPage pendingTripItem = null;
        if (response != null && response.data != null) {
            if (response.isSuccessful()) {
                // getTripListByType returns null for an empty or unrecognised type, so the
                // request's list type has to be one of the seven names the repository maps.
                pendingTripItem = repository.getTripListByType(request.getTripListType());
                // The returned object is the repository's cached page itself, so later reads
                // through TripRepository see the merged data.
                pendingTripItem.refreshPage((TripActivityPage) response.data, request);
            } else {
                // The payload is returned without touching the cache.
                pendingTripItem = (TripActivityPage) response.data;
            }
        }

        return pendingTripItem;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

}
