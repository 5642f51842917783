package app.data;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.db.AppDatabase;

import app.trip.dao.TripLabelDao;
import app.util2.CollectionUtils;
import trip.label.TripLabel;
import trip.label.TripRecord;

import source.LabelStatusSource;

import java.util.List;

/**
 * Thin wrapper over TripLabelDao that times each call with a performance trace.
 */
public class LabelStatusRepository implements LabelStatusSource {

    private final TripLabelDao labelStatusDao;
    private static LabelStatusRepository mInstance;

    /**
     * Opens the shared database through AppDatabaseHolder using the application context.
     */
    public LabelStatusRepository() {
        AppDatabase db = AppDatabaseHolder.getInstance(RILApp.context).getDatabase();
        labelStatusDao = db.getLabelStatusDao();
    }

    /**
     * Singleton Initialization
     * @return LabelStatusRepository
     */
    public static synchronized LabelStatusRepository getInstance() {
        // The method is already synchronized, so the inner check runs under two locks. Only one
        // instance is ever created.
        if (mInstance == null) {
            synchronized (LabelStatusRepository.class) {
                if (mInstance == null) {
                    mInstance = new LabelStatusRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Database operation :: delete all data from label status db
     *
     * @return boolean
     */
    @Override
    public boolean deleteAllData() {

        Trace myTrace = s4.a_2.b("LabelStatusRoom : deleteAllData");

        // Returns true whatever the DAO does; only an exception signals failure.
        labelStatusDao.clearAll();

        myTrace.stop();

        return true;
    }

    /**
     * Database operation :: get All TripLabels
     *
     * @return List<TripRecord>
     */
    @Override
    public List<TripRecord> getAllTripData() {

        Trace myTrace = s4.a_2.b("LabelStatusRoom : getAllTripData");

        List<TripRecord> list = labelStatusDao.getAllTripLabels();

        myTrace.stop();

        return list;
    }

    /**
     * Database operation :: get All TripLabels from DB
     *
     * @return LiveData<List<TripRecord>>
     */
    @Override
    public LiveData<List<TripRecord>> getAllTripDataStatusLiveData() {

        Trace myTrace = s4.a_2.b("LabelStatusRoom : getAllTripDataStatusLiveData");

        // The trace times only getting the LiveData, not the query that later fills it.
        LiveData<List<TripRecord>> list = labelStatusDao.observeTripLabels();

        myTrace.stop();
        return list;
    }

    /**
     * Database operation :: fetch Label Status by id from label db
     *
     * @param tripId
     *      is String id type. This id is used to search the data in DB
     *
     * @return List<TripLabel>
     */
    @Override
    public List<TripLabel> getLabelStatusById(final String tripId) {

        Trace myTrace = s4.a_2.b("LabelStatusRoom : getLabelStatusById");

        List<TripLabel> labelStatus = null;
        // A null or empty trip id returns null rather than an empty list, and no query runs.
        if (!TextUtils.isEmpty(tripId)) {
            labelStatus = labelStatusDao.getLabelStatuses(tripId);
        }

        myTrace.stop();

        return labelStatus;
    }

    /**
     * Database operation :: insert list of label status to DB
     *
     * @param labelStatusList
     *      is List<TripLabel> type. This list of Label status saved to DB
     */
    @Override
    public void insertLabelStatusDataAll(final List<TripLabel> labelStatusList) {

        Trace myTrace = s4.a_2.b("LabelStatusRoom : insertLabelStatusDataAll");

        // A null or empty list is a no-op, and the trace is still stopped on that path.
        if (CollectionUtils.isEmpty(labelStatusList)) {
            myTrace.stop();
            return;
        }

        // DAO failures are printed, the trace is stopped, and the exception is passed on to the
        // caller.
        try {
            labelStatusDao.insertLabelStatuses(labelStatusList);
        } catch (Exception ex) {
            ex.printStackTrace();
            myTrace.stop();
            throw ex;
        }

        myTrace.stop();
    }

    /**
     * Database operation :: insert a trip status to DB
     *
     * @param tripLabel
     *      is TripRecord type. This Trip status is saved to DB
     */
    @Override
    public void insertTripLabelData(final TripRecord tripLabel) {

        Trace myTrace = s4.a_2.b("LabelStatusRoom : insertTripLabelData");

        labelStatusDao.insertTripLabel(tripLabel);

        myTrace.stop();
    }

    /**
     * Database operation :: insert list of trip status to DB
     *
     * @param tripLabelList
     *      is List<TripRecord> type. This list of Trip status saved to DB
     */
    @Override
    public void insertTripLabelDataAll(final List<TripRecord> tripLabelList) {

        Trace myTrace = s4.a_2.b("LabelStatusRoom : insertTripLabelDataAll");

        // This method has no guard, so a null or empty list goes straight to the DAO.
        labelStatusDao.insertTripLabels(tripLabelList);

        myTrace.stop();
    }
}
