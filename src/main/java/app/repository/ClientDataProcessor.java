/*
 * Reads every label stored locally for trips and returns them as a map keyed by string, timing the
 * read with performance traces. The trip id given at construction only gates the read: an empty or
 * null id returns null without touching the store. The id itself is not passed to the store.
 */
package app.repository;

import android.text.TextUtils;

import app.data.TripLabelRepository;
import app.perf.PerfTraceFactory;
import app.util2.CollectionUtils;
import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;
import trip.model.TripLabelData;

import java.util.HashMap;

public class ClientDataProcessor extends DataProcessor {

    private final LabelRepository repository;

    public ClientDataProcessor(LabelRepository repository, String tripId) {
        super(tripId);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object object) {
        Trace traceMetric = PerfTraceFactory.startTrace("DPRepo : getClientStoredData");
        String tripId = (String) object;
        Trace iTraceMetric = PerfTraceFactory.startTrace("DPRepo : getClientStoredData");
        // Both traces are stopped on each exit path, so none is left running.
        if (TextUtils.isEmpty(tripId)) {
            iTraceMetric.stop();
            traceMetric.stop();
            return null;
        } else {
            HashMap<String, TripLabelData> appliedLabels = ((TripLabelRepository) LabelRepository.getLocalLabelHelper(repository)).getAllLocalDBLabels();
            iTraceMetric.stop();
            traceMetric.stop();
            // An empty or null map becomes null, so callers see null both when there is no trip id
            // and when no labels are stored.
            if (!CollectionUtils.isMapEmpty(appliedLabels)) {
                return appliedLabels;
            }
        }
        return null;
    }

}
