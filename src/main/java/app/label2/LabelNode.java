/*
 * Models one label in a parent/child label tree, with its status, scan counts and order and HU
 * totals, and turns them into drawable ids and display strings for the screen. Children sit in a
 * list that is created on the first addChildLabel, and most icon methods compare markedCount
 * against that list's size. Counts and totals are set from outside through setters and are all
 * cleared together by resetCounts. Many getters replace empty values with defaults such as "", "-"
 * or "B2B", so callers rarely see null.
 */
package app.label2;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.repository.LabelRepository2;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class LabelNode {

    /**
     * The three-argument constructor starts this true, while the no-argument constructor leaves it
     * false.
     */
    private boolean isExcluded;
    private String labelId;
    private String labelTypeIdentifier;
    private String type;
    private String locationId;
    private String status;
    /**
     * Icon and text methods compare this with the number of child labels. Nothing here keeps it at
     * or below that size.
     */
    private int markedCount;
    private int missingCount;
    private int damagedCount;
    private int unloadedCount;
    private int loadedCount;
    private String viewStatus;
    private String masterOrderNo;
    private String destinationNode;
    private String deliveryZone;
    private String orderType;
    private String orderTypeLabel;

    private double weight = 0d;
    private String parentLabelId;

    /**
     * Null until setChildLabels or addChildLabel runs. Null and empty lists are treated alike by
     * isChildListEmpty.
     */
    private List<LabelNode> childLabels;


    /**
     * totalOrders and totalHUS fall back to the trip-wide values when they are zero or negative
     * (see getTotalOrders and getHusText).
     */
    private int totalOrders;
    private int totalHUS;
    private int loadedOrders;
    private int loadedOrderTotalHUS;
    private int partiallyLoadedOrder;
    private int partiallyLoadedOrderTotalHUS;
    private int partiallyOrderMarkedHUS;
    private int partiallyOrderPendingHUS;
    private int tripTotalOrders;
    private int tripTotalHUs;


    private String originalParentLabelId;

    /**
     * type and labelTypeIdentifier both take the same argument. Both statuses start as
     * "APP_STATUS", which none of the Loaded/Missing/Damaged/Unloaded checks match, so such a node
     * shows the default view icon.
     */
    public LabelNode(String labelId, String labelTypeIdentifier, String parentLabelId) {
        this.labelId = labelId;
        this.type = labelTypeIdentifier;
        this.labelTypeIdentifier = labelTypeIdentifier;
        this.status = "APP_STATUS";
        this.viewStatus = "APP_STATUS";
        this.isExcluded = true;
        this.parentLabelId = parentLabelId;
    }

    public String getPartialHusText() {
        return RILApp.b(R.string.label_hus, partiallyLoadedOrderTotalHUS);
    }

    /**
     * Returns 0 when there are no children; otherwise it returns children minus marked, e.g. 5
     * children with 2 marked gives 3. The result goes negative if markedCount exceeds the child
     * count.
     */
    public int getPendingChildCount() {
        int totalChildren = -1;
        if (!isChildListEmpty()) {
            totalChildren = childLabels.size();
        } else {
            return 0;
        }
        return totalChildren - markedCount;
    }

    /**
     * Compares loadedOrders with the trip-wide total, not with totalOrders. 4 of 4 loaded gives
     * green, 2 of 4 or any partial order gives gold, and 0 of 0 gives the plain mark, because
     * green needs at least one loaded order.
     */
    public int getOrderStatusIcon() {
        int loadedOrder = loadedOrders;
        int totalOrders = tripTotalOrders;
        int partialOrder = partiallyLoadedOrder;
        int statusIcon;
        if (loadedOrder > 0 && totalOrders == loadedOrder) {
            statusIcon = R.drawable.vec_right_mark_green;
        } else if (partialOrder > 0 || loadedOrder > 0) {
            statusIcon = R.drawable.vec_right_mark_gold;
        } else {
            statusIcon = R.drawable.vec_right_mark;
        }
        return statusIcon;
    }

    /**
     * Formats as marked against total, with a total of 0 when there are no children, e.g. 3 marked
     * of 0.
     */
    public String getCompletedText() {

        int markedCount = this.markedCount;
        int totalCount = 0;

        if (!isChildListEmpty()) {
            totalCount = childLabels.size();
        }

        return RILApp.n.getString(R.string.completed_values, markedCount, totalCount);
    }

    /**
     * Uses the trip total when the label's own total is not positive, e.g. totalHUS 0 and
     * tripTotalHUs 12 shows 12.
     */
    public String getHusText() {
        return RILApp.b(R.string.label_hus, (totalHUS <= 0) ? tripTotalHUs : totalHUS);
    }

    public int getTotalOrders() {
        return (this.totalOrders <= 0) ? tripTotalOrders : totalOrders;
    }

    /**
     * A missing location takes priority and gives the violate mark. After that, no children gives
     * red, all marked gives green, none marked gives plain, and anything else gives gold, e.g. 1
     * of 3 gives gold.
     */
    public int getStatusIcon() {
        int mark = markedCount;
        int childCount = 0;
        int statusIcon = -1;
        if (TextUtils.isEmpty(locationId)) {
            statusIcon = R.drawable.vec_right_mark_violate;
        } else {
            if (!isChildListEmpty()) {
                childCount = childLabels.size();
            }
            if (childCount <= 0) {
                statusIcon = R.drawable.vec_right_mark_red;
            } else if (mark == childCount) {
                statusIcon = R.drawable.vec_right_mark_green;
            } else if (mark == 0) {
                statusIcon = R.drawable.vec_right_mark;
            } else {
                statusIcon = R.drawable.vec_right_mark_gold;
            }
        }
        return statusIcon;
    }


    /**
     * An unstaged label shows the not-staged text whatever its destination. A staged label with no
     * destination shows "-".
     */
    public String getDestinationDisplay() {
        String label;
        if (TextUtils.isEmpty(this.locationId)) {
            label = RILApp.a(R.string.not_staged_label);
        } else {
            label = TextUtils.isEmpty(this.destinationNode) ? "-" : this.destinationNode;
        }

        return label;

    }

    public boolean hasChildLabels() {
        return !CollectionUtils.isEmpty(childLabels);
    }

    public boolean isChildListEmpty() {
        return CollectionUtils.isEmpty(childLabels);
    }

    /**
     * Reads the raw field with an exact, case-sensitive match, so an empty order type is false
     * here even though getOrderType reports it as "B2B".
     */
    public boolean isStoreB2c() {
        String ot = TextUtils.isEmpty(this.orderType) ? "" : this.orderType;
        return ot.equals("STOREB2C") || ot.equals("STOREKB2C");
    }

    /**
     * Clears every count and total field but leaves ids, statuses, location, weight and children
     * untouched.
     */
    public void resetCounts() {
        this.markedCount = 0;
        this.missingCount = 0;
        this.damagedCount = 0;
        this.unloadedCount = 0;
        this.loadedCount = 0;

        this.totalOrders = 0;
        this.totalHUS = 0;

        this.loadedOrders = 0;
        this.loadedOrderTotalHUS = 0;
        this.partiallyLoadedOrder = 0;

        this.partiallyLoadedOrderTotalHUS = 0;
        this.partiallyOrderMarkedHUS = 0;
        this.partiallyOrderPendingHUS = 0;

        this.tripTotalOrders = 0;
        this.tripTotalHUs = 0;
    }

    /**
     * Unlike getStatusIcon, a staged label with no marks keeps the plain mark even without
     * children. Marks with no children compare against a total of 0 and give gold, e.g. 2 marked
     * with 0 children.
     */
    public int getMarkIcon() {
        int statusIcon = R.drawable.vec_right_mark;
        int markedCount = this.markedCount;
        int totalCount = 0;
        if (TextUtils.isEmpty(locationId)) {
            statusIcon = R.drawable.vec_right_mark_violate;
        } else {

            if (!isChildListEmpty()) {
                totalCount = childLabels.size();
            }

            if (markedCount > 0) {

                if (markedCount == totalCount) {
                    statusIcon = R.drawable.vec_right_mark_green;
                } else {
                    statusIcon = R.drawable.vec_right_mark_gold;
                }

            }

        }

        return statusIcon;
    }

    /**
     * Same ladder as getStatusIcon without the location check, so an unstaged label still gets a
     * count-based icon.
     */
    public int getChildStatusIcon() {

        int statusIcon = -1;

        int markedCount = this.markedCount;
        int totalCount = 0;

        if (!isChildListEmpty()) {
            totalCount = childLabels.size();
        }

        if (totalCount <= 0) {
            statusIcon = R.drawable.vec_right_mark_red;
        } else if (markedCount == totalCount) {
            statusIcon = R.drawable.vec_right_mark_green;
        } else if (markedCount == 0) {
            statusIcon = R.drawable.vec_right_mark;
        } else {
            statusIcon = R.drawable.vec_right_mark_gold;
        }

        return statusIcon;
    }

    /**
     * The child-count check runs first, so a childless node is red even when its view status is
     * Loaded. Loaded, Missing and Damaged come next, in that order, and then the marked counts.
     * All marked uses dark green to tell it apart from the Loaded green.
     */
    public int getDisplayIcon() {

        int statusIcon = -1;

        int markedCount = this.markedCount;
        int totalCount = 0;

        if (!isChildListEmpty()) {
            totalCount = childLabels.size();
        }

        if (totalCount <= 0) {
            statusIcon = R.drawable.vec_right_mark_red;
        } else if (isLoaded()) {
            statusIcon = R.drawable.vec_right_mark_green;
        } else if (isMissing()) {
            statusIcon = R.drawable.vec_right_mark_red;
        } else if (isDamaged()) {
            statusIcon = R.drawable.vec_right_mark_blue;
        } else if (markedCount == totalCount) {
            statusIcon = R.drawable.vec_right_mark_green_dark;
        } else if (markedCount == 0) {
            statusIcon = R.drawable.vec_right_mark;
        } else {
            statusIcon = R.drawable.vec_right_mark_gold;
        }

        return statusIcon;
    }


    /**
     * The location check applies only while the fluid feature is on.
     */
    public int getViewStatusIcon() {

        int statusIcon = -1;

        LabelRepository2 r = LabelRepository2.getInstance();

        // An unstaged label is flagged when the fluid feature requires a location
        if (r.isFluidFeatureEnabled() && TextUtils.isEmpty(locationId)) {
            statusIcon = R.drawable.vec_right_mark_violate;
        } else {

            String viewStatus = getViewStatus();

            // getViewStatus never returns null, so the switch cannot throw on a missing status.
            // Its match is case-sensitive, unlike isLoaded and the other checks: "loaded" in lower
            // case falls to the default mark.
            switch (viewStatus) {
                case "Loaded":
                case "Unloaded":
                    statusIcon = R.drawable.vec_right_mark_green;
                    break;
                case "Missing":
                    statusIcon = R.drawable.vec_right_mark_red;
                    break;
                case "Damaged":
                    statusIcon = R.drawable.vec_right_mark_blue;
                    break;
                default:
                    statusIcon = R.drawable.vec_right_mark;
                    break;
            }

        }

        return statusIcon;
    }


    /**
     * With a delivery zone, the view_label resource is formatted with the type and the zone.
     * Without one, the bare label id (or "") is used.
     */
    public String getDisplayLabelWithZone() {
        String labelDisplay;
        if (TextUtils.isEmpty(this.deliveryZone)) {
            labelDisplay = getLabelId();
        } else {
            labelDisplay = RILApp.n.getString(R.string.view_label, getType(), deliveryZone);
        }

        return labelDisplay;
    }

    /**
     * Falls back to the label id when unstaged; otherwise the location is formatted into the zone
     * resource. getSdpZoneLabel follows the same rule with its own resource.
     */
    public String getZoneLabel() {
        String labelDisplay;
        if (TextUtils.isEmpty(this.locationId)) {
            labelDisplay = getLabelId();
        } else {
            labelDisplay = RILApp.n.getString(R.string.view_label_zone, locationId);
        }

        return labelDisplay;
    }

    /**
     * Uses the same resource as getDisplayLabelWithZone, but with the label id in place of the
     * zone.
     */
    public String getViewLabel() {
        return RILApp.n.getString(R.string.view_label, getType(), labelId);
    }


    public String getSdpZoneLabel() {
        String labelDisplay;
        if (TextUtils.isEmpty(this.locationId)) {
            labelDisplay = getLabelId();
        } else {
            labelDisplay = RILApp.n.getString(R.string.view_label_zone_sdp, locationId);
        }

        return labelDisplay;
    }


    public String getLoadedHusText() {
        return RILApp.b(R.string.label_hus, loadedOrderTotalHUS);
    }

    /**
     * Leaves isExcluded false and both statuses null, unlike the three-argument constructor.
     */
    public LabelNode() {
    }

    /**
     * Null or empty statuses are false. The compare ignores case, the same as isLoaded, isMissing
     * and isUnloaded.
     */
    public boolean isDamaged() {
        return !TextUtils.isEmpty(this.viewStatus) && this.viewStatus.equalsIgnoreCase("Damaged");
    }


    public boolean isLoaded() {
        return !TextUtils.isEmpty(this.viewStatus) && this.viewStatus.equalsIgnoreCase("Loaded");
    }

    public boolean hasViewStatus() {
        return !TextUtils.isEmpty(this.viewStatus);
    }

    public boolean isMissing() {
        return !TextUtils.isEmpty(this.viewStatus) && this.viewStatus.equalsIgnoreCase("Missing");
    }

    public boolean isUnloaded() {
        return !TextUtils.isEmpty(this.viewStatus) && this.viewStatus.equalsIgnoreCase("Unloaded");
    }

    public boolean isViewStatusEmpty() {
        return TextUtils.isEmpty(viewStatus);
    }

    public boolean isExcluded() {
        return isExcluded;
    }

    public String getLabelId() {
        return TextUtils.isEmpty(labelId) ? "" : labelId;
    }

    public String getLabelTypeIdentifier() {
        return TextUtils.isEmpty(labelTypeIdentifier) ? "" : labelTypeIdentifier;
    }

    public String getLocationId() {
        return locationId;
    }

    public int getMarkedCount() {
        return markedCount;
    }

    public int getMissingCount() {
        return missingCount;
    }

    public int getDamagedCount() {
        return damagedCount;
    }

    public int getUnloadedCount() {
        return unloadedCount;
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public String getViewStatus() {
        return TextUtils.isEmpty(viewStatus) ? "" : viewStatus;
    }

    public String getDestinationNode() {
        return TextUtils.isEmpty(destinationNode) ? "" : destinationNode;
    }

    public String getDeliveryZone() {
        return deliveryZone;
    }

    /**
     * A missing order type is reported as "B2B".
     */
    public String getOrderType() {
        return TextUtils.isEmpty(orderType) ? "B2B" : orderType;
    }

    public String getMasterOrderNo() {
        return masterOrderNo;
    }

    public String getOrderTypeLabel() {
        return TextUtils.isEmpty(orderTypeLabel) ? "-" : orderTypeLabel;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * May return null when no children were ever added or set.
     */
    public List<LabelNode> getChildLabels() {
        return childLabels;
    }

    public String getParentLabelId() {
        return TextUtils.isEmpty(parentLabelId) ? "" : parentLabelId;
    }

    public String getOriginalParentLabelId() {
        return TextUtils.isEmpty(originalParentLabelId) ? "" : originalParentLabelId;
    }

    public int getLoadedOrders() {
        return loadedOrders;
    }

    public int getPartiallyLoadedOrder() {
        return partiallyLoadedOrder;
    }

    public int getPartiallyLoadedOrderTotalHUS() {
        return partiallyLoadedOrderTotalHUS;
    }

    public int getPartiallyOrderMarkedHUS() {
        return partiallyOrderMarkedHUS;
    }

    public int getPartiallyOrderPendingHUS() {
        return partiallyOrderPendingHUS;
    }

    public int getTripTotalOrders() {
        return tripTotalOrders;
    }

    public int getTripTotalHUs() {
        return tripTotalHUs;
    }

    public void setExcluded(boolean excluded) {
        isExcluded = excluded;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLabelTypeIdentifier(String labelTypeIdentifier) {
        this.labelTypeIdentifier = labelTypeIdentifier;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMarkedCount(int markedCount) {
        this.markedCount = markedCount;
    }

    public void setMissingCount(int missingCount) {
        this.missingCount = missingCount;
    }

    public void setDamagedCount(int damagedCount) {
        this.damagedCount = damagedCount;
    }

    public void setUnloadedCount(int unloadedCount) {
        this.unloadedCount = unloadedCount;
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setDestinationNode(String destinationNode) {
        this.destinationNode = destinationNode;
    }

    public void setDeliveryZone(String deliveryZone) {
        this.deliveryZone = deliveryZone;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setMasterOrderNo(String masterOrderNo) {
        this.masterOrderNo = masterOrderNo;
    }

    public void setParentLabelId(String parentLabelId) {
        this.parentLabelId = parentLabelId;
    }

    public void setChildLabels(List<LabelNode> childLabels) {
        this.childLabels = childLabels;
    }

    public void setOriginalParentLabelId(String originalParentLabelId) {
        this.originalParentLabelId = originalParentLabelId;
    }

    public void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    public void setTotalHUS(int totalHUS) {
        this.totalHUS = totalHUS;
    }

    public void setLoadedOrders(int loadedOrders) {
        this.loadedOrders = loadedOrders;
    }

    public int getLoadedOrderTotalHUS() {
        return loadedOrderTotalHUS;
    }

    public void setLoadedOrderTotalHUS(int loadedOrderTotalHUS) {
        this.loadedOrderTotalHUS = loadedOrderTotalHUS;
    }

    public void setPartiallyLoadedOrder(int partiallyLoadedOrder) {
        this.partiallyLoadedOrder = partiallyLoadedOrder;
    }

    public void setPartiallyLoadedOrderTotalHUS(int partiallyLoadedOrderTotalHUS) {
        this.partiallyLoadedOrderTotalHUS = partiallyLoadedOrderTotalHUS;
    }

    public void setPartiallyOrderMarkedHUS(int partiallyOrderMarkedHUS) {
        this.partiallyOrderMarkedHUS = partiallyOrderMarkedHUS;
    }

    public void setPartiallyOrderPendingHUS(int partiallyOrderPendingHUS) {
        this.partiallyOrderPendingHUS = partiallyOrderPendingHUS;
    }

    public void setTripTotalOrders(int tripTotalOrders) {
        this.tripTotalOrders = tripTotalOrders;
    }

    public void setTripTotalHUs(int tripTotalHUs) {
        this.tripTotalHUs = tripTotalHUs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    /**
     * An empty list passed in through setChildLabels is swapped for a new list here, so the
     * caller's list is not appended to. A non-empty list supplied that way is appended to directly
     * and must accept additions.
     */
    public void addChildLabel(LabelNode l) {
        if (CollectionUtils.isEmpty(this.childLabels)) {
            this.childLabels = new ArrayList<>();
        }
        this.childLabels.add(l);
    }

}
