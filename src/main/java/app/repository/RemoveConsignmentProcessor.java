/*
 * Asks the server to remove one selected package from a trip and, on a valid reply, removes it
 * from the stored consignment too. processResponse fills the reply with the current root and the
 * selection's package, trip and UI data. It then clears the package's status, relabels, updates
 * parents and deletes the package from both the package tree and the UI tree. Only when the
 * package was found are the location summary, stats, repository copy and local return-trip data
 * updated.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.consignment3.ConsignmentLabelState;
import app.consignment3.ConsignmentResponse;
import app.consignment3.LoadingSummary;
import app.consignment3.PackageNode;
import app.consignment3.PackageSelection;
import app.consignment3.UiPackage;
import app.data.ReturnTripLabelRepository;
import app.label.LabelHelper;
import app.trip.TripActivity;
import app.util.TreeUtils;
import app.util2.CollectionUtils;

import java.util.TreeSet;

public class RemoveConsignmentProcessor extends NetworkProcessor {

    public final ConsignmentRepository consignmentRepository;
    public final PackageSelection selection;

    public RemoveConsignmentProcessor(ConsignmentRepository consignmentRepository1, PackageSelection selection) {
        this.consignmentRepository = consignmentRepository1;
        this.selection = selection;
    }

    @Override
    public ApiCall<ConsignmentLabelState> createCall() {
        return RestClient.getAPIInterface().removeConsignmentFromTrip(consignmentRepository.getSessionId(),
                selection.getNodeId(), selection.getTripId(), selection.getPackageId());
    }

    @Override
    public Object processResponse(ApiResponse rawData){
        ConsignmentLabelState response;
        // A null, bodiless or invalid reply returns null without touching the stored consignment.
        if (rawData == null || (rawData.body == null) || !((ConsignmentLabelState) rawData.body).isValid()) {
            response = null;
        } else {
            ConsignmentResponse root = consignmentRepository.getConsignment();
            response = (ConsignmentLabelState) rawData.body;
            response.setConsignmentLabelResponse(root);
            response.setUiPackageData(selection.getUiPackageData());
            response.setPackageId(selection.getPackageId());
            response.setTripId(selection.getTripId());
            UiPackage child = selection.getUiPackageData();
            boolean on=false;
            // The reply is returned even when there is no root or UI package, or the node isn't
            // found; in those cases nothing is saved.
            if ((root != null) && (child != null)) {
                TreeSet<String> collected = new TreeSet<>();
                collected.add(child.getPackageId());
                if (!CollectionUtils.isSetEmpty(collected)) {
                    PackageNode node = TreeUtils.searchNode(root.getConsignmentPackages(), child.getPackageId());
                    if (node != null) {
                        // Status is cleared on both node and UI package and pushed to parents
                        // before removal, so parent statuses stop counting this package.
                        child.setViewStatus(null);
                        node.setViewStatus(null);
                        TreeUtils.setLabel(root, node);
                        LabelHelper.setStatusRecursive(child, child.getViewStatus());
                        LabelHelper.updateParentStatus(root.getUiPackages(), child);
                        // Each removal call gets its own copy of the id set.
                        TreeUtils.removeNodes(root.getConsignmentPackages(), new TreeSet<>(collected));
                        LabelHelper.removeLabels(root.getUiPackages(), new TreeSet<>(collected));
                        on = true;
                    }
                }
            }
            if (on) {
                LoadingSummary summary = TripRepository.getInstance().getSelectedTripLocation();
                if (summary != null) {
                    // Adds one back to the destination node's count, the reverse of the
                    // per-package deduction made when scanned packages are added.
                    summary.addCount(selection.getUiPackageData().getDestinationNode(), 1);
                }
                LabelHelper.computeStats(root);
                consignmentRepository.updateConsignmentAsync(root);
                final TripActivity trip = TripRepository.getInstance().getSelectedTrip();
                ((ReturnTripLabelRepository) ConsignmentRepository.getLocalPackageHelper(consignmentRepository)).saveReturnLocalDataAsync(trip, root);
            }
        }
        return response;
    }

    @Override
    public void onFetchFailed(){
        super.onFetchFailed();
    }
}
