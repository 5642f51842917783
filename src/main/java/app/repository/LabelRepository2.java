/*
 * Holds the current label for the selected trip as LiveData, together with an error dialog model
 * and a replan response, as a process-wide singleton. Processors read getCurrentLabel, mutate that
 * object and hand it back through saveLabelAsync. The class also exposes the local trip label
 * source, eligibility checks for fluid loading, refreshing and submitting, and a fetch-and-merge
 * path that calls the server directly.
 */
package app.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import source.TripLabelSource;
import app.data.TripLabelRepository;
import app.label.LabelGeneratorHelper;
import app.label2.LabelDataManager;
import app.model.ActionDialog;
import app.executor.AppExecutors;
import auth.UserProfile;
import app.api.ApiResponse;
import app.model.LabelListResponse;
import app.sync.DataSyncHelper;
import app.trip.TripActivity;
import app.util2.CollectionUtils;
import com.vallelia.loader.model.network.RestClient;

public class LabelRepository2 extends BaseViewModel {
    /**
     * volatile pairs with the double-checked locking in getInstance so a fully constructed
     * instance is seen by all threads.
     */
    private static volatile LabelRepository2 sInstance;
    private TripLabelSource iLocalLabelHelper;
    private MutableLiveData<LabelDataManager> labelResponse;
    private ActionDialog errorWarningListModel;
    private LabelListResponse shipmentReplan;
    /**
     * The constructor is public, so instances other than the singleton can exist and hold their
     * own LiveData.
     */
    public LabelRepository2() {
        iLocalLabelHelper = TripLabelRepository.getInstance();
        labelResponse = new MutableLiveData<>();
    }

    public static LabelRepository2 getInstance() {
        if (sInstance == null) {
            synchronized (LabelRepository2.class) {
                if (sInstance == null) {
                    sInstance = new LabelRepository2();
                }
            }
        }
        return sInstance;
    }

    public static void postLabelResponse(LabelRepository2 repository, LabelDataManager response) {
        // Static with an explicit repository argument so processors can post into the instance
        // they were given.
        repository.labelResponse.setValue(response);
    }

    /**
     * A new LiveData object replaces the old one, so observers of the previous object stop
     * receiving values; callers must fetch getLabelResponse again.
     */
    public void resetState() {
        iLocalLabelHelper = TripLabelRepository.getInstance();
        labelResponse = new MutableLiveData<>();
    }

    public static TripLabelSource getLocalLabelHelper(LabelRepository2 labelRepository) {
        return labelRepository.iLocalLabelHelper;
    }

    public MutableLiveData<LabelDataManager> getLabelResponse() {
        return labelResponse;
    }

    public ActionDialog getErrorWarningListModel() {
        return errorWarningListModel;
    }

    /**
     * Returns null until a value has been set.
     */
    public LabelDataManager getCurrentLabel() {
        LiveData liveData = this.labelResponse;
        return liveData != null ? (LabelDataManager) liveData.getValue() : null;
    }

    /**
     * Fetches a fresh label list, applies the argument onto it through updateLocalServerData,
     * regenerates UI data, syncs, then saves it in memory and locally; null when the fetch gives
     * null or any step throws.
     */
    public LabelDataManager mergeFetchedLabel(LabelDataManager fetchedLabel){
        try {
            LabelDataManager currentLabel = fetchLabelList2();
            if (currentLabel == null) return null;
            CollectionUtils.updateLocalServerData(fetchedLabel, currentLabel);
            LabelGeneratorHelper.generateUiViewData(currentLabel);
            DataSyncHelper.syncLabelData(currentLabel);
            saveLabelAsync(currentLabel);
            ((TripLabelRepository) iLocalLabelHelper).saveLocalDataAsync(TripRepository.getInstance().getSelectedTrip(), currentLabel, null);
            return currentLabel;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public LabelDataManager fetchLabelList2(){
        TripActivity selectedTrip = TripRepository.getInstance().getSelectedTrip();

        if (selectedTrip == null) return null;

        try {
            // execute() is called on the call and its response is used directly in this method.
            ApiResponse<LabelDataManager> apiResponse = RestClient.getAPIInterface().fetchLabelList(getSessionId(),
                    NodeRepository.getInstance().getNodeId(), selectedTrip.getLoadTripId(), selectedTrip.getActivityType())
                    .execute();
            // Three outcomes: a successful response with a body returns the processed body; any
            // other response returns a new empty LabelDataManager rather than null; an exception
            // returns null.
            if (apiResponse.isSuccessful() && apiResponse.body != null) {
                CollectionUtils.processLabelResponse(apiResponse.body);
            }else{
                return new LabelDataManager();
            }
            return apiResponse.body;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * canRefreshLabels and canSubmitLabels test the same condition: a hub node on an outbound
     * trip.
     */
    public boolean canRefreshLabels() {
        return NodeRepository.getInstance().isHubNode() &&
                TripRepository.getInstance().isOutBound();
    }

    public boolean isFluidLabelSupported() {
        TripActivity tripActivity = TripRepository.getInstance().getSelectedTrip();
        UserProfile nodeData = NodeRepository.getInstance().getUserNodeData();
        // All conditions must hold; the load type is compared to "Fluid" ignoring case.
        return tripActivity != null && nodeData != null && nodeData.isFluidLoadingEnabled() && tripActivity.getLoadType().equalsIgnoreCase("Fluid") && isFluidFeatureEnabled();
    }

    public boolean canSubmitLabels() {
        return NodeRepository.getInstance().isHubNode() &&
                TripRepository.getInstance().isOutBound();
    }

    public boolean isFluidFeatureEnabled() {
        return NodeRepository.getInstance().isFCNode() &&
                AppPreferences.getInstance().getSettings().getOrganizationCode();
    }

    public void saveLabelAsync(LabelDataManager labelDataManager) {
        // Posting happens on the background executor, so the caller does not wait for the update.
        AppExecutors.getInstance().getBackgroundExecutor().execute(() -> postLabelResponse(this, labelDataManager));
    }

    public void setErrorWarningListModel(ActionDialog errorWarningListModel2) {
        errorWarningListModel = errorWarningListModel2;
    }

    public void setShipmentReplan(LabelListResponse labelListResponse){
        shipmentReplan = labelListResponse;
    }

    public LabelListResponse getShipmentReplan(){
        return shipmentReplan;
    }
}
