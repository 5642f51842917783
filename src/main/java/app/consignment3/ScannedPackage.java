/*
 * One scanned package in a scan request, with its id, destination node and status.
 */
package app.consignment3;

import app.request.BaseRequest;

public class ScannedPackage extends BaseRequest {

    private String scannedPackageId;
    /**
     * Defaults to "Container" and has no setter here, so every instance carries that
     * classification.
     */
    private String classification = "Container";
    private String destinationNode;
    private String status;

    public String getDestinationNode() {
        return destinationNode;
    }

    public String getScannedPackageId() {
        return scannedPackageId;
    }

    public void setDestinationNode(String destinationNode) {
        this.destinationNode = destinationNode;
    }

    public void setScannedPackageId(String scannedPackageId) {
        this.scannedPackageId = scannedPackageId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
