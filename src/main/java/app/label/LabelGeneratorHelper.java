/*
 * Builds the tree of LabelNode objects the UI shows from a LabelDataManager's shipment-label
 * hierarchy and its per-label shipment sets, then stores it back with setUiLabelData.
 * generateUiViewData picks one of four groupings from repository and node flags: by destination
 * node then staging location (later merged with the selected trip's connections from
 * buildTopLabel), by a location/destination display name, by delivery zone, or by collecting
 * labels of tote or zone types. The add*Labels walks visit the ShipmentLabel tree depth-first and
 * share one processedChildren list, so each label id is grouped at most once. addLabel turns each
 * grouped label into a LabelNode through createLabel, which recurses with addChildLabels to copy
 * the label's whole subtree.
 */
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

public class LabelGeneratorHelper {

    /**
     * Entry point: a performance trace wraps the whole build and is stopped before each of the
     * method's three returns.
     */
    public static void generateUiViewData(LabelDataManager labelDataManager) {
        Trace trace = PerfTraceFactory.startTrace("LabelGeneratorHelper : generateUIViewData");

        // A null manager returns before anything is set, so the manager's previous UI data stays
        // as it was.
        if (labelDataManager == null) {
            trace.stop();
            return;
        }
        LabelRepository2 labelRepository = LabelRepository2.getInstance();
        ShipmentLabel shipmentLabel = labelDataManager.getShipmentLabels();
        // Without a top label or child labels, only the trip's labels are set (in SDP mode)
        if (shipmentLabel == null || CollectionUtils.isEmpty(shipmentLabel.getChildShipmentLabels())) {
            // buildTopLabel returns null when no trip is selected or the trip has no connections,
            // so the UI data can be null on this path too.
            if (labelRepository.isFluidLabelSupported()) {
                labelDataManager.setUiLabelData(buildTopLabel());
            } else {
                labelDataManager.setUiLabelData(null);
            }

            trace.stop();
            return;
        }

        // Every branch below that reaches the end hangs its result under this root; if nothing was
        // grouped, labelData stays null and the root gets null children.
        LabelNode topLabel = new LabelNode("LABEL_TOP", "APP_TYPE", null);
        List<LabelNode> labelData = null;
        if (labelRepository.isFluidLabelSupported()) {
            List<ShipmentLabel> shipmentLabelList = shipmentLabel.getChildShipmentLabels();
            List<Shipment> shipments = labelDataManager.getShipments();
            HashMap<String, TreeSet<Shipment>> shipmentDetailsCache = labelDataManager.getLabelShipmentData();
            // All three inputs must be non-empty; the shipments list is only checked here, while
            // grouping reads the per-label shipment sets.
            if (!CollectionUtils.isEmpty(shipmentLabelList) && !CollectionUtils.isEmpty(shipments) && !CollectionUtils.isMapEmpty(shipmentDetailsCache)) {

                LinkedHashMap<String, LinkedHashMap<String, ArrayList<LabelNode>>> nodeMap = new LinkedHashMap<>();
                // A synthetic root wraps a copy of the child list, so one recursive call visits
                // every top-level child label.
                List<ShipmentLabel> childrenCopy = new ArrayList<>(shipmentLabelList);
                List<String> processedChildren = new ArrayList<>();
                ShipmentLabel parentShipmentDetail = new ShipmentLabel("LABEL_TOP");
                parentShipmentDetail.setChildShipmentLabels(childrenCopy);

                // Afterwards nodeMap maps destination node (or "Default-SDP") to location id (or
                // "Default-Zone") to the grouped labels, in first-seen order because both maps are
                // LinkedHashMaps.
                addSdpLabels(parentShipmentDetail,
                        nodeMap,
                        shipmentDetailsCache, processedChildren);
                if (!CollectionUtils.isMapEmpty(nodeMap)) {
                    labelData = new ArrayList<>();
                    for (Map.Entry<String, LinkedHashMap<String, ArrayList<LabelNode>>> parent : nodeMap.entrySet()) {

                        // Each destination key becomes an "SDP" node that names itself as its
                        // destination node.
                        LabelNode sdpParent = new LabelNode(parent.getKey(), "SDP", "LABEL_TOP");
                        sdpParent.setDestinationNode(sdpParent.getLabelId());
                        labelData.add(sdpParent);

                        List<LabelNode> zoneSdpLabels = new ArrayList<>();
                        LinkedHashMap<String, ArrayList<LabelNode>> zoneNodes = parent.getValue();

                        if (CollectionUtils.isMapEmpty(zoneNodes)) {
                            continue;
                        }
                        for (Map.Entry<String, ArrayList<LabelNode>> child : zoneNodes.entrySet()) {
                            // The zone id joins destination and location, so destination "D1" with
                            // location "Z4" gives "D1:Z4", the same format buildTopLabel uses for
                            // its staging zones.
                            LabelNode zoneLabel = new LabelNode(sdpParent.getLabelId() + ":" + child.getKey(), "Staging-Zone", sdpParent.getLabelId());
                            zoneLabel.setLocationId(child.getKey());
                            zoneLabel.setDestinationNode(sdpParent.getLabelId());
                            zoneLabel.setChildLabels(child.getValue());
                            zoneSdpLabels.add(zoneLabel);
                            if (CollectionUtils.isEmpty(zoneLabel.getChildLabels())) {
                                continue;
                            }
                            for (LabelNode totes : zoneLabel.getChildLabels()) {
                                // addLabel parented each label to the bare location id; here it is
                                // re-parented to the full zone id such as "D1:Z4".
                                totes.setParentLabelId(zoneLabel.getLabelId());
                            }
                        }
                        sdpParent.setChildLabels(zoneSdpLabels);
                    }
                    LabelNode applicationLabel = new LabelNode("LABEL_TOP", "APP_TYPE", null);
                    applicationLabel.setChildLabels(labelData);
                    LabelNode mmWMSLabel = buildTopLabel();
                    // The grouped nodes sit under a separate root here, and the trip-derived tree
                    // passed in can be null.
                    DataSyncHelper.mergeLabels(applicationLabel, mmWMSLabel, "LABEL_TOP");

                }
            }

            if (!CollectionUtils.isEmpty(labelData)) {
                // Only the top-level groups are sorted; zones and labels inside them keep their
                // insertion order.
                Collections.sort(labelData, new EmptyFieldComparator(1));
            }
        } else if (labelRepository.isFluidFeatureEnabled()) {
            List<ShipmentLabel> shipmentLabelList = shipmentLabel.getChildShipmentLabels();
            List<Shipment> shipments = labelDataManager.getShipments();
            HashMap<String, TreeSet<Shipment>> labelShipmentData = labelDataManager.getLabelShipmentData();
            if (!CollectionUtils.isEmpty(shipmentLabelList) && !CollectionUtils.isEmpty(shipments) && !CollectionUtils.isMapEmpty(labelShipmentData)) {

                LinkedHashMap<String, ArrayList<LabelNode>> nodeMap = new LinkedHashMap<>();
                List<ShipmentLabel> childrenCopy = new ArrayList<>(shipmentLabelList);
                List<String> processedChildren = new ArrayList<>();
                ShipmentLabel parentShipmentDetail = new ShipmentLabel("LABEL_TOP");
                parentShipmentDetail.setChildShipmentLabels(childrenCopy);


                addZoneSdpLabels(parentShipmentDetail, nodeMap, labelShipmentData, processedChildren);
                if (!CollectionUtils.isMapEmpty(nodeMap)) {
                    labelData = new ArrayList<>();
                    for (Map.Entry<String, ArrayList<LabelNode>> parent : nodeMap.entrySet()) {

                        LabelNode label = new LabelNode(parent.getKey(), "ZoneSDP", "LABEL_TOP");
                        label.setChildLabels(parent.getValue());
                        labelData.add(label);
                        if (CollectionUtils.isEmpty(label.getChildLabels())) {
                            continue;
                        }
                        // The group's location and destination node are copied from its first
                        // grouped label, as the group itself has none.
                        LabelNode firstBin = label.getChildLabels().get(0);
                        label.setLocationId(firstBin.getLocationId());
                        label.setDestinationNode(firstBin.getDestinationNode());
                    }
                }
            }


            if (!CollectionUtils.isEmpty(labelData)) {
                Collections.sort(labelData, new EmptyFieldComparator(1));
            }

        } else if (labelRepository.canSubmitLabels()) {
            List<ShipmentLabel> shipmentLabelList = shipmentLabel.getChildShipmentLabels();
            List<Shipment> shipments = labelDataManager.getShipments();
            HashMap<String, TreeSet<Shipment>> labelShipmentData = labelDataManager.getLabelShipmentData();
            if (!CollectionUtils.isEmpty(shipmentLabelList) && !CollectionUtils.isEmpty(shipments) && !CollectionUtils.isMapEmpty(labelShipmentData)) {

                LinkedHashMap<String, ArrayList<LabelNode>> nodeMap = new LinkedHashMap<>();
                List<ShipmentLabel> childrenCopy = new ArrayList<>(shipmentLabelList);
                List<String> processedChildren = new ArrayList<>();
                ShipmentLabel parentShipmentDetail = new ShipmentLabel("LABEL_TOP");
                parentShipmentDetail.setChildShipmentLabels(childrenCopy);

                addDeliveryZoneLabels(parentShipmentDetail, nodeMap, labelShipmentData, processedChildren);
                if (!CollectionUtils.isMapEmpty(nodeMap)) {
                    labelData = new ArrayList<>();
                    for (Map.Entry<String, ArrayList<LabelNode>> parent : nodeMap.entrySet()) {

                        LabelNode label = new LabelNode(parent.getKey(), "Deliver-Zone", "LABEL_TOP");
                        label.setChildLabels(parent.getValue());
                        labelData.add(label);
                        if (CollectionUtils.isEmpty(label.getChildLabels())) {
                            continue;
                        }
                        LabelNode firstBin = label.getChildLabels().get(0);
                        if (firstBin != null) {
                            label.setDeliveryZone(firstBin.getDeliveryZone());
                        }
                    }
                }
            }

            if (!CollectionUtils.isEmpty(labelData)) {
                // This branch sorts with argument 0, while the other two grouping branches use 1.
                Collections.sort(labelData, new EmptyFieldComparator(0));
            }

        } else {
            // Hub nodes collect tote-typed labels and FC nodes zone-typed ones; any other node
            // type leaves nodes empty, and labelData stays an empty list rather than null.
            labelData = new ArrayList<>();
            List<ShipmentLabel> nodes = new ArrayList<>();
            NodeRepository nodeRepository = NodeRepository.getInstance();
            if (nodeRepository.isHubNode()) {
                collectMatchingNodes(shipmentLabel, nodes, TripStatusLists.toteTypes);
            } else if (nodeRepository.isFCNode()) {
                collectMatchingNodes(shipmentLabel, nodes, TripStatusLists.zoneTypes);
            }

            if (!CollectionUtils.isEmpty(nodes)) {
                labelData = new ArrayList<>();
                for (ShipmentLabel tote : nodes) {
                    // Each match becomes a full subtree under "LABEL_TOP"; a match nested inside
                    // another match therefore appears both at top level and inside its ancestor's
                    // copy.
                    labelData.add(createLabel("LABEL_TOP", tote));
                }
            }
        }
        topLabel.setChildLabels(labelData);
        labelDataManager.setUiLabelData(topLabel);
        trace.stop();
    }

    /**
     * Groups labels by delivery zone. The key is the delivery_zone string resource filled with the
     * shipment's zone, or with "Default-Delivery Zone" when the zone is empty, so every grouped
     * label gets a key. Walks the whole subtree depth-first; excluded labels are not grouped,
     * but their children are still visited.
     */
    public static void addDeliveryZoneLabels(ShipmentLabel shipmentLabel,
                                             LinkedHashMap<String, ArrayList<LabelNode>> nodeMap,
                                             HashMap<String, TreeSet<Shipment>> labelShipmentData,
                                             List<String> processedChildren) {
        // The null and empty checks are repeated on every recursive call, so a null child in the
        // tree simply ends that branch.
        if (shipmentLabel == null
                || CollectionUtils.isMapEmpty(labelShipmentData)) {
            return;
        }
        if (!shipmentLabel.isExcluded()) {
            // load node information
            if (!TextUtils.isEmpty(shipmentLabel.getLabelId())) {

                // With a null processedChildren nothing is grouped at this node, but its children
                // are still walked below.
                if (processedChildren != null) {
                    TreeSet<Shipment> shipments = labelShipmentData.get(shipmentLabel.getLabelId());

                    if (!CollectionUtils.isSetEmpty(shipments)) {
                        for (Shipment shipment : shipments) {
                            if (shipment == null) {
                                continue;
                            }
                            List<String> nodeTypes;

                            nodeTypes = TripStatusLists.toteTypes;
                            String labelType = shipmentLabel.getType();
                            // A label is grouped once only: the first shipment in the TreeSet's
                            // order decides its zone, and later shipments mapped to the same label
                            // are ignored. Grouped labels must be non-excluded and have a type
                            // in toteTypes.
                            if (nodeTypes.contains(labelType) &&
                                    !processedChildren.contains(shipmentLabel.getLabelId())) {
                                // add the label to the processed list
                                processedChildren.add(shipmentLabel.getLabelId());

                                String zoneId = shipment.getDeliveryZoneId();
                                String deliveryZone;
                                // For example, zone id "7" is formatted into the delivery_zone
                                // resource, and an empty id uses the "Default-Delivery Zone" text
                                // in its place.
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


        // Leaves end the walk; the recursion is reached for excluded labels too.
        if (CollectionUtils.isEmpty(shipmentLabel.getChildShipmentLabels())) {
            return;
        }
        // load children information
        for (ShipmentLabel child : shipmentLabel.getChildShipmentLabels()) {
            addDeliveryZoneLabels(child,
                    nodeMap,
                    labelShipmentData, processedChildren);
        }
    }


    /**
     * Walks the subtree depth-first and groups non-excluded tote-typed labels into nodeMap, keyed
     * first by their shipment's destination node and then by the label's own location id.
     */
    public static void addSdpLabels(ShipmentLabel shipmentLabel,
                                    LinkedHashMap<String, LinkedHashMap<String, ArrayList<LabelNode>>> nodeMap,
                                    HashMap<String, TreeSet<Shipment>> labelShipmentData,
                                    List<String> processedChildren) {
        if (shipmentLabel == null
                || CollectionUtils.isMapEmpty(labelShipmentData)) {
            return;
        }
        if (!shipmentLabel.isExcluded()) {
            // load node information
            if (!TextUtils.isEmpty(shipmentLabel.getLabelId())) {

                if (processedChildren != null) {
                    TreeSet<Shipment> shipments = labelShipmentData.get(shipmentLabel.getLabelId());

                    if (!CollectionUtils.isSetEmpty(shipments)) {
                        for (Shipment shipment : shipments) {
                            if (shipment == null) {
                                continue;
                            }
                            List<String> nodeTypes;

                            String sdp = shipment.getDestinationNode();
                            String locationId = shipmentLabel.getLocationId();
                            // This marking runs for every shipment of an unlocated label, before
                            // the type and processed checks, so it also happens for labels that
                            // are not grouped.
                            if (TextUtils.isEmpty(locationId)) {
                                shipment.addNotStagedLabel(shipmentLabel.getLabelId());
                            }

                            nodeTypes = TripStatusLists.toteTypes;
                            String labelType = shipmentLabel.getType();
                            if (nodeTypes.contains(labelType) &&
                                    !processedChildren.contains(shipmentLabel.getLabelId())) {
                                processedChildren.add(shipmentLabel.getLabelId());

                                // Missing values fall back to "Default-SDP" and "Default-Zone", so
                                // every grouped label lands under some destination and zone.
                                sdp = TextUtils.isEmpty(sdp) ? "Default-SDP" : sdp;
                                locationId = TextUtils.isEmpty(locationId) ? "Default-Zone" : locationId;

                                // The inner location map for a destination is created on first use
                                // and stored in nodeMap before labels are added to it.
                                LinkedHashMap<String, ArrayList<LabelNode>> locationLabels = nodeMap.get(sdp);
                                if (CollectionUtils.isMapEmpty(locationLabels)) {
                                    locationLabels = new LinkedHashMap<>();
                                    nodeMap.put(sdp, locationLabels);
                                }
                                // The label's parent id is set to the bare location id here;
                                // generateUiViewData later replaces it with the full zone id.
                                addLabel(locationId, shipmentLabel, locationLabels);
                            }

                        }
                    }
                }
            }
        }//End of not a tote check


        if (CollectionUtils.isEmpty(shipmentLabel.getChildShipmentLabels())) {
            return;
        }
        for (ShipmentLabel child : shipmentLabel.getChildShipmentLabels()) {
            addSdpLabels(child, nodeMap,
                    labelShipmentData, processedChildren);
        }
    }

    /**
     * Walks the subtree depth-first and groups non-excluded tote-typed labels into nodeMap under a
     * display name built from the label's location id and its shipment's destination node.
     */
    public static void addZoneSdpLabels(ShipmentLabel shipmentLabel,
                                        LinkedHashMap<String, ArrayList<LabelNode>> nodeMap,
                                        HashMap<String, TreeSet<Shipment>> labelShipmentData,
                                        List<String> processedChildren) {
        if (shipmentLabel == null
                || CollectionUtils.isMapEmpty(labelShipmentData)) {
            return;
        }
        if (!shipmentLabel.isExcluded()) {
            // load node information
            if (!TextUtils.isEmpty(shipmentLabel.getLabelId())) {

                //check if the node is available on labelShipmentData
                if (processedChildren != null) {
                    TreeSet<Shipment> shipments = labelShipmentData.get(shipmentLabel.getLabelId());

                    if (!CollectionUtils.isSetEmpty(shipments)) {
                        for (Shipment shipment : shipments) {
                            if (shipment == null) {
                                continue;
                            }
                            List<String> nodeTypes;

                            String sdp = shipment.getDestinationNode();
                            String locationId = shipmentLabel.getLocationId();

                            if (TextUtils.isEmpty(locationId)) {
                                shipment.addNotStagedLabel(shipmentLabel.getLabelId());
                            }

                            nodeTypes = TripStatusLists.toteTypes;
                            String labelType = shipmentLabel.getType();
                            // As in addDeliveryZoneLabels, the first shipment in the set's order
                            // decides the group, and later shipments for the same label id are
                            // ignored.
                            if (nodeTypes.contains(labelType) &&
                                    !processedChildren.contains(shipmentLabel.getLabelId())) {
                                // add the label to the processed list
                                processedChildren.add(shipmentLabel.getLabelId());

                                // Location "Z4" with destination "D1" gives "Z4:D1"; only one of
                                // them gives the location_id or sdp_id resource text; with neither
                                // the name stays null.
                                String displayName = null;
                                if (!TextUtils.isEmpty(locationId)
                                        && !TextUtils.isEmpty(sdp)) {
                                    displayName = locationId + ":" + sdp;
                                } else if (!TextUtils.isEmpty(locationId)) {
                                    displayName = RILApp.getAppString(R.string.location_id, locationId);
                                } else if (!TextUtils.isEmpty(sdp)) {
                                    displayName = RILApp.getAppString(R.string.sdp_id, sdp);
                                }

                                // A label with no display name is not grouped, yet it is already
                                // in processedChildren, so later shipments cannot group it either.
                                if (!TextUtils.isEmpty(displayName)) {
                                    addLabel(displayName, shipmentLabel, nodeMap);
                                }
                            }

                        }
                    }
                }
            }
        }//End of not a tote check


        if (CollectionUtils.isEmpty(shipmentLabel.getChildShipmentLabels())) {
            return;
        }
        for (ShipmentLabel child : shipmentLabel.getChildShipmentLabels()) {
            addZoneSdpLabels(child, nodeMap,
                    labelShipmentData, processedChildren);
        }
    }

    /**
     * Appends a converted copy of shipmentLabel to the list under the key, creating the list on
     * first use; the copy's parent id is the key itself.
     */
    public static void addLabel(String label, ShipmentLabel shipmentLabel,
                                LinkedHashMap<String, ArrayList<LabelNode>> nodeMap) {
        // An empty key adds nothing, which keeps every group in nodeMap named.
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
        // The put is needed for a newly created list; for an existing key it stores the same list
        // again.
        nodeMap.put(label, nodes);
    }

    /**
     * Builds the trip-derived tree: one "SDP" node per connection with a non-empty destination
     * node, each holding one "Staging-Zone" node per staging location with a non-empty location
     * id.
     */
    public static LabelNode buildTopLabel() {
        TripActivity tripActivity = TripRepository.getInstance().getSelectedTrip();
        if (tripActivity == null
                || CollectionUtils.isEmpty(tripActivity.getConnections())) {
            return null;
        }

        LabelNode topLabel = new LabelNode("LABEL_TOP",
                "APP_TYPE", null);
        // build SDP labels
        List<LabelNode> destinationNodes;
        List<TripConnection> destinations = tripActivity.getConnections();
        LabelNode destinationNode;
        destinationNodes = new ArrayList<>();
        // Nodes are made per connection, so two connections with the same destination node give
        // two "SDP" nodes with the same id.
        for (TripConnection destination : destinations) {
            if (TextUtils.isEmpty(destination.getDestinationNode())) {
                continue;
            }
            String sdpName = destination.getDestinationNode();
            destinationNode = new LabelNode(sdpName,
                    "SDP", topLabel.getLabelId());
            destinationNode.setDestinationNode(sdpName);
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
                // Zone ids join destination and location, e.g. "D1" and "Z4" give "D1:Z4", with
                // the destination node as the parent.
                LabelNode zoneNode = new LabelNode(sdpName + ":" + stagingLocation.getLocationId(),
                        "Staging-Zone", destinationNode.getLabelId());
                zoneNode.setLocationId(stagingLocation.getLocationId());
                zoneNode.setDestinationNode(sdpName);
                stagingLabels.add(zoneNode);
            }
            destinationNode.setChildLabels(stagingLabels);
        }

        topLabel.setChildLabels(destinationNodes);
        return topLabel;
    }

    /**
     * Copies the label's fields into a new LabelNode and then its whole subtree through
     * addChildLabels; returns null only for a null label.
     */
    public static LabelNode createLabel(String parent, ShipmentLabel shipmentLabel) {
        if (shipmentLabel == null) {
            return null;
        }
        LabelNode childLabel = new LabelNode();

        // copy values from the shipment label
        childLabel.setLabelId(shipmentLabel.getLabelId());
        childLabel.setType(shipmentLabel.getType());
        childLabel.setLabelTypeIdentifier(shipmentLabel.getLabelTypeIdentifier());
        childLabel.setStatus(shipmentLabel.getStatus());
        childLabel.setViewStatus(shipmentLabel.getViewStatus());
        childLabel.setMasterOrderNo(shipmentLabel.getMasterOrderNo());
        childLabel.setOrderType(shipmentLabel.getOrderType());
        childLabel.setOrderTypeLabel(shipmentLabel.getOrderTypeLabel());
        childLabel.setDeliveryZone(shipmentLabel.getDeliveryZone());
        childLabel.setLocationId(shipmentLabel.getLocationId());
        childLabel.setWeight(shipmentLabel.getWeight());
        childLabel.setDestinationNode(shipmentLabel.getDestinationNode());
        // The label's own parent is kept as the original parent id, because the parent id is
        // replaced with the grouping key next.
        childLabel.setOriginalParentLabelId(shipmentLabel.getParentLabelId());

        // set the given label id as parent
        childLabel.setParentLabelId(parent);

        childLabel.setExcluded(shipmentLabel.isExcluded());
        addChildLabels(shipmentLabel, childLabel);
        return childLabel;
    }

    /**
     * Pre-order walk: a node is added before its descendants, and the descendants of a match are
     * still searched. shipmentLabel must not be null; hasNoChildren() guards the child loop.
     */
    public static void collectMatchingNodes(ShipmentLabel shipmentLabel,
                                            List<ShipmentLabel> nodes,
                                            List<String> nodeTypes) {
        if (nodeTypes.contains(shipmentLabel.getType())) {
            nodes.add(shipmentLabel);
        }
        if (shipmentLabel.hasNoChildren()) {
            return;
        }
        // load children information
        for (ShipmentLabel child : shipmentLabel.getChildShipmentLabels()) {
            collectMatchingNodes(child, nodes, nodeTypes);
        }
    }

    /**
     * Rebuilds the children of labelNode from shipmentLabel's children by recursing through
     * createLabel.
     */
    public static void addChildLabels(ShipmentLabel shipmentLabel, LabelNode labelNode) {
        if (shipmentLabel == null
                || labelNode == null) {
            return;
        }
        if (CollectionUtils.isEmpty(shipmentLabel.getChildShipmentLabels())) {
            // Leaves get null children explicitly, overwriting any child list already set on the
            // node.
            labelNode.setChildLabels(null);
            return;
        }

        for (ShipmentLabel child : shipmentLabel.getChildShipmentLabels()) {
            // Each child is parented to the new node's id, and its own original parent id is kept
            // by createLabel.
            LabelNode childLabel = createLabel(labelNode.getLabelId(), child);
            labelNode.addChildLabel(childLabel);
        }
    }
}
