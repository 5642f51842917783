/*
 * Reacts to LiveData updates for the inbound consignment screen; the action code chosen at
 * construction fixes the type each update is cast to. Code 0 shows scan feedback for a non-null
 * UiPackage. Codes 1 and 2 take a ResourceDP carrying a ConsignmentResponse and hand it to
 * setConsignment; code 2 also stores it as the view model's selected consignment. Any higher code
 * finishes the activity with a Pause or Complete message taken from an ActionData, or posts an
 * error.
 */
package app.consignment;

import androidx.lifecycle.Observer;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseConsignmentActivity;
import com.vallelia.loader.view.activity.FCInboundConsignmentActivity;

import app.consignment3.ActionData;
import app.consignment3.ConsignmentResponse;
import app.consignment3.UiPackage;
import app.trip.TripActivity;

import java.util.Objects;

public final class FCInboundObserver implements Observer {
    public final int action;
    public final FCInboundConsignmentActivity activity;

    public FCInboundObserver(FCInboundConsignmentActivity FCInboundConsignment , int id) {
        this.action = id;
        this.activity = FCInboundConsignment;
    }


    @Override
    public final void onChanged(Object obj) {

        FCInboundConsignmentActivity FCInboundConsignment;
        int i;
        switch (this.action) {
            case 0:

                BaseConsignmentActivity baseConsignmentActivity = this.activity;
                // A null value passes the cast and is then skipped by the check below.
                UiPackage action = (UiPackage) obj;
                i = FCInboundConsignmentActivity.UNSET_VALUE;
                Objects.requireNonNull(baseConsignmentActivity);
                if (action != null) {
                    baseConsignmentActivity.showScanFeedback(action);
                    return;
                }
                return;
            case 1:
                FCInboundConsignment = this.activity;
                // The observed ResourceDP has to be non-null, because its status is read without a
                // check.
                ResourceDP response = (ResourceDP) obj;
                i = FCInboundConsignmentActivity.UNSET_VALUE;
                Objects.requireNonNull(FCInboundConsignment);
                // LOADING only calls onTripResumed and returns. Every later status calls
                // onScannerClosed first.
                if (response.status == ResourceDP.DPStatus.LOADING) {
                    FCInboundConsignment.onTripResumed();
                    return;
                }
                FCInboundConsignment.onScannerClosed();
                if (response.status == ResourceDP.DPStatus.COMPLETED) {
                    // data is cast without a null check here, so a COMPLETED response with null
                    // data hands null to setConsignment. Any status other than COMPLETED or ERROR
                    // stops after onScannerClosed.
                    FCInboundConsignment.setConsignment((ConsignmentResponse) response.data);
                    FCInboundConsignment.onTripCleared();
                } else if (response.status == ResourceDP.DPStatus.ERROR) {
                    FCInboundConsignment.showEmptyState(response.getErrorMessage());
                }


                return;
            case 2:
                FCInboundConsignment = this.activity;
                ResourceDP allConsResponse = (ResourceDP) obj;
                i = FCInboundConsignmentActivity.UNSET_VALUE;
                Objects.requireNonNull(FCInboundConsignment);

                if (allConsResponse.status == ResourceDP.DPStatus.LOADING) {
                    FCInboundConsignment.onTripResumed();
                } else if (allConsResponse.status == ResourceDP.DPStatus.COMPLETED && allConsResponse.data != null) {
                    FCInboundConsignment.onScannerClosed();
                    FCInboundConsignment.consignmentViewModel.setSelectedConsignment((ConsignmentResponse) allConsResponse.data);
                    FCInboundConsignment.setConsignment((ConsignmentResponse) allConsResponse.data);
                    FCInboundConsignment.onTripCleared();
                } else {

                    // Every other outcome pushes the request object into consignmentStatusRequest. req
                    // must be a TripActivity here, or the cast throws.
                    FCInboundConsignment.consignmentViewModel.consignmentStatusRequest.setValue((TripActivity) allConsResponse.req);
                }


                return;
            default:

                FCInboundConsignment = this.activity;
                ResourceDP response2 = (ResourceDP) obj;

                i = FCInboundConsignmentActivity.UNSET_VALUE;
                Objects.requireNonNull(FCInboundConsignment);

                if (response2.status == ResourceDP.DPStatus.LOADING) {
                    FCInboundConsignment.showProgress(false);
                } else {
                    FCInboundConsignment.hideProgress();

                    // The request value picks the message. "Pause" uses getPauseMessage and
                    // "Complete" uses getCompleteMessage. Any other value, null included, returns
                    // without finishing, leaving the activity open with progress hidden. Calling
                    // equals on the literal keeps a null req from throwing.
                    if (response2.status == ResourceDP.DPStatus.COMPLETED && response2.data != null) {
                        String msg;

                        if ("Pause".equals(response2.req)) {
                            msg = ((ActionData) response2.data).getPauseMessage();
                        } else if ("Complete".equals(response2.req)) {

                            msg = ((ActionData) response2.data).getCompleteMessage();
                        } else
                            return;

                        FCInboundConsignment.finishWithResult(1003, msg);
                    } else {
                        // Reached by any non-LOADING status other than COMPLETED, and also by
                        // COMPLETED with null data.
                        FCInboundConsignment.viewModel.postSimple(FCInboundConsignment.getString(R.string.label_error), response2.getErrorMessage());
                    }
                }

        }
    }
}
