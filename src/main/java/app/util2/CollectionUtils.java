/*
 * Builds a tree of shipment labels for the selected trip and derives per-shipment summaries from
 * it. It also holds general null-check, hex, SQLite, settings-parsing and interface helper
 * methods. processLabelResponse runs prepareLabelData to link shipments to labels and fill their
 * counts, then computes view statuses and stores the labels under one new root. Status changes,
 * replan grouping and server merges later search that stored root with recursive depth-first
 * walks. Searches collect into the static matchedLabels and foundLabel fields, which each search
 * resets on entry, so a result must be read before the next search starts. Many label methods open
 * a performance trace on entry and stop it on every exit path.
 */
package app.util2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import settings.SettingsParser;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.internal.ObjectConstructor;
import com.vallelia.loader.utils.TripStatusLists;

import provider.CountProvider;

import app.perf.PerfTraceFactory;
import app.repository.LabelRepository2;
import app.repository.NodeRepository;
import app.repository.TripRepository;
import app.model.LabelListResponse;
import app.util.TreeUtils;
import app.trip.TripActivity;
import app.label2.LabelActionRequest;
import app.label2.LabelDataManager;
import app.label2.LabelUpdateInfo;
import app.label2.Shipment;
import app.label2.ShipmentLabel;
import trip.label.TripLabel;

import flags.FlagRegistry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import common.AnimationListener;
import common.SessionSettings;

import components.ComponentCreator;
import components.ComponentLookup;

import measurement.ConfigFlag;
import measurement.ConfigFlags;
import measurement.Monitor;
import measurement.ValueSupplier;

import errors.LateinitException;
import failures.AbortException;

import settingsmodel.AppSettingsData;
import settingsmodel.FeatureFlagData;
import settingsmodel.SettingsData;

import text.ElementMapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class declares no instance fields, so every instance behaves the same; the label and utility
 * logic lives in static methods, and the instance methods exist to satisfy the implemented
 * interfaces.
 */
public class CollectionUtils implements SettingsParser, ObjectConstructor, AnimationListener, ValueSupplier, ComponentCreator {

    /**
     * These instances carry no state of their own; the argument given for the third one is
     * discarded by its constructor.
     */
    public static final CollectionUtils emptyHelper = new CollectionUtils();
    public static final CollectionUtils secondaryHelper = new CollectionUtils();
    /**
     * Result list shared by findLabelsByIds, buildLabelEntries and the two collect methods. Each
     * search assigns a fresh list before walking, so a list returned earlier keeps its contents,
     * and the collect methods need this field set before they are called directly.
     */
    public static ArrayList<ShipmentLabel> matchedLabels;
    /**
     * Hit recorded by findLabelByName. findLabelById clears it first, because findLabelByName
     * returns whatever this already holds and stops walking as soon as it is non-null.
     */
    public static ShipmentLabel foundLabel;
    public static final CollectionUtils crashlytics = new CollectionUtils("FirebaseCrashlytics");
    /**
     * Index 0 to 15 gives the lowercase hex character for that value; hexDigitValue maps these
     * characters back to their values.
     */
    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    public static CollectionUtils instance;
    public static String[] names;
    public static final int[] drawableAttrs = {
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
    };
    public static final int[] itemAttrs = {
            android.R.attr.id,
            android.R.attr.drawable
    };
    public static final int[] transitionAttrs = {
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
    };

    public CollectionUtils() {
    }

    /**
     * The tag is not stored, so the result is the same as with the no-argument constructor.
     */
    public CollectionUtils(Object tag) {
    }

    /**
     * Returns true when the stored label tree, root included, holds an actionable label outside
     * the exclusion set. Example on an outbound trip: shipment S is replanned with labels {A}, and
     * A is the only actionable label, so the result is false. Without labelData, a tree or
     * shipments the result is false.
     */
    public static boolean isMoreLabelsPresent(LabelDataManager labelData) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : isMoreLabelsPresent");
        boolean existMoreLabel = false;
        if (labelData != null) {
            if (labelData.getShipmentLabels() != null && !isListEmpty(labelData.getShipments())) {
                HashSet<String> removeLabels = new HashSet<>();
                // Only outbound trips fill the exclusion set; on other trips every actionable
                // label counts.
                if (TripRepository.getInstance().getSelectedTrip().isOutBound()) {
                    for (Shipment shipment : labelData.getShipments()) {
                        if (shipment.isReplanned() && !isSetEmpty(shipment.getLabels()))
                            removeLabels.addAll(shipment.getLabels());
                    }
                }
                existMoreLabel = hasUnmatchedLabel(labelData.getShipmentLabels(), removeLabels);
            }
        }
        trace.stop();
        return existMoreLabel;
    }

    /**
     * Applies a label's new view status to the tree. A secondary-trip label mostly updates itself,
     * while any other label pushes its status down to its children and then makes its parent and
     * every ancestor recompute their statuses from their children. It returns early when no label
     * tree is stored.
     */
    public static void onChangeStatusOfLabel(LabelDataManager labelData, ShipmentLabel label) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : onChangeStatusOfLabel");
        if (labelData.getShipmentLabels() == null) {
            trace.stop();
            return;
        }
        String currentNode = NodeRepository.getInstance().getNodeId();
        String secondaryTripType = label.getLabelTypeIdentifier();
        // The label type identifier is set by prepareLabelData for multi-segment order types, so
        // only labels prepared that way can take this branch.
        if (TripStatusLists.secondaryTrips.contains(secondaryTripType)) {

            String status = label.getViewStatus();
            label.setViewStatus(status);
            // An empty status marks the label as reset, the same rule setLabelStatus keeps.
            label.setResetValue(TextUtils.isEmpty(status));
            label.setViewScannedAtNode(currentNode);

            // Only bags with children push the status to their descendants; other secondary-trip
            // labels change alone and their parents are not recomputed.
            if ("Bag".equals(label.getType()) && label.hasChildren())
                setLabelStatus(label, label.getViewStatus(), currentNode);
        } else {
            // The cascade runs first so the children already hold the new status when
            // updateParentLabel counts them.
            setLabelStatus(label, label.getViewStatus(), currentNode);

            ShipmentLabel topLabel = labelData.getShipmentLabels();
            ShipmentLabel parentLabel = findLabelById(topLabel, label.getParentLabelId());
            if (parentLabel != null) {
                updateParentLabel(parentLabel, currentNode);
                // Each level looks up its parent by id from the top, so a chain stops at the first
                // parent id that is not found in the tree.
                updateAncestorLabels(topLabel, parentLabel, currentNode);
            }
        }
        trace.stop();
    }

    /**
     * Flattens the label forest into one TripLabel per label id and node, filled from the
     * shipments that list that label. It returns null when there are no shipments or no labels,
     * and an empty list when no shipment matches any label.
     */
    public static List<TripLabel> buildLabelEntries(LabelDataManager labelData, String nodeId, String plannedGateInDate) {
        if (isListEmpty(labelData.getShipments()) || isListEmpty(labelData.getLabels()))
            return null;

        String zone, orderNo, orderType, nextLoadTripId,
                combined, scannedOrderNo, scannedNextLoadTripId;
        HashMap<String, TripLabel> labelMap = new HashMap<>();
        // A temporary root over the flat label list lets one recursive walk reach nested labels as
        // well as top-level ones.
        ShipmentLabel rootLabel = new ShipmentLabel("LABEL_TOP", labelData.getLabels());
        TripLabel labelEntry;

        for (Shipment shipment : labelData.getShipments()) {
            if (isSetEmpty(shipment.getLabels()))
                continue;

            ArrayList<String> labelIds = new ArrayList<>(shipment.getLabels());
            Trace findTrace = PerfTraceFactory.startTrace("LabelHelper : findLabelByIds");
            // The shared list is reset here because collectLabelsByName only appends; without
            // this, matches from the previous shipment would be counted again.
            matchedLabels = new ArrayList<>();
            if (!isListEmpty(labelIds))
                collectLabelsByName(rootLabel, labelIds);
            // The next iteration assigns a new list to the field, so this reference keeps the
            // current shipment's matches unchanged.
            List<ShipmentLabel> matchingLabels = matchedLabels;
            findTrace.stop();
            if (isListEmpty(matchingLabels))
                continue;

            // A shipment with an empty delivery zone id falls back to its destination node as the
            // zone.
            zone = TextUtils.isEmpty(shipment.getDeliveryZoneId())
                    ? shipment.getDestinationNode()
                    : shipment.getDeliveryZoneId();
            orderNo = shipment.getOrderNo();
            orderType = shipment.getOrderType();
            nextLoadTripId = shipment.getNextLoadTripId();

            for (ShipmentLabel label : matchingLabels) {
                // Node id is the same for every entry, so in effect the key is the label id; a
                // label listed by several shipments maps to one entry.
                combined = label.getLabelId() + ":" + nodeId;

                // Repeated label: the new order number and next trip id are appended after a comma
                // to what the getters return. Example: orders O1 then O2 give O1,O2 when
                // getOrderIdOrEmpty returns O1. The type, status, zone and date stay as set by the
                // first shipment.
                if (labelMap.containsKey(combined)) {
                    labelEntry = labelMap.get(combined);
                    if (labelEntry != null) {
                        scannedOrderNo = labelEntry.getOrderIdOrEmpty();
                        labelEntry.setOrderId(scannedOrderNo + "," + orderNo);

                        scannedNextLoadTripId = labelEntry.getNextTripIdOrEmpty();
                        labelEntry.setNextTripId(scannedNextLoadTripId + "," + nextLoadTripId);
                        continue;
                    }
                }

                labelEntry = new TripLabel(label.getLabelId(), nodeId);
                labelEntry.setLabelType(label.getType());
                labelEntry.setLabelStatus(label.getStatus());
                labelEntry.setParentLabelId(label.getParentLabelId());
                labelEntry.setOrderId(orderNo);
                labelEntry.setOrderType(orderType);
                labelEntry.setDeliveryZone(zone);
                labelEntry.setNextTripId(nextLoadTripId);
                labelEntry.setPlannedDate(plannedGateInDate);
                labelMap.put(combined, labelEntry);
            }
        }

        // Values come out in hash-map order, not in shipment or label order.
        return new ArrayList<>(labelMap.values());
    }

    /**
     * Turns a fresh label response into the stored tree. It prepares shipment data, optionally
     * groups stray totes under a synthetic pallet, sets view statuses, and then replaces the flat
     * label list with a single root. It returns without change when labels, shipments or a
     * selected trip with an activity type are missing.
     */
    public static void processLabelResponse(LabelDataManager labelData) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : processLabelResponse");
        if (labelData == null) {
            trace.stop();
            return;
        }
        if (isListEmpty(labelData.getLabels()) || isListEmpty(labelData.getShipments())) {
            trace.stop();
            return;
        }

        TripActivity tripActivity = TripRepository.getInstance().getSelectedTrip();
        if (tripActivity == null || TextUtils.isEmpty(tripActivity.getActivityType())) {
            trace.stop();
            return;
        }

        // This runs before the list is rearranged, so shipment counts and the label-to-shipments
        // map are built from the labels as received.
        prepareLabelData(labelData);
        // If no labels are left, every derived label structure is cleared together so no stale
        // tree survives.
        if (isListEmpty(labelData.getLabels())) {
            labelData.setShipmentLabels(null);
            labelData.setUiLabelData(null);
            labelData.setLabelShipmentData(null);
            labelData.setLabelStaticData(null);
        } else {
            // On fulfilment-centre nodes without fluid label support, top-level totes without a
            // parent would otherwise have no pallet; they are gathered under one synthetic pallet
            // label.
            if (NodeRepository.getInstance().isFCNode()
                    && !LabelRepository2.getInstance().isFluidFeatureEnabled()
                    && !LabelRepository2.getInstance().isFluidLabelSupported()
                    && !isListEmpty(labelData.getLabels())) {
                List<ShipmentLabel> nonPalletizedList = new ArrayList<>();
                ShipmentLabel nonPalletizedLabel = new ShipmentLabel("Non-Palletized", "Pallet");
                Iterator<ShipmentLabel> iter;
                List<ShipmentLabel> currentLabelList = labelData.getLabels();
                iter = currentLabelList.iterator();
                ShipmentLabel label;
                while (iter.hasNext()) {
                    label = iter.next();
                    // Only entries of the top-level list are checked; totes nested under other
                    // labels already have a parent and are left in place.
                    if (label != null && !TextUtils.isEmpty(label.getType()) && TextUtils.isEmpty(label.getParentLabelId())
                            && TripStatusLists.toteTypes.contains(label.getType())) {
                        label.setParentLabelId(nonPalletizedLabel.getLabelId());
                        nonPalletizedList.add(label);
                        // Removing through the iterator lets the tote leave the list that is being
                        // walked without a ConcurrentModificationException.
                        iter.remove();
                    }

                }
                // The synthetic pallet is added only when at least one tote moved, and it goes at
                // the end of the top-level list.
                if (!isListEmpty(nonPalletizedList)) {
                    nonPalletizedLabel.setChildShipmentLabels(nonPalletizedList);
                    labelData.getLabels().add(nonPalletizedLabel);
                }
            }

            String nodeId = NodeRepository.getInstance().getNodeId();
            // A throwaway root lets applyLabelStatus walk all top-level labels in one recursive
            // call; the root gets no trip status because its own status is empty.
            ShipmentLabel labelRoot = new ShipmentLabel("LABEL_TOP", "APP_TYPE");
            labelRoot.setChildShipmentLabels(labelData.getLabels());

            applyLabelStatus(labelRoot, tripActivity, nodeId);
            // On hub nodes for outbound trips, a top-level zone label stored as Unloaded gets its
            // view status recomputed from its children by updateParentLabel, replacing what
            // applyLabelStatus set.
            if (NodeRepository.getInstance().isHubNode() && tripActivity.isOutBound()) {
                ShipmentLabel topLabelZoneCheck = new ShipmentLabel("LABEL_TOP", labelData.getLabels());
                Trace trace1 = PerfTraceFactory.startTrace("LabelHelper : recalculateL1Status");
                if (!topLabelZoneCheck.hasNoChildren())
                    for (ShipmentLabel zoneLabel : topLabelZoneCheck.getChildShipmentLabels()) {
                        if (TripStatusLists.zoneTypes.contains(zoneLabel.getType())
                                && !TextUtils.isEmpty(zoneLabel.getStatus())
                                && zoneLabel.getStatus().equalsIgnoreCase("Unloaded")) {
                            updateParentLabel(zoneLabel, nodeId);
                        }
                    }
                trace1.stop();
            }
            // Copying the list before clearing keeps the labels reachable from the new root after
            // clearLabels runs.
            ArrayList<ShipmentLabel> topLabels = new ArrayList<>(labelData.getLabels());
            ShipmentLabel topLabel = new ShipmentLabel("LABEL_TOP");
            topLabel.setChildShipmentLabels(topLabels);
            for (ShipmentLabel label : topLabels) {
                // Every top-level label points at LABEL_TOP, so ancestor walks that search by
                // parent id stop at the root level.
                label.setParentLabelId("LABEL_TOP");
            }
            labelData.clearLabels(null);
            labelData.setShipmentLabels(topLabel);
        }
        trace.stop();
    }

    /**
     * Links each shipment to its labels and fills per-shipment label data and counts, along with
     * the distinct totals and a label-id to shipments map on labelData. It reads labels from the
     * stored tree when one exists, otherwise from the flat list, and does nothing without
     * shipments.
     */
    public static void prepareLabelData(LabelDataManager labelData) {
        if (labelData == null || isListEmpty(labelData.getShipments()))
            return;

        HashMap<String, TreeSet<Shipment>> labelShipmentMap = new HashMap<>();
        TreeSet<String> invoicedOrders = new TreeSet<>();
        TreeSet<String> totalOrders = new TreeSet<>();

        List<ShipmentLabel> filteredShipmentLabels;
        List<String> desiredLabelTypes, currentLabelIds;
        TreeSet<Shipment> labelShipments;
        String secondaryTypeKey;
        // When label submission is allowed, customer-channel shipments use hub and bag types
        // instead of tote types.
        boolean isMultiSegmentSupported = LabelRepository2.getInstance().canSubmitLabels();

        ShipmentLabel currentLabel = labelData.getShipmentLabels();
        if (currentLabel == null)
            currentLabel = new ShipmentLabel("LABEL_TOP", labelData.getLabels());

        for (Shipment shipment : labelData.getShipments()) {
            shipment.resetCounts();
            shipment.setOrderTypeAndLabel(shipment.getOrderType());

            // Order numbers go into TreeSets, so totals count distinct numbers; two shipments with
            // order O1 count once. Invoiced orders include only shipments that have labels.
            totalOrders.add(shipment.getOrderNo());
            if (isSetEmpty(shipment.getLabels())) {
                shipment.setLabelShipmentData(null);
                continue;
            }

            invoicedOrders.add(shipment.getOrderNo());
            // Each label id maps to every shipment that lists it, which is how one label can be
            // traced back to several orders.
            for (String labelId : shipment.getLabels()) {
                if (labelShipmentMap.containsKey(labelId)) {
                    labelShipmentMap.get(labelId).add(shipment);
                } else {
                    labelShipments = new TreeSet<>();
                    labelShipments.add(shipment);
                    labelShipmentMap.put(labelId, labelShipments);
                }
            }

            // Both tote and bag types are searched here; the narrower list built below decides
            // which matches the shipment keeps.
            desiredLabelTypes = new ArrayList<>();
            desiredLabelTypes.addAll(TripStatusLists.toteTypes);
            desiredLabelTypes.addAll(TripStatusLists.bagTypes);

            currentLabelIds = new ArrayList<>(shipment.getLabels());
            List<ShipmentLabel> matchingLabels = findLabelsByIds(currentLabel, currentLabelIds, desiredLabelTypes);
            if (isListEmpty(matchingLabels)) {
                shipment.setLabelShipmentData(null);
            } else {
                filteredShipmentLabels = new ArrayList<>();
                desiredLabelTypes = new ArrayList<>();
                // Example: with submission allowed and a customer-channel order, only hub and bag
                // labels stay; otherwise only totes stay, even though bags were matched.
                desiredLabelTypes.addAll((isMultiSegmentSupported && TripStatusLists.customerChannels.contains(shipment.getOrderType()))
                        ? TripStatusLists.huBagTypes : TripStatusLists.toteTypes);
                // Attributes are written into shared label objects, so a label listed by several
                // shipments ends up with the values of the last matching shipment.
                for (ShipmentLabel label : matchingLabels) {
                    label.setDestinationNode(shipment.getDestinationNode());
                    label.setDeliveryZone(shipment.getDeliveryZoneId());
                    label.setOrderType(shipment.getOrderType());
                    label.setOrderTypeLabel(shipment.getOrderTypeLabel());
                    label.setMasterOrderNo(shipment.getMasterOrderNo());

                    // The identifier is built from order type and label type. Example: a B2C order
                    // with a Hu label gets Secondary_Trip_B2C_Hu. Other label types and other
                    // order types leave the identifier unchanged.
                    if (isMultiSegmentSupported) {
                        switch (label.getOrderType()) {
                            case "KB2C":
                                // The trailing else-break leaves the switch before the setter, so
                                // the setter only runs once a key has been assigned on this path.
                                if ("Tote".equals(label.getType()))
                                    secondaryTypeKey = "Secondary_Trip_KB2C_Tote";
                                else if ("Hu".equals(label.getType()))
                                    secondaryTypeKey = "Secondary_Trip_KB2C_Hu";
                                else if ("Bag".equals(label.getType()))
                                    secondaryTypeKey = "Secondary_Trip_KB2C_Bag";
                                else
                                    break;
                                label.setLabelTypeIdentifier(secondaryTypeKey);
                                break;
                            case "B2C":
                                if ("Tote".equals(label.getType()))
                                    secondaryTypeKey = "Secondary_Trip_B2C_Tote";
                                else if ("Hu".equals(label.getType()))
                                    secondaryTypeKey = "Secondary_Trip_B2C_Hu";
                                else if ("Bag".equals(label.getType()))
                                    secondaryTypeKey = "Secondary_Trip_B2C_Bag";
                                else
                                    break;
                                label.setLabelTypeIdentifier(secondaryTypeKey);
                                break;
                            case "B2BJIT":
                                if ("Tote".equals(label.getType()))
                                    secondaryTypeKey = "Secondary_Trip_B2BJIT_Tote";
                                else if ("Hu".equals(label.getType()))
                                    secondaryTypeKey = "Secondary_Trip_B2BJIT_Hu";
                                else if ("Bag".equals(label.getType()))
                                    secondaryTypeKey = "Secondary_Trip_B2BJIT_Bag";
                                else
                                    break;
                                label.setLabelTypeIdentifier(secondaryTypeKey);
                                break;
                            default:
                                break;
                        }
                    }

                    if (desiredLabelTypes.contains(label.getType())) {
                        filteredShipmentLabels.add(label);
                    }
                }
                // The shipment gets a copy, so later changes to the working list do not reach it.
                shipment.setLabelShipmentData(new ArrayList<>(filteredShipmentLabels));
            }
            // Counts are recomputed after the label data is replaced; resetCounts ran at the start
            // of the loop.
            shipment.updateCounts();
        }

        labelData.setTotalInvoicedOrder(invoicedOrders.size());
        labelData.setTotalOrder(totalOrders.size());
        labelData.setLabelShipmentData(labelShipmentMap);
    }

    /**
     * Sets view status and view node on this label and then on every descendant, depth first. The
     * status test is skipped when the trip or node is missing, but children are still visited.
     */
    public static void applyLabelStatus(ShipmentLabel currentLabel, TripActivity tripActivity, String currentNode) {
        if (currentLabel == null)
            return;

        if (tripActivity != null && !TextUtils.isEmpty(currentNode)) {
            // The stored status is shown unless it is empty or stale for this trip. Hidden cases
            // are: a zone label without children, Loaded on an inbound trip, Unloaded on an
            // outbound trip, and Loaded on an outbound trip at another node, compared without
            // case. Example: outbound at N1 with a label Loaded at N2 gives a null view status
            // scanned at N1.
            if (!TextUtils.isEmpty(currentLabel.getStatus())
                    && !(TripStatusLists.zoneTypes.contains(currentLabel.getType()) && currentLabel.hasNoChildren())
                    && !(tripActivity.isInbound() && currentLabel.getStatus().equalsIgnoreCase("Loaded"))
                    && !(tripActivity.isOutBound() && currentLabel.getStatus().equalsIgnoreCase("Unloaded"))
                    && !(tripActivity.isOutBound() && currentLabel.getStatus().equalsIgnoreCase("Loaded") && !currentLabel.getScannedAtNode().equalsIgnoreCase(currentNode))) {

                currentLabel.setViewStatus(currentLabel.getStatus());
                currentLabel.setViewScannedAtNode(currentLabel.getScannedAtNode());
            } else {
                currentLabel.setViewStatus(null);
                currentLabel.setViewScannedAtNode(currentNode);
            }

            // This flag is only ever set to true here, never cleared.
            if (TripStatusLists.customerSegments.contains(currentLabel.getLabelTypeIdentifier()))
                currentLabel.setCustomerSegment(true);
        }

        if (currentLabel.hasNoChildren())
            return;

        for (ShipmentLabel label : currentLabel.getChildShipmentLabels())
            applyLabelStatus(label, tripActivity, currentNode);
    }

    /**
     * Groups shipments for replanning and returns them in a fixed order: ignored, unmarked,
     * staging pending, staged partially, partial and marked. It reads labels from the stored tree,
     * so it needs processLabelResponse to have run; without a tree every labelled shipment lands
     * in the ignored group. It returns null without shipments.
     */
    public static LabelListResponse generateShipmentReplan(LabelDataManager labelData, boolean applyToAll) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : generateShipmentReplan");
        if (labelData == null || isListEmpty(labelData.getShipments())) {
            trace.stop();
            return null;
        }

        LabelListResponse labelListResponse = new LabelListResponse();
        ArrayList<Shipment> markedShipmentList = new ArrayList<>();
        ArrayList<Shipment> unmarkedShipmentList = new ArrayList<>();
        ArrayList<Shipment> partialShipmentList = new ArrayList<>();
        ArrayList<Shipment> ignoreShipmentList = new ArrayList<>();
        ArrayList<Shipment> stagingPendingList = new ArrayList<>();
        ArrayList<Shipment> stagedPartialList = new ArrayList<>();

        List<String> labelTypes;
        boolean isMultiSegmentSupported = LabelRepository2.getInstance().canSubmitLabels();

        for (Shipment shipment : labelData.getShipments()) {
            shipment.resetCounts();
            // Only shipments without labels take applyToAll as their replanned flag; shipments
            // that are ignored for having no matching labels keep their flag.
            if (isSetEmpty(shipment.getLabels())) {
                shipment.setReplanned(applyToAll);
                ignoreShipmentList.add(shipment);
                continue;
            }

            labelTypes = new ArrayList<>();
            labelTypes.addAll((isMultiSegmentSupported && TripStatusLists.customerChannels.contains(shipment.getOrderType()))
                    ? TripStatusLists.huBagTypes : TripStatusLists.toteTypes);

            // Same type rule as in prepareLabelData, so a shipment's label data matches what it
            // received there.
            shipment.setLabelShipmentData(findLabelsByIds(labelData.getShipmentLabels(),
                    new ArrayList<>(shipment.getLabels()), labelTypes));
            shipment.updateCounts();

            if (isListEmpty(shipment.getLabelShipmentData())) {
                ignoreShipmentList.add(shipment);
            } else {
                // With fluid labels, staging pending or staged partially decides the group before
                // marked counts are looked at.
                if (LabelRepository2.getInstance().isFluidFeatureEnabled() || LabelRepository2.getInstance().isFluidLabelSupported()) {
                    shipment.updateStagingStatus();
                    String _shipmentStagingStatus = shipment.getShipmentStagingStatus();
                    if (_shipmentStagingStatus.equalsIgnoreCase("STAGING_PENDING")) {
                        stagingPendingList.add(shipment);
                        continue;
                    } else if (_shipmentStagingStatus.equalsIgnoreCase("STAGED_PARTIALLY")) {
                        stagedPartialList.add(shipment);
                        continue;
                    }
                }
                // Example: 3 labels with 2 marked go to partial, 0 marked go to unmarked and 3
                // marked go to marked.
                if (shipment.getMarkedCount() == 0) {
                    unmarkedShipmentList.add(shipment);
                } else if (shipment.getMarkedCount() == shipment.getLabelShipmentData().size()) {
                    markedShipmentList.add(shipment);
                } else {
                    partialShipmentList.add(shipment);
                }
            }
        }

        labelListResponse.addShipments(ignoreShipmentList);
        labelListResponse.addShipments(unmarkedShipmentList);
        labelListResponse.addShipments(stagingPendingList);
        labelListResponse.addShipments(stagedPartialList);
        labelListResponse.addShipments(partialShipmentList);
        labelListResponse.addShipments(markedShipmentList);

        trace.stop();
        return labelListResponse;
    }

    /**
     * Lists store B2C shipments that are not replanned and whose labels are only partly handled.
     * It returns null without shipments, without a selected trip, or on an inbound trip, and
     * otherwise a list that may be empty.
     */
    public static ArrayList findPartialLabels(LabelDataManager labelData) {
        if (labelData == null || isListEmpty(labelData.getShipments()))
            return null;

        TripActivity tripActivity = TripRepository.getInstance().getSelectedTrip();
        if (tripActivity != null && !tripActivity.isInbound()) {
            ArrayList<Shipment> partialShipmentList = new ArrayList<>();
            for (Shipment shipment : labelData.getShipments()) {

                if (!shipment.isReplanned() && !isSetEmpty(shipment.getLabels())
                        && shipment.isStoreB2C() && !isListEmpty(shipment.getLabelShipmentData())) {
                    int totalCount = shipment.getLabelShipmentData().size();
                    int loadedCount = 0, missingOrDamage = 0;
                    for (ShipmentLabel label : shipment.getLabelShipmentData()) {
                        // Loaded takes precedence, so a label counts as missing or damaged only
                        // when it is not loaded.
                        if (label.isLoaded()) {
                            loadedCount++;
                        } else if (label.isMissing() || label.isDamaged())
                            missingOrDamage++;
                    }
                    // Partial means some but not all labels share a state. Example with 4 labels:
                    // 1 loaded gives partial; 4 missing gives loadedCount 0 and missingOrDamage
                    // equal to the total, so not partial.
                    if ((loadedCount > 0 && loadedCount != totalCount) || (missingOrDamage > 0 && missingOrDamage != totalCount)) {
                        partialShipmentList.add(shipment);
                    }
                }
            }
            return partialShipmentList;
        }

        return null;
    }

    /**
     * Builds the Complete request for the logged-in user from labelData, together with the
     * shipment numbers of all replanned shipments. The list is empty when none are replanned, and
     * the result is null without labelData.
     */
    public static LabelActionRequest getUpdateLabelReq(LabelDataManager labelData) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : getUpdateLabelReq");
        if (labelData == null) {
            trace.stop();
            return null;
        }

        LabelActionRequest labelReq = new LabelActionRequest();
        labelReq.setAction("Complete");
        labelReq.setUser(NodeRepository.getInstance().getUserNodeData().getLoginId());
        labelReq.buildLabels(labelData);
        ArrayList<String> _orderNos = new ArrayList<>();

        if (!isListEmpty(labelData.getShipments())) {
            for (Shipment shipment : labelData.getShipments()) {
                // Shipment numbers are collected here, not order numbers.
                if (shipment.isReplanned())
                    _orderNos.add(shipment.getShipmentNo());
            }
        }
        labelReq.setReplannedShipments(_orderNos);
        trace.stop();
        return labelReq;
    }

    /**
     * Writes one status and node to this label and all of its descendants. An empty or null status
     * marks each of them as reset.
     */
    public static void setLabelStatus(ShipmentLabel currentLabel, String status, String currentNode) {
        if (currentLabel == null)
            return;

        currentLabel.setViewStatus(status);
        currentLabel.setResetValue(TextUtils.isEmpty(status));
        currentLabel.setViewScannedAtNode(currentNode);

        if (currentLabel.hasChildren())
            for (ShipmentLabel label : currentLabel.getChildShipmentLabels())
                setLabelStatus(label, status, currentNode);
    }

    /**
     * Walks up one parent at a time, recomputing each parent from its children. Each step searches
     * the whole tree from topLabel, so the cost grows with depth times tree size.
     */
    public static void updateAncestorLabels(ShipmentLabel topLabel, ShipmentLabel parentLabel, String currentNode) {
        ShipmentLabel parent = findLabelById(topLabel, parentLabel.getParentLabelId());
        if (parent == null)
            return;

        updateParentLabel(parent, currentNode);
        updateAncestorLabels(topLabel, parent, currentNode);
    }

    /**
     * Recomputes a parent's view status from its children using the rule in the comments below.
     */
    public static void updateParentLabel(ShipmentLabel currentLabel, String currentNode) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : updateParentLabel");
        // Excluded labels keep both their status and their node untouched.
        if (currentLabel.isExcluded()) {
            trace.stop();
            return;
        }

        boolean isParentLabelEmpty = currentLabel.hasNoChildren();
        // The node is stamped before the empty check, so a childless label still records where it
        // was updated.
        currentLabel.setViewScannedAtNode(currentNode);

        if (isParentLabelEmpty) {
            currentLabel.setViewStatus(null);
            trace.stop();
            return;
        }

        // A loaded or unloaded child decides the status at once; otherwise damaged wins over missing
        int unloadedCount = 0, loadedCount = 0, damageCount = 0, missingCount = 0;
        // Excluded and zone-type children never count. Any other child that is not loaded must have
        // a non-null view status. Example: children Missing, Damaged, Loaded give Loaded; Missing,
        // Damaged give Damaged; only zone children give null.
        for (ShipmentLabel label : currentLabel.getChildShipmentLabels()) {
            if (label.isExcluded() || TripStatusLists.zoneTypes.contains(label.getType()))
                continue;

            if (label.isLoaded()) {
                loadedCount++;
                break;
            } else if (label.getViewStatus().equalsIgnoreCase("Unloaded")) {
                unloadedCount++;
                break;
            } else if (label.isMissing())
                missingCount++;
            else if (label.isDamaged())
                damageCount++;
        }

        if (loadedCount > 0)
            currentLabel.setViewStatus("Loaded");
        else if (unloadedCount > 0)
            currentLabel.setViewStatus("Unloaded");
        else if (damageCount > 0)
            currentLabel.setViewStatus("Damaged");
        else if (missingCount > 0)
            currentLabel.setViewStatus("Missing");
        else
            currentLabel.setViewStatus(null);

        trace.stop();
    }

    /**
     * Finds the first label, in depth-first pre-order, whose id equals parentLabelId ignoring
     * case, with topLabel itself checked first. It returns null for a null root or an empty id.
     */
    public static ShipmentLabel findLabelById(ShipmentLabel topLabel, String parentLabelId) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : findLabelById");
        if (TextUtils.isEmpty(parentLabelId) || topLabel == null) {
            trace.stop();
            return null;
        }

        // Clearing first is required; findLabelByName would otherwise stop at the previous
        // search's hit.
        foundLabel = null;
        ShipmentLabel label = findLabelByName(topLabel, parentLabelId);
        trace.stop();

        return label;
    }

    /**
     * Collects every label in the tree whose id is listed and whose type is allowed, in pre-order.
     * The root is included when it matches. It returns an empty list when ids, types or the root
     * are missing.
     */
    public static ArrayList findLabelsByIds(ShipmentLabel topLabel, List<String> labelIds, List<String> labelTypes) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : findLabelByIds");
        matchedLabels = new ArrayList<>();

        if (!isListEmpty(labelIds) && topLabel != null && !isListEmpty(labelTypes)) {
            collectLabelsByNameAndType(topLabel, labelIds, labelTypes);
        }

        trace.stop();

        return matchedLabels;
    }

    /**
     * Unlike findLabelByName, the id comparison here is exact and case-sensitive. A label id
     * listed twice is still added once per tree node that carries it.
     */
    public static void collectLabelsByName(ShipmentLabel currentLabel, List<String> targetLabelIds) {
        if (targetLabelIds.contains(currentLabel.getLabelId()))
            matchedLabels.add(currentLabel);

        if (currentLabel.hasNoChildren())
            return;

        for (ShipmentLabel label : currentLabel.getChildShipmentLabels())
            collectLabelsByName(label, targetLabelIds);

    }

    /**
     * Both conditions must hold. A label of an unlisted type is skipped, but its children are
     * still searched.
     */
    public static void collectLabelsByNameAndType(ShipmentLabel currentLabel, List<String> targetLabelIds, List<String> targetLabelTypes) {
        if (targetLabelIds.contains(currentLabel.getLabelId()) && targetLabelTypes.contains(currentLabel.getType()))
            matchedLabels.add(currentLabel);

        if (currentLabel.hasNoChildren())
            return;

        for (ShipmentLabel label : currentLabel.getChildShipmentLabels())
            collectLabelsByNameAndType(label, targetLabelIds, targetLabelTypes);
    }

    /**
     * Returns the first match in pre-order and sets foundLabel to it. Once foundLabel is set,
     * remaining siblings are skipped and each level returns it unchanged.
     */
    public static ShipmentLabel findLabelByName(ShipmentLabel currentLabel, String targetName) {
        if (currentLabel.getLabelId().equalsIgnoreCase(targetName)) {
            foundLabel = currentLabel;
            return foundLabel;
        }

        if (currentLabel.hasNoChildren())
            return foundLabel;

        for (ShipmentLabel label : currentLabel.getChildShipmentLabels()) {
            if (foundLabel != null)
                break;

            findLabelByName(label, targetName);
        }

        return foundLabel;
    }

    /**
     * Carries local view changes onto the server copy. The local tree is flattened to an id map,
     * the matching server labels take the local view values, and server labels missing locally are
     * recorded by level. It returns early if either side or the local tree is missing.
     */
    public static void updateLocalServerData(LabelDataManager labelData, LabelDataManager serverLabelData) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : updateLocalServerData");
        if (serverLabelData == null || labelData == null) {
            trace.stop();
            return;
        }

        if (labelData.getShipmentLabels() == null) {
            trace.stop();
            return;
        }

        HashMap<String, ShipmentLabel> updatedLabelList = new HashMap<>();
        collectLabelUpdates(labelData.getShipmentLabels(), updatedLabelList);
        updateLabelStatus(serverLabelData, updatedLabelList);

        trace.stop();
    }

    /**
     * Maps every descendant of currentLabel by id, excluding currentLabel itself. When an id
     * repeats, the later label in pre-order wins.
     */
    public static void collectLabelUpdates(ShipmentLabel currentLabel, Map<String, ShipmentLabel> labelMap) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : getLabelUpdates");
        if (currentLabel == null || currentLabel.hasNoChildren()) {
            trace.stop();
            return;
        }

        for (ShipmentLabel label : currentLabel.getChildShipmentLabels()) {
            labelMap.put(label.getLabelId(), label);
            collectLabelUpdates(label, labelMap);
        }
        trace.stop();
    }

    /**
     * The update info is marked as synced and stored even when the map is empty and no labels were
     * classified.
     */
    public static void updateLabelStatus(LabelDataManager labelData, Map<String, ShipmentLabel> labelMap) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : updateLabelStatus");
        if (labelData.getShipmentLabels() == null) {
            trace.stop();
            return;
        }

        LabelUpdateInfo labelUpdateInfo = new LabelUpdateInfo();
        if (!isMapEmpty(labelMap))
            classifyLabelUpdates(labelData.getShipmentLabels(), labelMap, labelUpdateInfo);
        labelUpdateInfo.setServerSync(true);
        labelData.setLabelUpdateInfo(labelUpdateInfo);

        trace.stop();
    }

    /**
     * For each descendant with a type, a label known locally takes the local view status, node and
     * reset flag. Otherwise it is recorded by type: zone at level one, tote at level two, bag at
     * level three. Labels of any other type are not recorded.
     */
    public static void classifyLabelUpdates(ShipmentLabel currentlabel, Map<String, ShipmentLabel> updatedLabels, LabelUpdateInfo labelUpdateInfo) {
        if (currentlabel == null || currentlabel.hasNoChildren())
            return;

        for (ShipmentLabel label : currentlabel.getChildShipmentLabels()) {
            // The continue comes before the recursive call, so a label without a type hides its
            // whole subtree from the update.
            if (label == null || TextUtils.isEmpty(label.getType()))
                continue;

            if (updatedLabels.containsKey(label.getLabelId())) {
                ShipmentLabel updatedlabel = updatedLabels.get(label.getLabelId());
                if (updatedlabel != null) {
                    label.setViewStatus(updatedlabel.getViewStatus());
                    label.setViewScannedAtNode(updatedlabel.getViewScannedAtNode());
                    label.setResetValue(updatedlabel.isResetValue());
                }
            } else if (TripStatusLists.zoneTypes.contains(label.getType()))
                labelUpdateInfo.getLevelOneLabels().put(label.getLabelId(), label.getType());
            else if (TripStatusLists.toteTypes.contains(label.getType()))
                labelUpdateInfo.getLevelTwoLabels().put(label.getLabelId(), label.getType());
            else if (TripStatusLists.bagTypes.contains(label.getType()))
                labelUpdateInfo.getLevelThreeLabels().put(label.getLabelId(), label.getType());

            classifyLabelUpdates(label, updatedLabels, labelUpdateInfo);
        }
    }

    /**
     * Merges a label subtree into the tree at the label named rootName. If that anchor is absent,
     * the subtree goes directly under topLabel. If the label already exists under the anchor, only
     * its children are merged.
     */
    public static void mergeFluidLabelData(ShipmentLabel topLabel, ShipmentLabel rootLabel, String rootName) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : recursionMergeFluidLabelData");
        if (topLabel == null || rootLabel == null || TextUtils.isEmpty(rootName)) {
            trace.stop();
            return;
        }

        ShipmentLabel parent = findLabelById(topLabel, rootName);
        if (parent != null) {
            ShipmentLabel matchedLabel = findLabelById(parent, rootLabel.getLabelId());

            // New under this anchor: the whole subtree is attached in one step and its parent id
            // is pointed at the anchor.
            if (matchedLabel == null) {
                rootLabel.setParentLabelId(parent.getLabelId());
                parent.addChildShipmentLabel(rootLabel);

            } else if (rootLabel.hasChildren()) {
                for (ShipmentLabel _child : rootLabel.getChildShipmentLabels())
                    mergeFluidLabelData(parent, _child, _child.getParentLabelId());
            }
        } else {
            rootLabel.setParentLabelId(topLabel.getLabelId());
            topLabel.addChildShipmentLabel(rootLabel);
        }

        trace.stop();
    }


    /**
     * Deletes each listed label, with its whole subtree, from under shipmentLabel, and removes
     * found ids from the caller's set. Only the first occurrence of an id is removed, and the root
     * itself is never removed.
     */
    public static void recursionRemoveLabels(ShipmentLabel shipmentLabel, TreeSet<String> labels) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : recursionRemoveLabels");
        if (shipmentLabel == null || isSetEmpty(labels)) {
            trace.stop();
            return;
        }

        if (shipmentLabel.hasNoChildren()) {
            trace.stop();
            return;
        }

        Iterator<ShipmentLabel> itr = shipmentLabel.getChildShipmentLabels().iterator();

        ShipmentLabel label;
        while (itr.hasNext()) {
            // The search stops as soon as every listed id has been found.
            if (isSetEmpty(labels)) {
                trace.stop();
                return;
            }

            label = itr.next();
            if (labels.contains(label.getLabelId())) {
                itr.remove();
                labels.remove(label.getLabelId());
            } else {
                recursionRemoveLabels(label, labels);
            }
        }
        trace.stop();
    }

    /**
     * Returns true at the first shipment without labels whose classification is not RETURN,
     * compared without case, and which is not replanned.
     */
    public static boolean isMoreForwardOrderPresentForNoLabel(LabelDataManager labelData) {
        Trace trace = PerfTraceFactory.startTrace("LabelHelper : isMoreForwardOrderPresentForNoLabel");
        if (labelData == null || isListEmpty(labelData.getShipments())) {
            trace.stop();
            return false;
        } else {
            for (Shipment shipment : labelData.getShipments()) {
                if (isSetEmpty(shipment.getLabels())) {
                    if (shipment.getOrderClassification().equalsIgnoreCase("RETURN") || shipment.isReplanned())
                        continue;

                    trace.stop();
                    return true;
                }
            }
        }

        trace.stop();
        return false;
    }

    /**
     * Checks the root and then each subtree in pre-order, returning true at the first actionable
     * label outside allowedLabels. The set must be non-null once an actionable label is reached.
     */
    public static boolean hasUnmatchedLabel(ShipmentLabel currentLabel, HashSet<String> allowedLabels) {
        if (currentLabel == null)
            return false;

        if (currentLabel.isActionable() && !allowedLabels.contains(currentLabel.getLabelId()))
            return true;

        if (currentLabel.hasNoChildren())
            return false;

        for (ShipmentLabel label : currentLabel.getChildShipmentLabels()) {
            if (hasUnmatchedLabel(label, allowedLabels))
                return true;
        }

        return false;
    }


    /**
     * A null container counts as empty in each of these checks.
     */
    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isSetEmpty(Set<?> set) {
        return set == null || set.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * These overloads delegate to the checks above and add no behaviour of their own.
     */
    public static boolean isEmpty(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return isEmpty(collection);
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    public static boolean isNullOrEmptyMap(Map<?, ?> map) {
        return isMapEmpty(map);
    }

    /**
     * Each call gives a new, empty, insertion-ordered map.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap<>();
    }

    /**
     * The value comes from the registry's current entry; the local flag is not used in the result.
     */
    @Override
    public Object get() {
        ConfigFlag<Long> flag = ConfigFlags.longFlag;
        return FlagRegistry.instance.get().value();
    }

    /**
     * Both animation callbacks do nothing.
     */
    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }

    public void onTransform(CountProvider countProvider, float mapScreenX, float mapScreenY, float scaleFactor) {
        throw null;
    }

    /**
     * Levels from 4 up are always allowed, so info, warn, error and assert pass; lower levels pass
     * only if the platform allows them for the tag.
     */
    public boolean canLog(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    /**
     * Component creation is delegated to the registrar's factory with the lookup passed through.
     */
    @Override
    public Object create(ComponentLookup lookup) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(lookup);
    }

    /**
     * Reads settings JSON into SettingsData. The fabric, app and features objects and the app
     * status and id fields are required, and getJSONObject or getString throws JSONException when
     * they are absent. The remaining fields fall back to defaults.
     */
    @Override
    public SettingsData parseSettings(TreeUtils treeUtils, JSONObject jSONObject) throws JSONException {
        int optInt = jSONObject.optInt("settings_version", 0);
        int optInt2 = jSONObject.optInt("cache_duration", 3600);
        JSONObject jSONObject2 = jSONObject.getJSONObject("fabric");
        JSONObject jSONObject3 = jSONObject.getJSONObject("app");
        String string = jSONObject3.getString("status");
        // Status "new" selects the base settings endpoint; any other status appends the bundle id
        // to it.
        boolean equals = "new".equals(string);
        String string2 = jSONObject2.getString("bundle_id");
        String string3 = jSONObject2.getString("org_id");
        String settingsUrl = equals ? "https://update.crashlytics.com/spi/v1/platforms/android/apps" : String.format(Locale.US, "https://update.crashlytics.com/spi/v1/platforms/android/apps/%s", string2);
        String format = String.format(Locale.US, "https://reports.crashlytics.com/spi/v1/platforms/android/apps/%s/reports", string2);
        String format2 = String.format(Locale.US, "https://reports.crashlytics.com/sdk-api/v1/platforms/android/apps/%s/minidumps", string2);
        // Missing flags default to false and missing upload variants to 0.
        boolean optBoolean = jSONObject3.optBoolean("update_required", false);
        AppSettingsData appData = new AppSettingsData(string, settingsUrl, format, format2, string2, string3, optBoolean, jSONObject3.optInt("report_upload_variant", 0), jSONObject3.optInt("native_report_upload_variant", 0));
        SessionSettings sessionData = new SessionSettings(8, 4);
        JSONObject jSONObject4 = jSONObject.getJSONObject("features");
        // An explicit expires_at is used as given; otherwise expiry is now plus cache_duration
        // seconds. Example: the default 3600 becomes 3,600,000 ms. The long cast comes before the
        // multiply, so large durations cannot overflow int.
        SettingsData settings = new SettingsData(jSONObject.has("expires_at") ? jSONObject.optLong("expires_at") : (((long) optInt2) * 1000) + System.currentTimeMillis(), appData,
                sessionData, new FeatureFlagData(jSONObject4.optBoolean("collect_reports", true), jSONObject4.optBoolean("collect_anrs", false)), optInt, optInt2);

        return settings;
    }

    // Drops the stack frames up to and including the last one of the given class
    public static Throwable addSuppressedThrowable(Throwable th, String str) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        // The whole trace is scanned so the last matching frame is kept, not the first.
        for (int index = 0; index < length; index++) {
            if (str.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        // With no match lastIndex stays -1, start is 0 and the trace is unchanged. Example: frames
        // [CollectionUtils.a, CollectionUtils.b, Caller.m] give start 2, leaving only Caller.m.
        int start = lastIndex + 1;
        th.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(stackTrace, start, length));
        return th;
    }

    /**
     * Example: 'c' is 99 and 'W' is 87, so 99 minus 87 gives 12. ':' follows '9' and 'g' follows
     * 'f' in ASCII, so the upper bounds are exclusive.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        // Uppercase works the same way: 'A' minus '7' is 65 minus 55, giving 10.
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        // Characters outside 0-9, a-f and A-F are rejected instead of mapped.
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    public static void throwLateinitError(String property) {
        LateinitException exception = new LateinitException("lateinit property " + property + " has not been initialized");
        // Frames from this class are dropped, so the trace starts at the code that asked for the
        // property.
        throw ((LateinitException) addSuppressedThrowable(exception, CollectionUtils.class.getName()));
    }

    public static void throwAbort() {
        AbortException exception = new AbortException();
        throw ((AbortException) addSuppressedThrowable(exception, CollectionUtils.class.getName()));
    }

    /**
     * Two nulls are equal; otherwise the first value's equals decides.
     */
    public static boolean areEqual(Object obj, Object obj2) {
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    /**
     * Returns -1, 0 or 1 from direct comparison, so subtraction cannot overflow.
     */
    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        }
        return first == second ? 0 : 1;
    }


    public static void requireNonNullWithMessage(Object obj, String message) {
        if (obj == null) {
            // The message is the given text followed by " must not be null", thrown as an
            // IllegalStateException.
            IllegalStateException illegalStateException = new IllegalStateException(message + " must not be null");
            throw ((IllegalStateException) addSuppressedThrowable(illegalStateException, CollectionUtils.class.getName()));
        }
    }

    public static void requireNonNullValue(Object obj) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException();
            // Each null check throws with this class's frames removed, so the top frame is the
            // caller.
            throw ((NullPointerException) addSuppressedThrowable(nullPointerException, CollectionUtils.class.getName()));
        }
    }

    public static void requireNonNullMessage(Object obj, String str) {
        if (obj == null) {
            NullPointerException nullPointerException = new NullPointerException(str + " must not be null");
            throw ((NullPointerException) addSuppressedThrowable(nullPointerException, CollectionUtils.class.getName()));
        }
    }

    /**
     * The message names the calling method and the parameter, found through the current stack.
     */
    public static void requireParameterNonNull(Object obj, String paramName) {
        if (obj == null) {
            String message = nonNullParameterMessage(paramName);
            NullPointerException nullPointerException = new NullPointerException(message);
            throw ((NullPointerException) addSuppressedThrowable(nullPointerException, CollectionUtils.class.getName()));
        }
    }

    /**
     * Same message as requireParameterNonNull, but thrown as an IllegalArgumentException.
     */
    public static void requireArgumentNonNull(Object obj, String paramName) {
        if (obj == null) {
            String message = nonNullParameterMessage(paramName);
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(message);
            throw ((IllegalArgumentException) addSuppressedThrowable(illegalArgumentException, CollectionUtils.class.getName()));
        }
    }

    /**
     * These three wrappers pass straight through and add one stack frame each.
     */
    public static void checkNotNullParameter(Object obj, String paramName) {
        requireParameterNonNull(obj, paramName);
    }

    public static void checkNotNullExpressionValue(Object obj, String expression) {
        requireNonNullMessage(obj, expression);
    }

    public static void checkNotNull(Object obj, String message) {
        requireNonNullWithMessage(obj, message);
    }

    /**
     * A fixed index of 4 is read from the current thread's trace. The method it names depends on
     * how many calls lie between here and the checked method, and a wrapper such as
     * checkNotNullParameter adds one.
     */
    public static String nonNullParameterMessage(String name) {
        StackTraceElement callerFrame = Thread.currentThread().getStackTrace()[4];
        return "Parameter specified as non-null is null: method " + callerFrame.getClassName() + "." + callerFrame.getMethodName() + ", parameter " + name;
    }

    /**
     * Appends obj as text. A mapper's result is cast to CharSequence and appended; otherwise text
     * is appended as is, a Character as one char, and anything else, null included, through
     * String.valueOf.
     */
    public static final void appendElement(Appendable appendable, Object obj, ElementMapper mapper) throws IOException {
        CharSequence charSequence;
        if (mapper != null) {
            obj = mapper.map(obj);
            charSequence = (CharSequence) obj;
        } else if (obj != null ? obj instanceof CharSequence : false) {
            charSequence = (CharSequence) obj;
        } else if (obj instanceof Character) {
            appendable.append(((Character) obj).charValue());
            return;
        } else {
            charSequence = String.valueOf(obj);
        }
        appendable.append(charSequence);
    }

    /**
     * Ensures a table exists and has the expected columns. It creates the table when missing,
     * requires every comma-separated mandatory column, runs the paired statement for each absent
     * extra column, and warns about leftover columns. A missing mandatory column is logged and
     * rethrown as SQLiteException.
     */
    public static void verifyTableColumns(Monitor monitor, SQLiteDatabase db, String name, String sqlCreateTable, String mandatoryColumnsStr, String[] extraColumnData) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        Cursor query = null;
        boolean tableExists = false;
        try {
            query = db.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{name}, null, null, null);
            tableExists = query.moveToFirst();
        } catch (SQLiteException e) {
            monitor.warningLogger.logWithArgs("Error querying for table", name, e);
        } finally {
            if (query != null) {
                query.close();
            }
        }
        if (!tableExists) {
            db.execSQL(sqlCreateTable);
        }
        try {
            HashSet<String> hashSet = new HashSet<>();
            // 22 is the length of "SELECT * FROM " (14) plus " LIMIT 0" (8), so the builder never
            // grows.
            StringBuilder sb = new StringBuilder(name.length() + 22);
            sb.append("SELECT * FROM ");
            sb.append(name);
            // LIMIT 0 returns no rows but still exposes the column names through the cursor.
            sb.append(" LIMIT 0");
            Cursor query2 = db.rawQuery(sb.toString(), null);
            try {
                Collections.addAll(hashSet, query2.getColumnNames());
            } finally {
                query2.close();
            }
            // Each found column is removed from the set, so what remains at the end is only the
            // columns not listed anywhere.
            for (String str : mandatoryColumnsStr.split(",")) {
                if (!hashSet.remove(str)) {
                    // 35 is "Table " (6) plus " is missing required column: " (29).
                    StringBuilder sb2 = new StringBuilder(name.length() + 35 + String.valueOf(str).length());
                    sb2.append("Table ");
                    sb2.append(name);
                    sb2.append(" is missing required column: ");
                    sb2.append(str);
                    throw new SQLiteException(sb2.toString());
                }
            }
            // Pairs of column name and the statement that adds it
            if (extraColumnData != null) {
                // Example: {"b", stmt} runs stmt only when column b is absent; a present b is just
                // removed from the set.
                for (int i = 0; i < extraColumnData.length; i += 2) {
                    if (!hashSet.remove(extraColumnData[i])) {
                        db.execSQL(extraColumnData[i + 1]);
                    }
                }
            }
            if (!hashSet.isEmpty()) {
                monitor.warningLogger.logWithArgs("Table has extra columns. table, columns", name, TextUtils.join(", ", hashSet));
            }
        } catch (SQLiteException e) {
            // Every SQLiteException in this block, including the missing-column one, is logged
            // under the table name and then rethrown.
            monitor.errorLogger.logWithArg("Failed to verify columns on table that was just created", name);
            throw e;
        }
    }

    /**
     * Leaves the database file readable and writable by its owner only. A failed step is logged as
     * a warning, and the remaining steps still run.
     */
    public static void restrictDatabaseFilePermissions(Monitor monitor, SQLiteDatabase db) {
        if (monitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File file = new File(db.getPath());
        // Access for everyone is cleared first; doing this after the owner grants would also take
        // away the owner's rights.
        if (!file.setReadable(false, false)) {
            monitor.warningLogger.logMessage("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            monitor.warningLogger.logMessage("Failed to turn off database write permission");
        }
        // The ownerOnly flag set to true grants read and write back to the owner alone.
        if (!file.setReadable(true, true)) {
            monitor.warningLogger.logMessage("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            monitor.warningLogger.logMessage("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Only exactly GET and HEAD, compared case-sensitively, return false, so "get" returns true. A
     * null method throws NullPointerException.
     */
    public static final boolean hasRequestBody(String method) {
        requireParameterNonNull(method, "method");
        return !areEqual(method, "GET") && !areEqual(method, "HEAD");
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is shifted up by other.
     * Example: -7 % 3 is -1, which becomes 2. A zero divisor throws ArithmeticException.
     */
    public static final int floorMod(int $this$floorMod, int other) {
        int mod = $this$floorMod % other;
        return mod < 0 ? mod + other : mod;
    }
}
