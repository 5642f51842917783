package app.sync;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.TripStatusLists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import app.label2.LabelCounts;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelUpdateInfo;
import app.label2.Shipment;
import app.label2.ShipmentLabel;
import app.model.ActionDialog;
import app.repository.TripRepository;
import app.trip.SdpSummary;
import app.trip.TripActivity;
import app.trip.TripSdpTotals;
import app.util2.CollectionUtils;

/**
 * Helpers for the UI label tree (LabelNode) of a LabelDataManager: lookup, merge, removal,
 * status and count updates, and the label counts per static key (L1, L2, ...).
 * toReadOnlyList and throwIndexOverflow are Kotlin collection helpers used by app.text.
 */
public class DataSyncHelper {

    public static List toReadOnlyList(List list) {
        switch (list.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return Collections.singletonList(list.get(0));
            default:
                return list;
        }
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Depth-first search, ids compared ignoring case; null when absent. */
    public static LabelNode findLabelNode(LabelNode node, String labelId) {
        if (node == null || TextUtils.isEmpty(labelId)) return null;
        if (labelId.equalsIgnoreCase(node.getLabelId())) return node;
        if (node.hasChildLabels()) {
            for (LabelNode child : node.getChildLabels()) {
                LabelNode found = findLabelNode(child, labelId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The node of the scanned label in the tree, or null. */
    public static LabelNode buildUiLabelData(LabelNode root, String labelId) {
        return findLabelNode(root, labelId);
    }

    /**
     * Puts label under the node with id parentId. A label already there gives its children
     * instead; without such a node the label goes under the top node.
     */
    public static void mergeLabels(LabelNode topNode, LabelNode label, String parentId) {
        if (topNode == null || label == null || TextUtils.isEmpty(parentId)) return;
        LabelNode parent = findLabelNode(topNode, parentId);
        if (parent == null) {
            label.setParentLabelId(topNode.getLabelId());
            topNode.addChildLabel(label);
        } else if (findLabelNode(parent, label.getLabelId()) == null) {
            label.setParentLabelId(parent.getLabelId());
            parent.addChildLabel(label);
        } else if (label.hasChildLabels()) {
            for (LabelNode child : new ArrayList<>(label.getChildLabels())) {
                mergeLabels(parent, child, child.getParentLabelId());
            }
        }
    }

    /** Marks the label data as changed locally, so it is sent to the server. */
    public static void markPending(LabelDataManager labelData) {
        if (labelData == null) return;
        if (labelData.getLabelUpdateInfo() == null) {
            labelData.setLabelUpdateInfo(new LabelUpdateInfo());
        }
        labelData.getLabelUpdateInfo().setServerSync(true);
    }

    public static void syncLabels(LabelDataManager labelData) {
        refreshCounts(labelData);
    }

    public static void syncLabelData(LabelDataManager labelData) {
        refreshCounts(labelData);
    }

    /** Recounts the UI tree and the label counts per static key. */
    public static void refreshCounts(LabelDataManager labelData) {
        if (labelData == null) return;
        if (labelData.getUiLabelData() != null) {
            countChildren(labelData.getUiLabelData());
            countSdpOrders(labelData);
        }
        HashMap<String, LabelCounts> counts = new HashMap<>();
        for (int key : new int[]{R.string.label_static_key_label_l1, R.string.label_static_key_label_l2,
                R.string.label_static_key_label_l2_b2b, R.string.label_static_key_label_l2_b2c,
                R.string.label_static_key_label_l2_b2c_hu, R.string.label_static_key_label_l2_store_b2c,
                R.string.label_static_key_label_l3_b2c}) {
            String name = RILApp.getResString(key);
            counts.put(name, new LabelCounts(name));
        }
        countLabels(labelData.getShipmentLabels(), counts);
        labelData.setLabelStaticData(counts);
    }

    /**
     * Fluid SDP nodes: the trip's orders to the SDP (tripTotal), fully and partly marked ones with
     * their HUs; the totals are the orders and HUs the node's SDP summary has ready for it.
     */
    private static void countSdpOrders(LabelDataManager labelData) {
        TripActivity trip = TripRepository.getInstance().getSelectedTrip();
        TripSdpTotals totals = trip == null ? null : trip.getTripSDPCountRes();
        if (!labelData.getUiLabelData().hasChildLabels()) return;
        for (LabelNode sdp : labelData.getUiLabelData().getChildLabels()) {
            if (!"SDP".equals(sdp.getType()) || TextUtils.isEmpty(sdp.getDestinationNode())) continue;
            SdpSummary summary = totals == null || totals.getTripSdpMapping() == null ? null : totals.getTripSdpMapping().get(sdp.getDestinationNode());
            if (summary != null) {
                sdp.setTotalOrders(summary.getReadyForLoadingCount());
                sdp.setTotalHUS(summary.getHuCount());
            }
            int orders = 0, hus = 0, loaded = 0, loadedHus = 0, partial = 0, partialHus = 0, partialMarked = 0;
            for (Shipment shipment : labelData.getShipments() == null ? new ArrayList<Shipment>() : labelData.getShipments()) {
                if (!sdp.getDestinationNode().equalsIgnoreCase(shipment.getDestinationNode()) || shipment.getLabelCount() == 0) continue;
                shipment.updateCounts();
                orders++;
                hus += shipment.getLabelCount();
                if (shipment.getMarkedCount() == shipment.getLabelCount()) {
                    loaded++;
                    loadedHus += shipment.getLabelCount();
                } else if (shipment.getMarkedCount() > 0) {
                    partial++;
                    partialHus += shipment.getLabelCount();
                    partialMarked += shipment.getMarkedCount();
                }
            }
            sdp.setTripTotalOrders(orders);
            sdp.setTripTotalHUs(hus);
            sdp.setLoadedOrders(loaded);
            sdp.setLoadedOrderTotalHUS(loadedHus);
            sdp.setPartiallyLoadedOrder(partial);
            sdp.setPartiallyLoadedOrderTotalHUS(partialHus);
            sdp.setPartiallyOrderMarkedHUS(partialMarked);
            sdp.setPartiallyOrderPendingHUS(partialHus - partialMarked);
        }
    }

    /** Each node counts the statuses of its direct children. */
    private static void countChildren(LabelNode node) {
        node.resetCounts();
        if (!node.hasChildLabels()) return;
        for (LabelNode child : node.getChildLabels()) {
            countChildren(child);
            if (child.isExcluded() || !child.hasViewStatus()) continue;
            node.setMarkedCount(node.getMarkedCount() + 1);
            if (child.isLoaded()) node.setLoadedCount(node.getLoadedCount() + 1);
            else if (child.isUnloaded()) node.setUnloadedCount(node.getUnloadedCount() + 1);
            else if (child.isMissing()) node.setMissingCount(node.getMissingCount() + 1);
            else if (child.isDamaged()) node.setDamagedCount(node.getDamagedCount() + 1);
        }
    }

    /**
     * Zone labels count under L1, totes and HUs under L2 and their channel key (B2B segments,
     * store B2C, B2C totes, B2C HUs), bags under L3_B2C.
     */
    private static void countLabels(ShipmentLabel label, HashMap<String, LabelCounts> counts) {
        if (label == null) return;
        if (!label.isExcluded() && !TextUtils.isEmpty(label.getType())) {
            String type = label.getType();
            String orderType = label.getOrderType();
            if (TripStatusLists.zoneTypes.contains(type)) {
                count(counts.get(RILApp.getResString(R.string.label_static_key_label_l1)), label);
            } else if (TripStatusLists.toteTypes.contains(type)) {
                count(counts.get(RILApp.getResString(R.string.label_static_key_label_l2)), label);
                int key = TripStatusLists.storeChannels.contains(orderType) ? R.string.label_static_key_label_l2_store_b2c
                        : TripStatusLists.customerChannels.contains(orderType)
                        ? ("Hu".equals(type) ? R.string.label_static_key_label_l2_b2c_hu : R.string.label_static_key_label_l2_b2c)
                        : R.string.label_static_key_label_l2_b2b;
                count(counts.get(RILApp.getResString(key)), label);
            } else if (TripStatusLists.bagTypes.contains(type)) {
                count(counts.get(RILApp.getResString(R.string.label_static_key_label_l3_b2c)), label);
            }
        }
        if (label.hasChildren()) {
            for (ShipmentLabel child : label.getChildShipmentLabels()) {
                countLabels(child, counts);
            }
        }
    }

    private static void count(LabelCounts counts, ShipmentLabel label) {
        counts.setTotalLabel(counts.getTotalLabel() + 1);
        if (!label.hasViewStatus()) return;
        counts.setMarkedLabel(counts.getMarkedLabel() + 1);
        switch (label.getViewStatus()) {
            case "Loaded":
                counts.setLoadedLabel(counts.getLoadedLabel() + 1);
                counts.setTotalWeight(counts.getTotalWeight() + label.getWeight());
                break;
            case "Unloaded":
                counts.setUnLoadedLabel(counts.getUnLoadedLabel() + 1);
                break;
            case "Missing":
                counts.setMissingLabel(counts.getMissingLabel() + 1);
                break;
            case "Damaged":
                counts.setDamagedLabel(counts.getDamagedLabel() + 1);
                break;
            case "VehicleFull":
                counts.setVehicleLabel(counts.getVehicleLabel() + 1);
                break;
            default:
                break;
        }
    }

    /**
     * Gives the tree's node the label's status, then updates its ancestors, except on secondary
     * trips: there, as in CollectionUtils.onChangeStatusOfLabel, ancestors keep their status (a
     * tote gets its own through its confirmation).
     */
    public static void updateLabelState(LabelDataManager labelData, LabelNode label) {
        if (labelData == null || label == null) return;
        LabelNode node = findLabelNode(labelData.getUiLabelData(), label.getLabelId());
        if (node == null) return;
        node.setViewStatus(label.getViewStatus());
        if (!TripStatusLists.secondaryTrips.contains(node.getLabelTypeIdentifier()))
            updateLabelStatus(labelData.getUiLabelData(), node);
    }

    /**
     * Sets each ancestor's status from its children: Loaded or Unloaded from the first such
     * child, else Damaged, else Missing, else none. Excluded ancestors keep theirs.
     */
    public static void updateLabelStatus(LabelNode root, LabelNode child) {
        if (child == null) return;
        LabelNode parent = findLabelNode(root, child.getParentLabelId());
        if (parent == null || parent == child) return;
        if (!parent.isExcluded()) {
            String status = null;
            boolean damaged = false, missing = false;
            if (parent.hasChildLabels()) {
                for (LabelNode node : parent.getChildLabels()) {
                    if (!node.hasViewStatus() || TripStatusLists.zoneTypes.contains(node.getType())) continue;
                    if (node.isLoaded() || node.isUnloaded()) {
                        status = node.getViewStatus();
                        break;
                    }
                    damaged |= node.isDamaged();
                    missing |= node.isMissing();
                }
            }
            parent.setViewStatus(status != null ? status : damaged ? "Damaged" : missing ? "Missing" : null);
        }
        updateLabelStatus(root, parent);
    }

    /** Moves the label, and then each of its ancestors, to the front of its siblings. */
    public static void applySortOrder(LabelNode root, LabelNode child) {
        if (child == null) return;
        LabelNode parent = findLabelNode(root, child.getParentLabelId());
        if (parent == null || parent == child) return;
        List<LabelNode> siblings = parent.getChildLabels();
        if (siblings != null && siblings.indexOf(child) > 0) {
            siblings.remove(child);
            siblings.add(0, child);
        }
        applySortOrder(root, parent);
    }

    /** Takes the label out of its parent's children in the UI tree. */
    public static void removeUiLabel(LabelDataManager labelData, LabelNode label) {
        if (labelData == null || label == null) return;
        LabelNode parent = findLabelNode(labelData.getUiLabelData(), label.getParentLabelId());
        if (parent != null && parent.hasChildLabels()) {
            parent.getChildLabels().remove(label);
        }
    }

    /**
     * Removes the labels with the given ids, with their subtrees. Each matched id leaves the set;
     * the walk stops when the set is empty.
     */
    public static void removeUiLabels(LabelNode node, TreeSet<String> labelIds) {
        if (node == null || CollectionUtils.isSetEmpty(labelIds) || !node.hasChildLabels()) return;
        Iterator<LabelNode> iterator = node.getChildLabels().iterator();
        while (iterator.hasNext() && !labelIds.isEmpty()) {
            LabelNode child = iterator.next();
            if (labelIds.remove(child.getLabelId())) {
                iterator.remove();
            } else {
                removeUiLabels(child, labelIds);
            }
        }
    }

    /**
     * A label that already has a status asks before it is changed again: a reset warning whose
     * positive action confirms the change (action_warning_load, or action_warning_unload on
     * inbound trips). Null for a label without a status.
     */
    public static ActionDialog checkLabelError(LabelDataManager labelData, LabelNode label) {
        if (label == null || label.isViewStatusEmpty()) return null;
        String reason = RILApp.getStringRes(label.isMissing() ? R.string.label_load_missing_warning
                : label.isDamaged() ? R.string.label_load_damaged_warning : R.string.label_load_warning);
        ArrayList<String> items = new ArrayList<>();
        items.add(label.getLabelId());
        items.add(label.getViewStatus());
        ActionDialog dialog = new ActionDialog();
        dialog.setTitle(RILApp.getStringRes(R.string.label_warning));
        dialog.setMessage(RILApp.getFormattedString(R.string.consignment_reset_message, label.getLabelId(), label.getViewStatus(), reason));
        dialog.setCancelText(RILApp.getStringRes(R.string.cancel));
        dialog.setCancelActionRes(R.string.action_label_reset_cancel);
        dialog.setPositiveText(RILApp.getStringRes(R.string.label_reset));
        dialog.setPositiveActionRes(TripRepository.getInstance().isInbound() ? R.string.action_warning_unload : R.string.action_warning_load);
        dialog.setItems(items);
        dialog.setLabelNode(label);
        dialog.setCancelable(true);
        return dialog;
    }

    public static ActionDialog resolveNode(LabelDataManager labelData, LabelNode label) {
        return checkLabelError(labelData, label);
    }
}
