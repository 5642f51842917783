/*
 * Decides which scan-error dialog a trip screen should show and builds it as an ActionDialog.
 * Callers first load state through the setters, through classifyShipments (which sorts a
 * response's shipments into auto-replan and action-pending groups) or through initErrorShipments
 * (which switches to the partial-store B2C case), and then call createScanErrorDialog. That method
 * checks the state in a fixed order: successful completion, pending actions, auto-replan labels,
 * replan errors, then plain scan errors. The first match picks the title, texts, button actions
 * and view type. The chosen shipments and this factory are attached to the returned dialog so its
 * handlers can read them back.
 */
package app.label2;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.model.ActionDialog;
import app.repository.TripRepository;
import app.model.LabelListResponse;
import app.trip.TripActivity;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.TreeSet;

public class ScanErrorDialogFactory {


    /**
     * Set by classifyShipments and initErrorShipments; hasAutoReplanLabels and hasPendingActions
     * test them against zero, and that steers which branch createScanErrorDialog takes.
     */
    private int autoReplanCount, actionPendingCount;

    /**
     * Distinct label ids of the chosen error shipments; as a TreeSet it counts a label shared by
     * two shipments once in the pending-labels sub-message.
     */
    private TreeSet<String> totalPendingLabels;

    /**
     * Set only through setLoadedReplanShipments and setUnloadedNonReplanShipments, and read by
     * hasReplanErrors.
     */
    private boolean isAnyLabelLoadedForReplanned;
    private boolean isAnyLabelUnloadedForNonReplanned;

    /**
     * Shipments listed in the dialog. classifyShipments, initErrorShipments and both replan
     * setters replace it wholesale, so the last of these calls decides the list.
     */
    private ArrayList<Shipment> errorShipmentModels;

    /**
     * isSuccess together with a non-null updateLabelReq selects the completion confirmation ahead
     * of every other case.
     */
    private boolean isSuccess;
    private boolean isMoreLabelsPresent;
    private boolean isMoreOrderPresent;
    private LabelActionRequest updateLabelReq;

    /**
     * Fluid loading switches the pending and auto-replan dialogs to the pause/continue variant
     * built by createPartialOutboundDialog.
     */
    private boolean isFluidLoadingEnabled;
    private boolean isPartialStoreB2C;

    public boolean hasScanErrors() {
        return
                isMoreLabelsPresent || isMoreOrderPresent || isPartialStoreB2C;
    }

    /**
     * True only when a scan-error flag is set, error shipments exist, and classification found
     * auto-replan or pending shipments.
     */
    public boolean hasReplanActions() {
        return hasScanErrors() && (!CollectionUtils.isEmpty(errorShipmentModels)) && (hasAutoReplanLabels() || hasPendingActions());
    }

    /**
     * Either replan flag counts, but only while the shared shipment list is non-empty. Both
     * setters write that list, so a later call with an empty list makes this false even when the
     * other flag is still set.
     */
    public boolean hasReplanErrors() {
        boolean hasScanErrors = isAnyLabelLoadedForReplanned || isAnyLabelUnloadedForNonReplanned;
        return hasScanErrors && (!CollectionUtils.isEmpty(errorShipmentModels));
    }

    /**
     * Sorts the response's shipments by their label counts and keeps one group as the error list.
     * A null response or an empty shipment list returns without touching any field, so earlier
     * results stay in force.
     */
    public void classifyShipments(final LabelListResponse response) {
        if (response != null) {

            final LabelListResponse child = response;

            if (!CollectionUtils.isEmpty(child.getShipments())) {

                // Reset before the loop so counts from an earlier call don't carry over. If no
                // shipment matches, the error list ends empty and both counts are zero.
                autoReplanCount = 0;
                actionPendingCount = 0;
                totalPendingLabels = new TreeSet<>();
                errorShipmentModels = new ArrayList<>();


                final ArrayList<Shipment> shipmentArrayList = new ArrayList<>();
                final ArrayList<Shipment> pendingShipment = new ArrayList<>();
                final TreeSet<String> autoReplanLabels = new TreeSet<>();
                final TreeSet<String> actionPendingLabels = new TreeSet<>();

                // Trip direction comes from the shared TripRepository, not from a parameter; a
                // trip that is neither outbound nor inbound classifies nothing.
                TripRepository tripRepository = TripRepository.getInstance();
                boolean isOutboundTrip = tripRepository.isOutBound();
                boolean isInboundTrip = tripRepository.isInbound();

                for (Shipment sh : child.getShipments()) {

                    if (sh == null)
                        continue;

                    if (isOutboundTrip) {
                        final int orderTotalLabels = sh.getLabelCount();

                        // A replanned shipment, or one reporting no labels, is auto-replanned
                        // outright and skips the count checks below.
                        if (sh.isReplanned() || orderTotalLabels <= 0) {
                            autoReplanCount++;
                            autoReplanLabels.addAll(sh.getLabels());
                            shipmentArrayList.add(sh);
                            continue;
                        }

                        final int markedManifestedLabels = sh.getMarkedCount();
                        final int missingLabels = sh.getMissingCount();

                        // Example with 10 labels: 6 marked plus 4 missing equals 10, so
                        // auto-replan. 3 marked plus 4 missing is 7, below 10, so action pending.
                        // No missing labels, or a sum above the total, matches neither.
                        boolean autoReplan = missingLabels > 0 && (missingLabels + markedManifestedLabels == orderTotalLabels);

                        boolean actionPending = missingLabels > 0 &&
                                (missingLabels + markedManifestedLabels < orderTotalLabels);

                        // Same test as autoReplan, so a fully accounted shipment goes into both
                        // the auto-replan and the pending lists while only autoReplanCount rises.
                        // It becomes an error shipment through the pending list only if another
                        // shipment makes the pending count positive.
                        boolean actionAdded = missingLabels > 0 &&
                                (missingLabels + markedManifestedLabels == orderTotalLabels);

                        if (autoReplan) {
                            autoReplanCount++;
                            autoReplanLabels.addAll(sh.getLabels());
                            shipmentArrayList.add(sh);
                        }

                        if (actionPending) {
                            actionPendingCount++;
                            pendingShipment.add(sh);
                            actionPendingLabels.addAll(sh.getLabels());
                        }

                        if (actionAdded) {
                            pendingShipment.add(sh);
                            actionPendingLabels.addAll(sh.getLabels());
                        }
                    } else if (isInboundTrip) {
                        final int orderTotalLabels = sh.getLabelCount();
                        final int missingLabels = sh.getMissingCount();

                        // The two tests together mean any missing count from 1 up to the label
                        // total; the marked count plays no part inbound. Example with 5 labels: 5
                        // missing is pending, 6 missing is not.
                        boolean actionPending = missingLabels > 0 && missingLabels < orderTotalLabels;
                        actionPending = actionPending || (missingLabels > 0 && (missingLabels == orderTotalLabels));
                        if (actionPending) {
                            actionPendingCount++;
                            pendingShipment.add(sh);
                            actionPendingLabels.addAll(sh.getLabels());
                        }
                    }

                }

                // Pending shipments win over auto-replan. The pending list, including shipments
                // added through actionAdded, becomes the error list and its size the pending
                // count. The auto-replan count is zeroed, so hasAutoReplanLabels turns false.
                if (hasPendingActions()) {
                    errorShipmentModels = pendingShipment;
                    totalPendingLabels = actionPendingLabels;
                    actionPendingCount = pendingShipment.size();
                    autoReplanCount = 0;

                } else if (hasAutoReplanLabels()) {
                    errorShipmentModels = shipmentArrayList;
                    totalPendingLabels = autoReplanLabels;
                }
            }
        }
    }

    /**
     * Returns null for a null activity, or when the chosen branch builds nothing, such as with an
     * empty error list. Branches are tried in priority order, and every dialog except the
     * completion confirmation passes through the final block that attaches the shipments.
     */
    public ActionDialog createScanErrorDialog(final TripActivity activity) {

        if (activity != null) {

            ActionDialog scanErrorDialog = null;

            // The completion confirmation returns early, so it carries no shipment list.
            if (isSuccess && updateLabelReq != null) {
                scanErrorDialog = new ActionDialog();
                scanErrorDialog.setTitle(RILApp.getResString(R.string.app_name));
                scanErrorDialog.setMessage(RILApp.getFormattedString(activity.isInbound()
                        ? R.string.complete_unload_warning : R.string.complete_load_warning, activity.getLoadTripId()));
                scanErrorDialog.setNegativeText(RILApp.getResString(R.string.cancel));
                scanErrorDialog.setNegativeAction(R.string.action_cancel);
                scanErrorDialog.setPositiveText(RILApp.getResString(R.string.complete));
                scanErrorDialog.setPositiveAction(R.string.action_complete);
                scanErrorDialog.setErrorFactory(this);
                scanErrorDialog.setConfirmation(true);
                return scanErrorDialog;
            } else if (hasPendingActions()) {

                // Partial-store B2C mode, set by initErrorShipments or setPartialStoreB2C, takes
                // precedence over fluid loading within the pending case.
                if (isPartialStoreB2C) {
                    if (!CollectionUtils.isEmpty(errorShipmentModels)) {
                        scanErrorDialog = new ActionDialog();
                        int pendingB2cLabels = 0;
                        // Each shipment's updateCounts runs before its missing count is read and
                        // summed. For example, missing counts 2 and 3 give 5, and the sub-message
                        // is added only when the sum is positive.
                        for (Shipment model : errorShipmentModels) {
                            model.updateCounts();
                            pendingB2cLabels = pendingB2cLabels + model.getMissingCount();
                        }
                        scanErrorDialog.setTitle(RILApp.getResString(R.string.partial_store_b2c_header));
                        scanErrorDialog.setMessage(RILApp.getFormattedString(R.string.partial_store_b2c_desc, String.valueOf(errorShipmentModels.size())));
                        if (pendingB2cLabels > 0) {
                            scanErrorDialog.setSubMessage(RILApp.getFormattedString(R.string.pending_store_b2c_labels, String.valueOf(pendingB2cLabels)));
                        }
                        scanErrorDialog.setFooter(RILApp.getResString(R.string.dialog_footer_pause));
                        scanErrorDialog.setViewType(12);
                        scanErrorDialog.setNegativeAction(R.string.action_pause);
                        scanErrorDialog.setNegativeText(RILApp.getResString(R.string.pause));
                        scanErrorDialog.setPositiveAction(R.string.action_label_scan);
                        scanErrorDialog.setPositiveText(RILApp.getResString(R.string.continue_scan));
                    }
                }
                else if(isFluidLoadingEnabled){
                    scanErrorDialog = createPartialOutboundDialog();
                }
                else {

                    // In the non-fluid pending dialog the sub-message counts distinct pending
                    // labels. The direction decides the secondary button: replan when outbound,
                    // pause when inbound.
                    if (!CollectionUtils.isEmpty(errorShipmentModels)) {
                        scanErrorDialog = new ActionDialog();

                        int pendingLabels = 0;

                        if (!CollectionUtils.isSetEmpty(totalPendingLabels)) {
                            pendingLabels = totalPendingLabels.size();
                        }

                        scanErrorDialog.setSubMessage(RILApp.getFormattedString(R.string.pending_labels, String.valueOf(pendingLabels)));

                        // Here direction is read from the activity, while classifyShipments read
                        // it from TripRepository. If neither direction holds, the dialog gets no
                        // title, message or negative button.
                        if (activity.isOutBound()) {
                            scanErrorDialog.setTitle(RILApp.getResString(R.string.partial_outbound_header));
                            scanErrorDialog.setMessage(RILApp.getFormattedString(R.string.partial_outbound_desc, String.valueOf(errorShipmentModels.size())));
                            scanErrorDialog.setFooter(RILApp.getResString(R.string.partial_outbound_footer));
                            scanErrorDialog.setNegativeAction(R.string.action_replan);
                            scanErrorDialog.setNegativeText(RILApp.getResString(R.string.replan));
                        } else if (activity.isInbound()) {
                            scanErrorDialog.setTitle(RILApp.getResString(R.string.partial_inbound_header));
                            scanErrorDialog.setMessage(RILApp.getFormattedString(R.string.partial_inbound_desc, String.valueOf(errorShipmentModels.size())));
                            scanErrorDialog.setFooter(RILApp.getResString(R.string.partial_inbound_footer));
                            scanErrorDialog.setNegativeAction(R.string.action_pause);
                            scanErrorDialog.setNegativeText(RILApp.getResString(R.string.pause));
                        }

                        scanErrorDialog.setViewType(12);
                        scanErrorDialog.setPositiveAction(R.string.action_label_scan);
                        scanErrorDialog.setPositiveText(RILApp.getResString(R.string.continue_scan));
                    }
                }


            } else if (hasAutoReplanLabels()) {
                // With fluid loading, an order-level error offers auto-replan or pause with view
                // type 13. A label-level error reuses the pause/continue dialog retagged as type
                // 11. When neither flag is set, the new dialog keeps none of these fields.
                if (isFluidLoadingEnabled) {
                    if (!CollectionUtils.isEmpty(errorShipmentModels)) {
                        scanErrorDialog = new ActionDialog();
                        if (isMoreOrderPresent) {
                            scanErrorDialog.setTitle(RILApp.getResString(R.string.auto_replan_header));
                            scanErrorDialog.setMessage(RILApp.getFormattedString(R.string.auto_replan_order_desc, String.valueOf(errorShipmentModels.size())));
                            scanErrorDialog.setSubMessage(null);
                            scanErrorDialog.setFooter(RILApp.getResString(R.string.auto_replan_order_footer));
                            scanErrorDialog.setPositiveAction(R.string.action_auto_replan);
                            scanErrorDialog.setPositiveText(RILApp.getResString(R.string.auto_replan));
                            scanErrorDialog.setNegativeAction(R.string.action_pause);
                            scanErrorDialog.setNegativeText(RILApp.getResString(R.string.pause));
                            scanErrorDialog.setViewType(13);
                        } else if (isMoreLabelsPresent) {
                            scanErrorDialog = createPartialOutboundDialog();
                            if(scanErrorDialog!=null) {
                                scanErrorDialog.setViewType(11);
                            }
                        }
                    }
                } else {
                    // Without fluid loading, the order case pairs auto-replan with replan. The
                    // label case pairs auto-replan with continue scanning and shows the distinct
                    // pending-label count.
                    if (!CollectionUtils.isEmpty(errorShipmentModels)) {
                        scanErrorDialog = new ActionDialog();
                        scanErrorDialog.setTitle(RILApp.getResString(R.string.auto_replan_header));
                        if (isMoreOrderPresent) {
                            scanErrorDialog.setMessage(RILApp.getFormattedString(R.string.auto_replan_order_desc, String.valueOf(errorShipmentModels.size())));
                            scanErrorDialog.setFooter(RILApp.getResString(R.string.auto_replan_order_footer));
                            scanErrorDialog.setSubMessage(null);
                            scanErrorDialog.setNegativeAction(R.string.action_replan);
                            scanErrorDialog.setNegativeText(RILApp.getResString(R.string.replan));
                            scanErrorDialog.setPositiveAction(R.string.action_auto_replan);
                            scanErrorDialog.setPositiveText(RILApp.getResString(R.string.auto_replan));
                            scanErrorDialog.setViewType(13);
                        } else if (isMoreLabelsPresent) {
                            scanErrorDialog.setMessage(RILApp.getFormattedString(R.string.auto_replan_desc, String.valueOf(errorShipmentModels.size())));
                            scanErrorDialog.setFooter(RILApp.getResString(R.string.auto_replan_footer));

                            int pendingLabels = 0;
                            if (!CollectionUtils.isSetEmpty(totalPendingLabels)) {
                                pendingLabels = totalPendingLabels.size();
                            }
                            scanErrorDialog.setSubMessage(RILApp.getFormattedString(R.string.pending_labels, String.valueOf(pendingLabels)));
                            scanErrorDialog.setNegativeAction(R.string.action_auto_replan);
                            scanErrorDialog.setNegativeText(RILApp.getResString(R.string.auto_replan));
                            scanErrorDialog.setPositiveAction(R.string.action_label_scan);
                            scanErrorDialog.setPositiveText(RILApp.getResString(R.string.continue_scan));
                            scanErrorDialog.setViewType(11);
                        }
                    }
                }
            } else if (hasReplanErrors()) {
                scanErrorDialog = new ActionDialog();
                scanErrorDialog.setTitle(RILApp.getResString(R.string.replan));
                if (isAnyLabelLoadedForReplanned) {
                    scanErrorDialog.setMessage(RILApp.getResString(R.string.error_replan_label_loaded));
                    scanErrorDialog.setViewType(14);
                } else if (isAnyLabelUnloadedForNonReplanned) {
                    scanErrorDialog.setMessage(RILApp.getResString(R.string.error_non_replan_label_unloaded));
                    scanErrorDialog.setViewType(15);
                }
                scanErrorDialog.setPositiveAction(R.string.action_ok);
                scanErrorDialog.setPositiveText(RILApp.getResString(R.string.ok));

            } else if (hasScanErrors()) {
                scanErrorDialog = new ActionDialog();
                scanErrorDialog.setTitle(RILApp.getResString(R.string.app_name));

                if (isMoreLabelsPresent) {

                    // Inbound trips and fluid loading offer pause; a plain outbound trip offers
                    // replan instead.
                    if(activity.isInbound() || isFluidLoadingEnabled) {
                        scanErrorDialog.setMessage(RILApp.getResString(R.string.scan_error_pause_continue));
                        scanErrorDialog.setNegativeAction(R.string.action_pause);
                        scanErrorDialog.setNegativeText(RILApp.getResString(R.string.pause));
                    } else if(activity.isOutBound()){
                        scanErrorDialog.setMessage(RILApp.getResString(R.string.scan_error_replan_continue));
                        scanErrorDialog.setNegativeAction(R.string.action_replan);
                        scanErrorDialog.setNegativeText(RILApp.getResString(R.string.replan));
                    }

                    scanErrorDialog.setPositiveAction(R.string.action_label_scan);
                    scanErrorDialog.setPositiveText(RILApp.getResString(R.string.continue_scan));
                } else if (isMoreOrderPresent) {
                    scanErrorDialog.setMessage(RILApp.getResString(R.string.replan_order_warning_label));
                    scanErrorDialog.setNegativeAction(R.string.action_pause);
                    scanErrorDialog.setNegativeText(RILApp.getResString(R.string.pause));
                    scanErrorDialog.setPositiveAction(R.string.action_replan);
                    scanErrorDialog.setPositiveText(RILApp.getResString(R.string.replan));
                } else if (isPartialStoreB2C) {
                    scanErrorDialog.setMessage(RILApp.getResString(R.string.partial_store_b2c_desc_replan));
                    scanErrorDialog.setNegativeAction(R.string.action_replan);
                    scanErrorDialog.setNegativeText(RILApp.getResString(R.string.replan));
                    scanErrorDialog.setPositiveAction(R.string.action_label_scan);
                    scanErrorDialog.setPositiveText(RILApp.getResString(R.string.continue_scan));
                }

                scanErrorDialog.setErrorFactory(this);
                scanErrorDialog.setConfirmation(true);
            }

            // Shared tail for every branch that built a dialog. It attaches the current error
            // list, which is still null if no setter or classification has set it, and asks for
            // the shipment list to be shown.
            if (scanErrorDialog != null) {
                scanErrorDialog.setShipments(errorShipmentModels);
                scanErrorDialog.setErrorFactory(this);
                scanErrorDialog.setShowShipmentList(true);
                return scanErrorDialog;
            }
        }

        return null;
    }

    /**
     * Builds the pause/continue partial dialog with view type 12, or returns null when there are
     * no error shipments. It attaches neither shipments nor this factory; createScanErrorDialog
     * does that in its final step.
     */
    public final ActionDialog createPartialOutboundDialog() {

        if (!CollectionUtils.isEmpty(errorShipmentModels)) {
            ActionDialog alertDialog = new ActionDialog();
            int pendingLabels = 0;
            if (!CollectionUtils.isSetEmpty(totalPendingLabels)) {
                pendingLabels = totalPendingLabels.size();
            }
            alertDialog.setTitle(RILApp.getResString(R.string.partial_outbound_header));
            alertDialog.setMessage(RILApp.getFormattedString(R.string.partial_outbound_desc, String.valueOf(errorShipmentModels.size())));
            alertDialog.setSubMessage(RILApp.getFormattedString(R.string.pending_labels, String.valueOf(pendingLabels)));
            alertDialog.setFooter(RILApp.getResString(R.string.dialog_footer_pause));
            alertDialog.setViewType(12);
            alertDialog.setNegativeAction(R.string.action_pause);
            alertDialog.setNegativeText(RILApp.getResString(R.string.pause));
            alertDialog.setPositiveAction(R.string.action_label_scan);
            alertDialog.setPositiveText(RILApp.getResString(R.string.continue_scan));
            return alertDialog;
        }
        return null;
    }

    /**
     * Puts the factory into partial-store B2C state: the shipments become the error list and their
     * count the pending count, so createScanErrorDialog takes its B2C pending branch unless a
     * success confirmation is set. Example: 3 shipments give actionPendingCount 3 and
     * autoReplanCount 0. A null or empty list only clears the B2C flag and leaves the rest
     * untouched.
     */
    public void initErrorShipments(ArrayList<Shipment> shipments) {

        if (CollectionUtils.isEmpty(shipments)) {
            isPartialStoreB2C = false;
            return;
        }
        errorShipmentModels = shipments;

        actionPendingCount = shipments.size();
        autoReplanCount = 0;
        // Left empty; the B2C dialog sums missing counts from the shipments instead of reading
        // this set.
        totalPendingLabels = new TreeSet<>();

        // Cleared so the scan-error branches cannot pick the more-labels or more-orders texts for
        // this state.
        isMoreLabelsPresent = false;
        isMoreOrderPresent = false;
        isPartialStoreB2C = true;
    }


    // region Getters/Setters
    public boolean hasPendingActions() {
        return actionPendingCount > 0;
    }

    public boolean isAnyLabelLoadedForReplanned() {
        return isAnyLabelLoadedForReplanned;
    }

    public boolean isAnyLabelUnloadedForNonReplanned() {
        return isAnyLabelUnloadedForNonReplanned;
    }

    public boolean hasAutoReplanLabels() {
        return autoReplanCount > 0;
    }

    public boolean isMoreLabelsPresent() {
        return isMoreLabelsPresent;
    }

    public boolean isMoreOrderPresent() {
        return isMoreOrderPresent;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public ArrayList<Shipment> getErrorShipmentModels() {
        return errorShipmentModels;
    }

    public LabelActionRequest getUpdateLabelReq() {
        return updateLabelReq;
    }

    // endregion


    public void setLoadedReplanShipments(ArrayList<Shipment> loadedLabelsShipment) {
        // Flag and list both come from the argument; a null or empty list clears the flag.
        isAnyLabelLoadedForReplanned = !CollectionUtils.isEmpty(loadedLabelsShipment);
        errorShipmentModels = loadedLabelsShipment;
    }

    public void setUnloadedNonReplanShipments(ArrayList<Shipment> unloadedLabelsShipment) {
        isAnyLabelUnloadedForNonReplanned = !CollectionUtils.isEmpty(unloadedLabelsShipment);
        errorShipmentModels = unloadedLabelsShipment;
    }

    public void setFluidLoadingEnabled(boolean fluidLoadingEnabled) {
        isFluidLoadingEnabled = fluidLoadingEnabled;
    }

    public void setPartialStoreB2C(boolean partialStoreB2C) {
        isPartialStoreB2C = partialStoreB2C;
    }

    public void setMoreLabelsPresent(boolean moreLabelsPresent) {
        isMoreLabelsPresent = moreLabelsPresent;
    }

    public void setMoreOrderPresent(boolean moreOrderPresent) {
        isMoreOrderPresent = moreOrderPresent;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setUpdateLabelReq(LabelActionRequest updateLabelReq) {
        this.updateLabelReq = updateLabelReq;
    }

}
