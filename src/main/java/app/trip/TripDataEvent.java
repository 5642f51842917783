/*
 * Wraps one TripActivity as a BaseRequest, with a flag telling whether it comes from a refresh
 * call; both are set and read through plain accessors.
 */
package app.trip;

import app.request.BaseRequest;

public class TripDataEvent extends BaseRequest {
    private TripActivity tripData;
    private boolean isRefreshCall;

    public TripActivity getTripData() {
        return tripData;
    }

    public boolean isRefreshCall() {
        return isRefreshCall;
    }

    public void setRefreshCall(boolean refreshCall) {
        isRefreshCall = refreshCall;
    }

    public void setTripData(TripActivity tripData) {
        this.tripData = tripData;
    }
}
