/*
 * One node in the package tree of a consignment response. Each node holds identifiers, routing, a
 * status, a view status, a reset flag and optional children. PackageActionRequest walks the tree,
 * skipping excluded nodes, and picks between view status, status and the reset flag. Nodes built
 * by either constructor start excluded, with placeholder values for status and view status.
 */
package app.consignment3;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.util2.CollectionUtils;

import java.util.ArrayList;

public class PackageNode {

    private ArrayList<PackageNode> childPackages;

    private boolean isExcluded;

    private String labelId;
    private String packageId;
    private String packageType;
    private String parentPackageId;
    private String originNode;
    private String destinationNode;
    private String classification;
    private String containerId;
    private String status;
    private String viewStatus;
    private String type;

    private int disabledReason;

    private boolean isResetValue;

    /**
     * Fills in a placeholder type and placeholder statuses and marks the node excluded.
     * collectPackages therefore leaves this node out but still visits its children.
     */
    public PackageNode(String packageGuid) {
        this.packageId = packageGuid;
        packageType = "APP_TYPE";
        this.status = "APP_STATUS";
        this.viewStatus = "APP_STATUS";

        isExcluded = true;
    }

    /**
     * Fills the view_label string with the type and the label ID, each replaced by an empty string
     * when unset, so a node with neither still formats.
     */
    public String getViewLabel() {

        String hu = TextUtils.isEmpty(type) ? "" : type;

        String label = !TextUtils.isEmpty(labelId) ? labelId : "";

        return RILApp.n.getString(R.string.view_label, hu, label);
    }

    public boolean hasChildPackages() {
        return !CollectionUtils.isEmpty(childPackages);
    }

    public boolean hasNoChildPackages() {
        return CollectionUtils.isEmpty(childPackages);
    }

    /**
     * Pending means not excluded and no view status yet. A node built by a constructor fails both
     * tests until those fields change.
     */
    public boolean isPendingView() {
        return TextUtils.isEmpty(viewStatus) && !isExcluded;
    }

    /**
     * Same as the single-argument constructor, except the caller supplies the package type instead
     * of the placeholder.
     */
    public PackageNode(String packageGuid, String packageType) {
        this.packageId = packageGuid;
        this.packageType = packageType;
        this.status = "APP_STATUS";
        this.viewStatus = "APP_STATUS";

        isExcluded = true;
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

    public void setResetValue(boolean resetValue) {
        isResetValue = resetValue;
    }

    /**
     * Sets the stored status to null. collectPackages then sends null for this node unless it has
     * a view status.
     */
    public void clearStatus(String tripId) {
        this.status = null;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setChildPackages(ArrayList<PackageNode> childPackages) {
        this.childPackages = childPackages;
    }

    /**
     * Creates a new list when the current one is null or empty. An empty list passed to
     * setChildPackages is therefore replaced, and later adds go to the new list.
     */
    public void addChildPackage(PackageNode childPackage) {
        if (CollectionUtils.isEmpty(this.childPackages))
            this.childPackages = new ArrayList<>();

        this.childPackages.add(childPackage);
    }

    public ArrayList<PackageNode> getChildPackages() {
        return childPackages;
    }

    public String getClassification() {
        return classification;
    }

    public String getContainerId() {
        return containerId;
    }

    public String getDestinationNode() {
        return destinationNode;
    }

    public int getDisabledReason() {
        return disabledReason;
    }

    public String getLabelId() {
        return TextUtils.isEmpty(labelId) ? "" : labelId;
    }

    public String getOriginNode() {
        return originNode;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageType() {
        return TextUtils.isEmpty(packageType) ? "" : packageType;
    }

    public String getParentPackageId() {
        return parentPackageId;
    }

    /**
     * Returns 1 when the reset flag is set and 2 otherwise, never 0.
     */
    public int getResetValueCode() {
        return isResetValue ? 1 : 2;
    }

    /**
     * Unlike most string getters here, this returns null when unset.
     */
    public String getStatus() {
        return status;
    }

    public String getType() {
        return TextUtils.isEmpty(type) ? "" : type;
    }

    /**
     * Returns an empty string when unset. hasViewStatus and isViewStatusEmpty test the raw field
     * with the same empty check.
     */
    public String getViewStatus() {
        return TextUtils.isEmpty(viewStatus) ? "" : viewStatus;
    }

    public boolean isExcluded() {
        return isExcluded;
    }

    public boolean hasViewStatus() {
        return !TextUtils.isEmpty(viewStatus);
    }

    public boolean isResetValue() {
        return isResetValue;
    }

    public boolean isViewStatusEmpty() {
        return TextUtils.isEmpty(viewStatus);
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setDisabledReason(int disabledReason) {
        this.disabledReason = disabledReason;
    }
}
