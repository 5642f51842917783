/*
 * Routes LiveData updates for the child-consignment screen to one of four handlers, chosen by the
 * mode passed to the constructor. Mode 0 takes a parent UiPackage and opens a dialog for its
 * children. Mode 1 loads the package list. Mode 2 handles a child-label lookup, and any other mode
 * handles a package removal. Each Resource handler shows the progress indicator while loading,
 * then updates the activity with labels, consignment data, destination codes or messages. The
 * observer holds the activity and reads and writes its view models and bindings directly.
 */
package app.consignment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.consignment2.ConsignmentViewModel;
import app.consignment3.ConsignmentLabelData;
import app.consignment3.ConsignmentLabelState;
import app.consignment3.UiPackage;
import app.dialogs.ConsignmentDialogFragment;
import app.repository.ConsignmentRepository;
import app.ui.actions.BottomPopupHelper;
import app.ui.actions.PopupHelper;
import app.util2.CollectionUtils;
import com.vallelia.loader.R;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.FluidFCChildConsignmentActivity;

import java.util.Objects;

/**
 * Observers for {@link FluidFCChildConsignmentActivity}.
 */

public final class FluidFcChildConsignmentObserver implements Observer {
    /**
     * Chooses the handler in onChanged. It is fixed at construction, so one instance always runs
     * the same handler.
     */
    public final int mode;
    public final FluidFCChildConsignmentActivity activity;

    public FluidFcChildConsignmentObserver(FluidFCChildConsignmentActivity activity, int flag) {
        this.mode=flag;
        this.activity=activity;
    }

    /**
     * Handles a child-label lookup. If the lookup succeeds but returns no labels, it reports the
     * package id. Otherwise it sets the destination node unless a status text already exists, then
     * shows scan feedback for the first package. The consignment response is applied whenever
     * present, even when the label list is empty.
     */
    private void onChildCallback(Resource<ConsignmentLabelData> result) {
        FluidFCChildConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCChildConsignmentActivity.UNSET_VALUE;
        Objects.requireNonNull(activity);
        // LOADING shows the indicator; every other status hides it first, so the indicator comes
        // down once any result arrives.
        if (result.status == Resource.APIStatus.LOADING) {
            activity.showProgress(false);
        } else {
            activity.hideProgress();
            if (result.status == Resource.APIStatus.SUCCESS && result.data != null) {
                ConsignmentLabelData childData = (ConsignmentLabelData) result.data;
                if (CollectionUtils.isEmpty(childData.getUiPackageDataList())) {
                    PopupHelper.showMessage(activity, activity.getString(R.string.no_labels_error_message, childData.getPackageId()));
                } else {
                    // An existing status text takes precedence over the destination node from the
                    // label data.
                    if (TextUtils.isEmpty(activity.fluidViewModel.statusText)) {
                        activity.setFcCode(childData.getDestinationNode());
                    }
                    activity.showScanFeedback(childData.getFirstUiPackage());
                }
                if (childData.getConsignmentLabelResponse() != null) {
                    activity.setConsignment(childData.getConsignmentLabelResponse());
                }
            } else {
                // Covers error statuses and a success whose data is null; the text comes from the
                // resource's message.
                PopupHelper.showMessage(activity, result.getMessage());
            }
        }
    }

    /**
     * Handles removal of a package. On success it clears the pending and request LiveData and
     * calls the repository's consignment update with null. It then applies any returned
     * consignment and shows a message naming the removed package id.
     */
    private void onPackageCallback(Resource<ConsignmentLabelState> result) {
        FluidFCChildConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCChildConsignmentActivity.UNSET_VALUE;
        Objects.requireNonNull(activity);
        if (result.status == Resource.APIStatus.LOADING) {
            activity.showProgress(false);
        } else {
            activity.hideProgress();
            String message;
            if (result.status == Resource.APIStatus.SUCCESS && result.data != null) {
                ConsignmentViewModel viewModel = activity.consignmentViewModel;
                // Both values are reset before the repository call; setValue must run on the main
                // thread, which is where LiveData delivers to observers.
                viewModel.pendingData.setValue(null);
                viewModel.requestData.setValue(null);
                Objects.requireNonNull(activity.consignmentViewModel);
                ConsignmentRepository.getInstance().updateConsignmentAsync(null);
                if (((ConsignmentLabelState) result.data).getConsignmentLabelResponse() != null) {
                    activity.setConsignment(((ConsignmentLabelState) result.data).getConsignmentLabelResponse());
                }
                // Without a package id the method returns before the popup, so a successful
                // removal with no id shows nothing.
                if (!TextUtils.isEmpty(((ConsignmentLabelState) result.data).getPackageId())) {
                    message = activity.getString(R.string.consignment_removed_msg, ((ConsignmentLabelState) result.data).getPackageId());
                } else {
                    return;
                }
            } else {
                message = result.getMessage();
            }
            PopupHelper.showMessage(activity, message);
        }
    }

    /**
     * Opens the child-consignment dialog for a parent package. A null package is ignored, and a
     * package without children gets a bottom message naming its id instead.
     */
    private void onCallback(UiPackage parentPackage) {
        FluidFCChildConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCChildConsignmentActivity.UNSET_VALUE;
        Objects.requireNonNull(activity);
        if (parentPackage != null) {
            if (parentPackage.hasNoChildPackages()) {
                BottomPopupHelper.showBottomMessage(activity, activity.getString(R.string.no_child_consignment, parentPackage.getPackageId()));
            } else {
                AppServices services = AppServices.getInstance(activity);
                String parentLabelId = parentPackage.getPackageId();
                Objects.requireNonNull(services);
                // Showing a fragment can throw, for example after the fragment manager has saved
                // its state; the exception is printed and the screen stays as it was.
                try {
                    final int dialogDefault = ConsignmentDialogFragment.DEFAULT_VALUE;
                    Bundle bundle = new Bundle();
                    bundle.putString("PARENT_LABEL_ID", parentLabelId);
                    ConsignmentDialogFragment dialog = new ConsignmentDialogFragment();
                    dialog.setArguments(bundle);
                    dialog.setCancelable(true);
                    dialog.show(activity.getSupportFragmentManager(), ConsignmentDialogFragment.class.getSimpleName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles the package list load. LOADING calls onTripResumed. Any other status re-enables the
     * list, but only COMPLETED changes what is shown.
     */
    private void onDpCallback(ResourceDP<?, UiPackage> resultDp) {
        FluidFCChildConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCChildConsignmentActivity.UNSET_VALUE;
        Objects.requireNonNull(activity);
        if (resultDp.status == ResourceDP.DPStatus.LOADING) {
            activity.onTripResumed();
        } else {
            activity.binding.recyclerList.setEnabled(true);
            if (resultDp.status == ResourceDP.DPStatus.COMPLETED) {
                final UiPackage responseData = resultDp.data;
                // The selected item and FC code are set even when the data is null, so an empty
                // result replaces the previous selection with null.
                activity.fluidViewModel.selectedItem = responseData;
                String fcCode = responseData != null ? responseData.getDestinationNode() : null;
                activity.setFcCode(fcCode);
                if (responseData != null && !CollectionUtils.isEmpty(responseData.getChildPackages())) {
                    activity.binding.recyclerList.setVisibility(View.VISIBLE);
                    activity.binding.valueText.setVisibility(View.GONE);
                    activity.displayConsignment(responseData);
                } else {
                    // The empty-state text includes the status text when one is set; with none it
                    // falls back to no_fc_avail_msg_empty.
                    String errorMessage = activity.fluidViewModel.statusText;
                    activity.showEmptyState(TextUtils.isEmpty(errorMessage) ? activity.getString(R.string.no_fc_avail_msg_empty) :
                            activity.getString(R.string.no_fc_avail_fc_msg, errorMessage));
                }
            }
        }
    }

    @Override
    public final void onChanged(Object result) {
        // Each case casts to the type its handler expects, so every mode must be attached to
        // LiveData of the matching type or the cast fails with a ClassCastException.
        switch (mode) {
            case 0:
                onCallback((UiPackage) result);
                break;

            case 1:
                onDpCallback((ResourceDP<?, UiPackage>) result);
                break;

            case 2:
                onChildCallback((Resource<ConsignmentLabelData>) result);
                break;

            default:
                onPackageCallback((Resource<ConsignmentLabelState>) result);
                break;
        }
    }
}
