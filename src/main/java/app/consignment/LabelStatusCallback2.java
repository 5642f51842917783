/*
 * Observes LiveData values for the label status screen, with the kind fixed at construction
 * choosing one of four behaviours. Kind 0 takes a list of trip records and counts them by status.
 * It then either switches to the completed layout, with the first record's dates pushed into the
 * date pickers, or shows a summary of the totals. Kinds 1 and 2 pass the value to static handlers
 * on the activity. Any other kind takes a data-provider resource from a label search and shows a
 * not-found message, a picker dialog for several matches, or the single label. Each branch casts
 * the emitted value without checking, so its type must match the kind.
 */
package app.consignment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.consignment2.ItemViewModel;
import app.dialogs.MultipleTripDialog;
import app.ui.actions.PopupHelper;
import app.util2.CollectionUtils;
import com.vallelia.loader.R;
import com.vallelia.loader.model.datamodel.DatePickerModel;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.LabelStatusActivity;
import trip.label.TripLabel;
import trip.label.TripRecord;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Generic implementation of {@link Observer}
 */
@SuppressWarnings("unchecked")
public final class LabelStatusCallback2 implements Observer {
    /**
     * Selects the branch in onChanged: 0, 1 and 2 are handled explicitly, and every other value
     * falls into the label search branch.
     */
    public final int kind;
    /**
     * Screen whose bindings, view model and helpers every branch drives.
     */
    public final LabelStatusActivity activity;

    public LabelStatusCallback2(LabelStatusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                int i = LabelStatusActivity.INITIAL_VALUE;
                LabelStatusActivity statusActivity = this.activity;
                // For kind 0 the value must be a List of TripRecord; a null or empty list only
                // shows the filter controls.
                List records = (List) obj;
                Objects.requireNonNull(statusActivity);
                if (CollectionUtils.isEmpty(records)) {
                    statusActivity.showFilterControls();
                } else {
                    int pendingCount = 0;
                    int successCount = 0;
                    int failedCount = 0;

                    // Each record is counted once: success, error or exception, and any other
                    // status, including an empty one, counts as pending. Example: statuses
                    // SUCCESS, ERROR and empty give 1 success, 1 failed and 1 pending.
                    for (TripRecord tripRecord : (List<TripRecord>) records) {
                        String statusOrEmpty = tripRecord.getTripDataStatusOrEmpty();
                        // requireNonNull throws a NullPointerException here if a record returns a
                        // null status, before the string switch is reached.
                        Objects.requireNonNull(statusOrEmpty);
                        switch (statusOrEmpty) {
                            case "LABEL_STATUS_TRIP_SUCCESS":
                                successCount++;
                                continue;
                            case "LABEL_STATUS_TRIP_ERROR":
                            case "LABEL_STATUS_TRIP_EXCEPTION":
                                failedCount++;
                                continue;
                            default:
                                pendingCount++;
                        }
                    }

                    // With nothing pending, the completed layout replaces search, filter and
                    // summary. The search text, detail text and date selector are cleared before
                    // the picker dates are reloaded.
                    if (pendingCount == 0) {
                        statusActivity.binding.searchLayout.setVisibility(View.GONE);
                        statusActivity.binding.filterLayout.setVisibility(View.GONE);
                        statusActivity.binding.summaryLayout.setVisibility(View.GONE);
                        statusActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                        statusActivity.binding.completedLayout.setVisibility(View.VISIBLE);
                        statusActivity.resetSearch();
                        statusActivity.binding.txtDetailOne.setText("");
                        statusActivity.binding.dateSelector.reset();
                        ItemViewModel viewModel = statusActivity.viewModel2;
                        // Only the first record's dates seed the pickers; the list is non-empty in
                        // this branch, so index 0 is in range.
                        TripRecord tripRecord = (TripRecord) records.get(0);
                        Objects.requireNonNull(viewModel);

                        try {
                            // The outer catch swallows any failure while reading the pickers or
                            // the record. The completed layout stays shown even if the dates are
                            // not set.
                            DatePickerModel fromModel = viewModel.repository.getFromDatePickerModel();
                            String fromDate = tripRecord.getFromDate();
                            String tag = ViewUtils.TAG;
                            Date date;
                            try {
                                // A from-date that does not match the dd-MM-yyyy pattern falls
                                // back to the current time instead of aborting.
                                date = ViewUtils.getDateFormat("dd-MM-yyyy").parse(fromDate);
                            } catch (ParseException e) {
                                date = new Date();
                            }
                            fromModel.setDate(date);
                            DatePickerModel toModel = viewModel.repository.getToDatePickerModel();
                            String toDate = tripRecord.getToDate();
                            Date date1;
                            try {
                                // Same fallback for the to-date: a value that cannot be parsed
                                // becomes the current time.
                                date1 = ViewUtils.getDateFormat("dd-MM-yyyy").parse(toDate);
                            } catch (ParseException e) {
                                date1 = new Date();
                            }
                            toModel.setDate(date1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With records still pending, the summary layout is shown in place of
                        // search, filter and completed.
                        statusActivity.binding.txtActionTwo.setText(statusActivity.getString(pendingCount > 0
                                ? R.string.trip_status_in_progress : R.string.trip_status_completed));
                        statusActivity.binding.searchLayout.setVisibility(View.GONE);
                        statusActivity.binding.filterLayout.setVisibility(View.GONE);
                        statusActivity.binding.completedLayout.setVisibility(View.GONE);
                        statusActivity.binding.summaryLayout.setVisibility(View.VISIBLE);
                        statusActivity.binding.resultLayout.setVisibility(View.VISIBLE);
                        // The total is the list size, which equals success plus pending plus
                        // failed, because every record lands in exactly one counter. For example,
                        // 5 records with 2 successes and 1 failure show 2 pending.
                        int size = records.size();
                        statusActivity.binding.txtDetailTwo.setText(String.valueOf(size));
                        statusActivity.binding.txtDetailFive.setText(String.valueOf(successCount));
                        statusActivity.binding.txtDetailFour.setText(String.valueOf(pendingCount));
                        statusActivity.binding.txtDetailThree.setText(String.valueOf(failedCount));
                    }
                }

                return;
            case 1:
                // Kind 1 expects a Resource and hands it to the activity's static label response
                // handler.
                LabelStatusActivity.handleLabelResponse(this.activity, (Resource) obj);
                return;
            case 2:
                // Kind 2 expects a ResourceDP and hands it to the activity's static data-provider
                // handler.
                LabelStatusActivity.handleDpResponse(this.activity, (ResourceDP) obj);
                return;
            default:
                i = LabelStatusActivity.INITIAL_VALUE;
                statusActivity = this.activity;
                // Any other kind expects a ResourceDP whose completed data is a List of TripLabel.
                ResourceDP dpResource = (ResourceDP) obj;
                Objects.requireNonNull(statusActivity);
                // While loading, the loading indicator is shown; every other status first hides
                // the shimmer.
                if (dpResource.status == ResourceDP.DPStatus.LOADING) {
                    statusActivity.showLoading(false);
                } else {
                    statusActivity.hideShimmerLoading();
                    // Only COMPLETED reads data; any other non-loading status shows the resource's
                    // error message and resets the search.
                    if (dpResource.status == ResourceDP.DPStatus.COMPLETED) {
                        List labels = (List) dpResource.data;
                        // With no labels, the message names the trip id held on the view model,
                        // and the search is reset.
                        if (CollectionUtils.isEmpty(labels)) {
                            String message = statusActivity.getString(R.string.label_status_not_found, statusActivity.viewModel2.tripId);
                            PopupHelper.showMessage(statusActivity, message);
                            statusActivity.resetSearch();
                        } else if (labels.size() > 1) {
                            statusActivity.viewModel2.items = labels;
                            AppServices services = AppServices.getInstance(statusActivity);
                            LabelStatusPickCallback pickCallback = new LabelStatusPickCallback(statusActivity);
                            Objects.requireNonNull(services);

                            try {
                                MultipleTripDialog dialog = new MultipleTripDialog();
                                dialog.listener = pickCallback;
                                // Not cancelable, so back presses and outside taps do not dismiss
                                // it; a failure to show it is only logged.
                                dialog.setCancelable(false);
                                dialog.show(statusActivity.getSupportFragmentManager(), MultipleTripDialog.class.getSimpleName());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Exactly one label is shown directly, with no picker.
                            TripLabel tripLabel = (TripLabel) labels.get(0);
                            statusActivity.showTripLabel(tripLabel);
                        }
                    } else {
                        String errorMessage = dpResource.getErrorMessage();
                        PopupHelper.showMessage(statusActivity, errorMessage);
                        statusActivity.resetSearch();
                    }
                }

        }
    }
}
