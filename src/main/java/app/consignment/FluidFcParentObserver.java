/*
 * Handles LiveData updates and one click for the parent-consignment screen. onChanged routes by
 * the constructor's mode. Mode 0 opens the child consignment for a tapped package, and mode 1
 * applies a new consignment. Mode 2 reacts to a boolean request result, and other modes forward a
 * loading summary's trip request to the view model. The click ignores the mode and either opens a
 * child consignment with no id or updates the trip, depending on whether the consignment view
 * model is editable.
 */
package app.consignment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.consignment3.ConsignmentResponse;
import app.consignment3.LoadingSummary;
import app.consignment3.TripContainerRequest;
import app.consignment3.UiPackage;
import app.trip.TripActivity;
import app.ui.actions.PopupHelper;
import app.callback.LinkListener;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.FluidFCParentConsignmentActivity;

import java.util.Objects;

/**
 * Multiple view model observers for {@link FluidFCParentConsignmentActivity}.
 */

public final class FluidFcParentObserver implements Observer, LinkListener {
    public final int mode;
    public final FluidFCParentConsignmentActivity activity;

    public FluidFcParentObserver(FluidFCParentConsignmentActivity activity, int flag) {
        this.mode=flag;
        this.activity=activity;
    }

    /**
     * Editable consignments open the child screen with a null package id; read-only ones only
     * update the trip.
     */
    private void onClickCleared() {
        FluidFCParentConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCParentConsignmentActivity.DEFAULT_VALUE4;
        if(activity.consignmentViewModel.isEditable()) {
            AppServices.getInstance(activity).openChildConsignment(null);
        } else {
            activity.onTripUpdated();
        }
    }

    /**
     * A null package, such as a cleared selection, opens nothing.
     */
    private void onMetadataClicked(UiPackage pkg) {
        FluidFCParentConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCParentConsignmentActivity.DEFAULT_VALUE4;
        Objects.requireNonNull(activity);
        if(pkg != null) {
            AppServices.getInstance(activity).openChildConsignment(pkg.getPackageId());
        }
    }

    private void onDpV2Changed(ConsignmentResponse data) {
        FluidFCParentConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCParentConsignmentActivity.DEFAULT_VALUE4;
        activity.setConsignment(data);
        activity.onTripCleared();
    }

    /**
     * Handles the loading-summary result. After loading, ERROR and SUCCESS are treated alike; only
     * the presence of data and its payload decide what happens.
     */
    private void onDpCallback(Resource<LoadingSummary> result) {
        FluidFCParentConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCParentConsignmentActivity.DEFAULT_VALUE4;
        Objects.requireNonNull(activity);
        if(result.status == Resource.APIStatus.LOADING) {
            activity.onTripResumed();
        } else {
            if(result.data != null) {
                // The payload is cast to TripContainerRequest, so a summary carrying another
                // payload type throws here.
                TripContainerRequest request = (TripContainerRequest) result.data.getPayload();
                if(request == null) {
                    // A missing request ends the wait with onScannerClosed and posts nothing to
                    // the view model.
                    activity.onScannerClosed();
                } else {
                    boolean emptyFlag = request.isRefreshCall();
                    TripActivity trip = activity.currentTrip;
                    if(trip != null) {
                        // Client trips and refresh calls go to approvalData, all others to
                        // consignmentStatusRequest. Nothing happens without a current trip.
                        if (trip.isClientTrip() || emptyFlag)  {
                            activity.consignmentViewModel.approvalData.setValue(activity.currentTrip);
                        }
                        else {
                            activity.consignmentViewModel.consignmentStatusRequest.setValue(activity.currentTrip);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles a boolean request result. After loading, the scanner is closed for every status, and
     * only ERROR also shows the message.
     */
    private void onCallback(Resource<Boolean> result) {
        FluidFCParentConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCParentConsignmentActivity.DEFAULT_VALUE4;
        Objects.requireNonNull(activity);
        if(result.status == Resource.APIStatus.LOADING) {
            activity.onTripResumed();
        } else {
            activity.onScannerClosed();
            if (result.status == Resource.APIStatus.ERROR) {
                PopupHelper.showMessage(activity, result.getMessage());
            }
        }
    }

    @Override
    public void onChanged(Object result) {
        // Any mode of 3 or more reaches onDpCallback.
        switch (mode) {
            case 0:
                onMetadataClicked((UiPackage) result);
                break;

            case 1:
                onDpV2Changed((ConsignmentResponse) result);
                break;

            case 2:
                onCallback((Resource<Boolean>) result);
                break;

            default:
                onDpCallback((Resource<LoadingSummary>) result);
                break;
        }
    }

    /**
     * Ignores the mode, so any instance used as a click listener runs onClickCleared.
     */
    @Override
    public void onClick(View v) {
        onClickCleared();
    }
}
