/*
 * Handles clicks on the trip label screen by an action code fixed at construction. Code 0 starts
 * TripReplanActivity. Code 1 calls resumeOrAssign. Code 2 sets loadedData to TRUE when label info
 * and trip are both present. Any other code requests a result that is delivered to a new
 * TripLabelCallback.
 */
package app.consignment;

import android.content.Intent;
import android.view.View;

import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.BaseTripLabelActivity;
import com.vallelia.loader.view.activity.TripLabelActivity;
import com.vallelia.loader.view.activity.TripReplanActivity;

import java.util.Objects;

public final class TripLabelClickListener implements View.OnClickListener {
    public final int action;
    public final TripLabelActivity activity;

    public TripLabelClickListener(TripLabelActivity tripLabel, int id) {
        this.action = id;
        this.activity = tripLabel;
    }

    @Override
    public final void onClick(View view) {
        TripLabelActivity tripLabelActivity;
        switch (this.action) {
            case 0:
                tripLabelActivity = this.activity;
                int i = TripLabelActivity.DEFAULT_VIEW_TYPE;
                Objects.requireNonNull(tripLabelActivity);
                AppServices appServices = AppServices.getInstance(tripLabelActivity);
                Objects.requireNonNull(appServices);
                // The Intent is built and started from the static AppServices.context, not from
                // this activity, so that context has to be set before this click runs.
                Intent intent = new Intent(AppServices.context, TripReplanActivity.class);
                intent.addFlags(67108864);
                AppServices.context.startActivity(intent);
                return;
            case 1:
                BaseTripLabelActivity tripLabelBase = this.activity;
                i = TripLabelActivity.DEFAULT_VIEW_TYPE;
                tripLabelBase.resumeOrAssign();
                return;
            case 2:
                BaseTripLabelActivity tripLabelBase2 = this.activity;
                i = TripLabelActivity.DEFAULT_VIEW_TYPE;
                // If labelInfo or trip is null, the click is ignored and loadedData keeps its
                // current value.
                if (!(tripLabelBase2.labelInfo == null || tripLabelBase2.trip == null)) {
                    tripLabelBase2.tripLabelViewModel.loadedData.setValue(Boolean.TRUE);
                }
                return;
            default:
                tripLabelActivity = this.activity;
                i = TripLabelActivity.DEFAULT_VIEW_TYPE;
                Objects.requireNonNull(tripLabelActivity);
                AppServices.getInstance(tripLabelActivity).requestResult(tripLabelActivity, new TripLabelCallback(tripLabelActivity));
        }
    }
}
