/*
 * Generates the shipment replan list from the label response given at construction and stores it
 * in LabelRepository2.
 */
package app.repository;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

import app.label2.LabelDataManager;
import app.perf.PerfTraceFactory;
import app.model.LabelListResponse;
import app.util2.CollectionUtils;

public class ShipmentReplanProcessor extends DataProcessor {
    public final LabelDataManager labelResponse;
    public final LabelRepository labelRepository;
    public ShipmentReplanProcessor(LabelRepository labelRepository, LabelDataManager actionResponse, LabelDataManager labelResponse) {
        super(actionResponse);
        this.labelRepository=labelRepository;
        this.labelResponse=labelResponse;

    }

    @Override
    public Object processResponse(Object data) {
        Trace widget_packet = PerfTraceFactory.startTrace("DPRepo : getShipmentReplan");
        LabelDataManager labelData = (LabelDataManager) data;
        Trace w = PerfTraceFactory.startTrace("DPRepo : getShipmentReplan");
        LabelListResponse labelList=null;
        // The processed data only gates the work: null returns null and leaves the stored replan
        // untouched.
        if(labelData!=null){
            // The true flag differs from CompleteRequestProcessor, which calls
            // generateShipmentReplan with false.
            labelList = CollectionUtils.generateShipmentReplan(labelResponse,true);
            LabelRepository2.getInstance().setShipmentReplan(labelList);
        }
        // Both traces are stopped on either path.
        w.stop();
        widget_packet.stop();
        return labelList;

    }
}
