/*
 * Holds a zone id, an order number and a list of label ids; getZoneName, getZoneValue and
 * getParentLabelId are aliases that all return zoneId.
 */
package app.pending;

import java.util.List;

/**
 * The pending totes (label ids) of one order in one zone.
 */
public class PendingZoneData {
    private String zoneId;
    private String orderNo;
    private List<String> labelIds;

    public String getZoneName() {
        return zoneId;
    }

    public String getZoneValue() {
        return zoneId;
    }

    public String getParentLabelId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getOrderValue() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * getTotes, getChildLabels and getItems return this same list, so a change made through any
     * one of them shows through all.
     */
    public List<String> getLabelIds() {
        return labelIds;
    }

    public List<String> getTotes() {
        return labelIds;
    }

    public List<String> getChildLabels() {
        return labelIds;
    }

    public List<String> getItems() {
        return labelIds;
    }

    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }
}
