/*
 * Carries a sync request's package statuses and trip label data, and turns the statuses into
 * PackageNode objects keyed by package id.
 */
package trip.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.CollectionUtils;

import app.consignment3.PackageNode;

/**
 * This pojo contains a complete trip data and list of trip packages.
 */
public class PackageSyncRequest {


    public List<PackageStatus> clientPackageStatuses;

    public TripLabelData clientTripLabelData;

    public Map<String, PackageNode> buildPackageMap() {
        // Returns null, not an empty map, when CollectionUtils reports the status list empty.
        if (CollectionUtils.isEmpty(clientPackageStatuses)) {
            return null;
        }

        Map<String, PackageNode> packageRegistry = new HashMap<>();

        for (PackageStatus packageStatus : clientPackageStatuses) {

            if (packageStatus == null) {
                continue;
            }
            PackageNode packageNode = new PackageNode(packageStatus.getPackageId());
            packageNode.setViewStatus(packageStatus.getPackageStatus());
            // Reset code 0 falls through to 1 and sets true, 2 sets false, and any other code
            // leaves the node's reset value as PackageNode created it.
            switch (packageStatus.getResetValue()) {
                case 0:

                case 1:
                    packageNode.setResetValue(true);
                    break;
                case 2:
                    packageNode.setResetValue(false);
                    break;
            }

            // A repeated package id replaces the earlier node, so the last status in the list
            // wins.
            packageRegistry.put(packageStatus.getPackageId(), packageNode);

        }

        return packageRegistry;
    }

}
