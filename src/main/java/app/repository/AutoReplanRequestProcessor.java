/*
 * Turns an auto-replan result into a completed ScanErrorDialogFactory. A null input is returned
 * unchanged. Otherwise a new factory is built whose update request completes the current label and
 * lists the shipments to replan. Those shipments come from the req held since construction, not
 * from the processed data, and each step is timed with performance traces.
 */
package app.repository;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

import java.util.ArrayList;

import app.label2.LabelActionRequest;
import app.label2.LabelDataManager;
import app.label2.ScanErrorDialogFactory;
import app.label2.Shipment;
import app.perf.PerfTraceFactory;
import app.util2.CollectionUtils;

public class AutoReplanRequestProcessor  extends DataProcessor {

    public final LabelRepository labelRepository;
    public final ScanErrorDialogFactory val$req;

    /**
     * baseReq goes to DataProcessor, while req is kept as the source of the error shipments.
     */
    public AutoReplanRequestProcessor(LabelRepository labelRepository, ScanErrorDialogFactory baseReq, ScanErrorDialogFactory req) {
        super(baseReq);
        this.labelRepository=labelRepository;
        val$req=req;
    }

    @Override
    public Object processResponse(Object data) {
        Trace widget_packet = PerfTraceFactory.startTrace("DPRepo : getAutoReplanCompleteReq");
        ScanErrorDialogFactory completeRequest = (ScanErrorDialogFactory) data;
        Trace w = PerfTraceFactory.startTrace("DPRepo : getAutoReplanCompleteReq");
        if (completeRequest == null) {
            w.stop();
        } else {  ScanErrorDialogFactory errorDialogFactory = new ScanErrorDialogFactory();
            errorDialogFactory.setFluidLoadingEnabled(LabelRepository2.getInstance().isFluidLabelSupported());
            LabelDataManager labelData=LabelRepository2.getInstance().getCurrentLabel();
            ScanErrorDialogFactory req=val$req;
            LabelActionRequest dataRequest = null;
            Trace w2 = PerfTraceFactory.startTrace("LabelHelper : getAutoReplanUpdateLabelReq");
            // With no current label, no req or no error shipments, the update request stays null,
            // yet the factory below is still marked successful.
            if (labelData == null || req == null || CollectionUtils.isEmpty(req.getErrorShipmentModels())) {
                dataRequest = null;
            } else {
                dataRequest = new LabelActionRequest();
                dataRequest.setAction("Complete");
                dataRequest.setUser(NodeRepository.getInstance().getUserNodeData().getLoginId());
                dataRequest.buildLabels(labelData);
                ArrayList<String> shipmentNos = new ArrayList<>();
                // Shipment numbers are collected in list order, e.g. error shipments S1 then S2
                // give ["S1", "S2"].
                for (Shipment s : req.getErrorShipmentModels()) {
                    shipmentNos.add(s.getShipmentNo());
                }
                dataRequest.setReplannedShipments(shipmentNos);
            }
            w2.stop();
            errorDialogFactory.setUpdateLabelReq(dataRequest);
            errorDialogFactory.setSuccess(true);
            // The incoming object is only checked for null; the new factory replaces it as the
            // result.
            completeRequest = errorDialogFactory;
            w.stop();
        }
        widget_packet.stop();

        return completeRequest;
    }
}
