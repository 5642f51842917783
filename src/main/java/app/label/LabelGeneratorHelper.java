package app.label;

import android.text.TextUtils;

import app.perf.PerfTraceFactory;

import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.Shipment;
import app.label2.ShipmentLabel;

import app.trip.StagingLocation;
import app.trip.TripActivity;
import app.trip.TripConnection;

import app.util2.CollectionUtils;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.EmptyFieldComparator;
import com.vallelia.loader.utils.TripStatusLists;

import app.sync.DataSyncHelper;

import app.repository.LabelRepository2;
import app.repository.NodeRepository;
import app.repository.TripRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Builds the LabelNode tree for the label view from a ShipmentLabel hierarchy. Labels are grouped
 * by SDP and staging zone, by zone and SDP, or by delivery zone, or else listed flat, depending on
 * the repository mode.
 */
public class LabelGeneratorHelper {

    /**
     * Modes are tried in a fixed order: LabelRepository2 SDP, zone-SDP and delivery zone, then
     * NodeRepository tote or zone mode. Every return path stops the trace. When a grouped mode
     * finds nothing, the top label gets null children; the flat fallback gives an empty list
     * instead.
     */
    public static void generateUiViewData(LabelDataManager labelDataManager) {
        Trace trace = PerfTraceFactory.startTrace("LabelGeneratorHelper : generateUIViewData");

        // A null manager is left untouched and no view data is set.
        if (labelDataManager == null) {
            trace.stop();
            return;
        }
        LabelRepository2 labelRepository = LabelRepository2.getInstance();
        ShipmentLabel shipmentLabel = labelDataManager.getShipmentLabel();
        // Without a top label or child labels, only the trip's labels are set (in SDP mode)
        if (shipmentLabel == null || CollectionUtils.isEmpty(shipmentLabel.getChildren())) {
            if (labelRepository.isSdpMode()) {
                // buildTopLabel() can itself return null when there is no trip activity or no
                // destination.
                labelDataManager.setLabelViewData(buildTopLabel());
            } else {
                labelDataManager.setLabelViewData(null);
            }

            trace.stop();
            return;
        }

        LabelNode topLabel = new LabelNode("LABEL_TOP", "APP_TYPE", null);
        List<LabelNode> labelData = null;
        if (labelRepository.isSdpMode()) {
            List<ShipmentLabel> shipmentLabelList = shipmentLabel.getChildren();
            List<Shipment> shipments = labelDataManager.getShipments();
            HashMap<String, TreeSet<Shipment>> shipmentDetailsCache = labelDataManager.getShipmentMap();
            if (!CollectionUtils.isEmpty(shipmentLabelList) && !CollectionUtils.isEmpty(shipments) && !CollectionUtils.isEmptyMap(shipmentDetailsCache)) {

                LinkedHashMap<String, LinkedHashMap<String, ArrayList<LabelNode>>> nodeMap = new LinkedHashMap<>();
                List<ShipmentLabel> childrenCopy = new ArrayList<>(shipmentLabelList);
                List<String> processedChildren = new ArrayList<>();
                // The real children hang under a fresh LABEL_TOP root, so the walk starts above
                // them and the incoming top label's own id is never looked up in the shipment map.
                ShipmentLabel parentShipmentDetail = new ShipmentLabel("LABEL_TOP");
                parentShipmentDetail.setChildren(childrenCopy);

                addSdpLabels(parentShipmentDetail,
                        nodeMap,
                        shipmentDetailsCache, processedChildren);
                if (!CollectionUtils.isEmptyMap(nodeMap)) {
                    labelData = new ArrayList<>();
                    for (Map.Entry<String, LinkedHashMap<String, ArrayList<LabelNode>>> parent : nodeMap.entrySet()) {

                        LabelNode sdpParent = new LabelNode(parent.getKey(), "SDP", "LABEL_TOP");
                        sdpParent.setSdp(sdpParent.getId());
                        labelData.add(sdpParent);

                        List<LabelNode> zoneSdpLabels = new ArrayList<>();
                        LinkedHashMap<String, ArrayList<LabelNode>> zoneNodes = parent.getValue();

                        if (CollectionUtils.isEmptyMap(zoneNodes)) {
                            continue;
                        }
                        for (Map.Entry<String, ArrayList<LabelNode>> child : zoneNodes.entrySet()) {
                            // The zone id joins SDP and location, e.g. SDP S1 and location Z4 give
                            // S1:Z4. This is the same format buildTopLabel uses.
                            LabelNode zoneLabel = new LabelNode(sdpParent.getId() + ":" + child.getKey(), "Staging-Zone", sdpParent.getId());
                            zoneLabel.setLocationId(child.getKey());
                            zoneLabel.setSdp(sdpParent.getId());
                            zoneLabel.setChildren(child.getValue());
                            zoneSdpLabels.add(zoneLabel);
                            if (CollectionUtils.isEmpty(zoneLabel.getChildren())) {
                                continue;
                            }
                            // Tote nodes were created with the bare location key as parent (Z4),
                            // so they are re-parented to the composite zone id (S1:Z4).
                            for (LabelNode totes : zoneLabel.getChildren()) {
                                totes.setParentId(zoneLabel.getId());
                            }
                        }
                        sdpParent.setChildren(zoneSdpLabels);
                    }
                    // labelData is only handed to applicationLabel as its child list for the
                    // merge. It is labelData, not applicationLabel, that is placed under topLabel
                    // below.
                    LabelNode applicationLabel = new LabelNode("LABEL_TOP", "APP_TYPE", null);
                    applicationLabel.setChildren(labelData);
                    LabelNode mmWMSLabel = buildTopLabel();
                    DataSyncHelper.mergeLabels(applicationLabel, mmWMSLabel, "LABEL_TOP");

                }
            }

            if (!CollectionUtils.isEmpty(labelData)) {
                // Only the top level of labelData is sorted; zones and totes keep insertion order.
                Collections.sort(labelData, new EmptyFieldComparator(1));
            }
        } else if (labelRepository.isZoneSdpMode()) {
            List<ShipmentLabel> shipmentLabelList = shipmentLabel.getChildren();
            List<Shipment> shipments = labelDataManager.getShipments();
            HashMap<String, TreeSet<Shipment>> labelShipmentData = labelDataManager.getShipmentMap();
            if (!CollectionUtils.isEmpty(shipmentLabelList) && !CollectionUtils.isEmpty(shipments) && !CollectionUtils.isEmptyMap(labelShipmentData)) {

                LinkedHashMap<String, ArrayList<LabelNode>> nodeMap = new LinkedHashMap<>();
                List<ShipmentLabel> childrenCopy = new ArrayList<>(shipmentLabelList);
                List<String> processedChildren = new ArrayList<>();
                ShipmentLabel parentShipmentDetail = new ShipmentLabel("LABEL_TOP");
                parentShipmentDetail.setChildren(childrenCopy);


                addZoneSdpLabels(parentShipmentDetail, nodeMap, labelShipmentData, processedChildren);
                if (!CollectionUtils.isEmptyMap(nodeMap)) {
                    labelData = new ArrayList<>();
                    for (Map.Entry<String, ArrayList<LabelNode>> parent : nodeMap.entrySet()) {

                        LabelNode label = new LabelNode(parent.getKey(), "ZoneSDP", "LABEL_TOP");
                        label.setChildren(parent.getValue());
                        labelData.add(label);
                        if (CollectionUtils.isEmpty(label.getChildren())) {
                            continue;
                        }
                        // locationId and sdp come from the first tote's own label, while the
                        // grouping key was built from the shipment's sdp.
                        LabelNode firstBin = label.getChildren().get(0);
                        label.setLocationId(firstBin.getLocationId());
                        label.setSdp(firstBin.getSdp());
                    }
                }
            }


            if (!CollectionUtils.isEmpty(labelData)) {
                Collections.sort(labelData, new EmptyFieldComparator(1));
            }

        } else if (labelRepository.isDeliveryZoneMode()) {
            List<ShipmentLabel> shipmentLabelList = shipmentLabel.getChildren();
            List<Shipment> shipments = labelDataManager.getShipments();
            HashMap<String, TreeSet<Shipment>> labelShipmentData = labelDataManager.getShipmentMap();
            if (!CollectionUtils.isEmpty(shipmentLabelList) && !CollectionUtils.isEmpty(shipments) && !CollectionUtils.isEmptyMap(labelShipmentData)) {

                LinkedHashMap<String, ArrayList<LabelNode>> nodeMap = new LinkedHashMap<>();
                List<ShipmentLabel> childrenCopy = new ArrayList<>(shipmentLabelList);
                List<String> processedChildren = new ArrayList<>();
                ShipmentLabel parentShipmentDetail = new ShipmentLabel("LABEL_TOP");
                parentShipmentDetail.setChildren(childrenCopy);

                addDeliveryZoneLabels(parentShipmentDetail, nodeMap, labelShipmentData, processedChildren);
                if (!CollectionUtils.isEmptyMap(nodeMap)) {
                    labelData = new ArrayList<>();
                    for (Map.Entry<String, ArrayList<LabelNode>> parent : nodeMap.entrySet()) {

                        LabelNode label = new LabelNode(parent.getKey(), "Deliver-Zone", "LABEL_TOP");
                        label.setChildren(parent.getValue());
                        labelData.add(label);
                        if (CollectionUtils.isEmpty(label.getChildren())) {
                            continue;
                        }
                        LabelNode firstBin = label.getChildren().get(0);
                        // A null first bin leaves the group's delivery zone unset.
                        if (firstBin != null) {
                            label.setDeliveryZone(firstBin.getDeliveryZone());
                        }
                    }
                }
            }

            if (!CollectionUtils.isEmpty(labelData)) {
                Collections.sort(labelData, new EmptyFieldComparator(0));
            }

        } else {
            // When neither tote nor zone mode applies, this list stays empty rather than null.
            labelData = new ArrayList<>();
            List<ShipmentLabel> nodes = new ArrayList<>();
            NodeRepository nodeRepository = NodeRepository.getInstance();
            if (nodeRepository.isToteMode()) {
                // Each match is copied with its whole subtree and listed directly under LABEL_TOP.
                // A match nested inside another match appears both at the top and inside its
                // ancestor's copy.
                collectMatchingNodes(shipmentLabel, nodes, TripStatusLists.toteTypes);
            } else if (nodeRepository.isZoneMode()) {
                collectMatchingNodes(shipmentLabel, nodes, TripStatusLists.zoneTypes);
            }

            if (!CollectionUtils.isEmpty(nodes)) {
                labelData = new ArrayList<>();
                for (ShipmentLabel tote : nodes) {
                    labelData.add(createLabel("LABEL_TOP", tote));
                }
            }
        }
        topLabel.setChildren(labelData);
        labelDataManager.setLabelViewData(topLabel);
        trace.stop();
    }

    /**
     * Groups labels by delivery zone. The key is the delivery_zone string resource filled with the
     * shipment's zone, or with "Default-Delivery Zone" when the zone is empty, so every grouped
     * label gets a key. Walks the whole subtree depth-first; tote-flagged labels are not grouped,
     * but their children are still visited.
     */
    public static void addDeliveryZoneLabels(ShipmentLabel shipmentLabel,
                                             LinkedHashMap<String, ArrayList<LabelNode>> nodeMap,
                                             HashMap<String, TreeSet<Shipment>> labelShipmentData,
                                             List<String> processedChildren) {
        if (shipmentLabel == null
                || CollectionUtils.isEmptyMap(labelShipmentData)) {
            return;
        }
        if (!shipmentLabel.isTote()) {
            // load node information
            if (!TextUtils.isEmpty(shipmentLabel.getId())) {

                // Without a processed list nothing is grouped, though the children are still
                // walked.
                if (processedChildren != null) {
                    TreeSet<Shipment> shipments = labelShipmentData.get(shipmentLabel.getId());

                    if (!CollectionUtils.isEmptySet(shipments)) {
                        for (Shipment shipment : shipments) {
                            if (shipment == null) {
                                continue;
                            }
                            List<String> nodeTypes;

                            nodeTypes = TripStatusLists.toteTypes;
                            String labelType = shipmentLabel.getType();
                            // A label is grouped once only: the first shipment in the TreeSet's
                            // order decides its zone, and later shipments mapped to the same label
                            // are ignored. Grouped labels must be non-tote-flagged yet have a type
                            // in toteTypes.
                            if (nodeTypes.contains(labelType) &&
                                    !processedChildren.contains(shipmentLabel.getId())) {
                                // add the label to the processed list
                                processedChildren.add(shipmentLabel.getId());

                                String zoneId = shipment.getDeliveryZone();
                                String deliveryZone;
                                if (!TextUtils.isEmpty(zoneId)) {
                                    deliveryZone = RILApp.getAppString(R.string.delivery_zone, zoneId);
                                } else {
                                    deliveryZone = RILApp.getAppString(R.string.delivery_zone, "Default-Delivery Zone");
                                }
                                addLabel(deliveryZone, shipmentLabel, nodeMap);
                            }

                        }
                    }
                }
            }
        }//End of not a tote check


        if (CollectionUtils.isEmpty(shipmentLabel.getChildren())) {
            return;
        }
        // load children information
        for (ShipmentLabel child : shipmentLabel.getChildren()) {
            addDeliveryZoneLabels(child,
                    nodeMap,
                    labelShipmentData, processedChildren);
        }
    }


    /**
     * Groups labels into nodeMap as SDP, then staging location, then tote nodes. An empty SDP or
     * location becomes Default-SDP or Default-Zone, so no label is dropped for missing values.
     */
    public static void addSdpLabels(ShipmentLabel shipmentLabel,
                                    LinkedHashMap<String, LinkedHashMap<String, ArrayList<LabelNode>>> nodeMap,
                                    HashMap<String, TreeSet<Shipment>> labelShipmentData,
                                    List<String> processedChildren) {
        if (shipmentLabel == null
                || CollectionUtils.isEmptyMap(labelShipmentData)) {
            return;
        }
        if (!shipmentLabel.isTote()) {
            // load node information
            if (!TextUtils.isEmpty(shipmentLabel.getId())) {

                if (processedChildren != null) {
                    TreeSet<Shipment> shipments = labelShipmentData.get(shipmentLabel.getId());

                    if (!CollectionUtils.isEmptySet(shipments)) {
                        for (Shipment shipment : shipments) {
                            if (shipment == null) {
                                continue;
                            }
                            List<String> nodeTypes;

                            String sdp = shipment.getSdp();
                            String locationId = shipmentLabel.getLocationId();
                            // Runs for every non-null shipment mapped to this label, before the
                            // type and duplicate checks. Each such shipment records the unstaged
                            // label, even when the label is grouped only once or not at all.
                            if (TextUtils.isEmpty(locationId)) {
                                shipment.addNotStagedLabel(shipmentLabel.getId());
                            }

                            nodeTypes = TripStatusLists.toteTypes;
                            String labelType = shipmentLabel.getType();
                            if (nodeTypes.contains(labelType) &&
                                    !processedChildren.contains(shipmentLabel.getId())) {
                                processedChildren.add(shipmentLabel.getId());

                                sdp = TextUtils.isEmpty(sdp) ? "Default-SDP" : sdp;
                                locationId = TextUtils.isEmpty(locationId) ? "Default-Zone" : locationId;

                                LinkedHashMap<String, ArrayList<LabelNode>> locationLabels = nodeMap.get(sdp);
                                if (CollectionUtils.isEmptyMap(locationLabels)) {
                                    locationLabels = new LinkedHashMap<>();
                                    nodeMap.put(sdp, locationLabels);
                                }
                                addLabel(locationId, shipmentLabel, locationLabels);
                            }

                        }
                    }
                }
            }
        }//End of not a tote check


        if (CollectionUtils.isEmpty(shipmentLabel.getChildren())) {
            return;
        }
        for (ShipmentLabel child : shipmentLabel.getChildren()) {
            addSdpLabels(child, nodeMap,
                    labelShipmentData, processedChildren);
        }
    }

    /**
     * Groups labels under one key per location and SDP. The key is "Z4:S1" when both are set
     * (location first, unlike the SDP mode ids), or the location_id or sdp_id resource string when
     * only one is set.
     */
    public static void addZoneSdpLabels(ShipmentLabel shipmentLabel,
                                        LinkedHashMap<String, ArrayList<LabelNode>> nodeMap,
                                        HashMap<String, TreeSet<Shipment>> labelShipmentData,
                                        List<String> processedChildren) {
        if (shipmentLabel == null
                || CollectionUtils.isEmptyMap(labelShipmentData)) {
            return;
        }
        if (!shipmentLabel.isTote()) {
            // load node information
            if (!TextUtils.isEmpty(shipmentLabel.getId())) {

                //check if the node is available on labelShipmentData
                if (processedChildren != null) {
                    TreeSet<Shipment> shipments = labelShipmentData.get(shipmentLabel.getId());

                    if (!CollectionUtils.isEmptySet(shipments)) {
                        for (Shipment shipment : shipments) {
                            if (shipment == null) {
                                continue;
                            }
                            List<String> nodeTypes;

                            String sdp = shipment.getSdp();
                            String locationId = shipmentLabel.getLocationId();

                            if (TextUtils.isEmpty(locationId)) {
                                shipment.addNotStagedLabel(shipmentLabel.getId());
                            }

                            nodeTypes = TripStatusLists.toteTypes;
                            String labelType = shipmentLabel.getType();
                            if (nodeTypes.contains(labelType) &&
                                    !processedChildren.contains(shipmentLabel.getId())) {
                                // add the label to the processed list
                                processedChildren.add(shipmentLabel.getId());

                                String displayName = null;
                                if (!TextUtils.isEmpty(locationId)
                                        && !TextUtils.isEmpty(sdp)) {
                                    displayName = locationId + ":" + sdp;
                                } else if (!TextUtils.isEmpty(locationId)) {
                                    displayName = RILApp.getAppString(R.string.location_id, locationId);
                                } else if (!TextUtils.isEmpty(sdp)) {
                                    displayName = RILApp.getAppString(R.string.sdp_id, sdp);
                                }

                                // With neither location nor SDP, the label is marked processed but
                                // never grouped, so it is absent from the view.
                                if (!TextUtils.isEmpty(displayName)) {
                                    addLabel(displayName, shipmentLabel, nodeMap);
                                }
                            }

                        }
                    }
                }
            }
        }//End of not a tote check


        if (CollectionUtils.isEmpty(shipmentLabel.getChildren())) {
            return;
        }
        for (ShipmentLabel child : shipmentLabel.getChildren()) {
            addZoneSdpLabels(child, nodeMap,
                    labelShipmentData, processedChildren);
        }
    }

    /**
     * Appends a node for shipmentLabel under the given key, keeping the first-insertion order of
     * keys. The key also becomes the new node's parentId. Empty keys are ignored.
     */
    public static void addLabel(String label, ShipmentLabel shipmentLabel,
                                LinkedHashMap<String, ArrayList<LabelNode>> nodeMap) {
        if (TextUtils.isEmpty(label)) {
            return;
        }

        LabelNode tote = createLabel(label, shipmentLabel);
        ArrayList<LabelNode> nodes;
        if (nodeMap.containsKey(label)) {
            nodes = nodeMap.get(label);
        } else {
            nodes = new ArrayList<>();
        }
        nodes.add(tote);
        nodeMap.put(label, nodes);
    }

    /**
     * Builds the LABEL_TOP, SDP and staging-zone skeleton from the current trip's destinations.
     * Returns null when there is no trip activity or no destination. Destinations without an SDP
     * name and staging locations without an id are skipped.
     */
    public static LabelNode buildTopLabel() {
        TripActivity tripActivity = TripRepository.getInstance().getTripActivity();
        if (tripActivity == null
                || CollectionUtils.isEmpty(tripActivity.getDestinations())) {
            return null;
        }

        LabelNode topLabel = new LabelNode("LABEL_TOP",
                "APP_TYPE", null);
        // build SDP labels
        List<LabelNode> destinationNodes;
        List<TripConnection> destinations = tripActivity.getDestinations();
        LabelNode destinationNode;
        destinationNodes = new ArrayList<>();
        for (TripConnection destination : destinations) {
            if (TextUtils.isEmpty(destination.getSdpName())) {
                continue;
            }
            String sdpName = destination.getSdpName();
            destinationNode = new LabelNode(sdpName,
                    "SDP", topLabel.getId());
            destinationNode.setSdp(sdpName);
            destinationNodes.add(destinationNode);
            // build staging zones
            if (CollectionUtils.isEmpty(destination.getStagingLocations())) {
                continue;
            }
            List<LabelNode> stagingLabels = new ArrayList<>();
            for (StagingLocation stagingLocation : destination.getStagingLocations()) {
                if (TextUtils.isEmpty(stagingLocation.getLocationId())) {
                    continue;
                }
                LabelNode zoneNode = new LabelNode(sdpName + ":" + stagingLocation.getLocationId(),
                        "Staging-Zone", destinationNode.getId());
                zoneNode.setLocationId(stagingLocation.getLocationId());
                zoneNode.setSdp(sdpName);
                stagingLabels.add(zoneNode);
            }
            destinationNode.setChildren(stagingLabels);
        }

        topLabel.setChildren(destinationNodes);
        return topLabel;
    }

    /**
     * Copies the label's fields into a new LabelNode with the given parent id and copies its
     * subtree recursively. Returns null for a null label.
     */
    public static LabelNode createLabel(String parent, ShipmentLabel shipmentLabel) {
        if (shipmentLabel == null) {
            return null;
        }
        LabelNode childLabel = new LabelNode();

        // copy values from the shipment label
        childLabel.setId(shipmentLabel.getId());
        childLabel.setType(shipmentLabel.getType());
        childLabel.setName(shipmentLabel.getName());
        childLabel.setStatus(shipmentLabel.getStatus());
        childLabel.setBarcode(shipmentLabel.getBarcode());
        childLabel.setDescription(shipmentLabel.getDescription());
        childLabel.setCategory(shipmentLabel.getCategory());
        childLabel.setSequence(shipmentLabel.getSequence());
        childLabel.setDeliveryZone(shipmentLabel.getDeliveryZone());
        childLabel.setLocationId(shipmentLabel.getLocationId());
        childLabel.setReference(shipmentLabel.getReference());
        childLabel.setSdp(shipmentLabel.getSdp());
        childLabel.setFormationId(shipmentLabel.getFormationId());

        // set the given label id as parent
        childLabel.setParentId(parent);

        childLabel.setTote(shipmentLabel.isTote());
        addChildLabels(shipmentLabel, childLabel);
        return childLabel;
    }

    /**
     * Pre-order walk: a node is added before its descendants, and the descendants of a match are
     * still searched. shipmentLabel must not be null; isLeaf() guards the child loop.
     */
    public static void collectMatchingNodes(ShipmentLabel shipmentLabel,
                                            List<ShipmentLabel> nodes,
                                            List<String> nodeTypes) {
        if (nodeTypes.contains(shipmentLabel.getType())) {
            nodes.add(shipmentLabel);
        }
        if (shipmentLabel.isLeaf()) {
            return;
        }
        // load children information
        for (ShipmentLabel child : shipmentLabel.getChildren()) {
            collectMatchingNodes(child, nodes, nodeTypes);
        }
    }

    public static void addChildLabels(ShipmentLabel shipmentLabel, LabelNode labelNode) {
        if (shipmentLabel == null
                || labelNode == null) {
            return;
        }
        // With no children, the node is set to null children, not an empty list.
        if (CollectionUtils.isEmpty(shipmentLabel.getChildren())) {
            labelNode.setChildren(null);
            return;
        }

        for (ShipmentLabel child : shipmentLabel.getChildren()) {
            LabelNode childLabel = createLabel(labelNode.getId(), child);
            labelNode.addChild(childLabel);
            addChildLabels(child, childLabel);
        }
    }
}
