/*
 * Checks a label list response before a complete action and records the outcome in a
 * ScanErrorDialogFactory. Up to three stages run, and each one runs only if the stage before it
 * found nothing. The first looks for non-replanned shipments with unloaded labels. The second
 * looks for replanned shipments with loaded labels. The last copies replan flags into the current
 * label data, saves it locally, and checks for labels, orders and partial shipments still left.
 * Each stage is timed by its own performance trace, and success is set true only when no stage
 * finds a scan error.
 */
package app.repository;

import android.text.TextUtils;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

import app.data.TripLabelRepository;
import app.label2.LabelDataManager;
import app.label2.ScanErrorDialogFactory;
import app.label2.Shipment;
import app.label2.ShipmentLabel;
import app.model.LabelListResponse;
import app.perf.PerfTraceFactory;
import app.trip.TripActivity;
import app.util2.CollectionUtils;

import java.util.ArrayList;

public class CompleteReplanProcessor extends DataProcessor {

    public final LabelRepository repository;

    public CompleteReplanProcessor(LabelRepository repository, LabelListResponse oldData) {
        super(oldData);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object newData) {
        // The outer trace wraps the whole call, while doInTransformation receives a second trace
        // of the same name and stops that one itself.
        Trace trace = PerfTraceFactory.createTrace("DPRepo : getCompleteReplanReq");
        LabelListResponse response = (LabelListResponse) newData;
        ScanErrorDialogFactory dialogFactory = doInTransformation(PerfTraceFactory.createTrace("DPRepo : getCompleteReplanReq"), response);
        trace.stop();
        return dialogFactory;
    }

    private ScanErrorDialogFactory doInTransformation(Trace trace, LabelListResponse response) {

        ScanErrorDialogFactory dialogFactory = null;

        // A null response leaves the factory null, and processResponse passes that null straight
        // back.
        if (response != null) {

            dialogFactory = new ScanErrorDialogFactory();

            // The fluid-loading flag is set before any check, so it is present on failing results
            // too.
            dialogFactory.setFluidLoadingEnabled(LabelRepository2.getInstance().isFluidLabelSupported());

            ArrayList<Shipment> shipmentList = null;

            // Any label unloaded in case of non replanned shipment
            Trace trace4 = PerfTraceFactory.createTrace("LabelHelper : isAnyLabelUnloadedForNonReplanned");
            // shipmentList stays null when the response has no shipments, and that null is what
            // the factory receives.
            if (!CollectionUtils.isEmpty(response.getShipments())) {
                shipmentList = new ArrayList<>();
                // The uploop label lets the first unviewed label add its shipment and jump to the
                // next shipment, so no shipment is added twice.
                uploop:
                for (Shipment shipment : response.getShipments()) {
                    if (!shipment.isReplanned()) {
                        // A non-replanned shipment with no label data at all counts as unloaded.
                        if(CollectionUtils.isEmpty(shipment.getLabelShipmentData())) {
                            shipmentList.add(shipment);
                        } else {
                            for (ShipmentLabel shipmentLabel : shipment.getLabelShipmentData()) {
                                if (shipmentLabel.hasNoViewStatus()) {
                                    shipmentList.add(shipment);
                                    continue uploop;
                                }
                            }
                        }
                    }
                }
            }
            trace4.stop();
            dialogFactory.setUnloadedNonReplanShipments(shipmentList);

            // The replanned check runs only when the factory reports no unloaded non-replanned
            // label, so a failing result describes only the first problem found.
            if (!dialogFactory.isAnyLabelUnloadedForNonReplanned()) {
                // Any label loaded in case of replanned shipment
                Trace trace3 = PerfTraceFactory.createTrace("LabelHelper : isAnyLabelLoadedForReplanned");
                // Reset so that a response without shipments gives null here rather than reusing
                // the first list.
                shipmentList = null;
                if (!CollectionUtils.isEmpty(response.getShipments())) {
                    shipmentList = new ArrayList<>();
                    for (Shipment shipment : response.getShipments()) {
                        if (shipment.isReplanned()) {
                            if (!CollectionUtils.isEmpty(shipment.getLabelShipmentData())) {
                                for (ShipmentLabel shipmentLabel : shipment.getLabelShipmentData()) {
                                    // A label counts as loaded when it has a view status, is not
                                    // flagged missing, and its status text is empty or anything
                                    // other than "Missing" (case-insensitive). The break stops at
                                    // the first such label, so each replanned shipment is added
                                    // once.
                                    if (!shipmentLabel.hasNoViewStatus() && !shipmentLabel.isMissing()) {
                                        if (TextUtils.isEmpty(shipmentLabel.getStatus()) || !shipmentLabel.getStatus().equalsIgnoreCase("Missing")) {
                                            shipmentList.add(shipment);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                trace3.stop();
                dialogFactory.setLoadedReplanShipments(shipmentList);

                if (!dialogFactory.isAnyLabelLoadedForReplanned()) {
                    // This may be null; the flag-copy loop below guards against that, while the
                    // later save and CollectionUtils calls receive it as is.
                    LabelDataManager labelDataManager = LabelRepository2.getInstance().getCurrentLabel();

                    Trace trace2 = PerfTraceFactory.createTrace("LabelHelper : updateShipmentModelToLabelRes");
                    if (!CollectionUtils.isEmpty(response.getShipments())) {
                        if (labelDataManager != null && !CollectionUtils.isEmpty(labelDataManager.getShipments())) {
                            for (Shipment shipment : labelDataManager.getShipments()) {
                                // Shipments are matched by shipment number; local shipments absent
                                // from the response keep their current replanned flag.
                                Shipment shipment2 = response.findShipment(shipment.getShipmentNo());
                                if (shipment2 == null) continue;
                                shipment.setReplanned(shipment2.isReplanned());
                            }
                        }
                    }
                    trace2.stop();
                    // The save runs after the replan flags are copied, so the label data handed to
                    // saveLocalDataAsync already carries them.
                    TripActivity tripActivity = TripRepository.getInstance().getSelectedTrip();
                    ((TripLabelRepository) LabelRepository.getLocalLabelHelper(repository)).saveLocalDataAsync(tripActivity, labelDataManager, response);

                    // Any more labels left to be loaded
                    dialogFactory.setMoreLabelsPresent(CollectionUtils.isMoreLabelsPresent(labelDataManager));

                    // Any more order left to unload for complete action
                    if (!dialogFactory.hasScanErrors()) {
                        // Each of these checks runs only while hasScanErrors() stays false, so the
                        // first condition found leaves the later setters uncalled.
                        dialogFactory.setMoreOrderPresent(CollectionUtils.isMoreForwardOrderPresentForNoLabel(labelDataManager));
                    }

                    // Any shipment left partially handled for complete action
                    if (!dialogFactory.hasScanErrors()) {
                        dialogFactory.setPartialStoreB2C(!CollectionUtils.isEmpty(CollectionUtils.findPartialLabels(labelDataManager)));
                    }

                    if (!dialogFactory.hasScanErrors()) {
                        // The update request is built only on the fully clean path, together with
                        // the success flag.
                        dialogFactory.setUpdateLabelReq(CollectionUtils.getUpdateLabelReq(labelDataManager));
                        dialogFactory.setSuccess(true);
                    } else {
                        dialogFactory.setSuccess(false);
                    }
                } else {
                    dialogFactory.setSuccess(false);
                }
            } else {
                dialogFactory.setSuccess(false);
            }
        }

        trace.stop();
        return dialogFactory;
    }

}
