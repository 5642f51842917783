package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageNode;
import app.label.LabelHelper;
import app.repository.AppPreferences;
import app.trip.TripActivity;
import app.util2.CollectionUtils;

/**
 * Helpers for the package tree (PackageNode) of a ConsignmentResponse and the UI tree built from
 * it, plus the locale wrapper for contexts. isWhitespace is Kotlin's CharsKt.isWhitespace.
 */
public class TreeUtils {

    /** Filled by collectMatching; callers assign a fresh list first. */
    public static List<PackageNode> collectedNodes;

    public static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /** A context whose resources use the saved language ("en" when none is saved yet). */
    public static Context wrapLocale(Context base) {
        String language = null;
        try {
            language = AppPreferences.getInstance().getSettings().getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Locale locale = new Locale(TextUtils.isEmpty(language) ? "en" : language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    /**
     * Puts the response's packages under a "LABEL_TOP" root (kept when the server sent a root
     * already) and builds the UI tree as a copy of it.
     */
    public static void applyTopLabel(ConsignmentResponse response) {
        if (response == null) return;
        if (response.getConsignmentPackages() == null && !CollectionUtils.isEmpty(response.getPackages())) {
            PackageNode root = new PackageNode("LABEL_TOP", "APP_TYPE");
            for (PackageNode node : response.getPackages()) {
                node.setParentPackageId(root.getPackageId());
            }
            root.setChildPackages(new ArrayList<>(response.getPackages()));
            response.setConsignmentPackages(root);
        }
        response.setUiPackages(LabelHelper.toLabel(null, response.getConsignmentPackages()));
    }

    /**
     * Sets each package's view status from its stored status for this trip: none when empty, when
     * Loaded on an inbound trip or Unloaded on an outbound trip.
     */
    public static void applyFlags(ConsignmentResponse response, TripActivity trip) {
        if (response != null && trip != null) {
            applyFlags(response.getConsignmentPackages(), trip);
        }
    }

    private static void applyFlags(PackageNode node, TripActivity trip) {
        if (node == null) return;
        String status = node.getStatus();
        boolean keep = !TextUtils.isEmpty(status)
                && !(trip.isInbound() && status.equalsIgnoreCase("Loaded"))
                && !(trip.isOutBound() && status.equalsIgnoreCase("Unloaded"));
        node.setViewStatus(keep ? status : null);
        if (node.hasChildPackages()) {
            for (PackageNode child : node.getChildPackages()) {
                applyFlags(child, trip);
            }
        }
    }

    /** Gives each package found in states the view status stored there. A null map changes nothing. */
    public static void applyStates(ConsignmentResponse response, Map<String, PackageNode> states) {
        if (response != null && !CollectionUtils.isMapEmpty(states)) {
            applyStates(response.getConsignmentPackages(), states);
        }
    }

    private static void applyStates(PackageNode node, Map<String, PackageNode> states) {
        if (node == null) return;
        PackageNode stored = states.get(node.getPackageId());
        if (stored != null) {
            node.setViewStatus(stored.getViewStatus());
        }
        if (node.hasChildPackages()) {
            for (PackageNode child : node.getChildPackages()) {
                applyStates(child, states);
            }
        }
    }

    /** Adds the top packages of source that target lacks under target's root (source's root if none). */
    public static void mergeLabels(ConsignmentResponse target, ConsignmentResponse source) {
        if (target == null || source == null || source.getConsignmentPackages() == null) return;
        PackageNode root = target.getConsignmentPackages();
        if (root == null) {
            target.setConsignmentPackages(source.getConsignmentPackages());
            return;
        }
        if (source.getConsignmentPackages().hasNoChildPackages()) return;
        for (PackageNode node : source.getConsignmentPackages().getChildPackages()) {
            if (searchNode(root, node.getPackageId()) == null) {
                node.setParentPackageId(root.getPackageId());
                root.addChildPackage(node);
            }
        }
    }

    /**
     * Copies the view statuses of source's packages onto the same packages of target, then rebuilds
     * target's UI tree from its package tree.
     */
    public static void copyLabels(ConsignmentResponse source, ConsignmentResponse target) {
        if (source == null || target == null) return;
        if (source != target) {
            copyStates(source.getConsignmentPackages(), target.getConsignmentPackages());
        }
        target.setUiPackages(LabelHelper.toLabel(null, target.getConsignmentPackages()));
    }

    private static void copyStates(PackageNode sourceRoot, PackageNode node) {
        if (sourceRoot == null || node == null) return;
        PackageNode source = searchNode(sourceRoot, node.getPackageId());
        if (source != null) {
            node.setViewStatus(source.getViewStatus());
        }
        if (node.hasChildPackages()) {
            for (PackageNode child : node.getChildPackages()) {
                copyStates(sourceRoot, child);
            }
        }
    }

    /**
     * After node's status changed: its subtree takes the same status and each ancestor is set
     * from its children (Loaded or Unloaded from the first such child, else Damaged, VehicleFull,
     * Missing, else none).
     */
    public static void setLabel(ConsignmentResponse response, PackageNode node) {
        if (response == null || node == null) return;
        setStatus(node, node.getViewStatus());
        updateParents(response.getConsignmentPackages(), node);
    }

    private static void setStatus(PackageNode node, String status) {
        node.setViewStatus(status);
        if (node.hasChildPackages()) {
            for (PackageNode child : node.getChildPackages()) {
                setStatus(child, status);
            }
        }
    }

    private static void updateParents(PackageNode root, PackageNode child) {
        PackageNode parent = searchNode(root, child.getParentPackageId());
        if (parent == null || parent == child) return;
        if (!parent.isExcluded()) {
            String status = null;
            boolean damaged = false, vehicleFull = false, missing = false;
            if (parent.hasChildPackages()) {
                for (PackageNode node : parent.getChildPackages()) {
                    String viewStatus = node.getViewStatus();
                    if (TextUtils.isEmpty(viewStatus)) continue;
                    if (viewStatus.equals("Loaded") || viewStatus.equals("Unloaded")) {
                        status = viewStatus;
                        break;
                    }
                    damaged |= viewStatus.equals("Damaged");
                    vehicleFull |= viewStatus.equals("VehicleFull");
                    missing |= viewStatus.equals("Missing");
                }
            }
            parent.setViewStatus(status != null ? status : damaged ? "Damaged"
                    : vehicleFull ? "VehicleFull" : missing ? "Missing" : null);
        }
        updateParents(root, parent);
    }

    /** Depth-first search, ids compared ignoring case; null when absent. */
    public static PackageNode searchNode(PackageNode node, String packageId) {
        if (node == null || TextUtils.isEmpty(packageId)) return null;
        if (packageId.equalsIgnoreCase(node.getPackageId())) return node;
        if (node.hasChildPackages()) {
            for (PackageNode child : node.getChildPackages()) {
                PackageNode found = searchNode(child, packageId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Removes the packages with the given ids, with their subtrees; each matched id leaves the set. */
    public static void removeNodes(PackageNode node, TreeSet<String> packageIds) {
        if (node == null || CollectionUtils.isSetEmpty(packageIds) || node.hasNoChildPackages()) return;
        Iterator<PackageNode> iterator = node.getChildPackages().iterator();
        while (iterator.hasNext() && !packageIds.isEmpty()) {
            PackageNode child = iterator.next();
            if (packageIds.remove(child.getPackageId())) {
                iterator.remove();
            } else {
                removeNodes(child, packageIds);
            }
        }
    }

    /** Adds node and every package below it whose type is in types to collectedNodes. */
    public static void collectMatching(PackageNode node, List<String> types) {
        if (node == null) return;
        if (types.contains(node.getPackageType())) {
            collectedNodes.add(node);
        }
        if (node.hasChildPackages()) {
            for (PackageNode child : node.getChildPackages()) {
                collectMatching(child, types);
            }
        }
    }

    /** True when some package below node is still pending (no view status, not excluded). */
    public static boolean hasFlaggedNode(PackageNode node) {
        if (node == null || node.hasNoChildPackages()) return false;
        for (PackageNode child : node.getChildPackages()) {
            if (child.isPendingView() || hasFlaggedNode(child)) return true;
        }
        return false;
    }
}
