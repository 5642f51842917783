/*
 * Routes LiveData emissions to a BaseConsignmentActivity screen, with one observer instance per
 * stream. The selector, fixed at construction, picks the stream and the shape the untyped value is
 * cast to. Each branch shows the activity's loading indicator on LOADING. On a final state it
 * either calls back into the activity, finishes the activity with a result code, or forwards data
 * into the viewModel or consignmentViewModel LiveData. Pairing an instance with a stream of
 * another type fails at the casts.
 */
package app.consignment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseConsignmentActivity;

import app.model.ActionDialog;
import app.consignment3.ActionData;
import app.consignment3.ConsignmentResponse;
import app.consignment3.LoadingDialogFactory;
import app.consignment3.PackageActionRequest;
import app.consignment3.PackageActionState;
import app.consignment3.UiPackage;
import app.trip.TripActivity;
import app.trip.TripModification;
import app.ui.actions.PopupHelper;

public final class ConsignmentObserver implements Observer<Object> {
    /**
     * Branch key fixed at construction: 0 to 7 select a case below, and any other value takes the
     * default branch.
     */
    public final int selector;
    public final BaseConsignmentActivity activity;

    public ConsignmentObserver(BaseConsignmentActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (selector) {
            case 0: {
                // The trip is stored first, so onTripPaused runs with currentTrip already holding
                // the new value.
                activity.currentTrip = (TripActivity) obj;
                activity.onTripPaused();
                break;
            }
            case 1: {
                Resource<TripModification> res = (Resource<TripModification>) obj;
                // LOADING only shows the indicator. Every other status hides it before any dialog
                // is posted.
                if (res.status == Resource.APIStatus.LOADING) {
                    activity.showLoading(false);
                } else {
                    activity.hideLoading();
                    if (res.status == Resource.APIStatus.SUCCESS && res.data != null) {
                        activity.onTripCleared();
                    } else if (res.status == Resource.APIStatus.ERROR && res.data != null) {
                        // Status code 38 gets a yes/no warning whose actions are action_cancel and
                        // action_force_assign_trip. Any other code gets an error dialog whose text
                        // falls back to trip_assigned_to_another_user when the message is empty. A
                        // final state with null data shows nothing.
                        if (res.data.getStatusCode() == 38) {
                            activity.viewModel.postMessage(activity.getString(R.string.label_warning), res.getMessage()
                                    , activity.getString(R.string.action_no), R.string.action_cancel
                                    , activity.getString(R.string.action_yes), R.string.action_force_assign_trip, null);
                        } else {
                            activity.viewModel.postSimple(activity.getString(R.string.label_error), TextUtils.isEmpty(res.getMessage()) ?
                                    activity.getString(R.string.trip_assigned_to_another_user) : res.getMessage());
                        }
                    }

                }
                break;
            }
            case 2: {
                Resource<ActionData> res = (Resource<ActionData>) obj;
                if (res.status == Resource.APIStatus.LOADING) {
                    activity.showLoading(false);
                } else {
                    activity.hideLoading();
                    // Null data skips both finish paths and reaches the error dialog below, even
                    // when the status is SUCCESS.
                    if (res.data != null) {
                        if (res.status == Resource.APIStatus.SUCCESS) {
                            // Success closes the screen with code 1003 and the pause message.
                            // Server codes 2 or 3 close it with 1005. For example, ERROR with code
                            // 3 finishes with 1005, while ERROR with code 4 reaches the dialog.
                            activity.finishWithResult(1003, res.data.getPauseMessage());
                            return;
                        } else if (res.data.getStatusCode() == 2 || res.data.getStatusCode() == 3) {
                            activity.finishWithResult(1005, res.getMessage());
                            return;
                        }
                    }
                    // The returns above make this dialog run only when neither finish path
                    // applied.
                    activity.viewModel.postSimple(activity.getString(R.string.label_error), TextUtils.isEmpty(res.getMessage()) ? activity.getString(R.string.trip_assigned_to_another_user) : res.getMessage());
                }
                break;
            }
            case 3: {
                Resource<ActionData> res = (Resource<ActionData>) obj;
                if (res.status == Resource.APIStatus.LOADING) {
                    activity.showLoading(false);
                } else {
                    activity.hideLoading();
                    if (res.data != null) {
                        if (res.status == Resource.APIStatus.SUCCESS) {
                            // This follows the same flow as selector 2, but for completion:
                            // success returns 1003 with the complete message, and codes 2 or 3
                            // return 1006.
                            activity.finishWithResult(1003, res.data.getCompleteMessage());
                            return;
                        } else if (res.data.getStatusCode() == 2 || res.data.getStatusCode() == 3) {
                            activity.finishWithResult(1006, res.getMessage());
                            return;
                        }
                    }
                    activity.viewModel.postSimple(activity.getString(R.string.label_error), TextUtils.isEmpty(res.getMessage()) ? activity.getString(R.string.trip_assigned_to_another_user) : res.getMessage());
                }
                break;
            }
            case 4: {
                ResourceDP<String, UiPackage> res = (ResourceDP<String, UiPackage>) obj;
                // Only COMPLETED is acted on. LOADING and ERROR emissions are ignored, so this
                // stream never touches the indicator.
                if (res.status == ResourceDP.DPStatus.COMPLETED) {
                    UiPackage item = res.data;
                    activity.handleScannedLabel(res.req, item);
                }
                break;
            }
            case 5: {
                //Handles item scan data
                ResourceDP<PackageActionState, UiPackage> res = (ResourceDP<PackageActionState, UiPackage>) obj;
                if (res.status == ResourceDP.DPStatus.LOADING) {
                    activity.showLoading(false);
                } else {
                    activity.hideLoading();
                    // The package is read from the request rather than the result. An emission
                    // without request data is dropped after the indicator is hidden.
                    if (res.req != null && res.req.getUiPackageData() != null) {
                        UiPackage item = res.req.getUiPackageData();
                        if (res.status == ResourceDP.DPStatus.COMPLETED) {
                            activity.showScanFeedback(item);
                            // The sort flag is cleared before onItemLoaded. A later re-delivery of
                            // the same request object, as LiveData does to a new observer, shows
                            // feedback again but does not reload the item.
                            if (res.req.isSortRequire()) {
                                res.req.setSortRequire(false);
                                activity.onItemLoaded(item);
                            }

                        } else if (res.status == ResourceDP.DPStatus.ERROR) {
                            // An ERROR carrying an ActionDialog is posted to resultLiveData;
                            // otherwise the error message goes to a plain popup.
                            ActionDialog d = res.getErrorData();
                            if (d == null) PopupHelper.showMessage(activity, res.getErrorMessage());
                            else activity.viewModel.resultLiveData.setValue(d);
                        }
                    }
                }
                break;
            }
            case 6: {
                ResourceDP<String, PackageActionRequest> res = (ResourceDP<String, PackageActionRequest>) obj;
                if (res.status == ResourceDP.DPStatus.LOADING) {
                    activity.showLoading(false);
                } else if (res.status == ResourceDP.DPStatus.COMPLETED) {
                    // Non-null data is forwarded to documentRequestData, and the indicator is not
                    // hidden here. Only the null case hides it, after the default failure popup.
                    // ERROR emissions are ignored.
                    if (res.data != null) {
                        activity.consignmentViewModel.documentRequestData.setValue(res.data);
                    } else {
                        PopupHelper.showMessage(activity, activity.getString(R.string.default_failure_msg));
                        activity.hideLoading();
                    }
                }
                break;
            }
            case 7: {
                ResourceDP<String, LoadingDialogFactory> res = (ResourceDP<String, LoadingDialogFactory>) obj;
                if (res.status == ResourceDP.DPStatus.LOADING) {
                    activity.showLoading(false);
                } else if (res.status == ResourceDP.DPStatus.COMPLETED) {
                    if (res.data != null) {
                        // This uses the same pattern as selector 6, handing the result to
                        // handleActionResult and showing failure_msg for null data.
                        activity.handleActionResult(res.data);
                    } else {
                        PopupHelper.showMessage(activity, activity.getString(R.string.failure_msg));
                        activity.hideLoading();
                    }
                }
                break;
            }
            default: {
                // A selector outside 0 to 7 expects a ResourceDP keyed by the requested trip. On
                // this path, LOADING calls onTripResumed instead of showLoading.
                ResourceDP<TripActivity, ConsignmentResponse> res = (ResourceDP<TripActivity, ConsignmentResponse>) obj;
                if (res.status == ResourceDP.DPStatus.LOADING) {
                    activity.onTripResumed();
                } else if (res.status == ResourceDP.DPStatus.COMPLETED && res.data != null) {
                    // On success the scanner is closed and the consignment is stored in both the
                    // view model and the activity. onTripCleared runs last, once both hold the new
                    // data.
                    activity.onScannerClosed();
                    activity.consignmentViewModel.setSelectedConsignment(res.data);
                    activity.setConsignment(res.data);
                    activity.onTripCleared();
                } else {
                    // Any outcome other than COMPLETED with data, ERROR included, hands the
                    // original request to consignmentStatusRequest.
                    activity.consignmentViewModel.consignmentStatusRequest.setValue(res.req);
                }
            }
        }
    }
}
