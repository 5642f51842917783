/*
 * Deletes shipments on the server and then removes them from the repository's current label.
 * createCall picks the single or the multiple delete endpoint by req.isSingleShipment, both
 * sending the request's order numbers. processResponse, when the body reports success, builds a
 * state pointing at the current label and the request's UI label. deleteShipment then strips the
 * shipments, their label-shipment entries and their labels from the label tree and UI data. Only
 * when it reports a change is the removal recorded in the state, sync run, and the label saved in
 * memory and locally.
 */
package app.repository;

import app.data.TripLabelRepository;
import app.label2.LabelDataManager;
import app.label2.Shipment;
import app.label2.ShipmentLabel;
import app.label2.LabelNode;
import app.model.BaseModel;
import app.api.ApiCall;
import app.api.ApiResponse;
import app.sync.DataSyncHelper;
import app.trip.LabelScanState;
import app.trip.ShipmentScanInfo;
import app.util2.CollectionUtils;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

public class DeleteShipmentProcessor extends NetworkProcessor<LabelScanState, BaseModel> {
    private final LabelRepository2 repository;
    private final ShipmentScanInfo req;

    public DeleteShipmentProcessor(LabelRepository2 labelRepository, ShipmentScanInfo shipmentScanInfo) {
        repository = labelRepository;
        req = shipmentScanInfo;
    }

    @Override
    public ApiCall<BaseModel> createCall() {
        if (req.isSingleShipment()) {
            return RestClient.getAPIInterface().deleteShipment(repository.getSessionId(),
                    req.getNodeId(), req.getTripId(), req.getOrderNos());
        } else {
            return RestClient.getAPIInterface().deleteShipmentMultiple(repository.getSessionId(),
                    req.getNodeId(), req.getTripId(), req.getOrderNos());
        }
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

    public LabelScanState processResponse(ApiResponse<BaseModel> mApiResponse) {
        LabelScanState labelScanState = null;
        // Success is read from the body's isSuccess flag rather than from the HTTP status.
        if (mApiResponse != null && mApiResponse.body != null && mApiResponse.body.isSuccess()) {
            LabelDataManager local = repository.getCurrentLabel();

            labelScanState = new LabelScanState();
            // The state refers to the same label object that deleteShipment mutates below, so the
            // returned state reflects the removal.
            labelScanState.setLabelResponse(local);
            labelScanState.setUiLabelData(req.getUiLabelData());

            boolean uiFluidViewChanged = deleteShipment(local, req.getShipments(), req.getUiLabelData(), req.isStatusChanged());
            // False when there is no local label, no UI label, no shipments, or the given
            // shipments carry no labels; then the state is returned without removed shipments and
            // nothing is synced or saved.
            if (uiFluidViewChanged) {
                labelScanState.setRemovedShipmentModal(req.getShipments());
                DataSyncHelper.syncLabelData(local);
                LabelRepository2.getInstance().saveLabelAsync(local);
                ((TripLabelRepository) LabelRepository2.getLocalLabelHelper(repository)).saveLocalDataAsync(TripRepository.getInstance().getSelectedTrip(), local, null);
            }
        }
        return labelScanState;
    }

    /**
     * Removes the given shipments and their labels from the label data and clears the selected label.
     * Returns true when the label data was changed.
     */
    private boolean deleteShipment(LabelDataManager local, ArrayList<Shipment> shipments, LabelNode uiLabelData, boolean statusChanged) {
        if (local == null || uiLabelData == null || CollectionUtils.isEmpty(shipments)) {
            return false;
        }
        TreeSet<String> removedLabels;
        if (CollectionUtils.isEmpty(shipments)) {
            removedLabels = null;
        } else {
            // The TreeSet gathers the label ids of all given shipments, sorted and without
            // duplicates.
            removedLabels = new TreeSet<>();
            ArrayList<String> shipmentNos = new ArrayList<>();
            // Label ids come from the request's shipment objects, while label-shipment entries are
            // removed using the local shipments matched by number, so the two sets of labels come
            // from different objects.
            for (Shipment shipment : shipments) {
                removedLabels.addAll(shipment.getLabels());
                shipmentNos.add(shipment.getShipmentNo());
            }
            // Removal goes through the iterator so the list can shrink during traversal. Example:
            // local S1, S2, S3 with S2 requested drops S2's labels from the label-shipment data,
            // then S2 itself, leaving S1 and S3.
            Iterator<Shipment> iterator = local.getShipments().iterator();
            while (iterator.hasNext()) {
                Shipment shipment = iterator.next();
                if (!shipmentNos.contains(shipment.getShipmentNo())) {
                    continue;
                }
                if (!CollectionUtils.isSetEmpty(shipment.getLabels())) {
                    for (String label : shipment.getLabels()) {
                        local.getLabelShipmentData().remove(label);
                    }
                }
                iterator.remove();
            }
        }
        // Returns false when no label ids were collected; any matching local shipments have
        // already been removed by this point.
        if (CollectionUtils.isSetEmpty(removedLabels)) {
            return false;
        }
        // The selected label is looked up in the tree by the UI label's id.
        ShipmentLabel selectedLabel = CollectionUtils.findLabelById(local.getShipmentLabels(), uiLabelData.getLabelId());
        // If the selected label is not in the tree, only its status update is skipped; the
        // shipments removed above still have their labels cleaned up below.
        if (selectedLabel != null) {
            // The view status is cleared on both the UI data and the label before the label change is
            // applied up the tree.
            uiLabelData.setViewStatus(null);
            selectedLabel.setViewStatus(null);
            CollectionUtils.onChangeStatusOfLabel(local, selectedLabel);
        }
        // The UI label is removed whether or not the selected label was found in the tree.
        DataSyncHelper.removeUiLabel(local, uiLabelData);
        if (statusChanged) {
            // The request's statusChanged flag alone decides whether the UI status update is
            // applied.
            DataSyncHelper.updateLabelStatus(local.getUiLabelData(), uiLabelData);
        }
        // Each call receives its own copy of the removed ids, so neither sees changes the other
        // makes to its set.
        CollectionUtils.recursionRemoveLabels(local.getShipmentLabels(), new TreeSet<>(removedLabels));
        DataSyncHelper.removeUiLabels(local.getUiLabelData(), new TreeSet<>(removedLabels));
        return true;
    }
}
