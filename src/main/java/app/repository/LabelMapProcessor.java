/*
 * Loads every label held in local return-trip storage, using the primary trip id only as a gate. A
 * null or empty id gives null, and so does an empty store, so callers never receive an empty map.
 */
package app.repository;

import android.text.TextUtils;

import com.vallelia.loader.model.network.DataProcessor;

import app.data.ReturnTripLabelRepository;
import app.util2.CollectionUtils;
import trip.model.TripLabelData;

import java.util.HashMap;

public class LabelMapProcessor extends DataProcessor {

    public final PackageRepository packageRepository;

    /**
     * The trip id goes to the base DataProcessor and comes back as rawData.
     */
    public LabelMapProcessor(PackageRepository packageRepository, String primaryTripId) {
        super(primaryTripId);
        this.packageRepository = packageRepository;
    }

    @Override
    public Object processResponse(Object rawData){
        HashMap labelMap;
        if (TextUtils.isEmpty((String) rawData)) {
            labelMap = null;
        } else {
            HashMap<String, TripLabelData> map = ((ReturnTripLabelRepository) PackageRepository.getLocalPackageHelper(packageRepository)).getAllLocalDBLabels();
            labelMap = CollectionUtils.isMapEmpty(map) ? null : map;
        }
        return labelMap;
    }
}
