package trip.model;

import java.util.List;

/**
 * This pojo contains a complete trip data and list of trip labels.
 */
public class LabelSyncRequest {


    /**
     * Both fields are public and never initialised here, so either may be null.
     */
    public List<TripLabel> clientLabelStatuses;

    public TripLabelData clientTripLabelData;
}
