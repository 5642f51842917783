/*
 * Decides whether a trip's loading can be completed and returns a LoadingDialogFactory describing
 * the outcome. The input flag says whether the pending shipments or handling units check is
 * already done. For a fluid trip without that check, the container summary is fetched in line and
 * pending packages are counted from the L2 label counts. Flagged packages are looked for next
 * unless pending packages were found. A dialog that needs attention is marked unsuccessful; any
 * other gets a Complete request from the package repository and is marked successful.
 */
package app.repository;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.DataProcessor;
import com.vallelia.loader.model.network.RestClient;

import app.api.ApiResponse;
import app.model.BaseModel;
import app.consignment3.ConsignmentResponse;
import app.consignment3.LoadingDialogFactory;
import app.consignment3.LoadingSummary;
import app.consignment3.TripContainerRequest;
import app.label.LabelHelper;
import app.label2.LabelCounts;
import app.trip.TripActivity;
import app.util.TreeUtils;

public class ContainerSummaryProcessor2 extends DataProcessor {

    public final PackageRepository packageRepository;

    /**
     * The flag goes to the base DataProcessor and arrives as rawData; a null flag makes
     * processResponse return null.
     */
    public ContainerSummaryProcessor2(PackageRepository packageRepository, Boolean hasPendingShipmentsOrHUs) {
        super(hasPendingShipmentsOrHUs);
        this.packageRepository = packageRepository;
    }

    @Override
    public Object processResponse(Object rawData){
        Boolean hasPending = (Boolean) rawData;
        Object result = null;
        if (hasPending != null) {
            boolean hasPendingShipmentOrHus = hasPending;
            ConsignmentRepository consignmentRepository = ConsignmentRepository.getInstance();
            ConsignmentResponse consignmentResponse = consignmentRepository.getConsignment();
            LoadingDialogFactory dialog = new LoadingDialogFactory();
            ConsignmentRepository consignmentRepository2 = ConsignmentRepository.getInstance();
            dialog.setFluidLoadingEnabled(consignmentRepository2.isFluidTrip());
            dialog.setFluidPendingHUsCheckDone(hasPendingShipmentOrHus);
            if (dialog.isFluidLoadingEnabled() && !hasPendingShipmentOrHus) {
                TripActivity trip = TripRepository.getInstance().getSelectedTrip();
                BaseViewModel tripRepository = TripRepository.getInstance();
                TripContainerRequest containerRequest = TripContainerRequest.createForTrip(trip);
                LoadingSummary ch = null;
                try {
                    // execute() runs the call in line, so this method waits for the reply before
                    // continuing.
                    ApiResponse resp = RestClient.getAPIInterface().fetchContainerSummary(tripRepository.getSessionId(), NodeRepository.getInstance().getNodeId(),
                            containerRequest.getDestinationNode(), containerRequest.getContainerStatusString(),
                            containerRequest.getStartDate(), containerRequest.getEndDate()).execute();
                    if (!resp.isSuccessful()) {
                        try {
                            // An unsuccessful reply is parsed from its error body into a
                            // LoadingSummary. A parse failure is printed and leaves ch null.
                            if (resp.errorBody != null) {
                                LoadingSummary error = new LoadingSummary();
                                BaseModel.parseError(error, resp.errorBody);
                                ch = error;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A summary read from the error body is used as is
                    if (ch == null && resp.body != null) {
                        LoadingSummary summary = (LoadingSummary) resp.body;
                        // Ready counts are refreshed before the summary is stored on the request's
                        // trip data.
                        summary.refreshReadyCounts();
                        if (containerRequest.getTripData() != null) {
                            containerRequest.getTripData().setContainerSummaryResponse(summary);
                        }
                        ch = summary;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stats are recomputed and the consignment stored only when some summary, from
                // either the error body or the body, was obtained. A thrown call leaves both
                // untouched.
                if (ch != null) {
                    LabelHelper.computeStats(consignmentResponse);
                    ConsignmentRepository.getInstance().updateConsignmentAsync(consignmentResponse);
                }
            }
            PackageRepository packageRepository1 = packageRepository;
            boolean hasPending1 = hasPendingShipmentOrHus;
            boolean isFluidCheckDone = hasPending1;
            PackageRepository packageRepository3 = packageRepository1;
            // This is the same condition as the fetch above: fluid loading is on and the check is
            // not yet done.
            boolean checkPending = dialog.isFluidLoadingEnabled() && !isFluidCheckDone;
            if (checkPending) {
                int count = 0;
                if ((consignmentResponse == null) || (consignmentResponse.getConsignmentPackages() == null) || consignmentResponse.getConsignmentPackages().hasNoChildPackages()) {
                    count = 0;
                } else {
                    LabelCounts counts = consignmentResponse.getLabelCounts(RILApp.getAppString(R.string.label_static_key_label_l2));
                    // The pending count is total L2 labels minus marked ones, never below zero. So
                    // 10 total and 7 marked give 3, and 4 total and 6 marked give 0; an absent or
                    // childless tree counts as 0.
                    count = Math.max(counts.getTotalLabel() - counts.getMarkedLabel(), 0);
                }
                dialog.setPendingPackageCount(count);
            }
            // Flagged packages are checked unless pending packages were already found
            if (!checkPending || !dialog.hasPendingPackages()) {
                boolean exist;
                if ((consignmentResponse == null) || (consignmentResponse.getConsignmentPackages() == null)) {
                    exist = false;
                } else {
                    exist = TreeUtils.hasFlaggedNode(consignmentResponse.getConsignmentPackages());
                }
                dialog.setMorePackagePresent(exist);
                if (exist) {
                    // Key-value pairs for the selected trip are built only when a flagged node
                    // exists.
                    dialog.buildKeyValuePairs(TripRepository.getInstance().getSelectedTrip());
                }
            }
            if (dialog.needsAttention()) {
                dialog.setSuccess(false);
            } else {
                // With nothing needing attention, the dialog carries a Complete request for the
                // whole current consignment.
                dialog.setUpdatePackageRequest(packageRepository3.createRequest(consignmentResponse, "Complete"));
                dialog.setSuccess(true);
            }
            result = dialog;
        }
        return result;
    }
}
