/*
 * Reads label status entries for the given id from the repository's local label-status source.
 * When the id is null or empty no lookup is made and null is returned. The performance traces are
 * started before and stopped after the lookup on every path.
 */
package app.repository;

import android.text.TextUtils;

import app.data.LabelStatusRepository;
import app.perf.PerfTraceFactory;
import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

import java.util.List;

public class LabelStatusProcessor extends DataProcessor<String, List<?>> {
    private final LabelRepository repository;
    public LabelStatusProcessor(final LabelRepository repository, String request) {
        super(request);
        this.repository = repository;
    }
    @Override
    public List<?> processResponse(String request) {
        Trace trace = PerfTraceFactory.startTrace("DPRepo : getLabelStatusData");
        Trace tripLabelDbTrace = PerfTraceFactory.startTrace("DPRepo : getLabelStatusData");
        List<?> labelStatusInfoList = null;
        if (this.request != null && !TextUtils.isEmpty(request)) {
            // The source is cast to LabelStatusRepository to reach getLabelStatusById.
            labelStatusInfoList = ((LabelStatusRepository) LabelRepository.getLocalLabelStatusHelper(repository)).getLabelStatusById(request);
        }
        tripLabelDbTrace.stop();
        trace.stop();
        return labelStatusInfoList;
    }
}
