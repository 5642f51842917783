/*
 * Builds, for shipments headed to the destination node sdpId, lists of labels that still have no
 * view status, grouped by order and by location. processResponse checks the inputs and delegates
 * to generatePendingLabelInfo. That method skips shipments for other nodes or without labels or
 * label-shipment data, refreshes counts on the rest and groups their labels by location id into
 * zones. Shipments whose labels all have a view status are left out. The result is null when the
 * request or sdpId is missing or there are no shipments; otherwise the holder's list may be empty.
 */
package app.repository;

import android.text.TextUtils;

import app.label2.LabelDataManager;
import app.label2.OrderInfoHolder;
import app.label2.Shipment;
import app.label2.ShipmentLabel;
import app.pending.PendingLabelData;
import app.pending.PendingZoneData;
import app.perf.PerfTraceFactory;
import app.util2.CollectionUtils;
import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingLabelInfoProcessor extends DataProcessor<LabelDataManager, OrderInfoHolder> {
    private final String sdpId;
    private final LabelRepository repository;

    public PendingLabelInfoProcessor(final LabelRepository repository, LabelDataManager request, String sdpId) {
        super(request);
        this.repository = repository;
        this.sdpId = sdpId;
    }

    @Override
    public OrderInfoHolder processResponse(LabelDataManager request) {
        Trace trace = PerfTraceFactory.startTrace("DPRepo : getPendingLabelInfo");
        Trace tripLabelDbTrace = PerfTraceFactory.startTrace("DPRepo : getPendingLabelInfo");
        OrderInfoHolder orderInfoHolder = null;
        if (request != null && !TextUtils.isEmpty(this.sdpId)) {
            orderInfoHolder = generatePendingLabelInfo(request, this.sdpId);
        }
        tripLabelDbTrace.stop();
        trace.stop();
        return orderInfoHolder;
    }

    private OrderInfoHolder generatePendingLabelInfo(LabelDataManager labelDataManager, String sdpId) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : generatePendingLabelInfo");
        OrderInfoHolder orderInfoHolder = null;
        if (!TextUtils.isEmpty(sdpId) && !CollectionUtils.isEmpty(labelDataManager.getShipments())) {
            orderInfoHolder = new OrderInfoHolder();
            List<PendingLabelData> orderInformationList = new ArrayList<>();
            for (Shipment shipment : labelDataManager.getShipments()) {
                // The destination is compared with equals on the shipment's value, so a shipment
                // with a null destination node would throw here.
                if (!shipment.getDestinationNode().equals(sdpId) || CollectionUtils.isSetEmpty(shipment.getLabels()) || CollectionUtils.isEmpty(shipment.getLabelShipmentData())) {
                    continue;
                }
                // Counts are refreshed before zone grouping, so a shipment that ends up omitted
                // still has its counts updated.
                shipment.updateCounts();
                PendingLabelData pendingLabelData = new PendingLabelData();
                pendingLabelData.setOrderNo(shipment.getOrderNo());
                pendingLabelData.setShipmentNo(shipment.getShipmentNo());
                // A HashMap keys zones by location id, so the order of zones in the result is not
                // defined.
                Map<String, PendingZoneData> zoneMap = new HashMap<>();
                // Example: L1 and L2 at Z1 and L3 at Z2, with L2 having a view status, give zones
                // Z1 with [L1] and Z2 with [L3].
                for (ShipmentLabel label : shipment.getLabelShipmentData()) {
                    if (label.hasViewStatus()) continue;
                    PendingZoneData pendingZoneData = zoneMap.get(label.getLocationId());
                    if(pendingZoneData == null){
                        pendingZoneData = new PendingZoneData();
                        pendingZoneData.setZoneId(label.getLocationId());
                        pendingZoneData.setOrderNo(shipment.getOrderNo());
                    }
                    List<String> labelIds = pendingZoneData.getLabelIds();
                    // A fresh list is created when the zone has no list yet or an empty one.
                    if (CollectionUtils.isEmpty(labelIds)) {
                        labelIds = new ArrayList<>();
                    }
                    labelIds.add(label.getLabelId());
                    pendingZoneData.setLabelIds(labelIds);
                    zoneMap.put(label.getLocationId(), pendingZoneData);
                }
                if (CollectionUtils.isMapEmpty(zoneMap)) {
                    continue;
                }
                pendingLabelData.setZones(new ArrayList<>(zoneMap.values()));
                orderInformationList.add(pendingLabelData);
            }
            orderInfoHolder.setOrderInformationList(orderInformationList);
        }
        trace.stop();
        return orderInfoHolder;
    }
}
