package app.sorting;

import java.util.Comparator;

import app.trip.TripActivity;

/**
 * Orders for trip lists.
 */
public class TripComparators {

    /**
     * By planned time, earliest first, the order the server sends (sort=+plannedStartTime).
     * Trips without a planned time go last.
     */
    public static final Comparator<TripActivity> ACTIVITY_ORDER = (first, second) -> {
        String a = first.getPlannedTime();
        String b = second.getPlannedTime();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareTo(b);
    };
}
