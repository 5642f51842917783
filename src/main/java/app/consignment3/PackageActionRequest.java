/*
 * Builds the request body for a package action such as Pause or Complete. Its package list is a
 * flat list of snapshots taken from the package tree of a consignment response. The action must be
 * set before loadPackagesFromResponse, which reads it to decide how each status is taken.
 */
package app.consignment3;

import android.text.TextUtils;

import app.request.BaseRequest;

import java.util.ArrayList;

public class PackageActionRequest extends BaseRequest {

    private String action;

    /**
     * Marked transient, so serialization that honours the modifier leaves it out of the request
     * body.
     */
    private transient String user;

    private ArrayList<PackageSnapshot> packages;

    /**
     * Always starts a new list, so a null or childless response gives an empty list rather than
     * the previous one. Action must be non-null here, because equalsIgnoreCase is called on it
     * directly.
     */
    public void loadPackagesFromResponse(ConsignmentResponse response) {
        packages = new ArrayList<>();

        if (response == null || response.getConsignmentPackages() == null || response.getConsignmentPackages().hasNoChildPackages())
            return;

        collectPackages(response.getConsignmentPackages(), action.equalsIgnoreCase("Pause"));
    }

    /**
     * Walks the tree depth-first and adds each node before its children. Excluded nodes are not
     * added, but their children are still visited. Status prefers the view status. Without one, a
     * Pause on a node flagged for reset sends null; otherwise the node's stored status is sent.
     */
    public final void collectPackages(PackageNode node, boolean avoidReset) {
        if (node == null)
            return;

        if (!node.isExcluded()) {
            PackageSnapshot info = new PackageSnapshot();
            info.setPackageId(node.getPackageId());
            info.setClassification(node.getClassification());
            info.setContainerId(node.getContainerId());

            String status = node.hasViewStatus() ? node.getViewStatus() : ((avoidReset && node.isResetValue() ? null : node.getStatus()));
            info.setStatus(status);

            if (this.packages != null)
                this.packages.add(info);
        }

        if (node.hasChildPackages())
            for (PackageNode tmp : node.getChildPackages()) {
                collectPackages(tmp, avoidReset);
            }
    }

    public boolean isComplete() {
        return !TextUtils.isEmpty(action) && action.equalsIgnoreCase("Complete");
    }

    public boolean isPause() {
        return !TextUtils.isEmpty(action) && action.equalsIgnoreCase("Pause");
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
