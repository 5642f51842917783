/*
 * View model for one package row on the loading screens. It holds identifiers, routing, a view
 * status, per-status counts and optional child rows. Icons and isCompleted are derived from
 * markedCount and totalHUs, or from viewStatus. Most string getters turn null into an empty string
 * ("-" for origin), so views can show them directly. The counts are set from outside and are
 * zeroed together by resetCounts.
 */
package app.consignment3;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.util2.CollectionUtils;

import java.util.ArrayList;

public class UiPackage {

    private String originalPackageId;

    private String originalParentLabelId;

    private String originNode;
    private String destinationNode;
    private String classification;
    private String containerId;
    private String status;
    private String viewStatus;
    private String packageTypeIdentifier;

    private String packageId;
    private String packageType;
    private String parentPackageId;

    /**
     * markedCount and totalHUs drive both progress icons and isCompleted; getUnmarkedHUs is their
     * difference.
     */
    private int markedCount;
    private int totalHUs;

    private int loadedCount;
    private int unloadedCount;
    private int missingCount;
    private int damagedCount;
    private int vehicleFull;
    private int rflHUs;

    private ArrayList<UiPackage> childPackages;

    private boolean isExcluded;
    private int disabledReason;

    public UiPackage() {
    }

    /**
     * Starts excluded, with placeholder status and view status. The no-argument constructor leaves
     * every field null, zero or false instead.
     */
    public UiPackage(String packGuid, String packageType, String parentId) {
        this.packageId = packGuid;
        this.packageType = packageType;
        this.parentPackageId = parentId;
        this.status = "APP_STATUS";
        this.viewStatus = "APP_STATUS";

        isExcluded = true;
    }

    public boolean hasNoChildPackages() {
        return CollectionUtils.isEmpty(childPackages);
    }

    /**
     * Zeroes all eight counters together. disabledReason, the statuses and the children are left
     * untouched.
     */
    public void resetCounts() {
        markedCount = 0;
        missingCount = 0;
        damagedCount = 0;
        unloadedCount = 0;
        loadedCount = 0;
        vehicleFull = 0;
        totalHUs = 0;
        rflHUs = 0;
    }

    /**
     * Green when at least one HU is marked and all are marked. Gold when some but not all are
     * marked. Plain otherwise. For example, total 5 and marked 5 gives green, and total 5 and
     * marked 2 gives gold. Total 0 and marked 0 gives plain, and marked 6 of 5 also gives plain
     * because unmarked is then -1.
     */
    public int getMarkedStatusIcon() {
        int markedCount = this.markedCount;
        int totalHUs = this.totalHUs;
        int unmarkedHUs = getUnmarkedHUs();

        if (markedCount > 0 && totalHUs == markedCount)
            return R.drawable.vec_right_mark_green;
        else if (unmarkedHUs > 0 && markedCount > 0)
            return R.drawable.vec_right_mark_gold;
        else
            return R.drawable.vec_right_mark;
    }

    /**
     * Shows the raw package ID when there is no destination node; otherwise the ID filled into the
     * fc_id string. getDestinationNode turns null into an empty string, so null and empty both
     * take the first path.
     */
    public String getDisplayId() {
        return TextUtils.isEmpty(getDestinationNode()) ? getPackageId() : RILApp.n.getString(R.string.fc_id, getPackageId());
    }

    /**
     * Applies the same rule and gives the same result as getMarkedStatusIcon.
     */
    public int getProgressStatusIcon() {
        int markedCount = this.markedCount;
        int totalHUs = this.totalHUs;
        int unmarkedHUs = getUnmarkedHUs();

        if (markedCount > 0 && totalHUs == markedCount)
            return R.drawable.vec_right_mark_green;
        else if (unmarkedHUs > 0 && markedCount > 0)
            return R.drawable.vec_right_mark_gold;
        else
            return R.drawable.vec_right_mark;
    }

    public String getLabelText() {
        return RILApp.n.getString(R.string.view_label, getPackageType(), getPackageId());
    }

    /**
     * Negative when marked exceeds total; nothing here clamps it.
     */
    public int getUnmarkedHUs() {
        return totalHUs - markedCount;
    }

    /**
     * Completed when every HU is marked, the same rule as the green progress icon.
     */
    public boolean isCompleted() {
        return markedCount > 0 && totalHUs == markedCount;
    }

    public boolean hasChildPackages() {
        return !CollectionUtils.isEmpty(childPackages);
    }

    /**
     * These status checks ignore case, but the switch in getStatusIconForViewStatus does not. For
     * example, "damaged" makes isDamaged true, yet the switch gives the plain mark.
     */
    public boolean isDamaged() {
        return !TextUtils.isEmpty(viewStatus) && viewStatus.equalsIgnoreCase("Damaged");
    }

    public boolean isExcluded() {
        return isExcluded;
    }

    public boolean isLoaded() {
        return !TextUtils.isEmpty(viewStatus) && viewStatus.equalsIgnoreCase("Loaded");
    }

    public boolean hasViewStatus() {
        return !TextUtils.isEmpty(viewStatus);
    }

    public boolean isMissing() {
        return !TextUtils.isEmpty(viewStatus) && viewStatus.equalsIgnoreCase("Missing");
    }

    public boolean isUnloaded() {
        return !TextUtils.isEmpty(viewStatus) && viewStatus.equalsIgnoreCase("Unloaded");
    }

    public boolean isViewStatusEmpty() {
        return TextUtils.isEmpty(viewStatus);
    }

    public boolean isVehicleFull() {
        return !TextUtils.isEmpty(viewStatus) && viewStatus.equalsIgnoreCase("VehicleFull");
    }

    public void setChildPackages(ArrayList<UiPackage> childPackages) {
        this.childPackages = childPackages;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public void setDamagedCount(int damagedCount) {
        this.damagedCount = damagedCount;
    }

    public void setDestinationNode(String destinationNode) {
        this.destinationNode = destinationNode;
    }

    public void setDisabledReason(int disabledReason) {
        this.disabledReason = disabledReason;
    }

    public void setExcluded(boolean excluded) {
        isExcluded = excluded;
    }

    public void setLoadedCount(int loadedCount) {
        this.loadedCount = loadedCount;
    }

    public void setMarkedCount(int markedCount) {
        this.markedCount = markedCount;
    }

    public void setMissingCount(int missingCount) {
        this.missingCount = missingCount;
    }

    public void setOriginNode(String originNode) {
        this.originNode = originNode;
    }

    public void setOriginalParentLabelId(String originalParentLabelId) {
        this.originalParentLabelId = originalParentLabelId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setParentPackageId(String parentPackageId) {
        this.parentPackageId = parentPackageId;
    }

    public void setRflHUs(int rflHUs) {
        this.rflHUs = rflHUs;
    }

    /**
     * Replaces a null or empty list with a new one before adding, the same as PackageNode does.
     */
    public void addChildPackage(UiPackage childPackage) {
        if (CollectionUtils.isEmpty(childPackages)) {
            this.childPackages = new ArrayList<>();
        }
        this.childPackages.add(childPackage);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<UiPackage> getChildPackages() {
        return childPackages;
    }

    public void setTotalHUs(int totalHUs) {
        this.totalHUs = totalHUs;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setUnloadedCount(int unloadedCount) {
        this.unloadedCount = unloadedCount;
    }

    public int getDamagedCount() {
        return damagedCount;
    }

    public void setVehicleFull(int vehicleFull) {
        this.vehicleFull = vehicleFull;
    }

    public String getDestinationNode() {
        return TextUtils.isEmpty(destinationNode) ? "" : destinationNode;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public int getDisabledReason() {
        return disabledReason;
    }

    /**
     * Switches on getViewStatus, which turns null into an empty string, so an unset status reaches
     * the default case instead of throwing on a null switch. Loaded and Unloaded share the green
     * mark.
     */
    public int getStatusIconForViewStatus() {

        switch (getViewStatus()) {

            case "Loaded":
            case "Unloaded":
                return R.drawable.vec_right_mark_green;

            case "Missing":
                return R.drawable.vec_right_mark_red;

            case "Damaged":
                return R.drawable.vec_right_mark_blue;

            case "VehicleFull":
                return R.drawable.vec_right_mark_brown;

            default:
                return R.drawable.vec_right_mark;
        }
    }

    public int getLoadedCount() {
        return loadedCount;
    }

    public int getMarkedCount() {
        return markedCount;
    }

    public int getMissingCount() {
        return missingCount;
    }

    /**
     * Gives "-" rather than an empty string for a missing origin, unlike the other string getters.
     */
    public String getOriginNode() {
        return TextUtils.isEmpty(originNode) ? "-" : originNode;
    }

    public String getPackageId() {
        return TextUtils.isEmpty(packageId) ? "" : packageId;
    }

    public String getPackageType() {
        return TextUtils.isEmpty(packageType) ? "" : packageType;
    }

    public String getParentPackageId() {
        return TextUtils.isEmpty(parentPackageId) ? "" : parentPackageId;
    }

    public int getRflHUs() {
        return rflHUs;
    }

    /**
     * Returns 0 for a null or empty child list.
     */
    public int getChildCount() {
        return hasNoChildPackages() ? 0 : childPackages.size();
    }

    public int getTotalHUs() {
        return totalHUs;
    }

    public int getUnloadedCount() {
        return unloadedCount;
    }

    public int getVehicleFull() {
        return vehicleFull;
    }

    public String getViewStatus() {
        return TextUtils.isEmpty(viewStatus) ? "" : viewStatus;
    }
}
