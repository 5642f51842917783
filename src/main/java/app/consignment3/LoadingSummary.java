/*
 * Keeps, for each destination node, the number of containers whose status is ReadyForLoading,
 * taken from the summary details and adjusted as loading goes on. refreshReadyCounts rebuilds the
 * map from details, addCount adjusts an entry, and getReadyCount reads an entry with 0 as the
 * default.
 */
package app.consignment3;

import android.text.TextUtils;

import app.model.BaseModel;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadingSummary extends BaseModel {

    private String nodeId;

    private ArrayList<ContainerSummary> details;

    private boolean isRefreshCall;

    private HashMap<String, Integer> rflSummary = new HashMap<>();

    /**
     * Rebuilds the map from scratch; when details is empty the old map is kept. The status match
     * ignores case. If one destination has several ReadyForLoading items, the last one wins
     * because put overwrites, e.g. counts 4 then 6 store 6.
     */
    public void refreshReadyCounts() {
        if (CollectionUtils.isEmpty(details))
            return;

        rflSummary = new HashMap<>();

        for (ContainerSummary tmp : details) {
            if (tmp == null || TextUtils.isEmpty(tmp.getDestinationNodeId()))
                continue;

            String containerId = tmp.getDestinationNodeId();

            ArrayList<ContainerSummaryItem> items = tmp.getSummary();

            if (CollectionUtils.isEmpty(items))
                continue;

            for (ContainerSummaryItem item : items) {
                if (item == null)
                    continue;

                String status = TextUtils.isEmpty(item.containerStatus) ? "" : item.containerStatus;

                if (!"ReadyForLoading".equalsIgnoreCase(status))
                    continue;

                // The destination is still entered even when parsing fails, so getReadyCount finds
                // an entry holding 0.
                int count = 0;
                try {
                    count = Integer.parseInt(item.count);
                } catch (Exception e) {
                    // count stays 0 when it cannot be parsed
                }

                rflSummary.put(containerId, count);
            }
        }
    }

    /**
     * On an empty map, this container is seeded with the amount clamped at 0, e.g. -2 stores 0.
     * Otherwise only containers already in the map change, and the sum is not clamped, so 1 plus
     * -3 stores -2. Unknown containers are ignored.
     */
    public void addCount(String containerId, int numberToAdd) {
        if (TextUtils.isEmpty(containerId))
            return;

        if (CollectionUtils.isEmpty(rflSummary)) {
            rflSummary.put(containerId, Math.max(numberToAdd, 0));
            return;
        }

        Integer value = rflSummary.get(containerId);

        if (value == null) {
            return;
        }

        rflSummary.put(containerId, value + numberToAdd);
    }

    public ArrayList<ContainerSummary> getDetails() {
        return details;
    }

    /**
     * Returns 0 for an empty container ID, an empty map or an unknown container.
     */
    public int getReadyCount(String containerId) {

        if (CollectionUtils.isEmpty(rflSummary) || TextUtils.isEmpty(containerId))
            return 0;

        Integer integer = rflSummary.get(containerId);

        return integer != null ? integer : 0;
    }

    public HashMap<String, Integer> getSummaryMap() {
        return rflSummary;
    }
}
