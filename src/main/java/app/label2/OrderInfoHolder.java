/*
 * Wraps a list of pending label data entries, which callers set and read back by reference. The
 * list stays null until it is set.
 */
package app.label2;

import app.pending.PendingLabelData;

import java.util.List;

public class OrderInfoHolder {

    private List<PendingLabelData> orderInformationList;
    private String sdpId;

    public List<PendingLabelData> getOrderInformationList() {
        return orderInformationList;
    }

    public void setOrderInformationList(List<PendingLabelData> orderInformationList) {
        this.orderInformationList = orderInformationList;
    }
}
