/*
 * Keeps the state of label loading for a trip: the shipments grouped by label id, stored counts
 * per label, the pending update info and the order totals. The two summary methods read the
 * shipments map the same way. They look up the label's shipment set, collect one non-empty string
 * per shipment into a TreeSet, and join the sorted, de-duplicated values with newlines. They
 * return "-" when the id, the map, the entry or the collected set is empty. The other methods are
 * plain accessors and merges over this shared state.
 */
package app.label2;

import android.text.TextUtils;

import app.util2.CollectionUtils;

import app.model.BaseModel;

import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class LabelDataManager extends BaseModel {

    private ShipmentLabel                     shipmentLabels;
    private List<Shipment>                    shipments;
    private List<ShipmentLabel>               labels;
    private LabelNode                         uiLabelData;
    private LabelUpdateInfo                   labelUpdateInfo;
    private HashMap<String, TreeSet<Shipment>> labelShipmentData;
    /**
     * Starts as an empty map. setLabelStaticData can replace it with any map the caller supplies.
     */
    private HashMap<String, LabelCounts>       labelStaticData = new HashMap<>();
    private int                               totalOrder;
    private int                               totalInvoicedOrder;
    private int                               totalCompletedOrder;

    public int getTotalInvoicedOrder() {
        return totalInvoicedOrder;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public LabelNode getUiLabelData() {
        return uiLabelData;
    }

    /**
     * Returns false when no update info has been set, so a missing object reads as no pending
     * sync.
     */
    public boolean isServerSyncPending(){
        return labelUpdateInfo != null && labelUpdateInfo.isServerSync();
    }

    public void clearLabels(List<ShipmentLabel> labels){
        this.labels = null;
    }

    public void setLabelShipmentData(HashMap<String, TreeSet<Shipment>> labelShipmentData) {
        this.labelShipmentData = labelShipmentData;
    }

    public void setLabelStaticData(HashMap<String, LabelCounts> labelStaticData) {
        this.labelStaticData = labelStaticData;
    }

    public void setLabelUpdateInfo(LabelUpdateInfo labelUpdateInfo) {
        this.labelUpdateInfo = labelUpdateInfo;
    }

    public void setShipmentLabels(ShipmentLabel shipmentLabels) {
        this.shipmentLabels = shipmentLabels;
    }

    public void setShipments(List<Shipment> shipments) {
        this.shipments = shipments;
    }

    public void setTotalCompletedOrder(int totalCompletedOrder) {
        this.totalCompletedOrder = totalCompletedOrder;
    }

    public void setTotalInvoicedOrder(int totalInvoicedOrder) {
        this.totalInvoicedOrder = totalInvoicedOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public void setUiLabelData(LabelNode uiLabelData) {
        this.uiLabelData = uiLabelData;
    }

    /**
     * An empty or null argument is ignored. Otherwise entries are copied into the existing map,
     * created on first use. A label id that is already present has its shipment set replaced, not
     * merged.
     */
    public void addLabelShipmentData(HashMap<String, TreeSet<Shipment>> labelShipmentData) {
        if(CollectionUtils.isMapEmpty(labelShipmentData)){
            return;
        }

        if(this.labelShipmentData == null){
            this.labelShipmentData = new HashMap<>();
        }

        this.labelShipmentData.putAll(labelShipmentData);
    }

    public List<ShipmentLabel> getLabels() {
        return labels;
    }

    /**
     * For each shipment the delivery zone is used when non-empty; otherwise the destination node
     * is used, and a shipment with neither adds nothing. Example: shipments with zone "Z2", zone
     * "Z2", and no zone but node "N1" give "N1\nZ2". The duplicate collapses and the TreeSet sorts
     * the values.
     */
    public String getLabelSummary(String labelId) {
        if (TextUtils.isEmpty(labelId) || CollectionUtils.isMapEmpty(labelShipmentData)) {
            return "-";
        }

        if (!labelShipmentData.containsKey(labelId)) {
            return "-";
        }

        TreeSet<String> uniqueSet = new TreeSet<>();

        TreeSet<Shipment> shipmentList = labelShipmentData.get(labelId);
        for (Shipment shipmentInfo : shipmentList) {
            String deliveryZone = shipmentInfo.getDeliveryZoneId();
            String destinationNode = shipmentInfo.getDestinationNode();
            if (!TextUtils.isEmpty(deliveryZone)) {
                uniqueSet.add(deliveryZone);
            } else if (!TextUtils.isEmpty(destinationNode)) {
                uniqueSet.add(destinationNode);
            }
        }

        if (CollectionUtils.isSetEmpty(uniqueSet)) {
            return "-";
        }

        return TextUtils.join("\n", uniqueSet);
    }

    public HashMap<String, TreeSet<Shipment>> getLabelShipmentData() {
        return labelShipmentData;
    }

    /**
     * Returns null for an empty id or an empty map. It also returns null when the label id has no
     * entry, through HashMap.get.
     */
    public TreeSet<Shipment> getLabelShipmentsFor(String labelId) {
        if (!TextUtils.isEmpty(labelId) && !CollectionUtils.isMapEmpty(labelShipmentData)) {
            return labelShipmentData.get(labelId);
        }
        return null;
    }

    public HashMap<String, LabelCounts> getLabelStaticData() {
        return labelStaticData;
    }

    /**
     * Never returns null. When the label has no stored counts, a new zeroed LabelCounts keyed by
     * the id is returned, but it is not put into the map. Setters called on it are therefore not
     * kept. If the map itself is null, the lookup throws and the catch returns the same kind of
     * default.
     */
    public LabelCounts getLabelStaticInfo(String labelId) {
        try {
            LabelCounts labelCounts = labelStaticData.get(labelId);
            if (labelCounts != null) {
                return labelCounts;
            }
            return new LabelCounts(labelId);

        } catch (Exception e) {
            return new LabelCounts(labelId);
        }
    }

    public LabelUpdateInfo getLabelUpdateInfo() {
        return labelUpdateInfo;
    }

    public ShipmentLabel getShipmentLabels() {
        return shipmentLabels;
    }

    /**
     * Shipments whose next load trip id is empty are skipped; Shipment.getNextLoadTripId maps null
     * to "". Example: trips "T9", "T1" and "T9" give "T1\nT9".
     */
    public String getNextLoadTripSummary(String labelId) {
        if (TextUtils.isEmpty(labelId) || CollectionUtils.isMapEmpty(labelShipmentData)) {
            return "-";
        }

        if (!labelShipmentData.containsKey(labelId)) {
            return "-";
        }

        TreeSet<String> uniqueSet = new TreeSet<>();

        TreeSet<Shipment> shipmentList = labelShipmentData.get(labelId);
        for (Shipment shipmentInfo : shipmentList) {
            if (TextUtils.isEmpty(shipmentInfo.getNextLoadTripId())) {
                continue;
            }

            uniqueSet.add(shipmentInfo.getNextLoadTripId());
        }

        if (CollectionUtils.isSetEmpty(uniqueSet)) {
            return "-";
        }

        return TextUtils.join("\n", uniqueSet);
    }

    public List<Shipment> getShipments() {
        return shipments;
    }

    public int getTotalCompletedOrder() {
        return totalCompletedOrder;
    }

}
