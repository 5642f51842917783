/*
 * Sums ready-for-loading and HU counts over all SdpSummary entries, and separately over the
 * entries whose sdpId matches a destination node of the trip's connections, mapping those by
 * sdpId. computeTotals must run before the getters return anything useful. It clears data, so a
 * second call sees no entries.
 */
package app.trip;

import android.text.TextUtils;

import app.model.BaseModel;
import app.util2.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class TripSdpTotals extends BaseModel {
    private List<SdpSummary> data;
    private Object errors;
    private int totalHUCount;
    private int totalOrderCount;
    private int tripSDPTotalHUCount;
    private int tripSDPTotalOrderCount;
    private HashMap<String, SdpSummary> tripSDPMapping;

    public void computeTotals(TripActivity tripActivity) {
        // With no data or no trip, the overall totals and the mapping are reset, but trip totals
        // from an earlier call are kept.
        if (CollectionUtils.isNullOrEmpty(data) || tripActivity == null) {
            totalOrderCount = 0;
            totalHUCount = 0;
            tripSDPMapping = null;
            return;
        }
        totalOrderCount = 0;
        totalHUCount = 0;
        tripSDPTotalOrderCount = 0;
        tripSDPTotalHUCount = 0;
        tripSDPMapping = new HashMap<>();
        // Destinations are lowercased, and sdpIds are lowercased before lookup, so "AB1" matches
        // "ab1".
        TreeSet<String> destinations = new TreeSet();
        if (!CollectionUtils.isNullOrEmpty(tripActivity.getConnections())) {
            for (TripConnection connection : tripActivity.getConnections()) {
                if (TextUtils.isEmpty(connection.getDestinationNode()))
                    continue;
                destinations.add(connection.getDestinationNode().toLowerCase());
            }
        }
        for (SdpSummary summary : data) {
            // Entries without an sdpId add to no total.
            if (TextUtils.isEmpty(summary.getSdpId()))
                continue;
            totalOrderCount += summary.getReadyForLoadingCount();
            totalHUCount += summary.getHuCount();
            if (destinations.contains(summary.getSdpId().toLowerCase())) {
                tripSDPTotalOrderCount += summary.getReadyForLoadingCount();
                tripSDPTotalHUCount += summary.getHuCount();
                // Keyed by the sdpId in its original case; a duplicate sdpId replaces the earlier
                // entry here, though both entries' counts are summed.
                tripSDPMapping.put(summary.getSdpId(), summary);
            }
        }
        // Because data is cleared, a later call takes the empty branch.
        data = null;
    }

    public HashMap<String, SdpSummary> getTripSdpMapping() {
        return tripSDPMapping;
    }

    public int getTripSDPTotalHUCount() {
        return tripSDPTotalHUCount;
    }

    public int getTripSDPTotalOrderCount() {
        return tripSDPTotalOrderCount;
    }
}
