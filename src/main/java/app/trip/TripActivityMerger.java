/*
 * Merges a source trip's child activities into a target client parent trip by load trip id.
 * Missing children are created from the target's fields, and then each child takes node and status
 * from the source.
 */
package app.trip;

import app.model.BaseModel;
import app.util2.CollectionUtils;

public abstract class TripActivityMerger extends BaseModel {

    /* Build Connected Loads */
    public void mergeAssociatedActivities(TripActivity sourceTrip, TripActivity targetTrip) {
        // Nothing merges unless the target is a client parent trip that already has children, and
        // its list must also accept add.
        if (!targetTrip.hasAssociatedActivities())
            return;
        if (CollectionUtils.isEmpty(sourceTrip.getAssociatedLoadActivities()))
            return;
        for (TripActivity newItem : sourceTrip.getAssociatedLoadActivities()) {
            if (newItem==null)
                continue;
            // findAssociatedActivity also matches the target's own id, so a source item with that
            // id overwrites the target's own node and status.
            TripActivity oldItem = targetTrip.findAssociatedActivity(newItem.getLoadTripId());
            if (oldItem==null)
            {
                oldItem = new TripActivity();
                oldItem.setActivityType(targetTrip.getActivityType());
                oldItem.setVehicleNo(targetTrip.getVehicleNo());
                oldItem.setMovementType(targetTrip.getMovementType());
                oldItem.setLoadType(targetTrip.getLoadType());
                oldItem.setParentTripId(targetTrip.getLoadTripId());
                oldItem.setPlannedTime(targetTrip.getPlannedTime());
                oldItem.setTripListType(targetTrip.getTripListType());
                oldItem.setLoadTripId(newItem.getLoadTripId());
                oldItem.setTransitType(newItem.getTransitType());
                applyDirection(oldItem);
                targetTrip.getAssociatedLoadActivities().add(oldItem);
            }
            oldItem.setNode(newItem.getNode());
            oldItem.setActivityStatus(newItem.getActivityStatus());
        }
    }

    /**
     * The type match ignores case, and any other type clears both flags. tripGroup is recomputed
     * from the transit type.
     */
    public void applyDirection(TripActivity newItem){
        String nodeType=newItem.getActivityType();
       newItem.setInbound(nodeType.equalsIgnoreCase("Inbound"));
       newItem.setOutBound(nodeType.equalsIgnoreCase("Outbound"));
        newItem.applyTripGroup(newItem.getTransitType());
    }
}
