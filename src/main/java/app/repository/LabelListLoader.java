/*
 * Fetches the full label list for a trip and caches it through LabelRepository2. On success the
 * body, or an empty manager when the body is null, is prepared, turned into UI data, synced, saved
 * asynchronously and returned. On failure an empty manager is saved and the raw body is returned.
 */
package app.repository;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.label.LabelGeneratorHelper;
import app.label2.LabelDataManager;
import app.trip.TripActivity;
import app.util2.CollectionUtils;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;
import app.sync.DataSyncHelper;

public class LabelListLoader extends NetworkProcessor {

    private final LabelRepository2 repository;
    private final TripActivity tripData;

    public LabelListLoader(LabelRepository2 repository,
                           TripActivity tripData) {
        super();
        this.repository = repository;
        this.tripData = tripData;
    }

    @Override
    public ApiCall<LabelDataManager> createCall() {
        return RestClient.getAPIInterface().fetchLabelList(
                repository.getSessionId(),
                NodeRepository.getInstance().getNodeId(),
                tripData.getLoadTripId(),
                tripData.getActivityType());
    }

    @Override
    public Object processResponse(ApiResponse apiResponse) {
        if (apiResponse != null) {
            LabelDataManager labelDataManager = null;
            if (apiResponse.isSuccessful()) {
                labelDataManager = apiResponse.body == null ? new LabelDataManager() : (LabelDataManager) apiResponse.body;
                CollectionUtils.processLabelResponse(labelDataManager);
                LabelGeneratorHelper.generateUiViewData(labelDataManager);
                DataSyncHelper.syncLabels(labelDataManager);
                repository.saveLabelAsync(labelDataManager);
            } else {
                repository.saveLabelAsync(new LabelDataManager());
                // The cast on this path yields null when the error response has no body.
                labelDataManager = (LabelDataManager) apiResponse.body;
            }
            return labelDataManager;
        }
        // Null only when no response object arrived at all.
        return null;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

}
