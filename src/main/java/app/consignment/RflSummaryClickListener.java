/*
 * Handles two buttons on the RFL summary screen, chosen by the selector. Selector 0 shows the
 * reset warning. Any other value validates the picked date range and, if it spans 1 to 7 days
 * inclusive, posts a refresh request to loadViewModel.consignmentRequest.
 */
package app.consignment;

import android.view.View;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.RFLSummaryActivity;

import app.consignment3.TripContainerRequest;
import app.ui.actions.BottomPopupHelper;

// Referenced classes of package com.vallelia.loader.view.activity:
//            RFLSummaryActivity

public final class RflSummaryClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        switch(selector)
        {
        default:
            // The +1 makes the count inclusive: if daysBetween returns 0 for equal dates, the
            // range counts as 1 day, and a from date after the to date gives less than 1.
            long days = ViewUtils.daysBetween(activity.loadViewModel.repository.getFromDatePickerModel().getSelectedDate(), activity.loadViewModel.repository.getToDatePickerModel().getSelectedDate()) + 1L;
            boolean valid = true;
            String msg = null;
            if(days < 1L)
            {
                valid = false;
                msg = activity.getString(R.string.label_status_date_range__negative_error, Integer.valueOf(7));
                BottomPopupHelper.showBottomMessage(activity, msg);
            } else
            if(days > 7L)
            {
                valid = false;
                msg = activity.getString(R.string.label_status_date_range_error, Long.valueOf(days), Integer.valueOf(7));
                BottomPopupHelper.showBottomMessage(activity, msg);
            }
            if(valid)
            {
                // The request is built from the pickers' getServerDate values rather than the
                // selected dates used for counting. The refresh flag is set before posting, so it
                // is present on the first delivery.
                TripContainerRequest req = TripContainerRequest.createWithDates(activity.loadViewModel.repository.getFromDatePickerModel().getServerDate(), activity.loadViewModel.repository.getToDatePickerModel().getServerDate());
                req.setRefreshCall(true);
                activity.loadViewModel.consignmentRequest.setValue(req);
            }
            break;

        case 0: // '\0'
            activity.showResetWarning();
            break;
        }
    }

    public final int selector;
    public final RFLSummaryActivity activity;

    public RflSummaryClickListener(RFLSummaryActivity activity, int selector)
    {
        this.selector = selector;
        this.activity = activity;
    }
}
