/*
 * Routes LiveData updates for the trip replan screen by the constructor's mode. Mode 0 handles the
 * replan completion result, and mode 1 opens a dialog for a shipment's child labels. Mode 2 loads
 * the shipment list, mode 3 turns scan results into error dialogs, and other modes return to the
 * trip once an action finishes. Handlers use the activity's progress indicator, bindings, adapter,
 * route and view models, and navigate through AppServices. Several outcomes navigate to the trip
 * and then finish this activity.
 */
package app.consignment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import adapter.ReplanAdapter;
import app.dialogs.ChildLabelReplanDialog;
import app.label2.LabelCompletionState;
import app.label2.ScanErrorDialogFactory;
import app.label2.Shipment;
import app.repository.LabelRepository2;
import app.ui.actions.PopupHelper;
import app.util2.CollectionUtils;
import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.TripReplanActivity;
import app.model.ActionDialog;
import app.model.LabelListResponse;

import java.util.Objects;

public final class TripReplanObserver implements Observer {
    public final int mode;
    public final TripReplanActivity activity;

    public TripReplanObserver(TripReplanActivity instance, int flag) {
        this.mode=flag;
        this.activity=instance;
    }

    /**
     * Picks an outcome from the completion state. Success clears the stored shipment replan and
     * shows the completion message with command 1003. A done label response navigates to the trip
     * with 1004 and finishes. Status codes 2 or 3 show the result message with 1006. Anything
     * else, including null data, posts an error.
     */
    private void onOrderResult(Resource<LabelCompletionState> result) {
        TripReplanActivity activity = this.activity;
        final int DEFAULT_FLAG = TripReplanActivity.DEFAULT_FLAG;
        Objects.requireNonNull(activity);
        if (result.status == Resource.APIStatus.LOADING) {
            activity.showProgress(false);
        } else {
            activity.hideProgress();
            if (result.data != null) {
                int command;
                String message;
                // Success is checked first, so a successful result never reaches the done or
                // status-code checks.
                if (result.status == Resource.APIStatus.SUCCESS) {
                    Objects.requireNonNull(activity.viewModel5);
                    LabelRepository2.getInstance().setShipmentReplan(null);
                    command = 1003;
                    message = result.data.getCompletionMessage();
                    AppServices.getInstance(activity).showTripResult(command, message, activity.route.getTripGroup());
                    return;
                }
                if (result.data.isLabelResponseDone()) {
                    AppServices.getInstance(activity).navigateToTrip(activity.route, 1004);
                    activity.finish();
                    return;
                }
                if (result.data.getStatusCode() == 2 || result.data.getStatusCode() == 3) {
                    command = 1006;
                    message = result.getMessage();
                    AppServices.getInstance(activity).showTripResult(command, message, activity.route.getTripGroup());
                    return;
                }
            }
            // Falls back to trip_assigned_to_another_user when the result carries no message.
            String title = activity.getString(R.string.label_error);
            activity.viewModel.postSimple(title, TextUtils.isEmpty(result.getMessage()) ? activity.getString(R.string.trip_assigned_to_another_user) : result.getMessage());
        }
    }

    /**
     * Opens the child-label replan dialog only for a shipment that has label data; null shipments
     * and shipments without label data are ignored.
     */
    private void onShipmentResult(Shipment target) {
        FragmentActivity activity = this.activity;
        final int DEFAULT_FLAG = TripReplanActivity.DEFAULT_FLAG;
        Objects.requireNonNull(activity);
        if (target != null && !CollectionUtils.isEmpty(target.getLabelShipmentData())) {
            AppServices services = AppServices.getInstance(activity);
            String shipmentNo = target.getShipmentNo();
            Objects.requireNonNull(services);
            // Exceptions from showing the dialog are printed and otherwise ignored.
            try {
                final int dialogDefault = ChildLabelReplanDialog.DEFAULT_VALUE;
                Bundle bundle = new Bundle();
                bundle.putString("SHIPMENT_ID", shipmentNo);
                ChildLabelReplanDialog dialog = new ChildLabelReplanDialog();
                dialog.setArguments(bundle);
                dialog.setCancelable(true);
                dialog.show(activity.getSupportFragmentManager(), ChildLabelReplanDialog.class.getSimpleName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a dialog from a scan result. Statuses other than LOADING and COMPLETED are ignored.
     */
    private void onDpResult(ResourceDP<?, ScanErrorDialogFactory> resultDp) {
        TripReplanActivity activity = this.activity;
        final int DEFAULT_FLAG = TripReplanActivity.DEFAULT_FLAG;
        Objects.requireNonNull(activity);
        if (resultDp.status == ResourceDP.DPStatus.LOADING) {
            activity.showProgress(false);
        } else if (resultDp.status == ResourceDP.DPStatus.COMPLETED) {
            if (resultDp.data != null) {
                ScanErrorDialogFactory pkg = resultDp.data;
                activity.hideProgress();
                // The factory builds the dialog for the currently selected label. A null dialog
                // with replan errors gets a generic failure popup; a null dialog without them is
                // still posted to resultLiveData.
                ActionDialog output = (pkg.createScanErrorDialog(activity.viewModel5.getSelectedLabel()));
                if (output == null && pkg.hasReplanErrors()) {
                    PopupHelper.showMessage(activity, RILApp.instance.getString(R.string.label_failure_msg));
                } else {
                    activity.viewModel.resultLiveData.setValue(output);
                }
            } else {
                String title = activity.getString(R.string.failure_msg);
                PopupHelper.showMessage(activity, title);
                activity.hideProgress();
            }
        }
    }

    /**
     * Loads the shipment list. While loading, the adapter is reset to 10 placeholders and no
     * items, and the list is disabled. Afterwards the list is re-enabled, and COMPLETED shows
     * either the shipments or the no-shipment message.
     */
    private void onAssignmentCallback(ResourceDP<?, LabelListResponse> resultDp) {
        TripReplanActivity activity = this.activity;
        final int DEFAULT_FLAG = TripReplanActivity.DEFAULT_FLAG;
        Objects.requireNonNull(activity);
        if (resultDp.status == ResourceDP.DPStatus.LOADING) {
            // reset paging before the list is reloaded
            ReplanAdapter shipmentAdapter = activity.adapter;
            shipmentAdapter.loaded = false;
            shipmentAdapter.placeholderCount = 10;
            shipmentAdapter.itemCount = 0;
            shipmentAdapter.notifyDataSetChanged();
            activity.binding.contentView.setEnabled(false);
        } else {
            activity.binding.contentView.setEnabled(true);
            if (resultDp.status == ResourceDP.DPStatus.COMPLETED) {
                // orderSet is replaced even when the result is null or empty.
                activity.orderSet = resultDp.data;
                if(activity.orderSet != null && !CollectionUtils.isEmpty(activity.orderSet.getShipments())) {
                    activity.binding.contentView.setVisibility(View.VISIBLE);
                    activity.binding.headerView.setVisibility(View.VISIBLE);
                    activity.binding.messageText.setVisibility(View.GONE);
                    activity.updateList(activity.orderSet);
                } else {
                    // The no-shipment text is shown both inline and as a popup.
                    activity.binding.headerView.setVisibility(View.GONE);
                    activity.binding.contentView.setVisibility(View.GONE);
                    activity.binding.messageText.setText(activity.getString(R.string.no_shipment));
                    activity.binding.messageText.setVisibility(View.VISIBLE);
                    String title = activity.getString(R.string.no_shipment);
                    PopupHelper.showMessage(activity, title);
                }
            }
        }
    }

    @Override
    public final void onChanged(Object result) {
        // Each case casts to the type its handler expects, so every mode must observe LiveData of
        // the matching type.
        switch (mode) {
            case 0:
                onOrderResult((Resource<LabelCompletionState>) result);
                break;

            case 1:
                onShipmentResult((Shipment) result);
                break;

            case 2:
                onAssignmentCallback((ResourceDP<?, LabelListResponse>) result);
                break;

            case 3:
                onDpResult((ResourceDP<?, ScanErrorDialogFactory>) result);
                break;

            default:
                TripReplanActivity myActivity = this.activity;
                ResourceDP resultDP = (ResourceDP) result;
                final int DEFAULT_FLAG = TripReplanActivity.DEFAULT_FLAG;
                Objects.requireNonNull(myActivity);
                // Any status other than LOADING, errors included, returns to the trip with command
                // 0 and closes this screen.
                if (resultDP.status == ResourceDP.DPStatus.LOADING) {
                    myActivity.showProgress(false);
                } else {
                    myActivity.hideProgress();
                    AppServices.getInstance(myActivity).navigateToTrip(myActivity.route, 0);
                    myActivity.finish();
                }
                break;
        }
    }
}
