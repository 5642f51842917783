/*
 * Checks, applies and persists a status change to one label inside the current label manager held
 * by LabelRepository2. checkIfPendingStatus runs up to four checks, each enabled by a flag on the
 * LabelStatusInfo, and the first check that builds a dialog stops the change. That dialog,
 * carrying the requested change, goes to setErrorWarningListModel. With no dialog, the matching
 * ShipmentLabel and the label node both get the new view status. Derived state, sort order and
 * counts are then refreshed, and the manager is saved through LabelRepository2 and as local data
 * for the trip selected in TripRepository.
 */
package app.repository;

import android.text.TextUtils;

import app.data.TripLabelRepository;
import app.model.ActionDialog;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.label2.Shipment;
import app.label2.ShipmentLabel;
import app.perf.PerfTraceFactory;
import app.sync.DataSyncHelper;
import app.util2.CollectionUtils;
import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.DataProcessor;
import com.vallelia.loader.utils.TripStatusLists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

/**
 * Applies a status change to one label of the current label held by LabelRepository2, unless a pre-check
 * raises a dialog. It returns the current label, or null when the input or the store has none.
 */
public class LabelStatusChangeProcessor extends DataProcessor {

    /**
     * Used only to reach the local label helper when saving.
     */
    private final LabelRepository repository;
    /**
     * Attached to any dialog raised, so the dialog carries the change that was asked for.
     */
    private final LabelStatusInfo labelDataStatusChange;

    public LabelStatusChangeProcessor(LabelRepository labelRepository, LabelStatusInfo label,
                                      LabelStatusInfo changeStatus) {
        super(label);
        repository = labelRepository;
        labelDataStatusChange = changeStatus;
    }

    @Override
    public Object processResponse(Object res) {
        Trace loaderTrace = PerfTraceFactory.startTrace("DPRepo : onChangeLabelStatus");
        LabelStatusInfo label = (LabelStatusInfo) res;
        LabelDataManager currentLabel = null;

        Trace trace = PerfTraceFactory.startTrace("DPRepo : onChangeLabelStatus");
        // Without label data there is nothing to look up, so null is returned and nothing changes.
        if (label != null && label.getLabelData() != null) {
            // The manager comes from the LabelRepository2 singleton, not from the repository
            // field. If none is held, the method returns null.
            currentLabel = LabelRepository2.getInstance().getCurrentLabel();
            if (currentLabel == null) {
                trace.stop();
            } else {
                final ActionDialog dialog;
                dialog = checkIfPendingStatus(label, currentLabel);
                // When a check raises a dialog, no status is changed, yet the current label is
                // still returned.
                if (dialog != null) {
                    dialog.setStatusInfo(labelDataStatusChange);
                    setErrorWarningListModel(dialog);
                } else {
                    // The label is matched by id among the manager's shipment labels. If there is
                    // no match, nothing is changed or saved, but the manager is still returned.
                    ShipmentLabel shipLabel = CollectionUtils.findLabelById(currentLabel.getShipmentLabels(), label.getLabelData().getLabelId());
                    if (shipLabel != null) {
                        // The request's label node and the shipment label both take the new
                        // status, so the tree and the shipment data agree.
                        label.getLabelData().setViewStatus(label.getNewStatus());
                        shipLabel.setViewStatus(label.getNewStatus());
                        CollectionUtils.onChangeStatusOfLabel(currentLabel, shipLabel);

                        // State and sort order are updated before refreshCounts, so the counts
                        // that get saved reflect the new status.
                        DataSyncHelper.updateLabelState(currentLabel, label.getLabelData());
                        if (label.isSortRequired()) {
                            DataSyncHelper.applySortOrder(currentLabel.getUiLabelData(), label.getLabelData());
                        }
                        DataSyncHelper.refreshCounts(currentLabel);
                        // The manager is saved twice: once through LabelRepository2 and once as
                        // local data keyed by TripRepository's selected trip. The helper is cast
                        // to TripLabelRepository.
                        LabelRepository2.getInstance().saveLabelAsync(currentLabel);
                        ((TripLabelRepository) LabelRepository.getLocalLabelHelper(repository)).saveLocalDataAsync(TripRepository.getInstance().getSelectedTrip(), currentLabel, null);
                    }
                }

                // Each branch stops the inner trace exactly once, and loaderTrace is stopped on
                // every path.
                trace.stop();
            }
        } else {
            trace.stop();
        }
        loaderTrace.stop();
        return currentLabel;
    }

    // Runs the enabled checks in turn and returns the first dialog that has to be shown.
    private ActionDialog checkIfPendingStatus(LabelStatusInfo label, LabelDataManager currentLabel) {
        ActionDialog dialog;
        // The staging check runs only for a completion. For a request flagged both completed and
        // loading-allowed, a staging dialog means the removal check never runs.
        if (label.isStatusCompleted()) {
            dialog = checkIfAnyStagingError(currentLabel, label.getLabelData());
            if (dialog != null) {
                return dialog;
            }
        }
        if (label.isLoadingAllowed()) {
            dialog = checkIfShipmentRemoval(currentLabel, label.getLabelData(), label.getNewStatus());
            if (dialog != null) {
                // Only the removal check copies the affected shipments back onto the request.
                label.setErrorShipmentModel(dialog.getItems());
                return dialog;
            }
        }
        // The tote check applies only to known labels.
        if (label.isKnownLabel()) {
            dialog = checkIfToteCantLoad(currentLabel, label.getLabelData(), label.getNewStatus());
            if (dialog != null) {
                return dialog;
            }
        }
        // The final check's result is returned as is, including null.
        if (label.isPendingStatus()) {
            return DataSyncHelper.checkLabelError(currentLabel, label.getLabelData());
        }
        return null;
    }

    /**
     * Builds a single-action close dialog naming the shipments of this label that still hold
     * labels that are not staged.
     */
    private ActionDialog checkIfAnyStagingError(LabelDataManager currentLabel, LabelNode labelData) {
        Trace trace = PerfTraceFactory.startTrace("UILabelHelper : checkIfAnyStagingError");
        ActionDialog dialog = null;
        if (labelData != null) {
            // Shipments are looked up by label id. A null or empty set gives no dialog.
            TreeSet<Shipment> shipments = currentLabel.getLabelShipmentsFor(labelData.getLabelId());
            if (!CollectionUtils.isSetEmpty(shipments)) {
                HashMap<String, Object> pendingShipments = new HashMap<>();
                for (Shipment shipment : shipments) {
                    if (shipment != null && !CollectionUtils.isSetEmpty(shipment.getNotStagedLabels())) {
                        // Keys are display order numbers, so shipments that share one collapse
                        // into a single entry. Only the keys reach the message.
                        pendingShipments.put(shipment.getDisplayOrderNo(), shipment.getShipmentStagingLabel());
                    }
                }
                if (!CollectionUtils.isMapEmpty(pendingShipments)) {
                    dialog = new ActionDialog();
                    dialog.setTitle(RILApp.localizedFormat(R.string.header_staging_pending, labelData.getLabelId()));
                    // With two pending orders A and B, the plural text is used and they are listed
                    // as "A\nB". With one order, the singular text is used.
                    dialog.setMessage(RILApp.localizedFormat(pendingShipments.size() > 1 ? R.string.desc_staging_pending_multiple
                            : R.string.desc_staging_pending, TextUtils.join("\n", pendingShipments.keySet())));
                    dialog.setPrimaryActionId(R.string.action_close);
                    dialog.setPrimaryText(RILApp.localizedString(R.string.close));
                    dialog.setSingleAction(true);
                }
            }
        }
        trace.stop();
        return dialog;
    }

    /**
     * Finds shipments whose labels would all be unloaded, or all missing or damaged, once this
     * label takes newStatus, then builds a cancel/remove dialog listing them.
     */
    private ActionDialog checkIfShipmentRemoval(LabelDataManager currentLabel, LabelNode labelData, String newStatus) {
        Trace trace = PerfTraceFactory.startTrace("UILabelHelper : checkIfAnyStagingError");
        ActionDialog dialog = null;
        if (labelData != null) {
            TreeSet<Shipment> shipments = currentLabel.getLabelShipmentsFor(labelData.getLabelId());
            if (!CollectionUtils.isSetEmpty(shipments)) {
                TreeSet<String> affectedShipmentIds = new TreeSet<>();
                String status = newStatus;
                // A null status is treated as empty, which counts this label as unloaded.
                if (status == null) {
                    status = "";
                }
                for (Shipment shipment : shipments) {
                    if (shipment != null && !CollectionUtils.isListEmpty(shipment.getLabelShipmentData())
                            && shipment.getLabels().contains(labelData.getLabelId())) {
                        // Counts are compared with getLabelCount rather than the list size.
                        // Example: three labels, this one set to "Missing", the other two damaged
                        // and neither reset nor "Unloaded", gives missingCount 3 == 3, so the
                        // shipment is affected.
                        int totalCount = shipment.getLabelCount();
                        int unloadedCount = 0;
                        int missingCount = 0;
                        for (ShipmentLabel shipmentLabel : shipment.getLabelShipmentData()) {
                            String labelId = labelData.getLabelId();
                            if (labelId.equals(shipmentLabel.getLabelId())) {
                                // For this label, Missing or Damaged counts as missing, any other
                                // non-empty status is not counted, and an empty status counts as
                                // unloaded.
                                if (status.equals("Missing") || status.equals("Damaged")) {
                                    missingCount++;
                                    continue;
                                }
                                if (!TextUtils.isEmpty(status)) {
                                    continue;
                                }
                            } else if (!shipmentLabel.isResetValue() && !shipmentLabel.getStatus().equalsIgnoreCase("Unloaded")) {
                                if (shipmentLabel.isMissing() || shipmentLabel.isDamaged()) {
                                    missingCount++;
                                }
                                continue;
                            }
                            unloadedCount++;
                        }
                        // The shipment is affected once all of its labels end up unloaded or all missing/damaged.
                        if (unloadedCount == totalCount || missingCount == totalCount) {
                            affectedShipmentIds.add(shipment.getShipmentNo());
                        }
                    }
                }
                if (!CollectionUtils.isSetEmpty(affectedShipmentIds)) {
                    StringBuilder builder = new StringBuilder();
                    ArrayList<Shipment> affectedShipments = new ArrayList<>();
                    TreeSet<String> loadedLabelIds = new TreeSet<>();
                    // The second pass walks the manager's shipments in their own order. It keeps
                    // the affected ones, lists their display order numbers one per line and
                    // collects any other labels of theirs that are already loaded.
                    for (Shipment shipment : currentLabel.getShipments()) {
                        if (!affectedShipmentIds.contains(shipment.getShipmentNo())) {
                            continue;
                        }
                        affectedShipments.add(shipment);
                        builder.append(shipment.getDisplayOrderNo());
                        builder.append("\n");
                        if (CollectionUtils.isListEmpty(shipment.getLabelShipmentData())) {
                            continue;
                        }
                        for (ShipmentLabel shipmentLabel : shipment.getLabelShipmentData()) {
                            if (!shipmentLabel.getLabelId().equals(labelData.getLabelId()) && shipmentLabel.isLoaded()) {
                                loadedLabelIds.add(shipmentLabel.getLabelId());
                            }
                        }
                    }
                    // If none of the affected ids appears in getShipments, no dialog is built.
                    if (!CollectionUtils.isListEmpty(affectedShipments)) {
                        ArrayList<String> messageArgs = new ArrayList<>();
                        String shipmentNames = builder.toString().trim();
                        // The order_remove_warning text, holding the shipment names, is nested
                        // inside label_reset_message. The raw parts are also kept as message args
                        // in the order names, label id, master order number.
                        String message = RILApp.localizedFormat(R.string.label_reset_message, labelData.getLabelId(), labelData.getMasterOrderNo(),
                                RILApp.localizedFormat(R.string.order_remove_warning, shipmentNames));
                        messageArgs.add(shipmentNames);
                        messageArgs.add(labelData.getLabelId());
                        messageArgs.add(labelData.getMasterOrderNo());
                        dialog = new ActionDialog();
                        dialog.setShipments(affectedShipments);
                        dialog.setMessageArgs(messageArgs);
                        dialog.setTitle(RILApp.localizedString(R.string.label_warning));
                        dialog.setMessage(message);
                        // The primary action cancels and the secondary action removes the listed
                        // shipments.
                        dialog.setPrimaryActionId(R.string.action_shipment_cancel);
                        dialog.setPrimaryText(RILApp.localizedString(R.string.cancel));
                        dialog.setSecondaryActionId(R.string.action_shipment_remove);
                        dialog.setSecondaryText(RILApp.localizedString(R.string.remove));
                        // Exactly one of the two flags is set, telling whether another label of an
                        // affected shipment is already loaded.
                        if (loadedLabelIds.size() > 0) {
                            dialog.setOtherLabelsLoaded(true);
                        } else {
                            dialog.setNoOtherLabelsLoaded(true);
                        }
                    }
                }
            }
        }
        trace.stop();
        return dialog;
    }

    /**
     * Applies only to Missing or Damaged. It rejects the change when the parent is a tote whose
     * children would then all be missing or damaged. Example: for tote children A, B and C,
     * marking A missing while B is damaged and C missing gives count 3 == 3 and an error. If C
     * were loaded, the check returns null at once.
     */
    private ActionDialog checkIfToteCantLoad(LabelDataManager currentLabel, LabelNode labelData, String newStatus) {
        if (labelData != null && !TextUtils.isEmpty(newStatus) && (newStatus.equals("Missing") || newStatus.equals("Damaged"))) {
            // The parent is found in the manager's UI tree by the label's parent id. A non-tote
            // parent, or one without children, gives null.
            LabelNode parentLabel = DataSyncHelper.findLabelNode(currentLabel.getUiLabelData(), labelData.getParentLabelId());
            if (parentLabel != null && TripStatusLists.toteTypes.contains(parentLabel.getType()) && !CollectionUtils.isListEmpty(parentLabel.getChildLabels())) {
                int count = 0;
                for (LabelNode child : parentLabel.getChildLabels()) {
                    // The label being changed always counts. Any other child counts only if it is
                    // missing or damaged, and a loaded sibling ends the check with no dialog.
                    if (!child.getLabelId().equals(labelData.getLabelId())) {
                        if (child.isLoaded()) {
                            return null;
                        }
                        if (!child.isMissing() && !child.isDamaged()) {
                            continue;
                        }
                    }
                    count++;
                }
                // Every child of the tote would be missing or damaged.
                if (count == parentLabel.getChildLabels().size()) {
                    ActionDialog dialog = new ActionDialog();
                    dialog.setTitle(RILApp.localizedString(R.string.label_error));
                    dialog.setMessage(RILApp.localizedFormat(R.string.l3_tote_cant_load, parentLabel.getLabelId(), labelData.getLabelId()));
                    // The dialog carries the label node whose change was refused.
                    dialog.setLabelNode(labelData);
                    dialog.setSingleAction(true);
                    return dialog;
                }
            }
        }
        return null;
    }
}
