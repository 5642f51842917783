/*
 * Clears the replanned flag on every shipment of a label set. It then regenerates the UI data,
 * syncs the labels, queues an asynchronous save and clears the pending shipment replan in
 * LabelRepository2. It returns the same manager it was given.
 */
package app.repository;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;
import app.label.LabelGeneratorHelper;
import app.label2.LabelDataManager;
import app.label2.Shipment;
import app.perf.PerfTraceFactory;
import app.util2.CollectionUtils;
import app.sync.DataSyncHelper;

public class ExitReplanResetProcessor extends DataProcessor {

    private final LabelRepository repository;

    public ExitReplanResetProcessor(LabelRepository repository, LabelDataManager payload) {
        super(payload);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object object) {
        Trace traceMetric = PerfTraceFactory.startTrace("DPRepo : exitReplanResetData");
        LabelDataManager labelDataManager = (LabelDataManager) object;
        Trace innerTraceMetric = PerfTraceFactory.startTrace("DPRepo : exitReplanResetData");
        final Trace iTraceMetric = PerfTraceFactory.startTrace("LabelHelper : exitReplanResetData");
        // A null manager, or one with no shipments, skips only the reset. The later steps still
        // receive it as is, including null.
        if (labelDataManager != null && !CollectionUtils.isEmpty(labelDataManager.getShipments())) {
            for (Shipment shipment : labelDataManager.getShipments()) {
                shipment.setReplanned(false);
            }
        }
        iTraceMetric.stop();
        LabelGeneratorHelper.generateUiViewData(labelDataManager);
        DataSyncHelper.syncLabels(labelDataManager);
        LabelRepository2.getInstance().saveLabelAsync(labelDataManager);
        // The replan is cleared after the save has been queued.
        LabelRepository2.getInstance().setShipmentReplan(null);
        innerTraceMetric.stop();
        traceMetric.stop();
        return labelDataManager;
    }

}
