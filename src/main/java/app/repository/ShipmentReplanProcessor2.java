/*
 * Undoes the scan of one label code on a replanned trip. It walks the cached shipment replan data
 * for shipments that hold the label, clears that label's view status and refreshes the shipment
 * counts. Each changed shipment is collected under its shipment number. If any matched, the same
 * label in the current label data is cleared and its status change applied, then the data is
 * marked pending for sync, saved, and saved locally with the replan data for the selected trip.
 * The result is the map of changed shipments, or null when nothing changed or the code is empty.
 */
package app.repository;

import android.text.TextUtils;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

import app.data.TripLabelRepository;
import app.label2.LabelDataManager;
import app.label2.Shipment;
import app.label2.ShipmentLabel;
import app.model.LabelListResponse;
import app.perf.PerfTraceFactory;
import app.sync.DataSyncHelper;
import app.trip.TripActivity;
import app.util2.CollectionUtils;

import java.util.HashMap;

public class ShipmentReplanProcessor2 extends DataProcessor {

    public final LabelRepository repository;

    public ShipmentReplanProcessor2(LabelRepository repository, String oldData) {
        super(oldData);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object newData) {
        Trace trace = PerfTraceFactory.createTrace("DPRepo : updateShipmentReplan");
        String labelCode = (String) newData;
        HashMap<String, Shipment> shipmentHashMap = (HashMap<String, Shipment>) doInTransformation(PerfTraceFactory.createTrace("DPRepo : updateShipmentReplan"), labelCode);
        trace.stop();
        return shipmentHashMap;
    }

    private Object doInTransformation(Trace trace, String labelCode) {
        HashMap<String, Shipment> shipmentHashMap = null;
        if(!TextUtils.isEmpty(labelCode)) {
           // Both the cached replan response and the current label data come from
           // LabelRepository2; if either is missing, nothing changes and null is returned.
           LabelListResponse cachedData = LabelRepository2.getInstance().getShipmentReplan();
           LabelDataManager labelDataManager = LabelRepository2.getInstance().getCurrentLabel();

            Trace trace2 = PerfTraceFactory.createTrace("LabelHelper : updateOnShipmentChange");
            if (!TextUtils.isEmpty(labelCode)
                    && cachedData != null
                    && !CollectionUtils.isEmpty(cachedData.getShipments())
                    && labelDataManager != null
                    && labelDataManager.getShipmentLabels() != null) {
                boolean found = false;
                shipmentHashMap = new HashMap<>();

                // Marking Shipment no label loaded
                for (Shipment shipment : cachedData.getShipments()) {
                    // A shipment is considered only if its label set contains the code and it has
                    // label data to walk.
                    if (shipment != null
                            && !CollectionUtils.isSetEmpty(shipment.getLabels())
                            && shipment.getLabels().contains(labelCode)
                            && !CollectionUtils.isEmpty(shipment.getLabelShipmentData())) {
                        for (ShipmentLabel shipmentLabel : shipment.getLabelShipmentData()) {
                            // reset view status
                            if (shipmentLabel.getLabelId().equals(labelCode)) {
                                found = true;
                                shipmentLabel.setViewStatus(null);
                                shipment.updateCounts();
                                // Keyed by shipment number, so a shipment matched by more than one
                                // entry is stored once.
                                shipmentHashMap.put(shipment.getShipmentNo(), shipment);
                            }
                        }
                    }
                }

                // Marking label unloaded
                if (found) {
                    // The current label data is touched only when a cached shipment matched, and
                    // only if a label with this id exists there.
                    ShipmentLabel label = CollectionUtils.findLabelById(labelDataManager.getShipmentLabels(), labelCode);
                    if (label != null) {
                        label.setViewStatus(null);
                        CollectionUtils.onChangeStatusOfLabel(labelDataManager, label);
                    }
                }
            }
            trace2.stop();
            // An empty map means no shipment matched; it skips all saving and is turned into null
            // below.
            if (!CollectionUtils.isMapEmpty(shipmentHashMap)) {

                // Marking label list pending for sync
                DataSyncHelper.markPending(labelDataManager);

                // The label data is saved after markPending, and is then saved again with the
                // cached replan data for the selected trip.
                LabelRepository2.getInstance().saveLabelAsync(labelDataManager);

                // Saving shipments replan data locally
                TripActivity tripActivity = TripRepository.getInstance().getSelectedTrip();

                ((TripLabelRepository) LabelRepository.getLocalLabelHelper(repository)).saveLocalDataAsync(tripActivity, labelDataManager, cachedData);
            } else {
                // An empty map is normalised to null, so callers see either null or a non-empty
                // map.
                shipmentHashMap = null;
            }
        }
        trace.stop();
        return shipmentHashMap;
    }
}
