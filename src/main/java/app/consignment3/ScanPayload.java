/*
 * Builds the request for a scan. The list of scanned packages is the serialized body. The action,
 * node, trip, UI package and scan flag are transient fields that travel with the payload locally
 * but are left out of serialization.
 */
package app.consignment3;

import app.request.BaseRequest;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanPayload extends BaseRequest {

    private ArrayList<ScannedPackage> data = new ArrayList<>();

    private transient int action;
    private transient String nodeId;
    private transient UiPackage uiPackageData;
    private transient String tripId;
    private transient boolean isOnScan;

    public void addScannedPackage(ScannedPackage scannedPackage) {
        data.add(scannedPackage);
    }

    public int getAction() {
        return action;
    }

    /**
     * Returns ids in the order the packages were added, so adding A then B gives [A, B]. An empty
     * or null list returns null rather than an empty list.
     */
    public List<String> getPackageIds() {
        if (CollectionUtils.isEmpty(data)) {
            return null;
        }
        List<String> packages = new ArrayList<>();
        for (ScannedPackage scannedPackage : data) {
            packages.add(scannedPackage.getScannedPackageId());
        }
        return packages;
    }

    public ArrayList<ScannedPackage> getScannedPackages() {
        return data;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getTripId() {
        return tripId;
    }

    public UiPackage getUiPackageData() {
        return uiPackageData;
    }

    public boolean isOnScan() {
        return isOnScan;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Replaces the whole list, so packages added earlier through addScannedPackage are dropped.
     */
    public void setScannedPackages(ArrayList<ScannedPackage> data) {
        this.data = data;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setOnScan(boolean onScan) {
        isOnScan = onScan;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setUiPackageData(UiPackage uiPackageData) {
        this.uiPackageData = uiPackageData;
    }
}
