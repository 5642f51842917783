/*
 * Builds the consignment view for a trip activity. It reads any locally saved package sync request
 * for the trip, loads the trip's consignment data through TripDataStore, and asks the store's data
 * list for a consignment report. If the report has a message, it becomes the error/warning model,
 * the consignment repository gets an empty response, and the repository's current consignment is
 * returned. Otherwise saved package states are applied to the loaded data, labels and stats are
 * refreshed, and the loaded consignment response is returned. A null trip returns null.
 */
package app.repository;

import android.text.TextUtils;

import com.vallelia.loader.model.network.DataProcessor;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageNode;
import app.data.ReturnTripLabelRepository;
import app.label.LabelHelper;
import app.model.ActionDialog;
import app.trip.TripActivity;
import app.util.TreeUtils;
import trip.model.PackageSyncRequest;

import java.util.Map;

public class TripDetailProcessor extends DataProcessor {

    public final TripDataStore store;

    public TripDetailProcessor(TripDataStore store, TripActivity oldData) {
        super(oldData);
        this.store = store;
    }

    @Override
    public Object processResponse(Object newData) {
        TripActivity tripActivity = (TripActivity) newData;
        Object tripWrapper = null;

        if(tripActivity != null) {
            ConsignmentRepository consignmentRepository = ConsignmentRepository.getInstance();

            // Saved package data is looked up by the trip's load trip id; null means nothing was
            // saved for this trip.
            PackageSyncRequest prevPackageRequest = ((ReturnTripLabelRepository) TripDataStore.getLocalPackageHelper(store))
                    .getLocalDataByTripId(tripActivity.getLoadTripId());

            ConsignmentResponse consignmentResponse = TripDataStore.loadTripData(store, tripActivity);

            ActionDialog errorDialog = TripDataStore.getDataList(store).buildConsignmentReport();

            if(errorDialog != null && !TextUtils.isEmpty(errorDialog.getMessage())) {
                setErrorWarningListModel(errorDialog);
                // On an error, the consignment repository is given an empty response rather than
                // the loaded one.
                consignmentRepository.updateConsignmentAsync(new ConsignmentResponse());
                tripWrapper = consignmentRepository.getConsignment();
            } else {

                Map<String, PackageNode> packageListMap = null;

                if (prevPackageRequest != null) {
                    packageListMap = prevPackageRequest.buildPackageMap();
                    tripWrapper = packageListMap;
                }

                // packageListMap is null when no package data was saved, and it is passed to
                // applyStates as is.
                TreeUtils.applyStates(consignmentResponse, packageListMap);

                LabelHelper.refreshLabels(tripActivity, consignmentResponse);
                LabelHelper.computeStats(consignmentResponse);

                // On this path the consignment response is always the result, whatever was
                // assigned above.
                tripWrapper = consignmentResponse;
            }
        }

        return tripWrapper;
    }
}
