/*
 * Holds one process-wide instance that wires together the local trip label store and the label
 * status store, each taken from its own singleton at construction. Processors reach these stores
 * through the static getters. getLabelStatusLiveData exposes the status store's trip records as
 * LiveData.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import app.data.LabelStatusRepository;
import app.data.TripLabelRepository;
import source.TripLabelSource;
import source.LabelStatusSource;
import trip.label.TripRecord;

import java.util.List;

public class LabelRepository extends BaseViewModel {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile LabelRepository sInstance;
    private final TripLabelSource iLocalLabelHelper;
    private final LabelStatusSource iLocalLabelStatusHelper;

    public LabelRepository() {
        iLocalLabelHelper = TripLabelRepository.getInstance();
        iLocalLabelStatusHelper = LabelStatusRepository.getInstance();
    }

    public static LabelRepository getInstance() {
        // The unlocked first check avoids taking the lock once the instance exists; the second
        // check inside the lock stops two threads from each creating one.
        if(sInstance == null) {
            synchronized (LabelRepository.class) {
                if(sInstance == null) {
                    sInstance = new LabelRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Returns the interface type; the replan processors cast it to TripLabelRepository to call
     * saveLocalDataAsync.
     */
    public static TripLabelSource getLocalLabelHelper(LabelRepository labelRepository) {
        return labelRepository.iLocalLabelHelper;
    }

    public static LabelStatusSource getLocalLabelStatusHelper(LabelRepository labelRepository) {
        return labelRepository.iLocalLabelStatusHelper;
    }

    public LiveData<List<TripRecord>> getLabelStatusLiveData() {
        // The cast relies on the status helper being the LabelStatusRepository assigned in the
        // constructor.
        return ((LabelStatusRepository) iLocalLabelStatusHelper).getAllTripDataStatusLiveData();
    }

}
