/*
 * Holds one order's number, its shipment number and its list of PendingZoneData. The setters store
 * what they are given, so setZones shares the caller's list.
 */
package app.pending;

import java.util.ArrayList;

/**
 * One order of a shipment with its pending zones.
 */
public class PendingLabelData {
    private String orderNo;
    private String shipmentNo;
    private ArrayList<PendingZoneData> zones;

    /**
     * Returns the order number; this is the only getter that reads orderNo.
     */
    public String getHeaderText() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getShipmentNo() {
        return shipmentNo;
    }

    public void setShipmentNo(String shipmentNo) {
        this.shipmentNo = shipmentNo;
    }

    public ArrayList<PendingZoneData> getZones() {
        return zones;
    }

    public void setZones(ArrayList<PendingZoneData> zones) {
        this.zones = zones;
    }
}
