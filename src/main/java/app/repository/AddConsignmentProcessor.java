/*
 * Sends scanned packages to the server to be added to a trip, then folds the returned package
 * subtree into the consignment the repository holds. createCall builds the request from the
 * session id and the scan payload. processResponse labels and flags the new subtree, deducts the
 * scanned packages from the selected trip location's summary, merges the subtree into the stored
 * root and recomputes labels and stats. It then saves the root through the repository and to local
 * return-trip storage, and returns a ConsignmentLabelData with the merged root and the UI packages
 * that match the payload's package ids.
 */
package app.repository;

import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.consignment3.ConsignmentLabelData;
import app.consignment3.ConsignmentResponse;
import app.consignment3.LoadingSummary;
import app.consignment3.ScanPayload;
import app.consignment3.ScannedPackage;
import app.consignment3.UiPackage;
import app.data.ReturnTripLabelRepository;
import app.label.LabelHelper;
import app.trip.TripActivity;
import app.util.TreeUtils;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddConsignmentProcessor extends NetworkProcessor {

    public final ConsignmentRepository consignmentRepository;
    public final ScanPayload payload;

    /**
     * tripId and list go to the base NetworkProcessor, while the node, trip and packages actually
     * sent all come from the payload.
     */
    public AddConsignmentProcessor(ConsignmentRepository consignmentRepository, String tripId, Object list, ScanPayload payload) {
        super(tripId, list);
        this.consignmentRepository = consignmentRepository;
        this.payload = payload;
    }

    @Override
    public ApiCall<ConsignmentResponse> createCall() {
        return RestClient.getAPIInterface().addConsignmentToTrip(consignmentRepository.getSessionId(), this.payload.getNodeId(),
                payload.getTripId(), payload.getScannedPackages());
    }

    @Override
    public Object processResponse(ApiResponse rawData){
        ConsignmentLabelData response;
        // A null, unsuccessful or bodiless response returns null and leaves the stored
        // consignment, the summary and local storage untouched.
        if ((rawData == null) || !rawData.isSuccessful() || (rawData.body == null)) {
            response = null;
        } else {
            response = new ConsignmentLabelData();
            response.setOnScan(payload.isOnScan());
            ConsignmentResponse newNode = (ConsignmentResponse) rawData.body;
            ConsignmentResponse rootNode = consignmentRepository.getConsignment();
            TreeUtils.applyTopLabel(newNode);
            // The added packages get their view status from the status the server gives them.
            TreeUtils.applyFlags(newNode, TripRepository.getInstance().getSelectedTrip());
            LoadingSummary summary = TripRepository.getInstance().getSelectedTripLocation();
            if ((summary != null) && !CollectionUtils.isEmpty(payload.getScannedPackages())) {
                // Counts scanned packages per destination node. For example, packages bound for A,
                // A and B give {A=2, B=1}, so A is lowered by 2 and B by 1 in the summary.
                HashMap<String, Integer> map = new HashMap<>();
                for (ScannedPackage pkg : payload.getScannedPackages()) {
                    // A failure while reading one package is printed and skipped, so the rest are
                    // still counted.
                    try {
                        String node = pkg.getDestinationNode();
                        if (map.containsKey(node)) {
                            map.put(node, map.get(node) + 1);
                        } else {
                            map.put(node, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!CollectionUtils.isMapEmpty(map)) {
                    for (String str : map.keySet()) {
                        Integer cnt = map.get(str);
                        if (cnt != null) {
                            summary.addCount(str, -cnt);
                        }
                    }
                }
            }
            // The subtree is merged before labels and stats are recomputed, so those figures
            // include the added packages.
            TreeUtils.mergeLabels(rootNode, newNode);
            TreeUtils.copyLabels(rootNode, rootNode);
            LabelHelper.refreshLabels(TripRepository.getInstance().getSelectedTrip(), rootNode);
            LabelHelper.computeStats(rootNode);
            consignmentRepository.updateConsignmentAsync(rootNode);
            response.setConsignmentLabelResponse(rootNode);
            UiPackage root = rootNode.getUiPackages();
            List<String> nameSet = payload.getPackageIds();
            // LabelHelper.collected is shared static state that collectByName fills. It is
            // replaced with a fresh list here so matches from an earlier call don't leak into this
            // response.
            LabelHelper.collected = new ArrayList<>();
            if ((root != null) && !CollectionUtils.isEmpty(nameSet)) {
                LabelHelper.collectByName(root, nameSet);
            }
            response.setUiPackageDataList(LabelHelper.collected);
            UiPackage root1 = rootNode.getUiPackages();
            UiPackage newSubTree = response.getFirstUiPackage();
            // Reordering is skipped when the UI tree has no child packages or getFirstUiPackage
            // gives null.
            if ((root1 != null) && !root1.hasNoChildPackages()) {
                if( newSubTree != null) {
                    LabelHelper.moveToFront(root1, newSubTree);
                }
            }
            // Local storage is keyed by the currently selected trip, not by the payload's trip id.
            final TripActivity trip = TripRepository.getInstance().getSelectedTrip();
            ((ReturnTripLabelRepository) ConsignmentRepository.getLocalPackageHelper(consignmentRepository)).saveReturnLocalDataAsync(trip, rootNode);
        }
        return response;
    }

    @Override
    public void onFetchFailed(){
        super.onFetchFailed();
    }
}
