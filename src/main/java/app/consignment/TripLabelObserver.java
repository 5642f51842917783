/*
 * Routes LiveData emissions to a BaseTripLabelActivity over label types, in the same way as
 * ConsignmentObserver does for consignments. The selector fixed at construction picks the stream
 * an instance serves and how the untyped value is cast. LOADING shows the indicator and returns.
 * Final states hide it, then call back into the activity, finish it with a result code, or push
 * data into tripLabelViewModel or viewModel LiveData. Each branch ends in a return or break, and
 * nothing runs after the switch.
 */
package app.consignment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.model.network.ResourceDP.DPStatus;
import com.vallelia.loader.view.activity.BaseTripLabelActivity;

import app.model.ActionDialog;
import app.message.ResultMessage;
import app.label2.LabelActionRequest;
import app.label2.LabelCompletionState;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.label2.ScanErrorDialogFactory;
import app.repository.LabelRepository2;
import app.repository.TripRepository;
import app.trip.TripActivity;
import app.trip.TripModification;
import app.ui.actions.BottomPopupHelper;
import app.ui.actions.PopupHelper;

// Referenced classes of package com.vallelia.loader.view.activity:
//            BaseTripLabelActivity

public final class TripLabelObserver
    implements Observer<Object>
{

    @Override
    public final void onChanged(Object obj)
    {
        switch(selector)
        {
        case 1: // '\001'
        {
            // This mirrors the trip-modification branch of ConsignmentObserver, except that
            // success calls onScanReset. Status 38 offers the force-assign yes/no warning, and
            // other codes show an error with fallback text. Null data on a final state shows
            // nothing.
            Resource<TripModification> res = (Resource<TripModification>) obj;
            if(res.status == Resource.APIStatus.LOADING)
            {
                activity.showLoading(false);
                return;
            }
            activity.hideLoading();
            if(res.status == Resource.APIStatus.SUCCESS && res.data != null)
            {
                activity.onScanReset();
                return;
            }
            if(res.status == Resource.APIStatus.ERROR && res.data != null)
            {
                if(((TripModification)res.data).getStatusCode() == 38)
                    activity.viewModel.postMessage(activity.getString(R.string.label_warning), res.getMessage(), activity.getString(R.string.action_no), R.string.action_cancel, activity.getString(R.string.action_yes), R.string.action_force_assign_trip, null);
                else
                    activity.viewModel.postSimple(activity.getString(R.string.label_error), TextUtils.isEmpty(res.getMessage()) ? activity.getString(R.string.trip_assigned_to_another_user) : res.getMessage());
            }
            break;
        }

        case 5: // '\005'
        {
            ResourceDP<LabelStatusInfo, LabelNode> res = (ResourceDP<LabelStatusInfo, LabelNode>) obj;
            if(res.status == DPStatus.LOADING)
            {
                activity.showLoading(false);
                return;
            }
            activity.hideLoading();
            // The label is read from the request, so an emission without request label data only
            // hides the indicator.
            if(res.req != null && ((LabelStatusInfo)res.req).getLabelData() != null)
            {
                LabelNode item = ((LabelStatusInfo)res.req).getLabelData();
                if(res.status == DPStatus.COMPLETED)
                {
                    // A non-empty message is shown as a popup list if isPopup, otherwise as a
                    // bottom popup if isBottomPopup. If neither flag is set, nothing is shown.
                    ResultMessage result = activity.tripLabelViewModel.buildLabelMessage(item.getLabelId(), item.getViewStatus(), false);
                    if(result != null && !TextUtils.isEmpty(result.getMessage()))
                        if(result.isPopup())
                            PopupHelper.showMessageList(activity, result.getMessage(), result.getDetails());
                        else
                        if(result.isBottomPopup())
                            BottomPopupHelper.showBottomPopup(activity, result.getMessage(), false, 0L, result.getDetails());
                    // Clearing the sort flag before onLabelLoaded means a re-delivered copy of the
                    // same request does not reload the label.
                    if(((LabelStatusInfo)res.req).isSortRequired())
                    {
                        ((LabelStatusInfo)res.req).setSortRequired(false);
                        activity.onLabelLoaded(item);
                    }
                } else
                if(res.status == DPStatus.ERROR)
                {
                    // An ERROR with an ActionDialog goes to resultLiveData; otherwise its message
                    // is shown in a plain popup.
                    ActionDialog d = res.getErrorData();
                    if(d == null)
                        PopupHelper.showMessage(activity, res.getErrorMessage());
                    else
                        activity.viewModel.resultLiveData.setValue(d);
                }
            }
            break;
        }

        case 6: // '\006'
        {
            ResourceDP<String, LabelActionRequest> res = (ResourceDP<String, LabelActionRequest>) obj;
            if(res.status == DPStatus.LOADING)
            {
                activity.showLoading(false);
                return;
            }
            // COMPLETED with data is forwarded to tripData without hiding the indicator. Null data
            // shows the default failure popup and hides it. ERROR reaches the break and does
            // nothing.
            if(res.status == DPStatus.COMPLETED)
                if(res.data != null)
                {
                    activity.tripLabelViewModel.tripData.setValue(res.data);
                    return;
                } else
                {
                    PopupHelper.showMessage(activity, activity.getString(R.string.default_failure_msg));
                    activity.hideLoading();
                    return;
                }
            break;
        }

        case 7: // '\007'
        {
            ResourceDP<String, ScanErrorDialogFactory> res = (ResourceDP<String, ScanErrorDialogFactory>) obj;
            if(res.status == DPStatus.LOADING)
            {
                activity.showLoading(false);
                return;
            }
            if(res.status == DPStatus.COMPLETED)
                if(res.data != null)
                {
                    // Unlike selectors 6 and 8, this branch hides the indicator before using the
                    // data. The dialog is built for the currently selected label. A null dialog
                    // with replan actions shows label_failure_msg; in every other case the dialog,
                    // null or not, is posted to resultLiveData.
                    activity.hideLoading();
                    ActionDialog d = res.data.createScanErrorDialog(activity.tripLabelViewModel.getSelectedLabel());
                    if(d == null && res.data.hasReplanActions())
                        PopupHelper.showMessage(activity, RILApp.instance.getString(R.string.label_failure_msg));
                    else
                        activity.viewModel.resultLiveData.setValue(d);
                    return;
                } else
                {
                    PopupHelper.showMessage(activity, activity.getString(R.string.failure_msg));
                    activity.hideLoading();
                    return;
                }
            break;
        }

        case 0: // '\0'
            // The trip is stored first, so onLabelCleared runs with the new trip already set.
            activity.trip = (TripActivity)obj;
            activity.onLabelCleared();
            break;

        case 2: // '\002'
        {
            Resource<LabelCompletionState> res = (Resource<LabelCompletionState>) obj;
            if(res.status == Resource.APIStatus.LOADING)
            {
                activity.showLoading(false);
                return;
            }
            activity.hideLoading();
            if(res.data != null)
            {
                if(res.status == Resource.APIStatus.SUCCESS)
                {
                    String msg = null;
                    // On success the message comes from the repository's selected trip: inbound
                    // uses unloading_pause and outbound uses loading_paused, each with the load
                    // trip id. No trip, or a trip that is neither, finishes with 1003 and a null
                    // message.
                    TripActivity trip = TripRepository.getInstance().getSelectedTrip();
                    if(trip != null)
                        if(trip.isInbound())
                            msg = RILApp.instance.getString(R.string.unloading_pause, trip.getLoadTripId());
                        else
                        if(trip.isOutBound())
                            msg = RILApp.instance.getString(R.string.loading_paused, trip.getLoadTripId());
                    activity.finishWithResult(1003, msg);
                    return;
                }
                // Codes 2 or 3 finish with 1005 and the server message. Null data or any other
                // code falls through to the error dialog, whose text defaults to
                // trip_assigned_to_another_user when the message is empty.
                if(((LabelCompletionState)res.data).getStatusCode() == 2 || ((LabelCompletionState)res.data).getStatusCode() == 3)
                {
                    activity.finishWithResult(1005, res.getMessage());
                    return;
                }
            }
            activity.viewModel.postSimple(activity.getString(R.string.label_error), TextUtils.isEmpty(res.getMessage()) ? activity.getString(R.string.trip_assigned_to_another_user) : res.getMessage());
            break;
        }

        case 3: // '\003'
        {
            Resource<LabelCompletionState> res = (Resource<LabelCompletionState>) obj;
            if(res.status == Resource.APIStatus.LOADING)
            {
                activity.showLoading(false);
                return;
            }
            activity.hideLoading();
            if(res.data != null)
            {
                if(res.status == Resource.APIStatus.SUCCESS)
                {
                    activity.finishWithResult(1003, ((LabelCompletionState)res.data).getCompletionMessage());
                    return;
                }
                // The done check comes before the status codes, so a response marked done shows
                // the update dialog even when its code is 2 or 3. Otherwise codes 2 or 3 finish
                // with 1006.
                if(((LabelCompletionState)res.data).isLabelResponseDone())
                {
                    activity.showLabelUpdateDialog();
                    return;
                }
                if(((LabelCompletionState)res.data).getStatusCode() == 2 || ((LabelCompletionState)res.data).getStatusCode() == 3)
                {
                    activity.finishWithResult(1006, res.getMessage());
                    return;
                }
            }
            activity.viewModel.postSimple(activity.getString(R.string.label_error), TextUtils.isEmpty(res.getMessage()) ? activity.getString(R.string.trip_assigned_to_another_user) : res.getMessage());
            break;
        }

        case 4: // '\004'
        {
            ResourceDP<String, LabelNode> res = (ResourceDP<String, LabelNode>) obj;
            // Only COMPLETED is handled, passing the scanned text from req and the label from
            // data. LOADING and ERROR are ignored and do not touch the indicator.
            if(res.status == DPStatus.COMPLETED)
            {
                LabelNode item = res.data;
                activity.onLabelScanned(res.req, item);
            }
            break;
        }

        case 8: // '\b'
        {
            ResourceDP<String, ScanErrorDialogFactory> res = (ResourceDP<String, ScanErrorDialogFactory>) obj;
            if(res.status == DPStatus.LOADING)
            {
                activity.showLoading(false);
                return;
            }
            if(res.status == DPStatus.COMPLETED)
                if(res.data != null)
                {
                    // Non-null data is handed to completeTrip without hiding the indicator here.
                    // Null data shows failure_msg and hides it.
                    activity.completeTrip(res.data);
                    return;
                } else
                {
                    PopupHelper.showMessage(activity, activity.getString(R.string.failure_msg));
                    activity.hideLoading();
                    return;
                }
            break;
        }

        default:
        {
            // A selector outside 0 to 8 expects label data keyed by the requested trip. On this
            // path, LOADING calls onLoadingStart instead of showLoading.
            ResourceDP<TripActivity, LabelDataManager> res = (ResourceDP<TripActivity, LabelDataManager>) obj;
            if(res.status == DPStatus.LOADING)
            {
                activity.onLoadingStart();
                return;
            }
            if(res.status == DPStatus.COMPLETED && res.data != null)
            {
                activity.onScanStop();
                // The label data is saved through LabelRepository2 before it is set on the
                // activity. onScanReset runs last, once labelInfo holds the new data.
                LabelRepository2.getInstance().saveLabelAsync((LabelDataManager)res.data);
                activity.setLabelInfo((LabelDataManager)res.data);
                activity.onScanReset();
            } else
            {
                // Any outcome other than COMPLETED with data hands the original request to
                // labelSourceData.
                activity.tripLabelViewModel.labelSourceData.setValue(res.req);
            }
            break;
        }
        }
    }

    /**
     * Branch key fixed at construction: 0 to 8 select a case, and any other value takes the
     * default branch.
     */
    public final int selector;
    public final BaseTripLabelActivity activity;

    public TripLabelObserver(BaseTripLabelActivity activity, int selector)
    {
        this.selector = selector;
        this.activity = activity;
    }
}
