/*
 * Builds and maintains a tree of UiPackage labels for the selected trip out of the consignment's
 * PackageNode tree, then derives statuses, ordering, counts and reset dialogs from it.
 * refreshLabels picks the tree's shape from the node kind and trip direction: it groups totes per
 * destination with groupByFc, merges connection-based FC groups from buildLabelTree through
 * attachLabel, or lists totes flat, converting subtrees with toLabel and copyChildren. moveToFront
 * and updateParentStatus walk upward by parent id with findLabel, and computeStats rolls the tree
 * up into a LabelCounts map stored on the response. The static fields found and collected carry
 * results between calls, so findLabel resets found before each search and callers of collectByCode
 * or collectByName must assign a fresh collected list first.
 */
package app.label;

import android.text.TextUtils;

import app.consignment3.ConsignmentResponse;
import app.consignment3.LoadingSummary;
import app.consignment3.PackageNode;
import app.consignment3.UiPackage;
import app.model.ActionDialog;
import app.label2.LabelCounts;
import app.perf.PerfTraceFactory;
import app.repository.ConsignmentRepository;
import app.repository.NodeRepository;
import app.repository.TripRepository;
import app.trip.TripActivity;
import app.trip.TripConnection;
import app.util2.CollectionUtils;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.TripStatusLists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class LabelHelper {

    /**
     * Result slot shared by findRecursive and findLabel; it stays null until a match is seen, and
     * a non-null value stops the search.
     */
    public static UiPackage found;
    /**
     * Output list filled by collectByCode and collectByName; it is never reset here, so the caller
     * assigns a new list before collecting, as computeStats does.
     */
    public static ArrayList<UiPackage> collected;

    /**
     * Pre-order walk that compares ids without regard to case. Because matches go into the static
     * found field rather than the return value, each sibling loop checks found first and stops
     * once any deeper call has matched. Call it through findLabel, since a stale found from an
     * earlier search would be returned at once.
     */
    public static UiPackage findRecursive(UiPackage packageNode, String packageId) { //Depth-first search for the label with the given id.
        if (packageNode.getPackageId().equalsIgnoreCase(packageId)) {
            found = packageNode;
            return found;
        }
        if (!packageNode.hasNoChildPackages())
            for (UiPackage child : packageNode.getChildPackages()) {
                if (found != null)
                    return found;
                findRecursive(child, packageId);
            }
        return found;
    }

    /**
     * An empty or null id and a null root both give null without touching found; otherwise found
     * is cleared, so every search starts fresh.
     */
    public static UiPackage findLabel(UiPackage topNode, String packageId) {

        if (TextUtils.isEmpty(packageId) || topNode == null)
            return null;

        found = null;
        return findRecursive(topNode,  packageId);
    }

    /**
     * For example, an unloadable type outside unloadingIssues is always allowed, whatever the
     * issue type; a type inside that list is allowed only when the issue type is in it too.
     */
    public static boolean isAllowed(String unloadableType, String issueType) {

        //Unloadable, if type is not in the list of Issues.
        if (!TripStatusLists.unloadingIssues.contains(unloadableType))
            return true;

        //Else, the issue type must be in the same list.
        return TripStatusLists.unloadingIssues.contains(issueType);
    }

    /**
     * Converts one node and, through copyChildren, its whole subtree. The given parentId becomes
     * the label's parent, so the UI tree can hang it under a synthetic node, while the node's own
     * parent id is kept as originalParentLabelId.
     */
    public static UiPackage toLabel(String parentId, PackageNode packageNode) {

        if (packageNode == null)
            return null;

        UiPackage uiPackage = new UiPackage();
        uiPackage.setPackageId(packageNode.getPackageId());
        uiPackage.setPackageType(packageNode.getPackageType());
        uiPackage.setClassification(packageNode.getClassification());
        uiPackage.setContainerId(packageNode.getContainerId());
        uiPackage.setViewStatus(packageNode.getViewStatus());
        uiPackage.setStatus(packageNode.getStatus());
        uiPackage.setDestinationNode(packageNode.getDestinationNode());
        uiPackage.setOriginNode(packageNode.getOriginNode());
        uiPackage.setOriginalParentLabelId(packageNode.getParentPackageId());
        uiPackage.setParentPackageId(parentId);
        uiPackage.setExcluded(packageNode.isExcluded());
        uiPackage.setDisabledReason(packageNode.getDisabledReason());
        // toLabel and copyChildren call each other, and each converted child gets this label's id
        // as its parent id.
        copyChildren(packageNode, uiPackage);

        return uiPackage;
    }

    /**
     * Pre-order walk that adds every node whose type is in types, including matches nested inside
     * other matches; children are searched even when the node itself matched.
     */
    public static void collectMatching(PackageNode packageNode, List<PackageNode> out, List<String> types) {

        if (types.contains(packageNode.getPackageType()))
            out.add(packageNode);

        if (packageNode.hasNoChildPackages())
            return;

        for (PackageNode child : packageNode.getChildPackages()) {
            collectMatching(child, out, types);
        }
    }

    public static void copyChildren(PackageNode packageNode, UiPackage uiPackage) {

        if (packageNode == null || uiPackage == null)
            return;

        // A null or empty child list is stored as null rather than as an empty list, so callers
        // test with hasNoChildPackages or hasChildPackages instead of reading the list directly.
        if (CollectionUtils.isEmpty(packageNode.getChildPackages())) {
            uiPackage.setChildPackages(null);
            return;
        }

        for (PackageNode child : packageNode.getChildPackages()) {
            UiPackage label = toLabel(uiPackage.getPackageId(), child);
            uiPackage.addChildPackage(label);
        }
    }

    /**
     * Same pre-order walk as collectMatching but over UI labels, matching on package type and
     * appending to the static collected list.
     */
    public static void collectByCode(UiPackage parent, List<String> childTypes) {

        if (childTypes.contains(parent.getPackageType()))
            collected.add(parent);

        if (parent.hasNoChildPackages())
            return;

        for (UiPackage child : parent.getChildPackages()) {
            collectByCode(child, childTypes);
        }
    }


    /**
     * Buckets every tote in the subtree by destination, as map[fcKey][nodeKey] -> labels, with
     * insertion order kept by LinkedHashMap. handledTotes holds ids already placed, so a tote
     * reached twice is added only once. For example, a tote with destination "X" lands under fcKey
     * "X" and nodeKey "X:X", and one with no destination under "Default-FC" and
     * "Default-FC:Default-FC".
     */
    public static void groupByFc(PackageNode parentPackageNode, LinkedHashMap<String, LinkedHashMap<String, ArrayList<UiPackage>>> map, List<String> handledTotes) {

        if (parentPackageNode == null)
            return;

        if (TripStatusLists.toteTypes.contains(parentPackageNode.getPackageType())) {

            if (!handledTotes.contains(parentPackageNode.getPackageId())) {
                handledTotes.add(parentPackageNode.getPackageId());

                String fcKey = TextUtils.isEmpty(parentPackageNode.getDestinationNode()) ? "Default-FC" : parentPackageNode.getDestinationNode();
                // The nodeKey repeats the FC id on both sides of ':', the same form buildLabelTree
                // gives its UI_FC_CHILD ids (fcName + ":" + fcName), so attachLabel can later
                // match the two trees by id.
                String nodeKey = fcKey + ":" + fcKey;

                LinkedHashMap<String, ArrayList<UiPackage>> nodeMap = map.get(fcKey);

                if (CollectionUtils.isMapEmpty(nodeMap)) {
                    nodeMap = new LinkedHashMap<>();
                    map.put(fcKey, nodeMap);
                }

                if (!TextUtils.isEmpty(nodeKey)) {
                    // The tote keeps its full subtree and gets nodeKey as its parent id, so it
                    // sits under the FC child group.
                    UiPackage toteLabel = toLabel(nodeKey, parentPackageNode);

                    ArrayList<UiPackage> toteLabels = new ArrayList<>();
                    if (nodeMap.containsKey(nodeKey)) {
                        toteLabels = nodeMap.get(nodeKey);
                    }

                    toteLabels.add(toteLabel);

                    nodeMap.put(nodeKey, toteLabels);
                }
            }

        }

        // The walk goes on inside totes as well, so totes nested in other totes are grouped too.
        if (parentPackageNode.hasNoChildPackages())
            return;

        for (PackageNode packageNode : parentPackageNode.getChildPackages()) {
            groupByFc(packageNode, map, handledTotes);
        }
    }

    public static void collectByName(UiPackage parent, List<String> onTopNodes) {

        if (onTopNodes.contains(parent.getPackageId()))
            collected.add(parent);

        if (parent.hasNoChildPackages())
            return;

        for (UiPackage child : parent.getChildPackages()) {
            collectByName(child, onTopNodes);
        }
    }

    /**
     * Builds a skeleton from the selected trip's connections: LABEL_TOP, then one UI_FC_PARENT per
     * connection destination, then one UI_FC_CHILD under each, with id fcName:fcName. Connections
     * without a destination are skipped, and there are no package labels. Returns null when no
     * trip is selected or it has no connections.
     */
    public static UiPackage buildLabelTree() {

        TripActivity tripActivity = TripRepository.getInstance().getSelectedTrip();

        if (tripActivity == null || CollectionUtils.isEmpty(tripActivity.getConnections()))
            return null;

        UiPackage topNode = new UiPackage("LABEL_TOP", "APP_TYPE", null);

        ArrayList<UiPackage> fcLevelLabels = new ArrayList<>();

        for (TripConnection connection : tripActivity.getConnections()) {

            if (TextUtils.isEmpty(connection.getDestinationNode()))
                continue;

            String fcName = connection.getDestinationNode();

            UiPackage fcLabelParent = new UiPackage(fcName, "UI_FC_PARENT", topNode.getPackageId());
            fcLabelParent.setDestinationNode(fcName);
            fcLevelLabels.add(fcLabelParent);

            ArrayList<UiPackage> childLabels = new ArrayList<>();

            UiPackage fcLabelChild = new UiPackage(fcName + ":" + fcLabelParent.getPackageId(), "UI_FC_CHILD", fcLabelParent.getPackageId());
            fcLabelChild.setDestinationNode(fcName);
            childLabels.add(fcLabelChild);

            fcLabelParent.setChildPackages(childLabels);
        }

        topNode.setChildPackages(fcLevelLabels);
        return topNode;
    }

    /**
     * Hangs uiPackage under the label whose id is ihdId, or under topNode when no such label
     * exists. If uiPackage's id is already in that subtree, its children are merged one level
     * down, each under its own parent id. This is how a second tree with the same ids is merged
     * without duplicates. For example, attaching a LABEL_TOP tree at LABEL_TOP finds LABEL_TOP on
     * both sides and goes on to its FC parents, and then to their FC children.
     */
    public static void attachLabel(UiPackage topNode, UiPackage uiPackage, String ihdId) {

        if (uiPackage == null || TextUtils.isEmpty(ihdId))
            return;

        UiPackage found = findLabel(topNode, ihdId);

        if (found != null) {
            //Add the label under the found Label
            if (findLabel(found, uiPackage.getPackageId()) == null) {
                uiPackage.setParentPackageId(found.getPackageId());
                found.addChildPackage(uiPackage);
            } else if (uiPackage.hasChildPackages()) { //If already attached, attach its children instead.
                for (UiPackage child : uiPackage.getChildPackages()) {
                    attachLabel(found, child, child.getParentPackageId());
                }
            }
        } else {
            //Add the label on Top-node
            uiPackage.setParentPackageId(topNode.getPackageId());
            topNode.addChildPackage(uiPackage);
        }
    }

    /**
     * Maps the id of each descendant to its label, leaving out the root itself; when ids repeat,
     * the label visited last wins.
     */
    public static void collectNodes(UiPackage uiPackage, Map<String, UiPackage> nodesMap) {

        if (uiPackage == null)
            return;

        if (uiPackage.hasNoChildPackages())
            return;

        for (UiPackage node : uiPackage.getChildPackages()) {
            nodesMap.put(node.getPackageId(), node);
            collectNodes(node, nodesMap);
        }
    }

    /**
     * Rebuilds the response's UI tree, and only for return trips. Without consignment packages, an
     * outbound trip gets the connection skeleton and any other trip gets no tree. A hub node on an
     * outbound trip gets totes grouped per FC. An FC node on an inbound trip gets a flat list of
     * totes under LABEL_TOP. Any other case gets a LABEL_TOP with an empty child list.
     */
    public static void refreshLabels(TripActivity tripActivity, ConsignmentResponse consignmentResponse) {

        //Only Return Trip
        if (!tripActivity.isReturnTrip())
            return;

        if (consignmentResponse == null)
            return;

        PackageNode tree = consignmentResponse.getConsignmentPackages();
        ArrayList<UiPackage> hubLabels = null;

        if (consignmentResponse.getConsignmentPackages() == null) {
            if (tripActivity.isOutBound())
                consignmentResponse.setUiPackages(buildLabelTree());
            else
                consignmentResponse.setUiPackages(null);
            return;
        }

        UiPackage topLabelParent = new UiPackage("LABEL_TOP", "APP_TYPE", null);
        ArrayList<UiPackage> childLabels = new ArrayList<>();

        NodeRepository repository = NodeRepository.getInstance();

        if (repository.isHubNode() && tripActivity.isOutBound()) {

            List<PackageNode> topNodes = tree.getChildPackages();

            if (!CollectionUtils.isEmpty(topNodes)) {

                LinkedHashMap<String, LinkedHashMap<String, ArrayList<UiPackage>>> toteGrouped = new LinkedHashMap<>();
                // The tree's top children are copied into a new list and wrapped in a synthetic
                // LABEL_TOP node, so groupByFc can begin at one root without changing the
                // response's own tree.
                ArrayList<PackageNode> topNodesCopy = new ArrayList<>(topNodes);
                List<String> handledTotes = new ArrayList<>();

                //Wrap the top nodes in a synthetic parent node
                PackageNode parent = new PackageNode("LABEL_TOP");
                parent.setChildPackages(topNodesCopy);

                groupByFc(parent, toteGrouped, handledTotes);

                if (!CollectionUtils.isMapEmpty(toteGrouped)) {

                    // hubLabels stays null when there are no top nodes or no totes, and in that
                    // case the resulting LABEL_TOP gets null children.
                    hubLabels = new ArrayList<>();

                    for (Map.Entry<String, LinkedHashMap<String, ArrayList<UiPackage>>> entry : toteGrouped.entrySet()) {

                        // Each destination key becomes a UI_FC_PARENT, and each nodeKey under it a
                        // UI_FC_CHILD that takes over the grouped tote list directly.
                        UiPackage fcLabel = new UiPackage(entry.getKey(), "UI_FC_PARENT", "LABEL_TOP");
                        fcLabel.setDestinationNode(entry.getKey());
                        hubLabels.add(fcLabel);

                        ArrayList<UiPackage> fcLabels = new ArrayList<>();
                        LinkedHashMap<String, ArrayList<UiPackage>> labelMap = entry.getValue();

                        if (CollectionUtils.isMapEmpty(labelMap))
                            continue;

                        for (Map.Entry<String, ArrayList<UiPackage>> labelEntry : labelMap.entrySet()) {

                            UiPackage fcChildLabel = new UiPackage(labelEntry.getKey(), "UI_FC_CHILD", fcLabel.getPackageId());
                            fcChildLabel.setDestinationNode(fcLabel.getDestinationNode());
                            fcChildLabel.setChildPackages(labelEntry.getValue());
                            fcLabels.add(fcChildLabel);

                            if (CollectionUtils.isEmpty(fcChildLabel.getChildPackages()))
                                continue;

                            // The tote labels already got nodeKey as their parent in groupByFc;
                            // this sets it again from the child group's own id, which is the same
                            // key.
                            for (UiPackage child : fcChildLabel.getChildPackages()) {
                                child.setParentPackageId(fcChildLabel.getPackageId());
                            }
                        }

                        fcLabel.setChildPackages(fcLabels);
                    }

                    UiPackage parentLabel = new UiPackage("LABEL_TOP", "APP_TYPE", null);
                    parentLabel.setChildPackages(hubLabels);

                    //Attach LabelTree to Existing Tree.
                    attachLabel(parentLabel, buildLabelTree(), "LABEL_TOP");
                }
            }

            childLabels = hubLabels;

        } else if (repository.isFCNode() && tripActivity.isInbound()) {

            List<PackageNode> totePackages = new ArrayList<>();
            // Collects every tote at any depth, so nested totes show up both on their own at the
            // top and inside their parent tote's converted subtree.
            collectMatching(consignmentResponse.getConsignmentPackages(), totePackages, TripStatusLists.toteTypes);

            if (!CollectionUtils.isEmpty(totePackages)) {

                for (PackageNode totePackage : totePackages) {
                    UiPackage label = toLabel("LABEL_TOP", totePackage);
                    childLabels.add(label);
                }

            }

        }

        topLabelParent.setChildPackages(childLabels);
        consignmentResponse.setUiPackages(topLabelParent);
    }

    /**
     * Sets the same view status on the label and its whole subtree, for example to mark or clear a
     * tote together with its contents.
     */
    public static void setStatusRecursive(UiPackage uiPackage, String packageStatus) {

        if (uiPackage == null)
            return;

        uiPackage.setViewStatus(packageStatus);

        if (uiPackage.hasChildPackages()) {
            for (UiPackage child : uiPackage.getChildPackages()) {
                setStatusRecursive(child, packageStatus);
            }
        }
    }

    /**
     * Copies view statuses by id from nodesMap onto mainNode's descendants, such as a map built by
     * collectNodes from an earlier tree. The root is not updated, and ids missing from the map
     * keep their status.
     */
    public static void applyStatusFrom(UiPackage mainNode, Map<String, UiPackage> nodesMap) {

        if (mainNode == null || mainNode.hasNoChildPackages())
            return;

        for (UiPackage child : mainNode.getChildPackages()) {

            // A null child, or one with no type, is skipped together with its whole subtree,
            // because the recursion below is not reached.
            if (child == null || TextUtils.isEmpty(child.getPackageType()))
                continue;

            if (nodesMap.containsKey(child.getPackageId())) {
                UiPackage matched = nodesMap.get(child.getPackageId());

                if (matched != null) {
                    child.setViewStatus(matched.getViewStatus());
                }
            }

            applyStatusFrom(child, nodesMap);
        }
    }

    /**
     * Removes the labels whose ids are in packageIds, at any depth, and also removes those ids
     * from the caller's set, which is changed in place. A removed label's subtree is not searched.
     * Because a found id leaves the set, only the first label with a repeated id is removed, and
     * the walk ends early once the set is empty.
     */
    public static void removeLabels(UiPackage uiPackage, TreeSet<String> packageIds) {

        if (uiPackage == null || CollectionUtils.isSetEmpty(packageIds))
            return;

        if (uiPackage.hasNoChildPackages())
            return;

        // The Iterator is needed so that children can be removed while the list is being walked.
        Iterator<UiPackage> iterator = uiPackage.getChildPackages().iterator();

        while (iterator.hasNext()) {

            if (CollectionUtils.isSetEmpty(packageIds))
                return;

            UiPackage child = iterator.next();

            //Drop matching labels, search deeper in the others.
            if (packageIds.contains(child.getPackageId())) {
                iterator.remove();
                packageIds.remove(child.getPackageId());
                continue;
            }

            removeLabels(child, packageIds);
        }
    }

    /**
     * Moves child to index 0 among its siblings and then does the same for each ancestor. The
     * recursion ends at the root, whose parent id is empty, because findLabel then returns null.
     */
    public static void moveToFront(UiPackage uiPackage, UiPackage child) {

        UiPackage parent = findLabel(uiPackage, child.getParentPackageId());

        if (parent == null)
            return;

        Trace sortTrace = PerfTraceFactory.startTrace("UILabelHelper : updateSort");

        if (!parent.hasNoChildPackages()) {

            int indexOf = parent.getChildPackages().indexOf(child);

            if (indexOf > 0) {
                try {
                    // With child taken out, the former first sibling is appended to the end and
                    // removed from the front, and then child goes in at index 0. For example, [A,
                    // B, C] with child C becomes [C, B, A].
                    parent.getChildPackages().remove(indexOf);
                    UiPackage tote = parent.getChildPackages().get(0);
                    parent.getChildPackages().add(parent.getChildPackages().size(), tote);
                    parent.getChildPackages().remove(0);
                    parent.getChildPackages().add(0, child);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        sortTrace.stop();
        moveToFront(uiPackage, parent);
    }

    /**
     * Works out a parent's view status from its direct children and repeats this up to the root,
     * as moveToFront does. Excluded parents keep their status, but their ancestors are still
     * updated.
     */
    public static void updateParentStatus(UiPackage uiPackage, UiPackage child) {

        UiPackage parent = findLabel(uiPackage, child.getParentPackageId());

        if (parent == null)
            return;

        Trace parentLabelTrace = PerfTraceFactory.startTrace("UILabelHelper : updateParentLabel");

        if (!parent.isExcluded()) {

            if (!parent.hasNoChildPackages()) {

                int loadedCount = 0;
                int unLoadedCount = 0;
                int missingCount = 0;
                int damageCount = 0;
                int vehicleFullCount = 0;

                // Children with no status and zone-type children are ignored. The first child
                // found Loaded or Unloaded decides the result at once, so [Unloaded, Loaded] gives
                // Unloaded. Otherwise the priority is Damaged, then VehicleFull, then Missing, so
                // [Missing, Damaged] gives Damaged.
                for (UiPackage tote : parent.getChildPackages()) {
                    if (tote.isViewStatusEmpty())
                        continue;

                    if (TripStatusLists.zoneTypes.contains(tote.getPackageType()))
                        continue;

                    if (tote.isLoaded()) {

                        loadedCount = 1;
                        break;
                    } else if (tote.isUnloaded()) {

                        unLoadedCount = 1;
                        break;

                    } else if (tote.isMissing())
                        missingCount += 1;

                    else if (tote.isDamaged())
                        damageCount += 1;

                    else if (tote.isVehicleFull())
                        vehicleFullCount += 1;
                }

                String packageStatus = null;

                if (loadedCount > 0) {
                    packageStatus = "Loaded";

                } else if (unLoadedCount > 0) {
                    packageStatus = "Unloaded";

                } else if (damageCount > 0) {
                    packageStatus = "Damaged";

                } else if (vehicleFullCount > 0) {
                    packageStatus = "VehicleFull";

                } else if (missingCount > 0) {
                    packageStatus = "Missing";

                }

                // When no child counts toward any status, packageStatus stays null and the
                // parent's status is cleared.
                parent.setViewStatus(packageStatus);

                parentLabelTrace.stop();
                updateParentStatus(uiPackage, parent);
                return;
            }

            // A parent that is not excluded but has no children has nothing to derive from, so its
            // status is cleared.
            parent.setViewStatus(null);
        }

        parentLabelTrace.stop();
        updateParentStatus(uiPackage, parent);
    }


    /**
     * Builds the confirmation shown before a marked label's status is reset; an unmarked label
     * gives null. On outbound trips the reason and items carry the load trip id, and the items
     * then add the package id and current status. If the trip is neither outbound nor inbound, the
     * reason and positive text stay empty and the positive action id stays 0.
     */
    public static ActionDialog createResetDialog(UiPackage uiPackage) {

        if (uiPackage == null || uiPackage.isViewStatusEmpty())
            return null;

        String unloadMessage = "";

        String resetReason = "";
        String ctaPositive = "";
        int ctaPositiveRes = 0;

        String packageId = uiPackage.getPackageId();
        ArrayList<String> defaultItems = new ArrayList<>();

        TripRepository repository = TripRepository.getInstance();

        if (repository.isOutBound()) {

            if (uiPackage.hasViewStatus()) {
                resetReason = RILApp.getFormattedString(R.string.consignment_remove_warning, repository.getSelectedTrip().getLoadTripId());
                defaultItems.add(repository.getSelectedTrip().getLoadTripId());
                ctaPositive = RILApp.getStringRes(R.string.remove);
                ctaPositiveRes = R.string.action_consignment_remove;
            }

        } else if (repository.isInbound()) {

            if (uiPackage.isMissing()) {
                resetReason = RILApp.getStringRes(R.string.label_load_missing_warning);
                ctaPositive = RILApp.getStringRes(R.string.label_reset);
                ctaPositiveRes = R.string.action_warning_load;
            } else if (uiPackage.isDamaged()) {
                resetReason = RILApp.getStringRes(R.string.label_load_damaged_warning);
                ctaPositive = RILApp.getStringRes(R.string.label_reset);
                ctaPositiveRes = R.string.action_warning_load;
            } else if (!uiPackage.isVehicleFull()) {
                resetReason = RILApp.getStringRes(R.string.label_load_warning);
                ctaPositive = RILApp.getStringRes(R.string.action_undo_unload_label);
                ctaPositiveRes = R.string.action_warning_load;
            } else {
                resetReason = RILApp.getStringRes(R.string.label_load_vehicle_full_warning);
                ctaPositive = RILApp.getStringRes(R.string.label_reset);
                ctaPositiveRes = R.string.action_warning_load;
            }
        }

        String description = RILApp.getFormattedString(R.string.consignment_reset_message, packageId, uiPackage.getViewStatus(), resetReason);

        defaultItems.add(packageId);
        defaultItems.add(uiPackage.getViewStatus());

        ActionDialog dialog = new ActionDialog();
        dialog.setTitle(RILApp.getStringRes(R.string.label_warning));
        dialog.setMessage(description);
        dialog.setCancelText(RILApp.getStringRes(R.string.cancel));
        dialog.setCancelActionRes(R.string.action_label_reset_cancel);
        dialog.setPositiveText(ctaPositive);
        dialog.setPositiveActionRes(ctaPositiveRes);
        dialog.setItems(defaultItems);
        dialog.setPackage(uiPackage);
        dialog.setCancelable(true);

        return dialog;
    }


    /**
     * Counts every non-excluded tote into the shared l2 LabelCounts entry, which must already be
     * in countMap, and into its direct parent's per-status counts. A status outside the five
     * listed still raises the marked count.
     */
    public static void computeStats(UiPackage parentPackage, UiPackage uiPackage, HashMap<String, LabelCounts> countMap) {

        if (!uiPackage.isExcluded()) {
            if (TripStatusLists.toteTypes.contains(uiPackage.getPackageType())) {

                LabelCounts labelCounts = countMap.get(RILApp.getStringRes(R.string.label_static_key_label_l2));
                labelCounts.setTotalLabel(labelCounts.getTotalLabel() + 1);

                if (!uiPackage.isViewStatusEmpty()) {

                    labelCounts.setMarkedLabel(labelCounts.getMarkedLabel() + 1);
                    if (parentPackage != null) {
                        parentPackage.setMarkedCount(parentPackage.getMarkedCount() + 1);
                    }

                    switch (uiPackage.getViewStatus()) {

                        case "Loaded":
                            labelCounts.setLoadedLabel(labelCounts.getLoadedLabel() + 1);
                            if (parentPackage != null)
                                parentPackage.setLoadedCount(parentPackage.getLoadedCount() + 1);
                            break;
                        case "Unloaded":
                            labelCounts.setUnLoadedLabel(labelCounts.getUnLoadedLabel() + 1);
                            if (parentPackage != null)
                                parentPackage.setUnloadedCount(parentPackage.getUnloadedCount() + 1);
                            break;
                        case "Missing":
                            labelCounts.setMissingLabel(labelCounts.getMissingLabel() + 1);
                            if (parentPackage != null) {
                                parentPackage.setMissingCount(parentPackage.getMissingCount() + 1);
                            }
                            break;
                        case "Damaged":
                            labelCounts.setDamagedLabel(labelCounts.getDamagedLabel() + 1);
                            if (parentPackage != null)
                                parentPackage.setDamagedCount(parentPackage.getDamagedCount() + 1);
                            break;
                        case "VehicleFull":
                            labelCounts.setVehicleLabel(labelCounts.getVehicleLabel() + 1);
                            if (parentPackage != null)
                                parentPackage.setVehicleFull(parentPackage.getVehicleFull() + 1);
                            break;
                        default:
                            break;

                    }
                }
            }
        }

        // The label's own counts are cleared only after it has added itself to its parent and
        // before its children add to it, so each label's counts end up covering just its direct
        // tote children.
        uiPackage.resetCounts();

        if (uiPackage.hasChildPackages()) {
            for (UiPackage child : uiPackage.getChildPackages()) {
                computeStats(uiPackage, child, countMap);
            }
        }
    }


    /**
     * Sets the response's count map from its UI tree; with no tree, the map is set to null. The
     * root is passed as its own parent, so its counts are reset before its children are counted.
     */
    public static void computeStats(ConsignmentResponse docket) {

        if (docket == null)
            return;

        if (docket.getUiPackages() == null) {
            docket.setPackageStaticData(null);
            return;
        }

        ConsignmentRepository repository = ConsignmentRepository.getInstance();

        HashMap<String, LabelCounts> countMap = new HashMap<>();
        countMap.put(RILApp.getStringRes(R.string.label_static_key_label_l2), new LabelCounts(RILApp.getStringRes(R.string.label_static_key_label_l2)));

        computeStats(docket.getUiPackages(), docket.getUiPackages(), countMap);

        //Ensure that inbound label is updated with RFL counts for FC & HU.
        if (repository.isFluidTrip()) {

            // For fluid trips the total label count is replaced with HU totals per FC parent:
            // ready-for-loading HUs from the trip location plus the child counts of its FC child
            // groups.
            LabelCounts inboundCount = countMap.get(RILApp.getStringRes(R.string.label_static_key_label_l2));

            inboundCount.setTotalLabel(0);

            UiPackage uiPackage = docket.getUiPackages();
            List<String> packageTypes = Collections.singletonList("UI_FC_PARENT");

            collected = new ArrayList<>();

            if (uiPackage != null && !CollectionUtils.isEmpty(packageTypes)) {
                collectByCode(uiPackage, packageTypes);
            }

            List<UiPackage> packageLabels = collected;

            if (!CollectionUtils.isEmpty(packageLabels)) {

                LoadingSummary loadingSummary = TripRepository.getInstance().getSelectedTripLocation();

                for (UiPackage node : packageLabels) {

                    // Each FC parent's counts are rebuilt by summing its FC children's counts,
                    // which the recursive pass has just worked out.
                    node.resetCounts();

                    int rflCount = 0;
                    if (loadingSummary != null)
                        rflCount = loadingSummary.getReadyCount(node.getDestinationNode());

                    int totalHu = 0;
                    node.setRflHUs(rflCount);

                    if (!node.hasNoChildPackages()) {

                        for (UiPackage childFc : node.getChildPackages()) {
                            node.setLoadedCount(node.getLoadedCount() + childFc.getLoadedCount());
                            node.setUnloadedCount(node.getUnloadedCount() + childFc.getUnloadedCount());
                            node.setMissingCount(node.getMissingCount() + childFc.getMissingCount());
                            node.setDamagedCount(node.getDamagedCount() + childFc.getDamagedCount());
                            node.setVehicleFull(node.getVehicleFull() + childFc.getVehicleFull());
                            node.setMarkedCount(node.getMarkedCount() + childFc.getMarkedCount());

                            childFc.setRflHUs(rflCount);
                            // For example, with rflCount 3 and two FC children holding 4 and 2
                            // labels, the children's totals are 7 and 5 and the parent's total is
                            // 4 + 2 + 3 = 9, which is added to the total label count.
                            childFc.setTotalHUs(childFc.getRflHUs() + childFc.getChildCount());
                            totalHu += childFc.getChildCount();
                        }
                    }

                    totalHu += rflCount;

                    node.setTotalHUs(totalHu);

                    inboundCount.setTotalLabel(inboundCount.getTotalLabel() + node.getTotalHUs());
                }
            }
        }

        docket.setPackageStaticData(countMap);
    }
}
