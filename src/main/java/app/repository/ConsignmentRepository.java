/*
 * Holds the current consignment for the whole process. A lazily created singleton keeps the latest
 * ConsignmentResponse in a LiveData for observers and exposes the return-label local store to
 * other classes. It also performs the blocking consignment fetch that ConsignmentLocalProcessor
 * relies on. fetchConsignment turns exceptions into a null result and folds server errors into a
 * response object.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;
import app.api.ApiResponse;
import app.consignment3.ConsignmentResponse;
import app.data.ReturnTripLabelRepository;
import app.trip.TripActivity;
import app.util.TreeUtils;
import auth.UserProfile;
import com.vallelia.loader.model.network.RestClient;
import app.executor.AppExecutors;
import source.ReturnLabelSource;
import app.model.ActionDialog;
import app.model.BaseModel;

public class ConsignmentRepository extends BaseViewModel {

    private MutableLiveData<ConsignmentResponse> consignmentResponse = new MutableLiveData<>();
    private ReturnLabelSource iLocalPackageHelper;
    /**
     * volatile together with the double check in getInstance keeps construction to one instance
     * and makes it visible to every thread.
     */
    private static volatile ConsignmentRepository sInstance = null;
    private ActionDialog errorWarningListModel;

    public ConsignmentRepository() {
        iLocalPackageHelper = ReturnTripLabelRepository.getInstance();
    }

    public static ConsignmentRepository getInstance() {
        if (sInstance == null) {
            synchronized (ConsignmentRepository.class) {
                if (sInstance == null) {
                    sInstance = new ConsignmentRepository();
                }
            }
        }
        return sInstance;
    }


    /**
     * Static accessor that lets other classes reach the private local store of a given repository
     * instance.
     */
    public static ReturnLabelSource getLocalPackageHelper(ConsignmentRepository repository) {
        return repository.iLocalPackageHelper;
    }

    public MutableLiveData<ConsignmentResponse> getConsignmentResponse() {
        return consignmentResponse;
    }

    public ConsignmentResponse getConsignment() {
        return consignmentResponse.getValue();
    }

    /**
     * Runs postConsignment on the shared background executor, so the value is set later and not
     * before this method returns.
     */
    public void updateConsignmentAsync(final ConsignmentResponse payload) {
        AppExecutors.getInstance().backgroundExecutor.execute(() -> postConsignment(payload));
    }

    private void postConsignment(final ConsignmentResponse packages) {
        consignmentResponse.setValue(packages);
    }

    /**
     * Calls execute on the API call, so the caller's thread waits for the network round trip.
     */
    public ConsignmentResponse fetchConsignment(final TripActivity tripData) {
        if (tripData == null) {
            return null;
        }
        try {
            ApiResponse response = RestClient.getAPIInterface().fetchConsignmentList(
                    getSessionId(),
                    NodeRepository.getInstance().getNodeId(),
                    tripData.getLoadTripId(),
                    tripData.getActivityType()).execute();
            // A failed response with an error body is parsed into an otherwise empty response and
            // returned. If there is no error body, or parsing throws, control falls through to the
            // body checks below.
            if (!response.isSuccessful()) {
                try {
                    if (response.errorBody != null) {
                        ConsignmentResponse iResponse = new ConsignmentResponse();
                        BaseModel.populateError(iResponse, response.errorBody);
                        return iResponse;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An empty body yields a blank response rather than null. Null from this method
            // therefore means only a null trip or an exception.
            if (response.body == null) {
                return new ConsignmentResponse();
            }
            ConsignmentResponse iResponse = (ConsignmentResponse) response.body;
            TreeUtils.applyTopLabel(iResponse);
            return iResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The null checks on the trip and the user come first, so the load type and direction are read
     * only from a non-null trip. All five conditions must hold for a fluid trip.
     */
    public boolean isFluidTrip() {
        final TripActivity tripData = TripRepository.getInstance().getSelectedTrip();
        UserProfile user = NodeRepository.getInstance().getUserNodeData();
        return tripData != null && user != null && NodeRepository.getInstance().isHubNode() &&
                tripData.getLoadType().equalsIgnoreCase("Fluid") && tripData.isOutBound();
    }

    public void setErrorWarningListModel(ActionDialog errorWarningListModel) {
        this.errorWarningListModel = errorWarningListModel;
    }

}
