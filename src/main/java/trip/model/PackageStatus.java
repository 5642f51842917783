/*
 * Holds one package's id, status text, trip node id and integer reset code. All are set once in
 * the constructor and read through getters.
 */
package trip.model;

/**
 * Pojo for representing trip packages
 */
public class PackageStatus {

    private String packageId;

    private String tripNodeId;

    private String packageStatus;

    private int resetValue;

    /**
     * Argument order is id, status, reset code, trip node id, which differs from the field order.
     */
    public PackageStatus (String packageId, String packageStatus, int resetValue, String tripNodeId) {
        this.packageId = packageId;
        this.packageStatus = packageStatus;
        this.tripNodeId = tripNodeId;
        this.resetValue = resetValue;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public int getResetValue() {
        return resetValue;
    }

    public String getTripNodeId() {
        return tripNodeId;
    }
}
