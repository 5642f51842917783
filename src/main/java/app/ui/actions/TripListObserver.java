/*
 * Feeds a trip list view from one of three observed values, chosen by the kind set at
 * construction: a trip, a network resource with trip data to merge, or a search term. The first
 * two end in updateTrip. The third writes the term into the view's search request and asks the
 * activity's menu configuration to reload the list under the view's request key.
 */
package app.ui.actions;

import androidx.lifecycle.Observer;

import app.trip.InboundResourceMerger;
import app.trip.TripActivity;
import app.trip.TripListRequest;

import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.view.customview.ViewTripList;

/**
 * Observer for a {@link ViewTripList}; the kind given at construction selects
 * which kind of value is handled.
 */
public final class TripListObserver implements Observer {
    /**
     * Selects how onChanged casts and handles each value: 0, 1 or any other value.
     */
    public final int kind;
    public final ViewTripList list;

    public TripListObserver(ViewTripList v, int id) {
        this.kind = id;
        this.list = v;
    }

    @Override
    public final void onChanged(Object arg) {
        switch (kind) {
            case 0: {
                ViewTripList tripList = list;
                TripActivity trip = (TripActivity) arg;
                boolean handled = false;
                if (trip != null) {
                    handled = true;
                }

                if (handled) {
                    tripList.updateTrip(trip);
                }
                return;
            }
            case 1: {
                ViewTripList tripList = list;
                Resource response = (Resource) arg;
                boolean handled = false;

                // Only successful responses carrying data are merged; other statuses and null data
                // leave the list untouched.
                if (response != null && response.status == Resource.APIStatus.SUCCESS
                        && response.data != null) {
                    handled = true;
                }

                if (handled) {
                    // The data must be an InboundResourceMerger; the trip it builds follows the
                    // same updateTrip path as kind 0.
                    tripList.updateTrip(((InboundResourceMerger) response.data).buildInboundResource());
                }
                return;
            }
            default: {
                ViewTripList tripList = list;
                String search = (String) arg;
                boolean handled = false;
                // Only null is skipped; an empty string still triggers a reload.
                if (search != null) {
                    handled = true;
                }

                if (handled) {
                    TripListRequest request = tripList.searchRequest;
                    // Without a search request nothing is loaded; the term is written into the
                    // same request object that is then passed to loadList.
                    if (request != null) {
                        request.setSearchTerm(search);
                        tripList.activity.getMenuConfig().loadList(tripList.requestKey, tripList.searchRequest);
                    }
                }
                return;
            }
        }
    }
}
