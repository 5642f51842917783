/*
 * Holds one scannable label and turns it into a status record for a scan entry. The view status,
 * when present, overrides the stored status for display checks and for applyStatusTo.
 * applyStatusTo copies id, status, node and a reason code into a LabelScanEntry, deriving the
 * reason from the node type in NodeRepository and the selected trip's direction in TripRepository.
 * Labels can nest through a child list. Several getters return "" for empty text, which keeps the
 * equalsIgnoreCase calls below away from null.
 */
package app.label2;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.TripStatusLists;

import app.repository.LabelRepository2;
import app.repository.NodeRepository;
import app.repository.TripRepository;
import app.trip.TripActivity;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShipmentLabel {

    private String deliveryZone;
    private String destinationNode;
    private String labelId;
    private String labelTypeIdentifier;
    private String locationId;
    private String type;
    private String masterOrderNo;
    /**
     * Defaults until set: an empty order type, with "-" as its label.
     */
    private String orderType = "";
    private String orderTypeLabel = "-";
    private String parentLabelId;
    private String scannedAtNode;
    private String status;
    private String viewStatus;
    private String viewScannedAtNode;
    private String reasonCode;
    private String weightUOM;
    private double weight = 0.0;
    private List<ShipmentLabel> childShipmentLabels;

    private boolean isExcluded;
    private boolean isViewStatusNotMandatory;
    /**
     * Marked transient, so default Java serialization skips this flag.
     */
    private transient boolean isCustomerSegment;
    private boolean isResetValue;

    /**
     * Labels built by any of the three constructors start excluded, with a non-mandatory view
     * status and the placeholder status, so isActionable is false for them. The constructors
     * differ only in type and child list.
     */
    public ShipmentLabel(final String labelId) {
        this.labelId = labelId;
        this.type = "APP_TYPE";
        status = "APP_STATUS";
        viewStatus = "APP_STATUS";
        this.isExcluded = true;
        this.isViewStatusNotMandatory = true;
    }


    public ShipmentLabel(final String labelId, final String type) {
        this.labelId = labelId;
        this.type = type;
        status = "APP_STATUS";
        viewStatus = "APP_STATUS";
        this.isExcluded = true;
        this.isViewStatusNotMandatory = true;
    }

    public ShipmentLabel(final String labelId, List<ShipmentLabel> childShipmentLabels) {
        this.labelId = labelId;
        this.type = "APP_TYPE";
        status = "APP_STATUS";
        viewStatus = "APP_STATUS";
        this.isExcluded = true;
        this.isViewStatusNotMandatory = true;
        this.childShipmentLabels = childShipmentLabels;
    }

    public boolean isExcluded() {
        return isExcluded;
    }

    /**
     * getViewStatus maps a null view status to "", so these status checks never call
     * equalsIgnoreCase on null.
     */
    public boolean isLoaded() {
        return getViewStatus().equalsIgnoreCase("Loaded");
    }

    public boolean hasViewStatus() {
        return !TextUtils.isEmpty(viewStatus);
    }

    public boolean isMissing() {
        return getViewStatus().equalsIgnoreCase("Missing");
    }

    public boolean isResetValue() {
        return isResetValue;
    }

    public boolean hasNoViewStatus() {
        return TextUtils.isEmpty(viewStatus);
    }

    /**
     * True only for a label with no view status that is neither excluded nor marked
     * view-status-optional.
     */
    public boolean isActionable() {
        return hasNoViewStatus() && !isExcluded && !isViewStatusNotMandatory;
    }

    public void setChildShipmentLabels(List<ShipmentLabel> childShipmentLabels) {
        this.childShipmentLabels = childShipmentLabels;
    }

    public void setDeliveryZone(String deliveryZone) {
        this.deliveryZone = deliveryZone;
    }

    public void setDestinationNode(String destinationNode) {
        this.destinationNode = destinationNode;
    }

    public void setLabelTypeIdentifier(String labelTypeIdentifier) {
        this.labelTypeIdentifier = labelTypeIdentifier;
    }

    public void setMasterOrderNo(String masterOrderNo) {
        this.masterOrderNo = masterOrderNo;
    }

    public void setOrderType(String orderType) {
        // Normalised: null or empty becomes "", and anything else is upper-cased, so "b2c" becomes
        // "B2C".
        this.orderType = TextUtils.isEmpty(orderType) ? "" : orderType.toUpperCase();
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
    }

    public void setParentLabelId(String parentLabelId) {
        this.parentLabelId = parentLabelId;
    }

    public void setResetValue(boolean resetValue) {
        isResetValue = resetValue;
    }

    public void setViewScannedAtNode(String viewScannedAtNode) {
        this.viewScannedAtNode = viewScannedAtNode;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setViewStatusNotMandatory(boolean isViewStatusNotMandatory) {
        this.isViewStatusNotMandatory = isViewStatusNotMandatory;
    }

    public void setCustomerSegment(boolean isCustomerSegment) {
        this.isCustomerSegment = isCustomerSegment;
    }

    public void addChildShipmentLabel(final ShipmentLabel childShipmentLabel) {
        // A null or empty child list is replaced with a fresh ArrayList before adding, so an empty
        // list handed in earlier is not the one that grows.
        if (CollectionUtils.isEmpty(childShipmentLabels)) {
            childShipmentLabels = new ArrayList<>();
        }
        childShipmentLabels.add(childShipmentLabel);
    }

    /**
     * Applies this label's id, status, source node and reason code to {@code scanEntry}.
     *
     * @param scanEntry       entry that receives the values
     * @param sourceId        source node used when no stored node applies
     * @param isNeedToResetId if true and the label is marked for reset, the status is cleared
     */
    public void applyStatusTo(LabelScanEntry scanEntry, String sourceId, boolean isNeedToResetId) {

        // Status and node come from the first case that applies. A set view status uses the view
        // node, and a reset uses a null status with the view node. Otherwise the stored status and
        // node are used, except for the secondary-tote case, the only one that keeps the sourceId
        // argument as the node.
        scanEntry.setLabelId(getLabelId());

        if (!TextUtils.isEmpty(viewStatus)) {
            scanEntry.setStatus(viewStatus);
            sourceId = getViewScannedAtNode();
        }
        // Reset case
        else if (isNeedToResetId && isResetValue) {
            scanEntry.setStatus(null);
            sourceId = getViewScannedAtNode();
        } else {

            boolean isHandled = false;
            // Secondary-tote labels with no stored status, or already loaded at another node, are
            // sent as Unloaded at sourceId. Example: stored Loaded at N1 with sourceId N2 gives
            // Unloaded at N2, while a label scanned at N2 stays Loaded at N2.
            if ((TripStatusLists.secondaryToteTrips).contains(getLabelTypeIdentifier())) {
                if (TextUtils.isEmpty(status)
                        //its status is already marked Loaded with different node.
                        || (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("Loaded")
                        && !getScannedAtNode().equalsIgnoreCase(sourceId))) {

                    scanEntry.setStatus("Unloaded");
                    isHandled = true;
                }

            }

            if (!isHandled) {
                scanEntry.setStatus(status);
                sourceId = getScannedAtNode();
            }

        }


        scanEntry.setScannedAtNode(sourceId);

        // A reason is set only for a non-empty status other than Loaded or Unloaded. Those
        // statuses, and the null status of a reset, send a null reason.
        String updatedStatus = scanEntry.getStatus();
        String reason = null;
        if (!TextUtils.isEmpty(updatedStatus)) {

            if (!updatedStatus.equalsIgnoreCase("Loaded")
                    && !updatedStatus.equalsIgnoreCase("Unloaded")) {

                TripActivity activity = TripRepository.getInstance().getSelectedTrip();
                NodeRepository nodeRepo = NodeRepository.getInstance();

                if (updatedStatus.equalsIgnoreCase("Missing")) {
                    // The stored reason code is kept only when the stored status was already
                    // Missing and a code exists. Otherwise FC nodes get a fixed load code and hub
                    // nodes a code picked by the selected trip's direction. Example: stored
                    // Loaded, view Missing, hub node and inbound trip give HubUnloadMissing.
                    boolean reasonCheck = !TextUtils.isEmpty(status)
                            && (status.equalsIgnoreCase("Missing"));

                    if (!reasonCheck || getReasonCode() == null) {

                        if (nodeRepo.isFCNode()) {
                            reason = "FcLoadMissing";
                        } else if (nodeRepo.isHubNode()) {
                            if (activity.isInbound()) {
                                reason = "HubUnloadMissing";
                            } else if (activity.isOutBound()) {
                                reason = "HubLoadMissing";
                            } else {
                                reason = getReasonCode();
                            }
                        } else {
                            reason = getReasonCode();
                        }
                    } else {
                        reason = getReasonCode();
                    }
                } else if (updatedStatus.equalsIgnoreCase("Damaged")) {

                    // Same rule as for Missing, using the Damaged codes.
                    boolean reasonCheck = !TextUtils.isEmpty(status)
                            && (status.equalsIgnoreCase("Damaged"));

                    if (!reasonCheck || getReasonCode() == null) {
                        if (nodeRepo.isFCNode()) {
                            reason = "FcLoadDamaged";
                        } else if (nodeRepo.isHubNode()) {
                            if (activity.isInbound()) {
                                reason = "HubUnloadDamaged";
                            } else if (activity.isOutBound()) {
                                reason = "HubLoadDamaged";
                            } else {
                                reason = getReasonCode();
                            }
                        } else {
                            reason = getReasonCode();
                        }
                    } else {
                        reason = getReasonCode();
                    }
                } else {
                    // Any other status keeps the stored reason code.
                    reason = getReasonCode();
                }
            }

        }
        scanEntry.setReasonCode(reason);
    }

    public List<ShipmentLabel> getChildShipmentLabels() {
        return childShipmentLabels;
    }

    public String getDeliveryZone() {
        return deliveryZone;
    }

    public String getDestinationNode() {
        return destinationNode;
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

    public String getMasterOrderNo() {
        return masterOrderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public String getParentLabelId() {
        return parentLabelId;
    }

    public String getParentLabelForDisplay() {
        // Parent ids listed as default zones display as null.
        return TripStatusLists.defaultZones.contains(parentLabelId) ? null : parentLabelId;
    }

    public String getReasonCode() {
        // Empty codes become null, which is what the reason checks in applyStatusTo test for.
        return TextUtils.isEmpty(reasonCode) ? null : reasonCode;
    }

    public int getResetValueCode() {
        // 1 for a reset label, 2 otherwise.
        return isResetValue ? 1 : 2;
    }

    public String getScannedAtNode() {
        return TextUtils.isEmpty(scannedAtNode) ? "" : scannedAtNode;
    }

    public String getStatus() {
        return status;
    }

    public int getStatusIconRes() {
        // With the fluid feature on, a missing location overrides the status icon. Otherwise an
        // empty view status gives the plain mark, Missing red, Damaged blue, and any other status
        // green.
        final LabelRepository2 repo = LabelRepository2.getInstance();
        if (repo.isFluidFeatureEnabled() && TextUtils.isEmpty(locationId)) {
            return R.drawable.vec_right_mark_violate;
        }
        String status = getViewStatus();
        if (TextUtils.isEmpty(status)) {
            return R.drawable.vec_right_mark;
        } else if (status.equalsIgnoreCase("Missing")) {
            return R.drawable.vec_right_mark_red;
        } else if (status.equalsIgnoreCase("Damaged")) {
            return R.drawable.vec_right_mark_blue;
        } else if (!TextUtils.isEmpty(status)) {
            return R.drawable.vec_right_mark_green;
        }
        return R.drawable.vec_right_mark;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    public String getViewLabelText() {
        // Uses the raw labelId field rather than getLabelId, so a null id is passed to the
        // formatter unchanged.
        return RILApp.instance.getString(R.string.view_label, getType(), labelId);
    }

    public String getDisplayLabel() {
        // Shows location with destination when both exist, else the parent id, else "-".
        if (!TextUtils.isEmpty(locationId) && !TextUtils.isEmpty(destinationNode)) {
            return RILApp.getFormattedString(R.string.view_label, locationId, destinationNode);
        } else if (!TextUtils.isEmpty(parentLabelId)) {
            return parentLabelId;
        }
        return "-";
    }

    public String getViewScannedAtNode() {
        return TextUtils.isEmpty(viewScannedAtNode) ? "" : viewScannedAtNode;
    }

    public String getViewStatus() {
        return TextUtils.isEmpty(viewStatus) ? "" : viewStatus;
    }

    public double getWeight() {
        return weight;
    }

    public boolean hasChildren() {
        return !CollectionUtils.isEmpty(childShipmentLabels);
    }

    public boolean hasNoChildren() {
        return CollectionUtils.isEmpty(childShipmentLabels);
    }

    public boolean isDamaged() {
        return getViewStatus().equalsIgnoreCase("Damaged");
    }
}
