/*
 * Plain holder for one trip's record: the trip id is set at construction, and the dates, activity
 * type and data status come through setters, all stored as strings.
 */
package trip.label;

import android.text.TextUtils;

public class TripRecord {

    private String fromDate, plannedDate, toDate, tripId, tripActivityType, tripDataStatus;

    /**
     * Every field except tripId is null until its setter runs.
     */
    public TripRecord(String tripId) {
        this.tripId = tripId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getPlannedDate() {
        return plannedDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getTripActivityType() {
        return tripActivityType;
    }

    /**
     * Returns "" for a null or empty status; the other getters return fields unchanged, possibly
     * null.
     */
    public String getTripDataStatusOrEmpty() {
        return TextUtils.isEmpty(tripDataStatus) ? "" : tripDataStatus;
    }

    public String getTripId() {
        return tripId;
    }

    //setters
    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTripActivityType(String tripActivityType) {
        this.tripActivityType = tripActivityType;
    }

    public void setTripDataStatus(String tripDataStatus) {
        this.tripDataStatus = tripDataStatus;
    }
}
