/*
 * Decides whether a label can be completed. From the label response given at construction it
 * builds a ScanErrorDialogFactory that flags extra labels, extra forward orders, replan shipments
 * and partial labels. It marks the factory failed if scan errors remain, and otherwise attaches an
 * update-label request built from the processed data. A null input yields null.
 */
package app.repository;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

import app.label2.LabelDataManager;
import app.label2.ScanErrorDialogFactory;
import app.perf.PerfTraceFactory;
import app.util2.CollectionUtils;

public class CompleteRequestProcessor extends DataProcessor {

    /**
     * labelResponse feeds every flag and shipment check; the data passed to processResponse is
     * only null-checked and used for the update request.
     */
    public final LabelDataManager labelResponse;
    public final LabelRepository labelRepository;
    public CompleteRequestProcessor(LabelRepository labelRepository, LabelDataManager baseReq, LabelDataManager labelData) {
        super(baseReq);
           this.labelRepository=labelRepository;
        this.labelResponse = labelData;
    }

    @Override
    public Object processResponse(Object data) {
        Trace widget_packet = PerfTraceFactory.startTrace("DPRepo : getCompleteReq");
        LabelDataManager labelData = (LabelDataManager) data;
        Trace w = PerfTraceFactory.startTrace("DPRepo : getCompleteReq");
        ScanErrorDialogFactory errorDialogFactory = null;
        if(labelData==null){
            errorDialogFactory=null;
            w.stop();
        }else{
            errorDialogFactory = new ScanErrorDialogFactory();
            errorDialogFactory.setFluidLoadingEnabled(LabelRepository2.getInstance().isFluidLabelSupported());
            errorDialogFactory.setMoreLabelsPresent(CollectionUtils.isMoreLabelsPresent(labelResponse));
            // The more-order check runs only for outbound trips with no scan errors so far.
            if(!errorDialogFactory.hasScanErrors() && TripRepository.getInstance().getSelectedTrip().isOutBound()) {
                errorDialogFactory.setMoreOrderPresent(CollectionUtils.isMoreForwardOrderPresentForNoLabel(labelResponse));
            }

            if (errorDialogFactory.isMoreLabelsPresent() || errorDialogFactory.isMoreOrderPresent()) {
                errorDialogFactory.classifyShipments(CollectionUtils.generateShipmentReplan(labelResponse,false));
            }


            // Each check below reads flags set by the steps above, so their order decides which
            // branches run.
            if (!errorDialogFactory.hasScanErrors() || errorDialogFactory.hasAutoReplanLabels()) {
                errorDialogFactory.initErrorShipments(CollectionUtils.findPartialLabels(labelResponse));
            }

            if (errorDialogFactory.hasScanErrors()) {
                errorDialogFactory.setSuccess(false);
            } else {
                // The update request is built from the processed data, not from labelResponse.
                errorDialogFactory.setUpdateLabelReq(CollectionUtils.getUpdateLabelReq(labelData));
                errorDialogFactory.setSuccess(true);
            }

            w.stop();
        }
        widget_packet.stop();

        return errorDialogFactory;
    }
}
