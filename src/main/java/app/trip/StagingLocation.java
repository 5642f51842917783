/*
 * Holds a staging location id, which only a getter exposes.
 */
package app.trip;

public class StagingLocation{
	private String locationId;

	public String getLocationId(){
		return this.locationId;
	}
}
