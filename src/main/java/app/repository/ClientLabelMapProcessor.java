/*
 * Clears the locally stored return-trip labels for one trip, then returns the labels that remain
 * in the local store. Null comes back when the trip id is empty, when removeLocalDB reports false,
 * or when the remaining map is null or empty.
 */
package app.repository;

import android.text.TextUtils;

import app.data.ReturnTripLabelRepository;
import app.util2.CollectionUtils;
import com.vallelia.loader.model.network.DataProcessor;
import trip.model.TripLabelData;

import java.util.HashMap;

public class ClientLabelMapProcessor extends DataProcessor {

    private final PackageRepository repository;

    public ClientLabelMapProcessor(PackageRepository repository, String tripId) {
        super(tripId);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object object) {
        String tripId = (String) object;
        if (!TextUtils.isEmpty(tripId)) {
            // The remaining labels are read only after a successful removal. A false result skips
            // the read entirely.
            if (((ReturnTripLabelRepository) PackageRepository.getLocalPackageHelper(repository)).removeLocalDB(tripId)) {
                HashMap<String, TripLabelData> appliedLabels = ((ReturnTripLabelRepository) PackageRepository.getLocalPackageHelper(repository)).getAllLocalDBLabels();
                if (!CollectionUtils.isMapEmpty(appliedLabels)) {
                    return appliedLabels;
                }
            }
        }
        return null;
    }

}
