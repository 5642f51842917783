/*
 * Holds what the consignment label screen tracks for one package: its package and trip IDs, its UI
 * package data and the consignment response, each filled in through a setter.
 */
package app.consignment3;

import app.model.BaseModel;

public class ConsignmentLabelState extends BaseModel {

    private String packageId;

    private String tripId;

    private UiPackage uiPackageData;

    /**
     * Null until setConsignmentLabelResponse is called; the getter returns whatever was last set.
     */
    private ConsignmentResponse consignmentLabelResponse;

    public ConsignmentResponse getConsignmentLabelResponse() {
        return consignmentLabelResponse;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setConsignmentLabelResponse(ConsignmentResponse consignmentLabelResponse) {
        this.consignmentLabelResponse = consignmentLabelResponse;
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
