/*
 * Fetches the SDP total counts for the current node. On success it computes totals against the
 * trip data and caches the result there.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.api.ApiResponse;
import app.api.ApiCall;

import app.trip.TripDataEvent;
import app.trip.TripSdpTotals;

public class TotalCountsProcessor extends NetworkProcessor {
    public final TripRepository repository;
    public final TripDataEvent tripData;

    /**
     * tripId and o go to NetworkProcessor; tripData must hold trip data, since both outcomes of
     * processResponse write to it.
     */
    public TotalCountsProcessor(TripRepository repository,final String tripId, final Object o, TripDataEvent tripData){
        super(tripId,o);
        this.repository=repository;
        this.tripData=tripData;
    }

    @Override
    public ApiCall<TripSdpTotals> createCall() {
        return RestClient.getAPIInterface().fetchSDPTotalCounts(this.repository.getSessionId(), NodeRepository.getInstance().getNodeId());
    }

    @Override
    public void onFetchFailed() {

        super.onFetchFailed();
    }

    @Override
    public Object processResponse(ApiResponse requestType)
    {

        // A null response, a null body or a failed isSuccess all fall through to clearing the
        // cached counts and returning null.
        if ((requestType != null && requestType.body != null) && ((TripSdpTotals) requestType.body).isSuccess()) {
            TripSdpTotals response = (TripSdpTotals) requestType.body;
            response.computeTotals(tripData.getTripData());
            tripData.getTripData().setTripSDPCountRes(response);
            return response;

        }
            tripData.getTripData().setTripSDPCountRes(null);

        return null;
    }

}
