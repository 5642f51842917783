/*
 * Holds a trip action request with its action, activity type and associated trip ids. The trip id,
 * trip data and user are transient, so serialization leaves them out and only local code uses
 * them.
 */
package app.trip;

import java.util.ArrayList;

public class TripActionRequest {
	private transient String tripId;
	private String activityType;
	private String action;
	private transient TripActivity tripData;
	private ArrayList<String> associatedTrips;
	private transient String user;

	public TripActivity getTripData(){
		return tripData;
	}

	public String getTripId(){
		return this.tripId;
	}

	public void setAction(String action){
		this.action = action;
	}

	public void setActivityType(String activityType){
		this.activityType = activityType;
	}

	public void setAssociatedTrips(ArrayList<String> associatedTrips){
		this.associatedTrips = associatedTrips;
	}
	public void setTripData(TripActivity tripData){
		this.tripData=tripData;
	}
	public void setTripId(String tripId){
		this.tripId = tripId;
	}
	public void setUser(String userId){
		this.user = userId;
	}
}
