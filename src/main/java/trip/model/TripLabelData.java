/*
 * Pairs a trip node id with a copy of a trip activity for sync requests.
 */
package trip.model;

import app.trip.TripActivity;

public class TripLabelData {


    private String tripNodeId;
    private TripActivity tripData;

    public TripActivity getTripData() {
        return tripData;
    }

    public String getTripNodeId() {
        return tripNodeId;
    }

    public void setTripData(TripActivity tripData) {
        try {
            // Stores the result of cloneActivity rather than the argument and flags that copy as a
            // client trip; if cloning fails, the previous tripData stays and the error is only
            // printed.
            TripActivity clonedTrip = tripData.cloneActivity();
            this.tripData = clonedTrip;
            clonedTrip.setClientTrip(true);

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public void setTripNodeId(String tripNodeId) {
        this.tripNodeId = tripNodeId;
    }

}
