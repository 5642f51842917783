package app.trip.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import trip.label.TripLabel;
import trip.label.TripRecord;

/**
 * Access to the trip label and label status tables.
 **/
public abstract class TripLabelDao {

    /**
     * Query All TripData
     **/
    public abstract List<TripRecord> getAllTripLabels();


    /**
     * Observe All TripData
     **/
    public abstract LiveData<List<TripRecord>> observeTripLabels();

    /**
     * Query LabelStatuses by label id
     **/
    public abstract List<TripLabel> getLabelStatuses(String labelId);


    /**
     * Delete All TripData and LabelStatuses
     **/
    public void clearAll() {
        // Trip rows go first, then label statuses. Here the two deletes share no transaction;
        // TripLabelDaoImpl overrides this to wrap both in one.
        deleteTripLabels();
        deleteLabelStatuses();
    }

    /**
     * Delete All TripData
     **/
    public abstract void deleteTripLabels();

    /**
     * Delete All LabelStatuses
     **/
    public abstract void deleteLabelStatuses();

    /**
     * Insert Or Replace TripData
     **/
    public abstract void insertTripLabel(TripRecord data);

    /**
     * Insert Or Replace TripData
     **/
    public abstract void insertTripLabels(List<TripRecord> dataList);

    /**
     * Insert Or Replace LabelStatuses
     **/
    public abstract void insertLabelStatuses(List<TripLabel> labelStatusDataList);
}
