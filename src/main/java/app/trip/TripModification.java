/*
 * Wraps one modified TripActivity. The name and id getters return its activity status and load
 * trip id, or "" when none is set.
 */
package app.trip;

public class TripModification extends TripActivityMerger {
    private TripActivity modifiedResource;

    public String getModifiedName() {
        return modifiedResource == null ? "" : modifiedResource.getActivityStatus();
    }

    public TripActivity getModifiedResource() {
        return modifiedResource;
    }

    public String getModifiedResourceId() {
        return modifiedResource == null ? "" : modifiedResource.getLoadTripId();
    }
}
