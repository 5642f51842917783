/*
 * Represents one shipment with its list of label records and derives counts, display text, an icon
 * and a staging status from that list. The derived counts are cached in fields: updateCounts has
 * to run after setLabelShipmentData before the getters reflect the new labels, and resetCounts
 * clears both the list and the counts. Shipments order by shipment number, which lets
 * LabelDataManager keep them in TreeSets. Display strings come from the application's resources
 * through RILApp.
 */
package app.label2;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.TripStatusLists;

import app.repository.LabelRepository2;
import app.util2.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeSet;

public class Shipment implements Comparable, Serializable {

    private String                     deliveryZoneId;
    private String                     destinationNode;
    private String                     shipmentNo;
    private TreeSet<String>            labels;
    private TreeSet<String>            notStagedLabels;
    private int                        markedCount;
    private int                        loadedCount;
    private int                        missingCount;
    private int                        damagedCount;
    private ArrayList<ShipmentLabel> labelShipmentData;
    private String                     nextLoadTripId;
    private String                     orderClassification;
    private String                     orderNo;
    private String                     masterOrderNo;
    private String                     orderType = "";
    private String                     orderTypeLabel = "-";
    private boolean                    replanned;


    private String shipmentStagingStatus;
    private String shipmentStagingLabel;

    /**
     * Uses the cached marked count. For example, 5 labels with 3 marked give 2.
     */
    public int getUnmarkedCount() {
        return getLabelCount() - markedCount;
    }

    public String getCompletedDisplay() {

        int markedCount = this.markedCount;
        int total = getLabelCount();

        // With no label records the resource string no_label_sub is shown instead of a
        // marked/total pair.
        if (total == 0) {
            return RILApp.instance.getString(R.string.no_label_sub);
        }

        return RILApp.instance.getString(R.string.completed_values, markedCount, total);

    }

    public int getLabelCount() {
        return CollectionUtils.isListEmpty(labelShipmentData) ? 0 : labelShipmentData.size();
    }

    public String getLabelCountText() {
        return CollectionUtils.isListEmpty(labelShipmentData) ? "-" : String.valueOf(labelShipmentData.size());
    }

    /**
     * A shipment without labels is never fully marked, even though 0 minus 0 is 0. For example, 4
     * labels with 4 marked returns true.
     */
    public boolean isFullyMarked() {
        int totalLabelCount = getLabelCount();
        return totalLabelCount > 0 && (totalLabelCount - markedCount) == 0;
    }

    /**
     * setOrderTypeAndLabel stores orderType in upper case, so a type set as "storeb2c" also
     * matches here.
     */
    public boolean isStoreB2C(){
        return orderType.equals("STOREB2C") || orderType.equals("STOREKB2C");
    }

    /**
     * An empty or null argument is ignored. When the current set is empty, the passed set is
     * adopted by reference, so later changes to either object show in both; otherwise its ids are
     * added.
     */
    public void addLabels(TreeSet<String> labels) {
        if (CollectionUtils.isSetEmpty(labels)) {
            return;
        }

        if (CollectionUtils.isSetEmpty(this.labels)) {
            this.labels = labels;
            return;
        }

        this.labels.addAll(labels);
    }

    /**
     * With an empty or null label list it returns early and keeps the previous counts. A label
     * counts as marked only when it has a view status. Each marked label then adds to at most one
     * of loaded, missing or damaged, checked in that order. Example: labels loaded, missing and
     * with no status give marked 2, loaded 1, missing 1, damaged 0.
     */
    public void updateCounts() {

        if (CollectionUtils.isListEmpty(labelShipmentData)) {
            return;
        }

        int marked = 0;
        int loaded = 0;
        int damaged = 0;
        int missing = 0;

        for (ShipmentLabel shipmentLabel : labelShipmentData) {

            if (shipmentLabel.hasViewStatus()) {
                marked++;

                if (shipmentLabel.isLoaded()) {
                    loaded++;
                } else if (shipmentLabel.isMissing()) {
                    missing++;
                } else if (shipmentLabel.isDamaged()) {
                    damaged++;
                }
            }
        }

        markedCount = marked;
        loadedCount = loaded;
        damagedCount = damaged;
        missingCount = missing;
    }

    /**
     * Also clears the replanned flag and the staging status. The labels, the not-staged set and
     * the staging label are left as they are.
     */
    public void resetCounts() {
        replanned = false;
        labelShipmentData = null;
        markedCount = 0;
        loadedCount = 0;
        missingCount = 0;
        damagedCount = 0;
        shipmentStagingStatus = null;
    }

    /**
     * getShipmentNo maps a null number to "", so the comparison does not fail on it. Two shipments
     * with the same number compare equal, and a TreeSet keeps only one of them.
     */
    @Override
    public int compareTo(Object o) {
        Shipment other = (Shipment) o;
        return getShipmentNo().compareTo(other.getShipmentNo());
    }

    /**
     * Only labels whose type is in TripStatusLists.toteTypes and whose id is in notStagedLabels
     * count as not staged. With no labels the status is NO_LABELS; with none not staged it is
     * STAGED; with all not staged it is STAGING_PENDING, labelled 0 of the total. Otherwise it is
     * STAGED_PARTIALLY: 5 labels with 2 not staged are labelled 3 of 5.
     */
    public void updateStagingStatus() {

        int totalItems = 0;
        int notStagedCount = 0;
        String stagingStatus = null, stagingLabel = null;

        if (!CollectionUtils.isListEmpty(labelShipmentData)) {
            totalItems = labelShipmentData.size();
        }

        if (!CollectionUtils.isSetEmpty(notStagedLabels) && totalItems > 0) {
            for (ShipmentLabel item : labelShipmentData) {
                if (TripStatusLists.toteTypes.contains(item.getType()) && notStagedLabels.contains(item.getLabelId())) {
                    notStagedCount++;
                }
            }
        }

        if (totalItems == 0 && notStagedCount == 0) {
            stagingStatus = "NO_LABELS";
        } else if (totalItems > 0 && notStagedCount == 0) {
            stagingStatus = "STAGED";
        } else if (totalItems == notStagedCount) {
            stagingLabel = RILApp.getFormattedResString(R.string.staged_status_values, 0, totalItems);
            stagingStatus = "STAGING_PENDING";
        } else if (totalItems > 0 && notStagedCount > 0) {
            stagingLabel = RILApp.getFormattedResString(R.string.staged_status_values, totalItems - notStagedCount, totalItems);
            stagingStatus = "STAGED_PARTIALLY";
        }

        shipmentStagingStatus = stagingStatus;
        shipmentStagingLabel = stagingLabel;
    }

    /**
     * Returns a new set on each call, empty when there are no labels. It holds the ids of labels
     * with no view status.
     */
    public TreeSet<String> getStagedLabels() {

        TreeSet<String> labels = new TreeSet<>();

        if (CollectionUtils.isListEmpty(labelShipmentData)) {
            return labels;
        }

        for (ShipmentLabel item : labelShipmentData) {
            if (item.hasNoViewStatus()) {
                labels.add(item.getLabelId());
            }
        }

        return labels;
    }

    /**
     * Checks run in priority order. With the fluid feature on, any not-staged label gives the
     * violate icon whatever the counts are. After that, no labels gives red, all marked gives
     * green, none marked gives the plain mark, and anything else gives gold.
     */
    public int getStatusIconRes() {

        int marked = this.markedCount;

        int total = getLabelCount();

        if (LabelRepository2.getInstance().isFluidFeatureEnabled() && !CollectionUtils.isSetEmpty(notStagedLabels)) {
            return R.drawable.vec_right_mark_violate;
        }

        if (total == 0) {
            return R.drawable.vec_right_mark_red;
        }

        if (marked == total) {
            return R.drawable.vec_right_mark_green;
        }

        if (marked == 0) {
            return R.drawable.vec_right_mark;
        }

        return R.drawable.vec_right_mark_gold;
    }

    public String getMarkedCountText() {
        return getLabelCount() == 0 ? "-" : String.valueOf(markedCount);
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeLabel() {
        return TextUtils.isEmpty(orderTypeLabel) ? "-" : orderTypeLabel;
    }

    public String getShipmentNo() {
        return TextUtils.isEmpty(shipmentNo) ? "" : shipmentNo;
    }

    public String getShipmentStagingLabel() {
        return shipmentStagingLabel;
    }

    public String getShipmentStagingStatus() {
        return TextUtils.isEmpty(shipmentStagingStatus) ? "" : shipmentStagingStatus;
    }

    public boolean isReplanned() {
        return replanned;
    }

    public void setLabelShipmentData(ArrayList<ShipmentLabel> labelShipmentData) {
        this.labelShipmentData = labelShipmentData;
    }

    /**
     * The stored type is upper-cased, but the label test uses the argument as given. For example,
     * "STOREB2C" gets the store_b2c string, while "express" becomes type "EXPRESS" with label
     * "express". A null or empty argument gives "" and "-".
     */
    public void setOrderTypeAndLabel(String orderType) {
        this.orderType = TextUtils.isEmpty(orderType) ? "" : orderType.toUpperCase();
        this.orderTypeLabel = TextUtils.isEmpty(orderType) ? "-" : (
                orderType.equals("STOREB2C") ? RILApp.getResString(R.string.store_b2c) : (orderType.equals("STOREKB2C") ? RILApp.getResString(R.string.store_kb2c) : orderType)
                );
    }

    public void setReplanned(boolean replanned) {
        this.replanned = replanned;
    }

    /**
     * Ignores empty ids. The set is created when it is null or empty, and duplicate ids collapse.
     */
    public void addNotStagedLabel(String labelId){

        if(TextUtils.isEmpty(labelId)){
            return;
        }

        if(CollectionUtils.isSetEmpty(notStagedLabels)){
            this.notStagedLabels = new TreeSet<>();
        }

        notStagedLabels.add(labelId);
    }

    /**
     * Unlike most getters here, this one can return null. LabelDataManager checks it with
     * TextUtils.isEmpty.
     */
    public String getDeliveryZoneId() {
        return deliveryZoneId;
    }

    public String getDestinationNode() {
        return TextUtils.isEmpty(destinationNode) ? "" : destinationNode;
    }

    public ArrayList<ShipmentLabel> getLabelShipmentData() {
        return labelShipmentData;
    }

    public TreeSet<String> getLabels() {
        return labels;
    }

    public int getMarkedCount() {
        return markedCount;
    }

    public int getMissingCount() {
        return missingCount;
    }

    public String getNextLoadTripId() {
        return TextUtils.isEmpty(nextLoadTripId) ? "" : nextLoadTripId;
    }

    public TreeSet<String> getNotStagedLabels() {
        return notStagedLabels;
    }

    public String getOrderClassification() {
        return TextUtils.isEmpty(orderClassification) ? "" : orderClassification;
    }

    /**
     * Without an order number, the shipment number is formatted with the shipment_label resource
     * string.
     */
    public String getDisplayOrderNo() {
        return TextUtils.isEmpty(orderNo) ? RILApp.getFormattedResString(R.string.shipment_label, getShipmentNo()) : orderNo;
    }

    public String getOrderNo() {
        return TextUtils.isEmpty(orderNo) ? "" : orderNo;
    }

    /**
     * Falls back to the order number, and then to "" when both are empty.
     */
    public String getMasterOrderNo() {
        return TextUtils.isEmpty(masterOrderNo) ? getOrderNo() : masterOrderNo;
    }

}
