package app.model;

import java.util.ArrayList;

import app.label2.Shipment;

/**
 * The shipments of a trip grouped for a replan, in the order the groups were added.
 */
public class LabelListResponse {
    private final ArrayList<Shipment> shipments = new ArrayList<>();

    public void addShipments(ArrayList<Shipment> group) {
        if (group != null) {
            shipments.addAll(group);
        }
    }

    public ArrayList<Shipment> getShipments() {
        return shipments;
    }

    public ArrayList<Shipment> getItems() {
        return shipments;
    }

    /** The first shipment with the given number, or null. */
    public Shipment findShipment(String shipmentNo) {
        for (Shipment shipment : shipments) {
            if (shipment.getShipmentNo() != null && shipment.getShipmentNo().equals(shipmentNo)) {
                return shipment;
            }
        }
        return null;
    }
}
