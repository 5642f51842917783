/*
 * Turns a page of trip activities into TripRecord rows and stores them through the repository's
 * local label-status source. Each activity yields one record with its trip id, activity type and
 * planned time, the page's from and to dates, and an empty trip data status. When the request is
 * null or has no activities, nothing is inserted and null is returned.
 */
package app.repository;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

import app.data.LabelStatusRepository;
import app.perf.PerfTraceFactory;
import app.trip.TripActivity;
import app.trip.TripActivityPage;
import app.util2.CollectionUtils;
import trip.label.TripRecord;

import java.util.ArrayList;
import java.util.List;

public class LabelListProcessor extends DataProcessor<TripActivityPage, List<TripRecord>> {
    private final LabelRepository repository;
    public LabelListProcessor(final LabelRepository repository, TripActivityPage request) {
        super(request);
        this.repository = repository;
    }
    @Override
    public List<TripRecord> processResponse(TripActivityPage request) {
        Trace trace = PerfTraceFactory.startTrace("DPRepo : getLabelStatusData");
        Trace tripLabelDbTrace = PerfTraceFactory.startTrace("DPRepo : getLabelStatusData");
        List<TripRecord> tripRecords = null;
        if (request != null && !CollectionUtils.isEmpty(request.getLoadActivities())) {
            tripRecords = new ArrayList<>();
            for (TripActivity tripActivity : request.getLoadActivities()) {
                TripRecord tripRecord = new TripRecord(tripActivity.getLoadTripId());
                tripRecord.setTripDataStatus("");
                tripRecord.setTripActivityType(tripActivity.getActivityType());
                tripRecord.setPlannedDate(tripActivity.getPlannedTime());
                tripRecord.setFromDate(request.getFromDate());
                tripRecord.setToDate(request.getToDate());
                tripRecords.add(tripRecord);
            }
            // All records are built first and then inserted in a single call.
            LabelStatusRepository labelStatusRepository = (LabelStatusRepository) LabelRepository.getLocalLabelStatusHelper(repository);
            labelStatusRepository.insertTripLabelDataAll(tripRecords);
        }
        // Both traces are stopped on every path, including when no records were built.
        tripLabelDbTrace.stop();
        trace.stop();
        return tripRecords;
    }
}
