/*
 * Builds the consignment view for a trip by merging a fresh server fetch with package state saved
 * on the device. The stored sync request is read first, then the consignment is fetched
 * synchronously through ConsignmentRepository. The response then passes through the flag, state,
 * label and stat steps in that order before it is returned. Null comes back for a null trip or a
 * null fetch.
 */
package app.repository;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageNode;
import app.data.ReturnTripLabelRepository;
import app.label.LabelHelper;
import app.trip.TripActivity;
import app.util.TreeUtils;
import com.vallelia.loader.model.network.DataProcessor;
import trip.model.PackageSyncRequest;

import java.util.Map;

public class ConsignmentLocalProcessor extends DataProcessor {

    private final PackageRepository repository;

    public ConsignmentLocalProcessor(PackageRepository repository, TripActivity tripData) {
        super(tripData);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object object) {
        TripActivity tripData = (TripActivity) object;
        if (tripData != null) {
            PackageSyncRequest localData = ((ReturnTripLabelRepository) PackageRepository.getLocalPackageHelper(repository))
                        .getLocalDataByTripId(tripData.getLoadTripId());
            ConsignmentResponse iResponse = ConsignmentRepository.getInstance().fetchConsignment(tripData);

            if (iResponse != null) {
                // Stays null when nothing is stored for the trip, so applyStates receives null
                // rather than an empty map.
                Map<String, PackageNode> localDataMap = null;
                if (localData != null) {
                    localDataMap = localData.buildPackageMap();
                }
                TreeUtils.applyFlags(iResponse, tripData);
                TreeUtils.applyStates(iResponse, localDataMap);
                LabelHelper.refreshLabels(tripData, iResponse);
                LabelHelper.computeStats(iResponse);
                return iResponse;
            }

        }
        return null;
    }

}
