/*
 * Receives the outcome of the multiple-trip picker. A failure resets the activity's search. A
 * success treats the result as an index into the labels stored on the view model and shows that
 * label.
 */
package app.consignment;

import app.callback.ResultCallback;
import app.consignment2.ItemViewModel;
import app.util2.CollectionUtils;
import com.vallelia.loader.view.activity.LabelStatusActivity;
import trip.label.TripLabel;

import java.util.List;

public class LabelStatusPickCallback implements ResultCallback {
    @Override
    public void onFailure(Object event) {
        final LabelStatusActivity activity = this.activity;
        int i = LabelStatusActivity.INITIAL_VALUE;
        activity.resetSearch();
    }

    @Override
    public void onSuccess(Object result) {
        // Any error here, such as a non-Integer result or an index outside the list, is caught and
        // only logged.
        try {
            ItemViewModel viewModel = activity.viewModel2;
            List<TripLabel> items = viewModel.items;
            // A missing or empty list leaves the screen unchanged.
            if (CollectionUtils.isEmpty(items)) {
                return;
            }
            // The result must be an Integer index; for example, 1 picks the second stored label.
            int index = (Integer) result;
            TripLabel object = items.get(index);
            activity.showTripLabel(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LabelStatusPickCallback(LabelStatusActivity activity) {
        super();
        this.activity = activity;
    }

    public final LabelStatusActivity activity;
}
