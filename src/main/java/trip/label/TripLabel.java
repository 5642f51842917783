/*
 * Holds one trip label's string fields. The label and trip ids are fixed at construction; the rest
 * are set afterwards and stay null until then. Getters ending in OrDash or OrEmpty turn null or
 * empty into "-" or "". buildTripMap splits the comma-separated order ids and next trip ids into a
 * map.
 */
package trip.label;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TripLabel {

    private String nextTripId, labelStatus, orderId, parentLabelId, tripId, orderType, labelId, plannedDate, labelType, deliveryZone;

    // Pairs each comma-separated order id with the next trip id at the same position, "-" where none is given.
    public HashMap<String, String> buildTripMap() {
        HashMap<String, String> tripMap = new HashMap<>();
        // A null or empty orderId becomes "-", so the map then has the single key "-" rather than
        // being empty.
        String parentLabel = TextUtils.isEmpty(orderId) ? "-" : orderId;
        List<String> orderIdList = Arrays.asList(TextUtils.split(parentLabel, ","));
        String tripIdStr = TextUtils.isEmpty(nextTripId) ? "-" : nextTripId;
        List<String> tripIdList = Arrays.asList(TextUtils.split(tripIdStr, ","));
        for (int i = 0; i < orderIdList.size(); i++) {
            String tripId;
            // When the lists differ in length, missing trip ids fall back to "-", and extra trip
            // ids beyond the order ids are ignored.
            if (tripIdList.size() > i) tripId = tripIdList.get(i);
            else tripId = "-";
            String id = orderIdList.get(i);
            // Example: orderId "A,B,C" with nextTripId "T1,,T3" gives {A=T1, B=-, C=T3}, with the
            // empty middle entry becoming "-"; a repeated order id keeps the trip id of its last
            // position.
            tripMap.put(id, TextUtils.isEmpty(tripId) ? "-" : tripId);
        }

        return tripMap;
    }

    /**
     * Only these two fields are assigned; every other field starts null.
     */
    public TripLabel(String labelId, String tripId) {
        this.labelId = labelId;
        this.tripId = tripId;
    }

    public String getDeliveryZone() {
        return deliveryZone;
    }

    public String getDeliveryZoneOrDash() {
        return TextUtils.isEmpty(deliveryZone) ? "-" : deliveryZone;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLabelStatus() {
        return labelStatus;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so callers never get null here.
     */
    public String getLabelTypeOrEmpty() {
        return TextUtils.isEmpty(labelType) ? "" : labelType;
    }

    public String getNextTripIdOrEmpty() {
        return TextUtils.isEmpty(nextTripId) ? "" : nextTripId;
    }

    public String getOrderIdOrEmpty() {
        return TextUtils.isEmpty(orderId) ? "" : orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeOrDash() {
        return TextUtils.isEmpty(orderType) ? "-" : orderType;
    }

    public String getParentLabelId() {
        return parentLabelId;
    }

    public String getParentLabelIdOrDash() {
        return TextUtils.isEmpty(parentLabelId) ? "-" : parentLabelId;
    }

    public String getPlannedDate() {
        return plannedDate;
    }

    public String getTripId() {
        return tripId;
    }

    public void setDeliveryZone(String deliveryZone) {
        this.deliveryZone = deliveryZone;
    }

    public void setLabelStatus(String labelStatus) {
        this.labelStatus = labelStatus;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public void setNextTripId(String nextTripId) {
        this.nextTripId = nextTripId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setParentLabelId(String parentLabelId) {
        this.parentLabelId = parentLabelId;
    }

    public void setPlannedDate(String plannedDate) {
        this.plannedDate = plannedDate;
    }
}
