/*
 * Holds the package list and consignment response for a label. Its first-package accessors return
 * the first entry's destination node and id only while the scan flag is set and the list has at
 * least one entry; otherwise they return null.
 */
package app.consignment3;

import app.model.BaseModel;
import app.util2.CollectionUtils;

import java.util.ArrayList;

public class ConsignmentLabelData extends BaseModel {

    /**
     * Defaults to false, so the three first-package accessors return null until setOnScan(true) is
     * called.
     */
    private boolean isOnScan;
    private ArrayList<UiPackage> uiPackageDataList;
    private ConsignmentResponse consignmentLabelResponse;

    public String getDestinationNode() {
        if (!isOnScan || CollectionUtils.isEmpty(uiPackageDataList)) {
            return null;
        } else {
            // Only the first package is read; for a list [P1, P2] this returns P1's destination
            // node.
            return uiPackageDataList.get(0).getDestinationNode();
        }
    }

    public String getPackageId() {
        if (!isOnScan || CollectionUtils.isEmpty(uiPackageDataList)) {
            return null;
        } else {
            return uiPackageDataList.get(0).getPackageId();
        }
    }

    public UiPackage getFirstUiPackage() {
        if (!isOnScan || CollectionUtils.isEmpty(uiPackageDataList)) {
            return null;
        } else {
            return uiPackageDataList.get(0);
        }
    }

    public ConsignmentResponse getConsignmentLabelResponse() {
        return consignmentLabelResponse;
    }

    public ArrayList<UiPackage> getUiPackageDataList() {
        return uiPackageDataList;
    }

    public void setConsignmentLabelResponse(ConsignmentResponse consignmentLabelResponse) {
        this.consignmentLabelResponse = consignmentLabelResponse;
    }

    public void setOnScan(boolean onScan) {
        isOnScan = onScan;
    }


    public void setUiPackageDataList(ArrayList<UiPackage> uiPackageDataList) {
        this.uiPackageDataList = uiPackageDataList;
    }

}
