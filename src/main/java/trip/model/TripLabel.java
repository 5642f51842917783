/*
 * Holds one trip label's id, status, the node where it was scanned, its trip node id and an
 * integer reset code. All are fixed at construction and exposed only through getters.
 */
package trip.model;

/**
 * Pojo for representing trip label
 */
public class TripLabel {

    private String labelId;

    private String tripNodeId;

    private String labelStatus;

    private String labelScannedAtNode;

    private int resetValue;


    /**
     * Three String parameters sit side by side before the reset code, so swapped arguments compile
     * without error.
     */
    public TripLabel(String labelId, String labelStatus, String labelScannedAtNode, int resetValue,
                     String tripNodeId) {
        this.labelId = labelId;
        this.labelStatus = labelStatus;
        this.labelScannedAtNode = labelScannedAtNode;
        this.tripNodeId = tripNodeId;
        this.resetValue = resetValue;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelScannedAtNode() {
        return labelScannedAtNode;
    }

    public String getLabelStatus() {
        return labelStatus;
    }

    public int getResetValue() {
        return resetValue;
    }

    public String getTripNodeId() {
        return tripNodeId;
    }
}
