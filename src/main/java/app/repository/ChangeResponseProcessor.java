/*
 * Validates a requested status change on one package and either produces a warning dialog or
 * applies the change to the stored consignment tree. The checks run in a fixed order, and each
 * later check runs only when no earlier one gave a dialog. An inbound trip with a special UI code
 * gives a completion error. Otherwise a fluid status update may give a reset dialog, a fluid
 * confirmation may give a threshold warning, and a plain status update may give a reset dialog. A
 * dialog goes to setErrorWarningListModel with the pending change attached; with no dialog, the
 * new status is written, propagated, optionally moved to the front and saved.
 */
package app.repository;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.DataProcessor;

import app.model.ActionDialog;
import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageActionState;
import app.consignment3.PackageNode;
import app.consignment3.UiPackage;
import app.data.ReturnTripLabelRepository;
import app.label.LabelHelper;
import app.label2.LabelCounts;
import app.trip.TripActivity;
import app.util.TreeUtils;
import app.util2.CollectionUtils;

import java.util.ArrayList;

public class ChangeResponseProcessor extends DataProcessor {

    public final PackageActionState change;
    public final PackageRepository packageRepository;

    /**
     * root goes to the base DataProcessor and returns as rawData in processResponse; change is
     * attached to any dialog produced.
     */
    public ChangeResponseProcessor(PackageRepository repository, PackageActionState root,PackageActionState change) {
        super(root);
        this.packageRepository = repository;
        this.change = change;
    }

    @Override
    public Object processResponse(Object rawData){
        PackageActionState root = (PackageActionState) rawData;
        Object data = null;
        // Without a package state, its UI data or a stored consignment, the method returns null
        // and changes nothing.
        if ((root != null) && (root.getUiPackageData() != null)) {
            ConsignmentResponse response = ConsignmentRepository.getInstance().getConsignment();
            if (response != null) {
                ActionDialog errorWarning = null;
                if (TripRepository.getInstance().isInbound() && root.hasSpecialUiCode()) {
                    errorWarning = new ActionDialog();
                    data = errorWarning;
                    errorWarning.setTitle(root.getPackageId());
                    errorWarning.setMessage(RILApp.getAppString(R.string.associated_trip_completed_error));
                    errorWarning.setDismissable(true);
                } else {
                    if (root.needsFluidStatusUpdate()) {
                        errorWarning = LabelHelper.createResetDialog(root.getUiPackageData());
                        if (errorWarning!=null){
                            data = errorWarning;
                        }
                    }
                    if (errorWarning == null) {
                        if (root.needsFluidConfirmation()) {
                            UiPackage uiPackage = root.getUiPackageData();
                            String newStatus = root.getNewStatus();
                            // The threshold check applies only when a new status is given and
                            // LabelHelper.isAllowed rejects moving to it from the package's
                            // current view status.
                            boolean needEventCheck = (uiPackage != null) && !TextUtils.isEmpty(newStatus) && !LabelHelper.isAllowed(newStatus, uiPackage.getViewStatus());
                            if (needEventCheck) {
                                int config = NodeRepository.getInstance().getConfigCount();
                                ConsignmentResponse consignmentResponse = ConsignmentRepository.getInstance().getConsignment();
                                // A non-positive config count, no consignment or empty static
                                // package data turns the threshold off, so the change goes ahead.
                                if ((config <= 0) || (consignmentResponse == null) || CollectionUtils.isMapEmpty(consignmentResponse.getPackageStaticData())) {
                                    errorWarning = null;    //Allowing operation
                                } else {
                                    LabelCounts counts = consignmentResponse.getLabelCounts(RILApp.getAppString(R.string.label_static_key_label_l2));
                                    // For example, config 5 with 3 missing and 2 vehicle L2 labels
                                    // gives 5. That meets the limit and raises the warning, while
                                    // a total of 4 would allow the change.
                                    int countL2 = counts.getMissingLabel() + counts.getVehicleLabel();
                                    if (countL2 >= config) {
                                        errorWarning = new ActionDialog();
                                        ArrayList params = new ArrayList<>();
                                        errorWarning.setTitle(RILApp.getAppString(R.string.label_error));
                                        errorWarning.setMessage(RILApp.getFormattedString(R.string.threshold_limit_error, uiPackage.getLabelText(), config));
                                        errorWarning.setWarning(true);
                                        params.add(uiPackage.getLabelText());
                                        params.add("'" + config + "'");
                                        errorWarning.setMessageArgs(params);
                                    } else {    //Allowing operation
                                        errorWarning = null;
                                    }
                                }
                            }
                            if (errorWarning != null) {
                                data = errorWarning;
                            }
                        }
                    }
                    // createResetDialog may return null, in which case data stays null and the
                    // change is applied below.
                    if ((data == null) && root.needsStatusUpdate()) {
                        errorWarning = LabelHelper.createResetDialog(root.getUiPackageData());
                        data = errorWarning;
                    }
                }

                // data is only ever set from errorWarning, so errorWarning is non-null in this
                // branch.
                if(data!=null){
                    errorWarning.setChange(change);
                    setErrorWarningListModel(errorWarning);
                }else{
                    // If the package id isn't found in the consignment tree, nothing is changed or
                    // saved.
                    final PackageNode packageNode = TreeUtils.searchNode(response.getConsignmentPackages(), root.getUiPackageData().getPackageId());
                    if (packageNode != null) {
                        // The status is set on both the UI package and the tree node so the two
                        // agree before labels and parent statuses are recomputed.
                        root.getUiPackageData().setViewStatus(root.getNewStatus());
                        packageNode.setViewStatus(root.getNewStatus());
                        TreeUtils.setLabel(response, packageNode);
                        UiPackage parent = root.getUiPackageData();
                        if (parent != null) {
                            LabelHelper.setStatusRecursive(parent, parent.getViewStatus());
                            LabelHelper.updateParentStatus(response.getUiPackages(), parent);
                        }
                        // Moving the package to the front happens only when the state asks for
                        // sorting and the UI tree has children.
                        if (root.isSortRequire()) {
                            UiPackage root1 = response.getUiPackages();
                            UiPackage root2 = root.getUiPackageData();
                            if ((root1 != null) && !root1.hasNoChildPackages()) {
                                if (root2 != null) {
                                    LabelHelper.moveToFront(root1, root2);
                                }
                            }
                        }
                        LabelHelper.computeStats(response);
                        ConsignmentRepository.getInstance().updateConsignmentAsync(response);
                        final TripActivity trip = TripRepository.getInstance().getSelectedTrip();
                        ((ReturnTripLabelRepository) PackageRepository.getLocalPackageHelper(packageRepository)).saveReturnLocalDataAsync(trip, response);
                    }
                }
                // Whenever a consignment exists, it is what the method returns, even when a dialog
                // was produced; the dialog itself travels through setErrorWarningListModel.
                data = response;
            }
        }
        return data;
    }
}
