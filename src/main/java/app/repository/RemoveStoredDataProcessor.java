/*
 * Deletes the locally stored labels for one trip and returns what remains in the local label
 * store, timed with performance traces. Null is returned when the trip id is empty, when
 * removeLocalDB reports false, or when nothing remains.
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

public class RemoveStoredDataProcessor extends DataProcessor {

    private final LabelRepository repository;

    public RemoveStoredDataProcessor(LabelRepository repository, String tripId) {
        super(tripId);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object object) {
        Trace traceMetric = PerfTraceFactory.startTrace("DPRepo : removeStoredData");
        String tripId = (String) object;
        Trace iTraceMetric = PerfTraceFactory.startTrace("DPRepo : removeStoredData");
        HashMap<String, TripLabelData> result = null;
        // The short-circuit means removeLocalDB is not called for an empty id. The remaining
        // labels are read only after a successful removal.
        if (!TextUtils.isEmpty(tripId)
                && ((TripLabelRepository) LabelRepository.getLocalLabelHelper(repository)).removeLocalDB(tripId)) {
            HashMap<String, TripLabelData> appliedLabels = ((TripLabelRepository) LabelRepository.getLocalLabelHelper(repository)).getAllLocalDBLabels();
            iTraceMetric.stop();
            if (!CollectionUtils.isMapEmpty(appliedLabels)) {
                result = appliedLabels;
            }
        } else {
            iTraceMetric.stop();
        }
        // The inner trace is stopped on both branches, and the outer one once before returning.
        traceMetric.stop();
        return result;
    }

}
