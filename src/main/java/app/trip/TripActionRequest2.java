/*
 * Carries an action on a trip: activity type, a force flag that defaults to false, and a list of
 * associated trip ids, all filled through setters.
 */
package app.trip;

import java.util.ArrayList;

public class TripActionRequest2 {
    /**
     * Transient, so Java serialization leaves the trip id out, while the other fields are kept.
     */
    private transient String tripId;
    private String activityType;
    private String action;
    private boolean force = false;
    private ArrayList<String> associatedTrips;

    public String getTripId() {
        return tripId;
    }

    public void setAction(String action) {
        this.action = action;
    }


    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAssociatedTrips(ArrayList<String> associatedTrips) {
        this.associatedTrips = associatedTrips;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }
}
