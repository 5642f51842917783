/*
 * Recomputes loading progress whenever either the trip or the label data changes. It combines the
 * new value with the activity's stored counterpart through computeLoadPercent and passes the
 * result to onProgressChanged.
 */
package app.consignment;

import androidx.lifecycle.Observer;

import com.vallelia.loader.view.activity.BaseFluidLoadingLabelActivity;

import app.label2.LabelDataManager;
import app.trip.TripActivity;

public final class FluidLabelObserver
    implements Observer<Object>
{

    @Override
    public final void onChanged(Object obj)
    {
        switch(selector)
        {
        default:
            activity.onProgressChanged(activity.getViewModel2().computeLoadPercent((TripActivity)obj, activity.labelInfo));
            break;
        // Selector 0 observes label data and pairs it with activity.trip. Any other selector
        // observes the trip and pairs it with labelInfo.
        case 0:
            activity.onProgressChanged(activity.getViewModel2().computeLoadPercent(activity.trip, (LabelDataManager)obj));
            break;
        }
    }

    public final int selector;
    public final BaseFluidLoadingLabelActivity activity;

    public FluidLabelObserver(BaseFluidLoadingLabelActivity activity, int selector)
    {
        this.selector = selector;
        this.activity = activity;
    }
}
