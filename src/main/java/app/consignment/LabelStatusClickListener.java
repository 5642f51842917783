/*
 * Handles clicks on the label status screen, with the kind fixed at construction selecting the
 * action. Kind 0 opens the date reset dialog. Kind 1 checks the selected date range and, if valid,
 * posts an inbound trip list request built from the pickers' server dates into the view model's
 * LiveData. Any other kind opens the scanner and hands its result to a new LabelStatusCallback.
 */
package app.consignment;

import android.view.View;

import app.consignment2.ItemViewModel;
import app.trip.TripListRequest;
import app.ui.actions.BottomPopupHelper;
import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.LabelStatusActivity;
import trip.model.DateRange;

import java.util.Objects;

/**
 * A generic implementation of {@link View.OnClickListener}.
 */
public final class LabelStatusClickListener implements android.view.View.OnClickListener {
    /**
     * 0 resets dates, 1 searches by date range, and any other value opens the scanner.
     */
    public final int kind;
    public final LabelStatusActivity activity;

    public LabelStatusClickListener(LabelStatusActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = LabelStatusActivity.INITIAL_VALUE;
                LabelStatusActivity statusActivity = this.activity;
                statusActivity.showDateResetDialog();
                return;
            case 1:
                i = LabelStatusActivity.INITIAL_VALUE;
                statusActivity = this.activity;
                // The day count is ViewUtils.daysBetween of the from and to picker dates plus one.
                // A difference of 0 therefore counts as 1 day, and a difference of 1 as 2.
                long days = ViewUtils.daysBetween(statusActivity.getFromDate().getDate(), statusActivity.getToDate().getDate()) + 1L;
                // The limit is passed into both error strings as a format argument.
                Integer maxDays = 2;
                boolean valid = true;
                String message;
                // A count below 1 shows the negative-range message, and a count above maxDays (2)
                // shows the count with the limit. Only a count of 1 to 2 sends the request.
                if (days < 1L) {
                    message = statusActivity.getString(R.string.label_status_date_range__negative_error, maxDays);
                    BottomPopupHelper.showBottomMessage(statusActivity, message);
                    valid = false;
                } else if (days > 2L) {
                    message = statusActivity.getString(R.string.label_status_date_range_error, Long.valueOf(days), maxDays);
                    BottomPopupHelper.showBottomMessage(statusActivity, message);
                    valid = false;
                }

                if (valid) {
                    ItemViewModel viewModel = statusActivity.viewModel2;
                    Objects.requireNonNull(viewModel);
                    // Setting the request on itemsData notifies that LiveData's observers. The
                    // start and end dates are the repository pickers' server-format dates.
                    TripListRequest request = TripListRequest.createInboundRequest();
                    DateRange dateRange = viewModel.repository;
                    request.setStartDate(dateRange.getFromDatePickerModel().getServerDate());
                    request.setEndDate(dateRange.getToDatePickerModel().getServerDate());
                    viewModel.itemsData.setValue(request);
                }

                return;
            default:
                i = LabelStatusActivity.INITIAL_VALUE;
                statusActivity = this.activity;
                Objects.requireNonNull(statusActivity);
                // The scan result is delivered to a new LabelStatusCallback bound to this
                // activity.
                AppServices services = AppServices.getInstance(statusActivity);
                LabelStatusCallback callback = new LabelStatusCallback(statusActivity);
                services.openScanner(statusActivity, callback);
        }
    }
}
