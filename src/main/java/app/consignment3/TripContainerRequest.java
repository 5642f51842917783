/*
 * Query for containers ready for loading over a date range, built by one of two factories. One
 * factory takes explicit dates; the other reads them from the stored trip list page that matches a
 * trip's list type. Both factories set the status filter to the single value "ReadyForLoading".
 * The trip and refresh flag are transient, so they stay with the request locally and are left out
 * of serialization.
 */
package app.consignment3;

import android.text.TextUtils;

import app.repository.TripRepository;
import app.request.BaseRequest;
import app.trip.TripActivity;
import app.trip.TripActivityPage;
import app.util2.CollectionUtils;

import java.util.ArrayList;

public class TripContainerRequest extends BaseRequest {

    private transient TripActivity tripData;
    private String startDate;
    private String endDate;
    private String destinationNode;
    private ArrayList<String> containerStatus;
    private transient boolean isRefreshCall;

    public static TripContainerRequest createWithDates(String fromDate, String toDate) {
        TripContainerRequest request = new TripContainerRequest();
        request.startDate = fromDate;
        request.endDate = toDate;
        ArrayList<String> containerStatus = new ArrayList<>();
        containerStatus.add("ReadyForLoading");
        request.containerStatus = containerStatus;
        return request;
    }

    public static TripContainerRequest createForTrip(TripActivity tripActivity) {
        TripContainerRequest request = new TripContainerRequest();
        request.tripData = tripActivity;
        TripActivityPage tripActivityPage = TripRepository.getInstance().getTripListByType(tripActivity.getTripListType());
        // With no stored page for this list type, the start and end dates stay null.
        if (tripActivityPage != null) {
            request.startDate = tripActivityPage.getFromDate();
            request.endDate = tripActivityPage.getToDate();
        }
        ArrayList<String> containerStatus = new ArrayList<>();
        containerStatus.add("ReadyForLoading");
        request.containerStatus = containerStatus;
        return request;
    }

    public String getContainerStatusString() {
        if (CollectionUtils.isEmpty(containerStatus)) {
            return null;
        }
        // With the factories' single status this returns "ReadyForLoading"; an empty or null list
        // returns null.
        return TextUtils.join(",", this.containerStatus);
    }

    public String getDestinationNode() {
        return destinationNode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public TripActivity getTripData() {
        return tripData;
    }

    public boolean isRefreshCall() {
        return isRefreshCall;
    }

    public void setRefreshCall(boolean refreshCall) {
        isRefreshCall = refreshCall;
    }
}
