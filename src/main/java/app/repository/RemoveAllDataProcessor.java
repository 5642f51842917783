/*
 * Clears all locally stored trip label data through the repository's local trip label source and
 * returns that call's result unchanged. Two performance traces wrap the removal.
 */
package app.repository;

import app.data.TripLabelRepository;
import app.perf.PerfTraceFactory;
import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

public class RemoveAllDataProcessor extends DataProcessor<Void, Boolean> {
    private final LabelRepository repository;
    public RemoveAllDataProcessor(LabelRepository repository, Void request) {
        super(request);
        this.repository = repository;
    }
    @Override
    public Boolean processResponse(Void request) {
        Trace trace = PerfTraceFactory.startTrace("DPRepo : removeAllStoredData");
        Trace tripLabelDbTrace = PerfTraceFactory.startTrace("DPRepo : removeAllStoredData");
        // The source is cast to TripLabelRepository to reach removeAllLocalDB.
        Boolean labelResponse = ((TripLabelRepository) LabelRepository.getLocalLabelHelper(repository)).removeAllLocalDB();
        tripLabelDbTrace.stop();
        trace.stop();
        return labelResponse;
    }
}
