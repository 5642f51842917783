/*
 * Describes a trip connection by its destination node and its list of staging locations.
 */
package app.trip;

import java.util.ArrayList;

public class TripConnection{
	private ArrayList<StagingLocation> stagingLocations;
	private String destinationNode;

	public String getDestinationNode(){
		return this.destinationNode;
	}
	public ArrayList<StagingLocation> getStagingLocations(){
		return this.stagingLocations;
	}
}
