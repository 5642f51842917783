/*
 * Observes trip-list LiveData, and the action code set at construction fixes the type of each
 * value. Code 0 shows details for a date picker selection. Code 1 reacts to a tapped trip by
 * queuing a check-in or check-out ActionDialog, showing a message, or opening the trip. Code 2
 * handles a fetched trip, and code 3 merges inbound status and activities into the main view
 * model's selectedItem. Codes 4 and above pass a data point result to the activity. Codes 1 and 2
 * may also select the trip in the main view model and notify the optional tripListBinding
 * listener.
 */
package app.consignment;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.BaseTripListActivity;

import adapter.TripListener;
import app.model.ActionDialog;
import task.TripMessageRunnable;
import app.repository.TripRepository;
import app.trip.InboundResourceMerger;
import app.trip.TripActivity;
import app.trip.TripListRequest;
import app.ui.actions.PopupHelper;

import java.util.Collections;
import java.util.Objects;

public final class TripListObserver implements Observer {
    public final int action;
    public final BaseTripListActivity activity;

    public TripListObserver(BaseTripListActivity baseTripListActivity, int id) {
        this.action = id;
        this.activity = baseTripListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseTripListActivity baseTripListActivity;
        int i;
        // stays true unless the selected trip is opened directly
        boolean zero_flag = true;
        switch (this.action) {
            case 0:
                baseTripListActivity = this.activity;
                TripListRequest tripSearchRequest = (TripListRequest) obj;
                i = BaseTripListActivity.UNSET_VALUE;
                Objects.requireNonNull(baseTripListActivity);
                // A null request or a null date picker selection does nothing.
                if (tripSearchRequest != null && tripSearchRequest.getDatePickerSelection() != null) {
                    baseTripListActivity.showTripDetails(tripSearchRequest.getDatePickerSelection());
                    return;
                }
                return;
            case 1:
                baseTripListActivity = this.activity;
                TripActivity selCTrip = (TripActivity) obj;
                i = BaseTripListActivity.UNSET_VALUE;
                Objects.requireNonNull(baseTripListActivity);
                // A null trip is ignored entirely, so nothing is selected and the keyboard stays
                // open.
                if (selCTrip != null) {

                    ViewUtils.hideKeyboard(baseTripListActivity);
                    // The branches are tried in order, so a created inbound trip gets the check-in
                    // dialog even if a later status check would also match. Status strings are
                    // compared ignoring case, and getActivityStatus has to be non-null for any
                    // trip that reaches those comparisons.
                    if (!selCTrip.isCompleted()) {
                        if (selCTrip.isCreated() && selCTrip.isInbound()) {
                            ActionDialog dialog = new ActionDialog();
                            dialog.setTitle(baseTripListActivity.getString(R.string.check_in));
                            dialog.setMessage(baseTripListActivity.getString(R.string.check_desc, selCTrip.getLoadTripId()));
                            dialog.setNegativeText(baseTripListActivity.getString(R.string.cancel));
                            dialog.setNegativeAction(R.string.action_cancel);
                            dialog.setPositiveText(baseTripListActivity.getString(R.string.check_in));
                            dialog.setPositiveAction(R.string.action_check_in);
                            dialog.setData(selCTrip);
                            dialog.setCancelable(true);
                            dialog.setItems(Collections.singletonList(selCTrip.getLoadTripId()));
                            // The trip is attached to the dialog as data, and the dialog is handed
                            // to resultLiveData rather than shown here.
                            baseTripListActivity.viewModel.resultLiveData.setValue(dialog);

                        } else if (selCTrip.getActivityStatus().equalsIgnoreCase("PendingCheckOut")
                                && selCTrip.isInbound()) {
                            // Only inbound trips get the check-out dialog. An outbound trip in
                            // PendingCheckOut falls through to the later checks.
                            ActionDialog dialog = new ActionDialog();
                            dialog.setTitle(baseTripListActivity.getString(R.string.check_out));
                            dialog.setMessage(baseTripListActivity.getString(R.string.check_out_desc, selCTrip.getLoadTripId()));
                            dialog.setNegativeText(baseTripListActivity.getString(R.string.cancel));
                            dialog.setNegativeAction(R.string.action_cancel);
                            dialog.setPositiveText(baseTripListActivity.getString(R.string.check_out));
                            dialog.setPositiveAction(R.string.action_check_out);
                            dialog.setData(selCTrip);
                            dialog.setCancelable(true);
                            dialog.setItems(Collections.singletonList(selCTrip.getLoadTripId()));
                            baseTripListActivity.viewModel.resultLiveData.setValue(dialog);

                        } else if (selCTrip.getActivityStatus().equalsIgnoreCase("CheckOut")) {

                            // A checked-out trip only shows this message, but it is still selected
                            // below.
                            PopupHelper.showMessage(baseTripListActivity, baseTripListActivity.getString(R.string.check_out_completed_done_msg, selCTrip.getLoadTripId()));
                        } else if (selCTrip.isReadyForUnloading() || selCTrip.isPaused() || selCTrip.isInProgress()) {

                            // A ready, paused or in-progress trip is marked in progress on the
                            // client, saved as the repository's selected trip, then opened with 0
                            // as the second argument. Clearing zero_flag skips the list selection
                            // below.
                            selCTrip.markClientInProgress();
                            Objects.requireNonNull(baseTripListActivity.getMainViewModel());
                            TripRepository.getInstance().updateSelectedTrip(selCTrip);

                            AppServices.getInstance(baseTripListActivity).openTrip(selCTrip, 0);
                            zero_flag = false;

                        } else {
                            // Any other status posts a message titled with the load trip id.
                            // Client trips get client_local_trip_invalid_status and other trips
                            // get trip_status_error.
                            baseTripListActivity.viewModel.postSimple(selCTrip.getLoadTripId(), baseTripListActivity.getString(selCTrip.isClientTrip() ? R.string.client_local_trip_invalid_status : R.string.trip_status_error));
                        }
                    } else {
                        // The message is chosen by direction, then by the client flag. For
                        // example, an inbound client trip uses unloading_complete_done_client and
                        // an outbound non-client trip uses loading_complete_done, each filled in
                        // with the load trip id.
                        String completedMessage = baseTripListActivity.getString(selCTrip.isInbound()
                                ? selCTrip.isClientTrip() ? R.string.unloading_complete_done_client : R.string.unloading_complete_done
                                : selCTrip.isOutBound()
                                ? selCTrip.isClientTrip() ? R.string.loading_complete_done_client : R.string.loading_complete_done
                                : 0, selCTrip.getLoadTripId());
                        PopupHelper.showMessage(baseTripListActivity, completedMessage);
                    }

                    // While the flag holds, the tapped trip becomes the main view model's
                    // selection and is passed to tripListBinding if that listener is attached.
                    if (zero_flag) {
                        baseTripListActivity.getMainViewModel().selectTrip(selCTrip);
                        TripListener tripListener = baseTripListActivity.tripListBinding;
                        if (tripListener != null) tripListener.onTripSelected(selCTrip);
                    }

                }
                return;
            case 2:
                baseTripListActivity =  this.activity;
                // The Resource has to be non-null, because status is read without a check.
                Resource tripResource = (Resource) obj;

                i = BaseTripListActivity.UNSET_VALUE;
                Objects.requireNonNull( baseTripListActivity);
                if (tripResource.status == Resource.APIStatus.LOADING) {
                    baseTripListActivity.showProgress(false);
                } else {
                    baseTripListActivity.hideProgress();
                    TripActivity selTrip;
                    try {
                        // A data value that is not a TripActivity throws ClassCastException here.
                        // The catch below prints and swallows it, and progress has already been
                        // hidden.
                        selTrip = (TripActivity)tripResource.data;
                        // Any other non-LOADING outcome, SUCCESS with null data included, posts an
                        // error carrying the resource's message.
                        if ( tripResource.status == Resource.APIStatus.SUCCESS && null != selTrip) {
                            // When getCalledFor is 1002, the trip is selected only if it is paused
                            // or completed. Any TRIP_MESSAGE extra on the launching intent is then
                            // shown 1000 ms later through a TripMessageRunnable tagged 6. Every
                            // other getCalledFor value publishes the trip as selectedItem instead.
                            if( selTrip.getCalledFor() == 1002){

                                if( selTrip.isPaused() || selTrip.isCompleted() )
                                {
                                    baseTripListActivity.getMainViewModel().selectTrip(selTrip);
                                    TripListener tripListener = baseTripListActivity.tripListBinding;
                                    if (tripListener != null) tripListener.onTripSelected((TripActivity)tripResource.data);

                                    String tripMsg = baseTripListActivity.getIntent().getStringExtra("TRIP_MESSAGE");
                                    // An empty or missing TRIP_MESSAGE schedules nothing.
                                    if( !TextUtils.isEmpty(tripMsg) ){
                                        new Handler().postDelayed(new TripMessageRunnable(baseTripListActivity, selTrip,
                                                tripMsg, 6), 1000L);

                                    }
                                }

                            }else{
                                // detailTrigger is reset to null before the fetched trip is published
                                // as selectedItem.
                                baseTripListActivity.getMainViewModel().detailTrigger.setValue( null);
                                baseTripListActivity.getMainViewModel().selectedItem.setValue((TripActivity)tripResource.data);
                            }

                        }else {
                            baseTripListActivity.viewModel.postSimple(baseTripListActivity.getString(R.string.label_error), tripResource.getMessage());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return;
            case 3:
                baseTripListActivity =  this.activity;

                Resource tripReposMergeResource = (Resource) obj;

                i = BaseTripListActivity.UNSET_VALUE;
                Objects.requireNonNull(baseTripListActivity);

                // A null Resource is ignored here.
                if (tripReposMergeResource != null) {
                    if (tripReposMergeResource.status == Resource.APIStatus.LOADING) {
                        baseTripListActivity.showProgress(false);
                    } else {
                        baseTripListActivity.hideProgress();
                        if (tripReposMergeResource.status == Resource.APIStatus.SUCCESS
                                && tripReposMergeResource.data != null) {
                            InboundResourceMerger resourceMerger = (InboundResourceMerger) tripReposMergeResource.data;
                            // The merge is skipped when either the built inbound trip or the
                            // current selectedItem is null.
                            TripActivity inboundTrip = resourceMerger.buildInboundResource();
                            TripActivity selMTrip = baseTripListActivity.getMainViewModel().selectedItem.getValue();
                            if (inboundTrip != null && selMTrip != null) {
                                // Ids are compared ignoring case, so "LT1" matches "lt1". On a
                                // match, the selected trip takes the inbound status, has the
                                // modified resource's activities merged into it, and is posted
                                // again to selectedItem. LiveData.setValue notifies observers even
                                // when the object is the same.
                                if (inboundTrip.getLoadTripId().equalsIgnoreCase(selMTrip.getLoadTripId())) {
                                    selMTrip.setActivityStatus(inboundTrip.getActivityStatus());
                                    resourceMerger.mergeAssociatedActivities(resourceMerger.getModifiedResource(), selMTrip);
                                    baseTripListActivity.getMainViewModel().selectedItem.setValue(selMTrip);
                                }
                            }
                        } else if (tripReposMergeResource.status == Resource.APIStatus.ERROR) {
                            // Any other outcome, such as SUCCESS with null data, only hides
                            // progress.
                            PopupHelper.showMessage(baseTripListActivity, tripReposMergeResource.getMessage());
                        }
                    }
                }
                return;
            case 4:
                baseTripListActivity =  this.activity;

                ResourceDP response = (ResourceDP)obj;
                i = BaseTripListActivity.UNSET_VALUE;
                Objects.requireNonNull(baseTripListActivity);

                // LOADING shows progress. Any other status hides it and passes the whole response,
                // errors included, to showDataPointResult.
                if (response.status == ResourceDP.DPStatus.LOADING) {
                    baseTripListActivity.showProgress(false);
                } else {
                    baseTripListActivity.hideProgress();
                    baseTripListActivity.showDataPointResult(response);
                }
                return;
            default:
                baseTripListActivity =  this.activity;
                ResourceDP cpReposResource = (ResourceDP)obj;

                i = BaseTripListActivity.UNSET_VALUE;
                Objects.requireNonNull( baseTripListActivity);
                // The handling here matches case 4, and the ResourceDP likewise has to be
                // non-null.
                if (cpReposResource.status == ResourceDP.DPStatus.LOADING) {
                    baseTripListActivity.showProgress(false);
                } else {
                    baseTripListActivity.hideProgress();
                    baseTripListActivity.showDataPointResult(cpReposResource);
                }


        }
    }
}
