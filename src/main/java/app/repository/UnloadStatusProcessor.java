/*
 * Applies an unload action, given as a string, to the selected trip. The store turns the action
 * into package action requests keyed by tag, and each request is applied along with the selected
 * trip's associated activity for that key. The store's data list then builds an update report.
 * With no report, an inbound trip's status becomes UnloadingPaused or UnloadingComplete for
 * "Pause" or "Complete", the trip is re-posted, its local package data is removed, and a
 * successful ActionData with code 200 is returned. With a report, a failed ActionData carrying the
 * report's message is returned; an empty action, an empty map or no selected trip gives null.
 */
package app.repository;

import android.text.TextUtils;

import com.vallelia.loader.model.network.DataProcessor;

import app.consignment3.ActionData;
import app.consignment3.PackageActionRequest;
import app.data.ReturnTripLabelRepository;
import app.model.ActionDialog;
import app.model.BaseModel;
import app.trip.TripActivity;
import app.util2.CollectionUtils;

import java.util.HashMap;
import java.util.Set;

public class UnloadStatusProcessor extends DataProcessor {

    public final TripDataStore store;

    public UnloadStatusProcessor(TripDataStore store, String oldData) {
        super(oldData);
        this.store = store;
    }

    @Override
    public Object processResponse(Object data) {
        String newData = (String) data;
        BaseModel actionResponse = null;

        if (!TextUtils.isEmpty(newData)) {
            HashMap<String, PackageActionRequest> dataMap = TripDataStore.getStatusMap(store, newData);
            if (!CollectionUtils.isMapEmpty(dataMap)) {
                TripActivity activityData = TripRepository.getInstance().getSelectedTrip();
                if (activityData != null) {
                    Set<String> tagList = dataMap.keySet();
                    for (String key : tagList) {
                        TripDataStore.updateConsignments(store, key, dataMap.get(key), activityData.findAssociatedActivity(key));
                    }

                    // The report is built only after every key has been applied, so it covers the
                    // whole batch.
                    ActionDialog errorDialog = TripDataStore.getDataList(store).buildUpdateReport();

                    actionResponse = new ActionData();
                    if (errorDialog == null) {
                        if (activityData.isInbound()) {
                            // Only inbound trips change status here; "Pause" and "Complete" are
                            // compared case-insensitively, and any other action leaves the status
                            // unchanged.
                            if (newData.equalsIgnoreCase("Pause")) {
                                newData = "UnloadingPaused";
                                activityData.setActivityStatus(newData);
                            } else if (newData.equalsIgnoreCase("Complete")) {
                                newData = "UnloadingComplete";
                                activityData.setActivityStatus(newData);
                            }
                        }

                        // The trip is re-posted on every clean result, even when its status did
                        // not change.
                        TripRepository.getInstance().postSelectedTrip(activityData);

                        // Removing local saved package data on action
                        ((ReturnTripLabelRepository) TripDataStore.getLocalPackageHelper(store)).removeLocalDB(activityData.getLoadTripId());

                        // By this point the local package data for the trip has been removed, so a
                        // success result means its saved progress is gone.
                        actionResponse.setSuccess(true);
                        actionResponse.setResponseCode(200);
                    } else {
                        actionResponse.setSuccess(false);
                        actionResponse.setMessage(errorDialog.getMessage());
                        // The error dialog is also passed to setErrorWarningListModel, inherited
                        // from DataProcessor.
                        setErrorWarningListModel(errorDialog);
                    }
                }
            }
        }

        return actionResponse;
    }
}
