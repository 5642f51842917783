/*
 * Sends a pause or complete request for a trip and, when the server answers with a valid body,
 * records the new activity status on the trip. The status depends on direction and request type:
 * inbound gives UnloadingPaused or UnloadingComplete, and outbound gives LoadingPaused or
 * LoadingComplete. After a valid reply the trip is posted as the selected trip and its local label
 * data is removed.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.consignment3.ActionData;
import app.consignment3.PackageActionRequest;
import app.data.ReturnTripLabelRepository;
import app.trip.TripActivity;

public class ConsignmentUpdater extends NetworkProcessor {

    public final ConsignmentRepository consignmentRepository;
    public final TripActivity tripData;
    public final PackageActionRequest request;

    public ConsignmentUpdater(ConsignmentRepository consignmentRepository, TripActivity tripData, PackageActionRequest request) {
        this.consignmentRepository = consignmentRepository;
        this.tripData = tripData;
        this.request = request;
    }

    @Override
    public ApiCall<ActionData> createCall() {
        return RestClient.getAPIInterface().updateConsignmentList(
                consignmentRepository.getSessionId(),
                NodeRepository.getInstance().getNodeId(),
                tripData.getLoadTripId(),
                tripData.getActivityType(), request);
    }

    @Override
    public Object processResponse(ApiResponse rawData){
        ActionData response;
        if (rawData == null) {
            response = null;
        } else if (rawData.body!=null && ((ActionData) rawData.body).isValid()){
            final boolean isInbound = tripData.isInbound();
            if (isInbound) {
                if (request.isPause()) {
                    tripData.setActivityStatus("UnloadingPaused");
                } else if (request.isComplete()) {
                    tripData.setActivityStatus("UnloadingComplete");
                }
            } else if (tripData.isOutBound()) {
                if (request.isPause()) {
                    tripData.setActivityStatus("LoadingPaused");
                } else if (request.isComplete()) {
                    tripData.setActivityStatus("LoadingComplete");
                }
            }
            TripRepository.getInstance().postSelectedTrip(tripData);
            ((ReturnTripLabelRepository) ConsignmentRepository.getLocalPackageHelper(consignmentRepository)).removeLocalDB(tripData.getLoadTripId());//removing DB
            response = (ActionData) rawData.body;
        } else {
            // A missing or invalid body is returned as is, with no change to the trip or local
            // data.
            response = (ActionData) rawData.body;
        }
        return response;
    }

    @Override
    public void onFetchFailed(){
        super.onFetchFailed();
    }
}
