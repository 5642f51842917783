/*
 * Builds a fresh Inbound-typed TripActivity from the held modifiedResource, on top of the
 * inherited merge helpers.
 */
package app.trip;

public class InboundResourceMerger extends TripActivityMerger
{
    private TripActivity modifiedResource;

    public TripActivity getModifiedResource()
    {
        return modifiedResource;
    }

	/**
	 * Returns null when modifiedResource is unset. Only the type string becomes Inbound; the
	 * isInbound flag stays false unless applyDirection is run on the result.
	 */
	public TripActivity buildInboundResource()
    {
        if( modifiedResource==null)
        	return null;
        TripActivity tripObject=new TripActivity();
        tripObject.setActivityStatus(modifiedResource.getActivityStatus());
        tripObject.setActivityType("Inbound");
        tripObject.setLoadTripId(modifiedResource.getLoadTripId());
        tripObject.setVehicleNo(modifiedResource.getVehicleNo());
        tripObject.setPlannedTime(modifiedResource.getPlannedTime());
        return tripObject;
    }
}
