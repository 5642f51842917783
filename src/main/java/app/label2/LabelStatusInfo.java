/*
 * Combines a label node, the status chosen for it and several feature flags into yes/no decisions
 * for the loading screen. Each of the three public checks returns false once the warning has been
 * confirmed. The rest depends on newStatus, compared case-sensitively against "Loaded", "Missing"
 * and "Damaged". For example, status "Missing" with fluid loading on makes both isLoadingAllowed
 * and isStatusCompleted true.
 */
package app.label2;

import android.text.TextUtils;

import com.vallelia.loader.utils.TripStatusLists;

import java.util.ArrayList;

public class LabelStatusInfo {

    private LabelNode           labelData;
    private boolean             isSortRequire;
    private boolean             isFluidLoadingEnabled;
    private boolean             isWarningConfirmed;
    private boolean             isZoneViewEnabled;
    private String              newStatus;
    private ArrayList<Shipment> errorShipmentModel;


    public LabelNode getLabelData() {
        return labelData;
    }

    public ArrayList<Shipment> getErrorShipmentModel() {
        return errorShipmentModel;
    }

    /**
     * Returns an empty string instead of null when no label node is set.
     */
    public String getLabelId() {
        return labelData != null ? labelData.getLabelId() : "";
    }

    /**
     * Loading is allowed only with fluid loading enabled and with the status empty, Missing or
     * Damaged. A label already set to Loaded cannot be loaded again through this check.
     */
    public boolean isLoadingAllowed() {
        return !isWarningConfirmed && statusEmptyMissingOrDamaged() && isFluidLoadingEnabled;
    }

    /**
     * Needs one of the three final statuses and either fluid loading or zone view enabled.
     */
    public boolean isStatusCompleted() {
        return !isWarningConfirmed && statusCompleted() && (isFluidLoadingEnabled || isZoneViewEnabled);
    }

    public boolean isPendingStatus() {
        return !isWarningConfirmed && TextUtils.isEmpty(newStatus);
    }

    private boolean statusCompleted() {
        return !TextUtils.isEmpty(newStatus) && (newStatus.equals("Loaded") || newStatus.equals("Damaged") || newStatus.equals("Missing"));
    }

    private boolean statusEmptyMissingOrDamaged() {
        return TextUtils.isEmpty(newStatus) || newStatus.equals("Missing") || newStatus.equals("Damaged");
    }

    public String getNewStatus() {
        return newStatus;
    }

    public boolean isSortRequired() {
        return isSortRequire;
    }

    /**
     * True when the label node's type identifier is listed in TripStatusLists.secondaryBagTrips.
     */
    public boolean isKnownLabel() {
        return TripStatusLists.secondaryBagTrips.contains(labelData.getLabelTypeIdentifier());
    }

    public void setErrorShipmentModel(ArrayList<Shipment> errorShipmentModel) {
        this.errorShipmentModel = errorShipmentModel;
    }

    public void setFluidLoadingEnabled(boolean fluidLoadingEnabled) {
        isFluidLoadingEnabled = fluidLoadingEnabled;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    public void setSortRequired(boolean sortRequired) {
        isSortRequire = sortRequired;
    }

    public void setLabelData(LabelNode labelData) {
        this.labelData = labelData;
    }

    public void setWarningConfirmed(boolean warningConfirmed) {
        isWarningConfirmed = warningConfirmed;
    }

    public void setZoneViewEnabled(boolean zoneViewEnabled) {
        isZoneViewEnabled = zoneViewEnabled;
    }
}
