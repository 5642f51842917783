/*
 * Filters a cached trip list of one type by a search term, matching case-insensitively on load
 * trip id or vehicle number. The list is looked up by the type in the request given at
 * construction. The search term, and the request attached to the result, come from the request
 * passed to processResponse. With no term, no cached page or no activities, the cached page is
 * returned unchanged. Otherwise a new page copies the paging, date and status fields and holds
 * only the matching trips; a null request or empty list type gives null.
 */
package app.repository;

import android.text.TextUtils;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

import app.perf.PerfTraceFactory;
import app.trip.TripActivity;
import app.trip.TripActivityPage;
import app.trip.TripListRequest;
import app.util2.CollectionUtils;

import java.util.ArrayList;

public class SearchLabelProcessor extends DataProcessor {

    public final LabelRepository repository;
    public final TripListRequest tripRequest;

    public SearchLabelProcessor(LabelRepository repository, TripListRequest oldData, TripListRequest request) {
        super(oldData);
        this.repository = repository;
        this.tripRequest = request;
    }

    @Override
    public Object processResponse(Object newData) {
        Trace trace = PerfTraceFactory.createTrace("DPRepo : searchLabelData");
        TripListRequest listRequest = (TripListRequest) newData;
        TripActivityPage tripListResponse = doInTransformation(PerfTraceFactory.createTrace("DPRepo : searchLabelData"), listRequest);
        trace.stop();
        return tripListResponse;
    }

    private TripActivityPage doInTransformation(Trace trace, TripListRequest listRequest) {

        TripActivityPage tripListResponse = null;

        if(listRequest != null && !TextUtils.isEmpty(listRequest.getTripListType())) {
            // The lookup uses the constructor's tripRequest type, while the check above tested
            // listRequest's type.
            TripActivityPage tripActivityPage = TripRepository.getInstance().getTripListByType(tripRequest.getTripListType());

            Trace trace5 = PerfTraceFactory.createTrace("LabelHelper : getSearchTripList");
            if (TextUtils.isEmpty(listRequest.getSearchTerm())
                    || tripActivityPage == null
                    || CollectionUtils.isEmpty(tripActivityPage.getLoadActivities())) {
                // This returns the cached page object itself, so changes the caller makes to it
                // also affect the cached list.
                tripListResponse = tripActivityPage;
            } else {
                // Search trip list by trip id or vehicle number
                tripListResponse = new TripActivityPage();
                tripListResponse.setPageIndex(tripActivityPage.getPageIndex());
                tripListResponse.setTotalPage(tripActivityPage.getTotalPage());
                tripListResponse.setFromDate(tripActivityPage.getFromDate());
                // Besides the filtered activities, the request is the only field that differs from
                // the cached page.
                tripListResponse.setRequest(listRequest);
                tripListResponse.setToDate(tripActivityPage.getToDate());
                tripListResponse.setSuccess(tripActivityPage.isSuccess());
                tripListResponse.setStatus(tripActivityPage.getStatus());
                tripListResponse.setMessage(tripActivityPage.getMessage());

                // Both sides are lowercased for a case-insensitive match: the term "AB12" becomes
                // "ab12" and matches the vehicle "KA-AB12-X" via "ka-ab12-x".
                String lowerCaseSearchTerm = listRequest.getSearchTerm().toLowerCase();
                ArrayList<TripActivity> foundTrips = new ArrayList<>();
                for (TripActivity trip : tripActivityPage.getLoadActivities()) {
                    // Null trips are skipped, and a trip is kept on a substring match in either
                    // field; both getters must return non-null values.
                    if (trip != null && (trip.getLoadTripId().toLowerCase().contains(lowerCaseSearchTerm)
                            || trip.getVehicleNo().toLowerCase().contains(lowerCaseSearchTerm))) {
                        foundTrips.add(trip);
                    }
                }
                tripListResponse.setLoadActivities(foundTrips);
            }
            trace5.stop();
        }

        trace.stop();
        return tripListResponse;
    }
}
