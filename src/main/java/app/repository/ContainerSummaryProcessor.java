package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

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
    public w7.b_2<LoadingSummary> createCall() {
        // Every query parameter except the session and loading point comes from the request, which
        // must be non-null.
        return RestClient.getAPIInterface().fetchContainerSummary(this.repository.getSessionId(),Navigator.getInstance().getLoadingPointId(),val$req.getTripId(),val$req.getCategory(),val$req.getStatus(),val$req.getSearchKey());
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();

    }

    @Override
    public Object processResponse(w7.t_2 result) {
        if ((result != null && result.b != null) && ((LoadingSummary) result.b).isSuccess()) {
            LoadingSummary response = (LoadingSummary) result.b;
            // Ready counts are refreshed before the response is stored and returned. The store is
            // optional.
            response.refreshReadyCounts();
            if (val$req.getTripContainerStore() != null) {
                val$req.getTripContainerStore().setContainerSummaryResponse(response);
            }
            return response;

        }
        // On failure the stored summary is cleared, so old data doesn't stay in the store.
        if (val$req.getTripContainerStore() != null) {
            val$req.getTripContainerStore().setContainerSummaryResponse(null);
        }
        return null;
    }
}
