/*
 * A request that carries the node, package and trip IDs of a selected package, together with its
 * UI package data, through plain getters and setters.
 */
package app.consignment3;

import app.request.BaseRequest;

public class PackageSelection extends BaseRequest {
    private String nodeId;
    private String packageId;
    private String tripId;

    /**
     * Stored separately from packageId; nothing here keeps the two in step.
     */
    private UiPackage uiPackageData;

    public String getNodeId() {
        return nodeId;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getTripId() {
        return tripId;
    }

    public UiPackage getUiPackageData() {
        return uiPackageData;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setUiPackageData(UiPackage uiPackageData) {
        this.uiPackageData = uiPackageData;
    }
}
