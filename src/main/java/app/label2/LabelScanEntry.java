/*
 * Holds one label's scan result for a request, with label id, status, reason code and the node it
 * was scanned at. Only the status can be read back, and the other fields can only be set.
 */
package app.label2;

public class LabelScanEntry {

    private String labelId;
    private String reasonCode;
    private String scannedAtNode;
    private String status;

    public String getStatus() {
        return status;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public void setScannedAtNode(String scannedAtNode) {
        this.scannedAtNode = scannedAtNode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
