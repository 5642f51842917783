/*
 * Routes a click on one adapter row to its action, picked by kind. A container row shows container
 * details. An RFL summary row starts RFLContainerListActivity for one destination with the date
 * range labels. A trip row posts the trip to the activity's menu config. owner and payload are
 * cast according to kind, so each adapter must pass itself and the matching row object.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import app.consignment3.ContainerSummary;
import app.consignment3.PackageNode;
import app.trip.TripActivity;
import trip.model.DateRange;

import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.RFLContainerListActivity;

public final class ClickHandler implements View.OnClickListener {

    public final Object owner;
    public final Object payload;
    public final int kind;

    /**
     * item_tote_id becomes kind; owner and payload are stored as given and only cast when the
     * click arrives.
     */
    public ClickHandler(BaseRecyclerAdapter trip, Object object, int item_tote_id) {
        this.kind = item_tote_id;
        this.owner = trip;
        this.payload = object;
    }

    @Override
    public final void onClick(View view) {
        // kind: 0 = container row, 1 = RFL summary row, anything else = trip row
        switch (kind) {
            // TripAdapter passes kind 2, which lands here, as does any other unmatched kind; the
            // casts then need owner to be a TripAdapter and payload a TripActivity.
            default: {
                TripAdapter tripAdapter = (TripAdapter) owner;
                TripActivity tripActivity = (TripActivity) payload;
                tripAdapter.activity.getMenuConfig().postTaggedNodes(tripActivity, 1001);
            }
            break;
            case 0: {
                TripContainerAdapter tripContainerAdapter = (TripContainerAdapter) owner;
                PackageNode node = (PackageNode) payload;
                AppServices.getInstance(tripContainerAdapter.activity).showContainerDetails(node.getViewLabel(), node.getDestinationNode(), node.getContainerId());
            }
            break;
            case 1: {
                RflSummaryAdapter rflAdapter = (RflSummaryAdapter) owner;
                ContainerSummary containerSummary = (ContainerSummary) payload;
                AppServices.getInstance(rflAdapter.activity);
                // The destination id and both date labels travel as extras, so filter must be set
                // on the adapter before a card can be clicked.
                String fcCode = containerSummary.getDestinationNodeId();
                DateRange filter = rflAdapter.filter;
                Intent intent = new Intent(AppServices.context, RFLContainerListActivity.class);
                intent.putExtra("FC_CODE", fcCode);
                intent.putExtra("FROM_DATE_LABEL_SERVICE", filter.getFromDatePickerModel().getLabel());
                intent.putExtra("TO_DATE_LABEL_SERVICE", filter.getToDatePickerModel().getLabel());
                AppServices.context.startActivity(intent);
            }
            break;
        }
    }
}
