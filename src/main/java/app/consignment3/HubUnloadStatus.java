/*
 * Tallies unloading for one hub on a secondary trip: how many packages were unloaded, damaged,
 * missing or are still pending, plus a status icon derived from those counts. LoadingDialogFactory
 * reads the hub ID and pending count from a list of these to build its map of pending packages per
 * hub.
 */
package app.consignment3;

import com.vallelia.loader.R;

public class HubUnloadStatus {

    private String hubId;

    private String secondaryTripId;

    private int unloadedCount = 0;

    private int damagedCount = 0;

    private int missingCount = 0;

    /**
     * Starts at 0, so a fresh status shows the green icon until a pending count is set.
     */
    private int pendingToBeUnloadedCount = 0;

    /**
     * Damaged and missing count as handled, alongside unloaded. Nothing pending gives green
     * whatever the other counts are. Some handled and some pending gives gold, e.g. unloaded 2
     * with pending 3. Otherwise it is plain, e.g. pending 5 with every other count at 0.
     */
    public int getStatusIcon() {

        int countUnloaded = unloadedCount + missingCount + damagedCount;

        if (pendingToBeUnloadedCount == 0) {
            return R.drawable.vec_right_mark_green;
        } else if (countUnloaded > 0 && pendingToBeUnloadedCount > 0) {
            return R.drawable.vec_right_mark_gold;
        } else
            return R.drawable.vec_right_mark;
    }

    public int getDamagedCount() {
        return damagedCount;
    }

    public String getHubId() {
        return hubId;
    }

    public int getMissingCount() {
        return missingCount;
    }

    public int getPendingToBeUnloadedCount() {
        return pendingToBeUnloadedCount;
    }

    public String getSecondaryTripId() {
        return secondaryTripId;
    }

    public int getUnloadedCount() {
        return unloadedCount;
    }

    public void setDamagedCount(int damagedCount) {
        this.damagedCount = damagedCount;
    }

    public void setHubId(String hubId) {
        this.hubId = hubId;
    }

    public void setMissingCount(int missingCount) {
        this.missingCount = missingCount;
    }

    public void setPendingToBeUnloadedCount(int pendingToBeUnloadedCount) {
        this.pendingToBeUnloadedCount = pendingToBeUnloadedCount;
    }

    public void setSecondaryTripId(String secondaryTripId) {
        this.secondaryTripId = secondaryTripId;
    }

    public void setUnloadedCount(int unloadedCount) {
        this.unloadedCount = unloadedCount;
    }
}
