/*
 * Submits label-list completion for the selected trip. createCall reads the node id, the selected
 * trip's id and activity type, and its eligibility from the singletons at call time. On a
 * successful body, processResponse sets the trip's activity status, clears the trip's local label
 * database and posts the trip. An HTTP 409 instead yields an error state holding a freshly fetched
 * and merged label; any other outcome returns the body as it came, possibly null.
 */
package app.repository;

import app.data.TripLabelRepository;
import app.label2.LabelActionRequest;
import app.label2.LabelCompletionState;
import app.api.ApiCall;
import app.api.ApiResponse;
import app.trip.TripActivity;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import java.net.HttpURLConnection;

public class LabelListUpdateProcessor extends NetworkProcessor<LabelCompletionState, LabelCompletionState> {
    private final LabelRepository2 repository;
    private final LabelActionRequest req;
    public LabelListUpdateProcessor(LabelRepository2 repository, LabelActionRequest req) {
        this.repository = repository;
        this.req = req;
    }
    @Override
    public ApiCall<LabelCompletionState> createCall() {
        return RestClient.getAPIInterface().updateLabelList(repository.getSessionId(), NodeRepository.getInstance().getNodeId(),
                TripRepository.getInstance().getSelectedTrip().getLoadTripId(), TripRepository.getInstance().getSelectedTrip().getActivityType(),
                TripRepository.getInstance().isSelectedTripEligible(), req);
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

    @Override
    public LabelCompletionState processResponse(ApiResponse<LabelCompletionState> mApiResponse) {
        if(mApiResponse == null) return null;
        if(mApiResponse.body != null && mApiResponse.body.isSuccess()){
            TripActivity selectedTrip = TripRepository.getInstance().getSelectedTrip();
            // Inbound trips become "PendingCheckOut" when eligible and "UnloadingComplete"
            // otherwise; outbound trips become "LoadingComplete"; a trip that is neither keeps its
            // status but is still cleared and posted.
            if (selectedTrip.isInbound()) {
                selectedTrip.setActivityStatus(TripRepository.getInstance().isSelectedTripEligible() ? "PendingCheckOut" :
                        "UnloadingComplete");
            } else if (selectedTrip.isOutBound()) {
                selectedTrip.setActivityStatus("LoadingComplete");
            }
            ((TripLabelRepository) LabelRepository2.getLocalLabelHelper(repository)).removeLocalDB(selectedTrip.getLoadTripId());
            TripRepository.getInstance().postSelectedTrip(selectedTrip);
             return  mApiResponse.body;
        }else if(mApiResponse.getHttpResponse().code()== HttpURLConnection.HTTP_CONFLICT){

            LabelCompletionState labelCompletionState = new LabelCompletionState();
            labelCompletionState.setStatusCode(mApiResponse.getHttpResponse().code());
            labelCompletionState.setErrorMessage(mApiResponse.getHttpResponse().message());
            labelCompletionState.setSuccessful(mApiResponse.isSuccessful());
            labelCompletionState.setRequest(req);
            labelCompletionState.setStatus("Error");
            // mergeFetchedLabel fetches the label list from the server on this thread and may
            // return null, in which case the error state carries no label.
            labelCompletionState.setLabelResponse(repository.mergeFetchedLabel(repository.getCurrentLabel()));
            return labelCompletionState;
        }

        return mApiResponse.body;
    }
}
