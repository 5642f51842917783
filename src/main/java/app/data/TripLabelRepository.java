/*
 * Stores the label statuses of forward trips and reads them back for a later sync.
 * saveLocalDataAsync hands the work to the disk executor. There, the shipment label tree is
 * flattened depth-first into TripLabel rows keyed by "tripId:nodeId" and written through the DAO
 * with the trip row. Reads and single-trip deletes rebuild that key from the current node id.
 * Listing all saved trips asks the DAO for the types Forward and empty. It can also clear every
 * stored trip in one call.
 */
package app.data;

import android.text.TextUtils;

import app.label2.LabelDataManager;
import app.label2.ShipmentLabel;
import app.repository.NodeRepository;
import app.trip.TripActivity;
import app.trip.dao.LabelCleaner;
import app.util2.CollectionUtils;
import trip.model.LabelSyncRequest;
import trip.model.TripLabel;
import trip.model.TripLabelData;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.db.AppDatabase;

import app.executor.AppExecutors;
import app.model.LabelListResponse;
import source.TripLabelSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class TripLabelRepository implements TripLabelSource {

    private final LabelCleaner tripLabelDao;
    private static TripLabelRepository mInstance;

    public TripLabelRepository() {
        AppDatabase db = AppDatabaseHolder.getInstance(RILApp.context).getDatabase();
        tripLabelDao = db.getTripLabelDao();
    }

    /**
     * Singleton Initialization
     * @return TripLabelRepository
     */
    public static synchronized TripLabelRepository getInstance() {
        if (mInstance == null) {
            synchronized (TripLabelRepository.class) {
                if (mInstance == null) {
                    mInstance = new TripLabelRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * save the client's label related data in Local DB for Sync later
     */
    @Override
    public synchronized void saveLocalDataAsync(TripActivity tripActivity,
                                                LabelDataManager clientShipmentList,
                                                LabelListResponse tripID) {

        // Returns immediately; the write happens on the disk executor, and any failure there is
        // only printed.
        AppExecutors.getInstance().diskIO.execute(() -> saveLocalDBData(this, tripActivity, clientShipmentList));
    }

    /**
     * save the client's label related data in Local DB for Sync later
     */
    public static void saveLocalDBData(TripLabelRepository repo, TripActivity activity, LabelDataManager clientShipmentList) {

        Objects.requireNonNull(s4.a_2.a());
        Trace myTrace = Trace.c("TripLabelRoom : saveLocalDBData");
        myTrace.start();

        if (activity != null && clientShipmentList != null) {
            try {
                // The save stops early if there is no label root, no load trip id, or no
                // shipments. The trace is stopped before the early return.
                if (clientShipmentList.getShipmentLabels() == null
                        || TextUtils.isEmpty(activity.getLoadTripId())
                        || CollectionUtils.isEmpty(clientShipmentList.getShipments())) {
                    myTrace.stop();
                    return;
                }

                // TripLabelData is the Database entity for a Trip
                String labelKey = repo.buildLabelKey(activity.getLoadTripId());
                TripLabelData tripData = new TripLabelData();
                tripData.setTripNodeId(labelKey);
                tripData.setTripData(activity);

                ArrayList<TripLabel> labels = new ArrayList<>();
                // Only descendants of the root label are stored; the root itself gets no row.
                flattenTripLabels(labelKey, clientShipmentList.getShipmentLabels(), labels);
                repo.tripLabelDao.replaceLabelStatuses(tripData, labels);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        myTrace.stop();
    }

    /**
     * Pre-order recursion: a label is added, then all its descendants, before its next sibling.
     * Example: a root with children L1 (which has child L1a) and L2 yields L1, L1a, L2. Each row
     * carries the label id, view status, scanned-at node, reset code and the shared key.
     */
    public static void flattenTripLabels(String tripId, ShipmentLabel node, List<TripLabel> flat) {
        if (node != null && !node.hasNoChildren()) {
            for (ShipmentLabel childPackage : node.getChildShipmentLabels()) {
                flat.add(new TripLabel(childPackage.getLabelId(), childPackage.getViewStatus(),
                        childPackage.getViewScannedAtNode(), childPackage.getResetValueCode(), tripId));
                flattenTripLabels(tripId, childPackage, flat);
            }
        }
    }

    /**
     * delete all the Trip in Local DB
     */
    @Override
    public boolean removeAllLocalDB() {

        Trace myTrace = s4.a_2.b("TripLabelRoom : removeAllLocalDB");

        // No key is built here, unlike removeLocalDB; the result comes straight from the DAO.
        boolean result = tripLabelDao.clearAll();

        myTrace.stop();

        return result;
    }

    /**
     * delete the Trip and related labels in Local DB
     *
     * @param tripId valid Trip ID
     */
    @Override
    public boolean removeLocalDB(final String tripId) {

        Trace myTrace = s4.a_2.b("TripLabelRoom : removeLocalDB");

        boolean result = false;
        // A null or empty trip id skips the DAO and returns false.
        if (!TextUtils.isEmpty(tripId)) {
            result = tripLabelDao.deleteTrip(buildLabelKey(tripId));
        }

        myTrace.stop();

        return result;
    }

    /**
     * return all the Trip and related labels in Local DB for sync
     */
    @Override
    public synchronized HashMap<String, TripLabelData> getAllLocalDBLabels() {

        Trace myTrace = s4.a_2.b("TripLabelRoom : getAllLocalDBLabels");

        String nodeId = NodeRepository.getInstance().getNodeId();
        // Returns null rather than an empty map when there is no node id or no stored trip.
        if (TextUtils.isEmpty(nodeId)) {
            myTrace.stop();
            return null;
        }

        final HashMap<String, TripLabelData> localDBList = new HashMap<>();

        // The empty string is matched alongside Forward, so trips stored with an empty type are
        // listed too.
        List<TripLabelData> list = tripLabelDao.queryTrips(nodeId, new String[]{"Forward", ""});
        if (CollectionUtils.isEmpty(list)) {
            myTrace.stop();
            return null;
        }
        for (TripLabelData l : list) {
            localDBList.put(l.getTripNodeId(), l);
        }

        myTrace.stop();

        return localDBList;
    }

    /**
     * Same key format as ReturnTripLabelRepository: trip T9 on node N2 gives "T9:N2".
     */
    public final String buildLabelKey(final String tripId) {
        return tripId + ":" + NodeRepository.getInstance().getNodeId();
    }

    /**
     * return all the Trip and related labels of Trip ID in Local DB for sync
     *
     * @param tripId
     */
    @Override
    public synchronized LabelSyncRequest getLocalDataByTripId(final String tripId) {

        Trace myTrace = s4.a_2.b("TripLabelRoom : getLocalDataByTripId");

        if (TextUtils.isEmpty(tripId)) {
            myTrace.stop();
            return null;
        }

        // Finds a trip only if it was saved under the same trip id and the current node id.
        LabelSyncRequest statuses = tripLabelDao.getTripStatus(buildLabelKey(tripId));

        myTrace.stop();

        return statuses;
    }
}
