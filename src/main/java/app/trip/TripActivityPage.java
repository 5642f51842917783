/*
 * Accumulates pages of TripActivity results into one list and tracks paging state, so a list
 * screen can keep loading until the last page. mergePage appends a fetched page. It starts a new
 * list on the initial page index and lowers totalPage when a page comes back short or empty.
 * refreshPage, under this object's lock, groups return trips in the incoming page, drops completed
 * entries, merges and then re-sorts. fillFromLoaded copies fields both ways between a caller's
 * activity and the stored one with the same load trip id.
 */
package app.trip;

import android.text.TextUtils;

import app.sorting.TripComparators;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TripActivityPage extends TripActivityMerger {
    /**
     * Activities from every merged page, replaced by a new list when the initial page arrives.
     */
    private List<TripActivity> loadActivities;
    private int pageIndex = 0;
    /**
     * Integer.MAX_VALUE means the last page is not yet known; mergePage lowers it once a short or
     * empty page is seen.
     */
    private int totalPage = Integer.MAX_VALUE;
    private String fromDate;
    private String toDate;

    /**
     * A null request is ignored. Example with page size 50: a page at index 3 that returns 12
     * items sets totalPage to 3, and pageIndex is stored as 3, so isLastPage becomes true.
     */
    public final void mergePage(TripActivityPage tripActivityPage, TripListRequest tripListRequest) {
        if (tripListRequest == null) {
            return;
        }
        // An empty page on the initial index clears the list. On a later index, e.g. 4 after page
        // 3 was merged, totalPage becomes 3, which matches the pageIndex left unchanged, so
        // isLastPage turns true.
        if (tripActivityPage == null || CollectionUtils.isNullOrEmpty(tripActivityPage.loadActivities)) {
            if (tripListRequest.getPageIndex() == TripListRequest.INIT_TRIP_PAGE_NO) {
                loadActivities = new ArrayList<>();
                totalPage = Integer.MAX_VALUE;
            } else
                totalPage = tripListRequest.getPageIndex() - 1;
            return;
        }

        // Also starts over when nothing is held, so a later page that arrives first becomes the
        // start of a new list.
        if (tripListRequest.getPageIndex() == TripListRequest.INIT_TRIP_PAGE_NO
                || CollectionUtils.isNullOrEmpty(loadActivities)) {
            loadActivities = new ArrayList<>();
            totalPage = Integer.MAX_VALUE;
        }

        // A page shorter than getPageSize (default 50, or 20 when that size is not positive) is
        // taken as the last one.
        if (tripActivityPage.loadActivities.size() < tripListRequest.getPageSize()) {
            totalPage = tripListRequest.getPageIndex();
        }
        String tripType = tripListRequest.getTripListType();
        // Each incoming activity is tagged with the request's list type and given its direction
        // before it is appended; null entries skip the tagging.
        for (TripActivity tripActivity : tripActivityPage.loadActivities) {
            if (tripActivity == null)
                continue;
            tripActivity.setTripListType(tripType);
            applyDirection(tripActivity);
        }
        fromDate = tripListRequest.getStartDate();
        toDate = tripListRequest.getEndDate();
        // Appends the same TripActivity objects, so later edits made through either page are seen
        // by both.
        loadActivities.addAll(tripActivityPage.loadActivities);
        pageIndex = tripListRequest.getPageIndex();
    }

    /**
     * Finds the stored activity with the same load trip id and syncs in both directions. Status,
     * vehicle, times, connections and capacity go onto the caller's object. List type, node,
     * client flags, calledFor and associated activities go onto the stored one, which is returned.
     * Returns null when nothing is stored, the input is null or has no load trip id, or no match
     * exists.
     */
    public TripActivity fillFromLoaded(TripActivity tripActivity) {
        if (CollectionUtils.isNullOrEmpty(loadActivities) || tripActivity == null || TextUtils.isEmpty(tripActivity.getLoadTripId())) {
            return null;
        }
        TripActivity loadTripActivity = findActivity(tripActivity.getLoadTripId());
        if (loadTripActivity == null) return null;
        tripActivity.setActivityStatus(loadTripActivity.getActivityStatus());
        tripActivity.setPickupOrdersAvailable(loadTripActivity.isPickupOrdersAvailable());
        tripActivity.setVehicleNo(loadTripActivity.getVehicleNo());
        tripActivity.setPlannedTime(loadTripActivity.getPlannedTime());
        tripActivity.setMovementType(loadTripActivity.getMovementType());
        tripActivity.setLoadType(loadTripActivity.getLoadType());
        tripActivity.setConnections(loadTripActivity.getConnections());
        tripActivity.setVehicleCapacity(loadTripActivity.getVehicleCapacityList());
        tripActivity.setParentTripId(loadTripActivity.getParentTripId());
        tripActivity.setTransitType(loadTripActivity.getTransitType());

        loadTripActivity.setTripListType(tripActivity.getTripListType());
        loadTripActivity.setNode(tripActivity.getNode());
        loadTripActivity.setClientTrip(tripActivity.isClientTrip());
        loadTripActivity.setClientParentTrip(tripActivity.hasAssociatedActivities());
        loadTripActivity.setCalledFor(tripActivity.getCalledFor());

        // Turns the capacity list into a map keyed by lowercased type. For example, type "Weight"
        // with value "12.5" becomes weight -> 12.5, and a value that cannot be parsed becomes 0.0.
        // The list is then dropped from the stored object; the caller's object already holds the
        // list reference.
        if (!CollectionUtils.isNullOrEmpty(loadTripActivity.getVehicleCapacityList())) {
            loadTripActivity.setVehicleCapacityMap(new HashMap<>());
            for (ActivityAttribute item : loadTripActivity.getVehicleCapacityList()) {
                if (TextUtils.isEmpty(item.getType()))
                    continue;
                loadTripActivity.getVehicleCapacityMap().put(item.getType().toLowerCase(), item.getValueAsDouble());
            }
            loadTripActivity.setVehicleCapacity(null);
        }

        // Runs before the stored object's associated list is overwritten with the caller's.
        mergeAssociatedActivities(loadTripActivity, tripActivity);

        loadTripActivity.setAssociatedLoadActivities(tripActivity.getAssociatedLoadActivities());

        applyDirection(loadTripActivity);
        return loadTripActivity;
    }

    /**
     * Acts only for FromHub, Inbound, Return requests, and it rewrites the incoming page, not this
     * one. Activities without a parentTripId pass through unchanged. Children that share a
     * parentTripId are grouped under one synthetic parent built from the first child's fields.
     */
    public final void groupReturnActivities(TripActivityPage tripActivityPage, TripListRequest tripListRequest) {
        if (tripActivityPage == null) return;
        if (CollectionUtils.isNullOrEmpty(tripActivityPage.loadActivities)) return;
        if (tripListRequest == null) return;

        // These getters return "" for unset values, so the comparisons cannot hit a null receiver.
        if (!tripListRequest.getTripListType().equalsIgnoreCase(TripListRequest.TYPE_FROM_HUB) || !tripListRequest.getActivityType().equalsIgnoreCase(TripListRequest.TYPE_INBOUND)
                || !tripListRequest.getTransitType().equalsIgnoreCase(TripGroup.Return.toString())) {
            return;
        }

        ArrayList<TripActivity> tripActivities = new ArrayList<>();
        HashMap<String, TripActivity> tripActivitiesMap = new HashMap<>();
        for (TripActivity tripActivity : tripActivityPage.loadActivities) {
            String parentTripId = tripActivity.getParentTripId();
            if (TextUtils.isEmpty(parentTripId)) {
                tripActivities.add(tripActivity);
                continue;
            }

            // Only child activities get their direction applied here.
            applyDirection(tripActivity);
            if (tripActivitiesMap.containsKey(parentTripId)) {
                TripActivity parentTripActivity = tripActivitiesMap.get(parentTripId);
                // A synthetic parent always starts with a one-item list, so later children sharing
                // its id pass this check and are added.
                if (parentTripActivity != null && !CollectionUtils.isNullOrEmpty(parentTripActivity.getAssociatedLoadActivities())) {
                    parentTripActivity.getAssociatedLoadActivities().add(tripActivity);
                }
                continue;
            }

            // make parent trip activity
            TripActivity tripActivityForDisplay = new TripActivity();
            tripActivityForDisplay.setLoadTripId(parentTripId);
            tripActivityForDisplay.setNode(tripActivity.getNode());
            tripActivityForDisplay.setPlannedTime(tripActivity.getPlannedTime());
            tripActivityForDisplay.setVehicleNo(tripActivity.getVehicleNo());
            tripActivityForDisplay.setActivityType(tripActivity.getActivityType());
            tripActivityForDisplay.setMovementType(tripActivity.getMovementType());
            tripActivityForDisplay.setLoadType(tripActivity.getLoadType());
            tripActivityForDisplay.setTransitType(tripActivity.getTransitType());
            tripActivityForDisplay.setParentTripId(null);
            tripActivityForDisplay.setClientParentTrip(true);
            ArrayList<TripActivity> activities = new ArrayList<>();
            activities.add(tripActivity);
            tripActivityForDisplay.setAssociatedLoadActivities(activities);
            tripActivitiesMap.put(parentTripId, tripActivityForDisplay);
        }

        // Ungrouped activities come first, then the parents in HashMap order. For example,
        // children A and B of P plus a standalone C give [C, P{A, B}]. With no children, the page
        // keeps its original list.
        if (!CollectionUtils.isNullOrEmptyMap(tripActivitiesMap)) {
            tripActivities.addAll(tripActivitiesMap.values());
            tripActivityPage.loadActivities = tripActivities;
        }

        // refresh status
        for (TripActivity parentTrip : tripActivityPage.loadActivities) {
            if (!parentTrip.hasAssociatedActivities()) continue;
            parentTrip.refreshStatusFromAssociated();
        }
    }

    /**
     * Completed entries are removed from the held list before merging, so a refreshed page can
     * supply their replacements.
     */
    public synchronized void refreshPage(TripActivityPage tripActivityPage, TripListRequest tripListRequest) {
        groupReturnActivities(tripActivityPage, tripListRequest);

        // remove completed activities
        if (!CollectionUtils.isNullOrEmpty(this.loadActivities)) {
            // An exception during removal is printed, and the merge still goes ahead.
            try {
                Iterator<TripActivity> iter = this.loadActivities.iterator();
                while (iter.hasNext()) {
                    TripActivity p = iter.next();
                    if (p != null && p.isCompleted()) {
                        iter.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // merge updated activities
        mergePage(tripActivityPage, tripListRequest);

        // re-sort
        if (!CollectionUtils.isNullOrEmpty(this.loadActivities)) {
            // TripComparators.ACTIVITY_ORDER sets the final order, so appended and grouped entries
            // do not stay in arrival order.
            Collections.sort(this.loadActivities, TripComparators.ACTIVITY_ORDER);
        }
    }

    public void setLoadActivities(List<TripActivity> loadActivities) {
        this.loadActivities = loadActivities;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getFromDate() {
        return fromDate;
    }

    public List<TripActivity> getLoadActivities() {
        return loadActivities;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getToDate() {
        return toDate;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * Linear scan that returns the first activity with an equal load trip id. Returns null for an
     * empty id or an empty list.
     */
    public TripActivity findActivity(String tripId) {
        if (TextUtils.isEmpty(tripId) || CollectionUtils.isNullOrEmpty(loadActivities)) return null;
        for (TripActivity activity : loadActivities) {
            if (activity != null && tripId.equals(activity.getLoadTripId())) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Any negative index, including INIT_TRIP_PAGE_NO (-1), counts as the last page. Otherwise it
     * is true only once totalPage has been set equal to pageIndex.
     */
    public boolean isLastPage() {
        if (pageIndex < 0) return true;
        return pageIndex == totalPage;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }
}
