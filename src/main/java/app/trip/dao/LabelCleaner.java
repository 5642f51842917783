package app.trip.dao;

import android.text.TextUtils;

import java.util.List;

import app.util2.CollectionUtils;
import trip.model.LabelSyncRequest;
import trip.model.PackageStatus;
import trip.model.PackageSyncRequest;
import trip.model.TripLabel;
import trip.model.TripLabelData;

/**
 * TripLabel Cleaner
 */
public abstract class LabelCleaner {

    /**
     * Delete All TripLabels & LabelStatuses
     */
    public boolean clearAll() {
        // Trip labels are deleted before label statuses. The method always returns true; an
        // exception from either delete propagates instead.
        deleteAllTripLabels();
        deleteAllLabelStatuses();
        return true;
    }

    /**
     * Delete All TripLabels
     */
    public abstract void deleteAllTripLabels();

    /**
     * Delete All LabelStatuses
     */
    public abstract void deleteAllLabelStatuses();

    /**
     * Clean Trip Data
     *
     * @return false if the trip id is empty
     */
    public boolean deleteTrip(String tripId) {
        // TextUtils.isEmpty is true for null as well as a zero-length id, and neither reaches the
        // per-trip deletes.
        if (TextUtils.isEmpty(tripId)) {
            return false;
        }

        //Delete Trip
        deleteTripLabels(tripId);
        //Delete LabelStatus
        deleteLabelStatuses(tripId);

        return true;
    }

    /**
     * Delete TripData
     */
    public abstract void deleteTripLabels(String tripId);

    /**
     * Delete LabelStatus
     */
    public abstract void deleteLabelStatuses(String tripId);

    /**
     * Query Trip
     */
    public abstract List<TripLabelData> queryTrips(String selection, String[] selectionArgs);

    /**
     * Query Trip Status
     */
    public abstract LabelSyncRequest getTripStatus(String tripId);

    /**
     * Query Label Status
     */
    public abstract PackageSyncRequest getLabelStatus(String labelId);

    /**
     * Clear Trip, then Insert LabelStatuses if any
     */
    public void replaceLabelStatuses(TripLabelData data, List<TripLabel> labelStatusDataList) {
        // The trip is cleared first even when the new list is empty, so an empty list leaves it
        // with no label statuses.
        clearTrip(data);
        if (!CollectionUtils.isEmpty(labelStatusDataList)) {
            insertLabelStatuses(labelStatusDataList);
        }
    }

    /**
     * Insert LabelStatuses
     */
    public abstract void insertLabelStatuses(List<TripLabel> labelStatusDataList);

    /**
     * Clear Trip, then Insert TripLabels if any
     */
    public void replaceTripLabels(TripLabelData data, List<PackageStatus> tripDataList) {
        // Same clear-then-insert order as replaceLabelStatuses.
        clearTrip(data);

        if (!CollectionUtils.isEmpty(tripDataList)) {
            insertTripLabels(tripDataList);
        }
    }

    /**
     * Insert TripLabel
     */
    public abstract void insertTripLabels(List<PackageStatus> tripDataList);

    /**
     * Clear TripLabel
     */
    public abstract void clearTrip(TripLabelData data);
}
