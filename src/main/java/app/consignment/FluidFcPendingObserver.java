/*
 * Routes LiveData updates for the pending-consignment screen to four handlers chosen by the
 * constructor's mode. Mode 0 loads the pending package list, and mode 1 handles a status-update
 * result. Mode 2 handles a package add, and other modes report load errors. Handlers toggle
 * progress, show popups or post ActionDialogs through the activity's ActionViewModel, and share
 * state in the PendingConsignmentViewModel. That state is the submitted flag, the last consignment
 * and the selected item. A plain successful update sets submitted and reloads the list. The next
 * successful list load then shows a success message once and clears the flag.
 */
package app.consignment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.consignment2.ActionViewModel;
import app.consignment2.PendingConsignmentViewModel;
import app.consignment3.ConsignmentLabelData;
import app.consignment3.ConsignmentResponse;
import app.consignment3.ScanPayload;
import app.consignment3.UiPackage;
import app.ui.actions.PopupHelper;
import app.util2.CollectionUtils;
import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.FluidFCPendingConsignmentActivity;
import app.model.ActionDialog;

import java.util.Objects;

/**
 * Observers for {@link FluidFCPendingConsignmentActivity}.
 */

public final class FluidFcPendingObserver implements Observer {
    public final int mode;
    public final FluidFCPendingConsignmentActivity activity;

    public FluidFcPendingObserver(FluidFCPendingConsignmentActivity instance, int flag) {
        this.mode=flag;
        this.activity=instance;
    }

    /**
     * Handles a package add. After loading, ERROR shows the error message. Any other status needs
     * at least one scanned package to reach loadRequest; otherwise the no-update notice is shown.
     */
    private void onAddCallback(ResourceDP<?, ScanPayload> result) {
        FluidFCPendingConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCPendingConsignmentActivity.DEFAULT_VALUE5;
        Objects.requireNonNull(activity);
        if(result.status == ResourceDP.DPStatus.LOADING) {
            activity.showProgress(false);
        } else {
            activity.hideProgress();
            if(result.status == ResourceDP.DPStatus.ERROR) {
                PopupHelper.showMessage(activity, result.getErrorMessage());
            } else  {
                if(result.data != null && !CollectionUtils.isEmpty(result.data.getScannedPackages())) {
                    // COMPLETED and any other non-error status with scanned packages pass the
                    // whole payload to loadRequest.
                    activity.consignmentViewModel.loadRequest.setValue(result.data);
                } else {
                    activity.viewModel.postSimple(activity.getString(R.string.label_error), activity.getString(R.string.pending_package_no_update));
                }
            }
        }
    }

    /**
     * Handles the result of a status update. On success the payload's action decides the next
     * step. On failure it builds an error dialog whose buttons depend on whether data came back
     * and whether the screen is editable.
     */
    private void onPendingV2Callback(Resource<ConsignmentLabelData> result) {
        FluidFCPendingConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCPendingConsignmentActivity.DEFAULT_VALUE5;
        Objects.requireNonNull(activity);
        if(result.status == Resource.APIStatus.LOADING) {
            activity.showProgress(false);
        } else {
            activity.hideProgress();
            if(result.status == Resource.APIStatus.SUCCESS && result.data != null) {
                ScanPayload payload = (ScanPayload) result.data.getPayload();
                // A missing payload or action 0 means a plain update. Setting submitted makes the
                // reload that follows show the success message in onDpCallback.
                if(payload == null || payload.getAction() == 0) {
                    activity.fluidViewModel.submitted = true;
                    activity.loadHandlingUnits();
                } else if(payload.getAction() == R.string.action_fluid_pending_hu_add) {
                    // An add action returns to the previous screen, and an add-complete action
                    // sets the unloaded flag; any other action does nothing.
                    activity.navigateBack();
                } else if(payload.getAction() == R.string.action_fluid_pending_hu_add_complete) {
                    activity.consignmentViewModel.unloadedFlag.setValue(Boolean.TRUE);
                }
            } else {
                ActionViewModel viewModel = activity.viewModel;
                PendingConsignmentViewModel fluidViewModel = activity.fluidViewModel;
                // Error results may still carry label data. Its presence, together with editable,
                // selects the refresh-and-complete layout.
                ConsignmentLabelData data = (ConsignmentLabelData) result.data;
                String message = result.getMessage();
                Objects.requireNonNull(fluidViewModel);
                ActionDialog dialog = new ActionDialog();
                dialog.setTitle(RILApp.getResString(R.string.label_error));
                dialog.setMessage(message);
                dialog.setFooter(RILApp.getResString(R.string.add_package_footer));
                // Defaults to complete and becomes refresh only in the branch without data or
                // editing rights.
                int positiveAction = R.string.action_fluid_pending_hu_complete;
                if(data != null && fluidViewModel.editable) {
                    dialog.setNegativeText(RILApp.getResString(R.string.pending_package_refresh));
                    dialog.setNegativeAction(R.string.action_fluid_pending_hu_refresh);
                    dialog.setPositiveText(RILApp.getResString(R.string.complete));
                } else {
                    // Without data or editing rights, the dialog offers cancel and refresh
                    // instead.
                    dialog.setNegativeText(RILApp.getResString(R.string.cancel));
                    dialog.setNegativeAction(R.string.action_cancel);
                    dialog.setPositiveText(RILApp.getResString(R.string.pending_package_refresh));
                    positiveAction = R.string.action_fluid_pending_hu_refresh;
                }
                dialog.setPositiveAction(positiveAction);
                dialog.setCancelable(true);
                // The dialog is not shown here; posting it to resultLiveData hands it to whatever
                // observes that LiveData.
                viewModel.resultLiveData.setValue(dialog);
            }
        }
    }

    @Override
    public final void onChanged(Object result) {
        switch (mode) {
            case 0:
                onDpCallback((Resource<ConsignmentResponse>) result);
                break;

            case 1:
                onPendingV2Callback((Resource<ConsignmentLabelData>) result);
                break;

            case 2:
                onAddCallback((ResourceDP<?, ScanPayload>) result);
                break;

            default:
                onLoadedCallback((ResourceDP) result);
                break;
        }
    }

    /**
     * Handles the pending list load. LOADING calls onTripResumed, and any later status re-enables
     * the content view. A success with child packages shows the list. An empty list either reports
     * completion or shows an empty state, depending on the last stored consignment.
     */
    private void onDpCallback(Resource<ConsignmentResponse> result) {
        FluidFCPendingConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCPendingConsignmentActivity.DEFAULT_VALUE5;
        Objects.requireNonNull(activity);
        if(result.status == Resource.APIStatus.LOADING) {
            activity.onTripResumed();
        } else {
            activity.binding.contentView.setEnabled(true);
            if(result.status == Resource.APIStatus.SUCCESS && result.data != null) {
                final ConsignmentResponse consignment = result.data;
                final UiPackage response = consignment.getUiPackages();
                if(response != null && !CollectionUtils.isEmpty(response.getChildPackages())) {
                    // submitted is cleared right after the message, so the notice appears once per
                    // update.
                    if(activity.fluidViewModel.submitted) {
                        final String message = activity.getString(R.string.pending_hu_status_update_success_msg);
                        activity.viewModel.postSimple(activity.getString(R.string.app_name), message);
                        activity.fluidViewModel.submitted = false;
                    }
                    // Storing the consignment here lets a later empty load check whether its
                    // packages were completed.
                    activity.fluidViewModel.consignment = consignment;
                    activity.fluidViewModel.selectedItem = consignment.getUiPackages();
                    activity.onScannerReady();
                    activity.displayConsignment(response);
                } else {
                    ConsignmentResponse data = activity.fluidViewModel.consignment;
                    // Completion is judged from the previously stored consignment, not from the
                    // new response. For example, a first load that returns no children finds
                    // consignment null, so it shows the empty state rather than the completion
                    // dialog.
                    final boolean allCompleted = (data != null && data.getUiPackages() != null && data.getUiPackages().isCompleted());
                    if(allCompleted) {
                        // Both action buttons and the list are hidden, so only the dialog offers a
                        // way on.
                        activity.binding.txtActionOne.setVisibility(View.GONE);
                        activity.binding.txtActionTwo.setVisibility(View.GONE);
                        activity.binding.contentView.setVisibility(View.GONE);
                        ActionViewModel viewModel = activity.viewModel;
                        PendingConsignmentViewModel fluidViewModel = activity.fluidViewModel;
                        Objects.requireNonNull(fluidViewModel);
                        ActionDialog dialog = new ActionDialog();
                        dialog.setTitle(RILApp.getResString(R.string.app_name));
                        // Editable screens offer back-to-FC and complete; read-only screens offer
                        // only back.
                        if(fluidViewModel.editable) {
                            dialog.setMessage(RILApp.getResString(R.string.hus_status_updated_complete));
                            dialog.setNegativeText(RILApp.getResString(R.string.label_back));
                            dialog.setNegativeAction(R.string.action_fluid_pending_hu_back_to_fc);
                            dialog.setPositiveText(RILApp.getResString(R.string.complete));
                            dialog.setPositiveAction(R.string.action_fluid_pending_hu_complete);
                        } else {
                            dialog.setMessage(RILApp.getResString(R.string.hus_status_updated));
                            dialog.setNegativeText(RILApp.getResString(R.string.label_back));
                            dialog.setNegativeAction(R.string.action_fluid_pending_hu_back);
                        }
                        dialog.setCancelable(true);
                        viewModel.resultLiveData.setValue(dialog);
                    } else {
                        String title = activity.fluidViewModel.statusText;
                        // Uses the status text in the message when set; with none it falls back to
                        // fc_pending_msg_empty.
                        activity.showEmptyState(TextUtils.isEmpty(title) ? activity.getString(R.string.fc_pending_msg_empty) :
                                activity.getString(R.string.no_fc_pending_msg_empty, title));
                    }
                }
            } else {
                // Error statuses and a success without data both land here.
                PopupHelper.showMessage(activity, result.getMessage());
            }
        }
    }

    /**
     * Handles a load reported through ResourceDP. On ERROR, a prepared ActionDialog in the error
     * data is posted as is; otherwise the plain error message is shown. Other non-loading results
     * only hide the progress indicator.
     */
    private void onLoadedCallback(ResourceDP result) {
        FluidFCPendingConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCPendingConsignmentActivity.DEFAULT_VALUE5;
        Objects.requireNonNull(activity);
        if(result.status == ResourceDP.DPStatus.LOADING) {
            activity.showProgress(false);
        } else {
            activity.hideProgress();
            if(result.status == ResourceDP.DPStatus.ERROR) {
                final ActionDialog dialog = result.getErrorData();
                if(dialog == null) {
                    PopupHelper.showMessage(activity, result.getErrorMessage());
                } else {
                    activity.viewModel.resultLiveData.setValue(dialog);
                }
            }
        }
    }
}
