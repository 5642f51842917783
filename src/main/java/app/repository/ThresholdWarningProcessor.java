/*
 * Decides whether a requested status change on a child label goes through or first raises a
 * threshold warning. The count check runs only when isAllowed rejects the change and the
 * configured limit is positive. It adds the missing and vehicle counts from the consignment's L2
 * label counts to the number of children flagged missing or vehicle-full. Reaching the limit
 * builds an ActionDialog, attaches the payload and stores it through setErrorWarningListModel. The
 * new status is returned only when no dialog was built, and null is returned otherwise or on any
 * missing input.
 */
package app.repository;

import android.text.TextUtils;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageActionState;
import app.consignment3.UiPackage;
import app.label.LabelHelper;
import app.label2.LabelCounts;
import app.util2.CollectionUtils;
import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.DataProcessor;
import app.model.ActionDialog;

import java.util.ArrayList;

public class ThresholdWarningProcessor extends DataProcessor {

    private final PackageRepository repository;

    public ThresholdWarningProcessor(PackageRepository repository, PackageActionState payload) {
        super(payload);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object object) {
        ActionDialog model = null;
        PackageActionState payload = (PackageActionState) object;
        String actionStatus = null;
        if (payload != null && !TextUtils.isEmpty(payload.getNewStatus()) &&
                payload.getUiPackageData() != null) {
            UiPackage parentPackage = payload.getUiParentPackageData();
            // A parent without children skips everything, including returning the status, so the
            // result is null.
            if (parentPackage != null && !parentPackage.hasNoChildPackages()) {
                UiPackage selectedLabel = payload.getUiPackageData();
                String newStatus = payload.getNewStatus();
                boolean perfOnComplete  = payload.isForCompleteReq();

                // When isAllowed accepts the change, no count check runs and the new status is
                // returned.
                if (!parentPackage.hasNoChildPackages() && !LabelHelper.isAllowed(newStatus,
                        selectedLabel.getViewStatus())) {
                    // A limit of zero or below, a missing consignment or empty static data all
                    // skip the warning, so the new status is returned.
                    int remainingTotal = NodeRepository.getInstance().getConfigCount();
                    ConsignmentResponse iResponse = ConsignmentRepository.getInstance().getConsignment();
                    if (remainingTotal > 0 && iResponse != null && !CollectionUtils.isMapEmpty(iResponse.getPackageStaticData())) {
                        LabelCounts labelCounts = iResponse.getLabelCounts(
                                RILApp.getResString(R.string.label_static_key_label_l2));
                        int heldCount = labelCounts.getMissingLabel();
                        int fullCount =  labelCounts.getVehicleLabel();
                        // Sum of the missing and vehicle counts taken from the L2 label counts.
                        int missingCount = heldCount+fullCount;
                        int scanCount = 0;
                        // Counts the children currently marked missing or vehicle-full. The
                        // selected label counts only if its current state already matches.
                        for (UiPackage label : parentPackage.getChildPackages()) {
                            if (label.isMissing()||label.isVehicleFull())
                                scanCount++;
                            }
                       int totalMissingCount = missingCount+scanCount;
                        // Example: with a limit of 10, counts of 4 missing and 3 vehicle, and 3
                        // flagged children, the total is 10, which reaches the limit and builds
                        // the dialog. With 2 flagged children the total is 9 and the status passes
                        // through.
                        if (totalMissingCount >= remainingTotal) {
                            model = new ActionDialog();
                            ArrayList<String> valueList = new ArrayList<>();
                            String message = RILApp.getFormattedResString(R.string.threshold_limit_error,
                                    selectedLabel.getLabelText(), remainingTotal);
                            model.setTitle(RILApp.getResString(R.string.label_error));
                            model.setError(true);
                            valueList.add(selectedLabel.getLabelText());
                            // The limit is quoted in the value list, after the label text.
                            valueList.add("'" + remainingTotal + "'");
                            model.setValueList(valueList);
                            // For a completion request the dialog offers Complete and Cancel. The
                            // message and positive action depend on whether any children are
                            // already flagged.
                            if (perfOnComplete) {
                                StringBuilder builder = new StringBuilder();
                                builder.append(message).append("\n").append("\n");


                                if (scanCount > 0) {
                                    model.setMessage(builder.append(RILApp.getResString(
                                            R.string.limit_remark_trip_add_complete_msg)).toString());
                                    model.setPositiveText(RILApp.getResString(R.string.complete));
                                    model.setPositiveAction(R.string.action_fluid_pending_hu_add_complete);
                                } else {
                                    model.setMessage(builder.append(RILApp.getResString(
                                            R.string.limit_remark_trip_complete_msg)).toString());
                                    model.setPositiveText(RILApp.getResString(R.string.complete));
                                    model.setPositiveAction(R.string.action_fluid_pending_hu_complete);
                                }

                                model.setNegativeText(RILApp.getResString(R.string.cancel));
                                model.setNegativeAction(R.string.action_cancel);
                            } else if (scanCount > 0) {
                                model.setMessage(message + "\n\n" + RILApp.getResString(R.string.limit_remark_trip_update_msg));
                                model.setPositiveText(RILApp.getResString(R.string.label_add));
                                model.setPositiveAction(R.string.action_fluid_pending_hu_add);
                                model.setNegativeText(RILApp.getResString(R.string.cancel));
                                model.setNegativeAction(R.string.action_cancel);
                            } else {
                                model.setMessage(message);
                            }
                        }
                    }
                }
                // When a dialog was built, it carries the payload and null is returned in place of
                // the status.
                if (model != null) {
                    model.setPayload(payload);
                    setErrorWarningListModel(model);
                } else {
                    actionStatus = payload.getNewStatus();
                }
            }
        }
        return actionStatus;
    }

}
