package source;

import androidx.lifecycle.LiveData;

import java.util.List;

import trip.label.TripLabel;
import trip.label.TripRecord;

/**
 * Local store of the label-status screen: trips and their label statuses (implemented by
 * LabelStatusRepository).
 */
public interface LabelStatusSource {

    boolean deleteAllData();

    List<TripRecord> getAllTripData();

    LiveData<List<TripRecord>> getAllTripDataStatusLiveData();

    List<TripLabel> getLabelStatusById(String tripId);

    void insertLabelStatusDataAll(List<TripLabel> labelStatusList);

    void insertTripLabelData(TripRecord tripLabel);

    void insertTripLabelDataAll(List<TripRecord> tripLabelList);
}
