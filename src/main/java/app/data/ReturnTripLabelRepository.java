/*
 * Stores the package statuses of return trips and reads them back for a later sync.
 * saveReturnLocalDataAsync moves the work to the disk executor. There, the package tree under the
 * response root is flattened depth-first into rows keyed by "tripId:nodeId" and written through
 * the DAO together with the trip row. The read and delete methods rebuild the same key from the
 * current node id, so they find only trips saved under that node id. Listing all saved trips asks
 * the DAO for the Return type only.
 */
package app.data;

import android.text.TextUtils;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageNode;
import app.repository.NodeRepository;
import app.trip.TripActivity;
import app.trip.dao.LabelCleaner;
import app.util2.CollectionUtils;
import trip.model.PackageStatus;
import trip.model.PackageSyncRequest;
import trip.model.TripLabelData;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.db.AppDatabase;

import app.executor.AppExecutors;
import source.ReturnLabelSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReturnTripLabelRepository implements ReturnLabelSource {

    /**
     * Obtained through getTripLabelDao, the same accessor TripLabelRepository uses.
     */
    private final LabelCleaner tripLabelDao;
    private static ReturnTripLabelRepository mInstance;

    public ReturnTripLabelRepository() {
        AppDatabase db = AppDatabaseHolder.getInstance(RILApp.context).getDatabase();
        tripLabelDao = db.getTripLabelDao();
    }

    /**
     * Singleton Initialization
     *
     * @return ReturnTripLabelRepository
     */
    public static synchronized ReturnTripLabelRepository getInstance() {
        if (mInstance == null) {
            synchronized (ReturnTripLabelRepository.class) {
                if (mInstance == null) {
                    mInstance = new ReturnTripLabelRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * save the client's label related data in Local DB for Sync later
     *
     * @param consignmentResponse response holding the root package
     */
    @Override
    public synchronized void saveReturnLocalDataAsync(TripActivity tripActivity,
                                                      ConsignmentResponse consignmentResponse) {

        // Returns at once. The save runs later on the disk thread, so failures there are only
        // printed and never reach the caller, and the lock covers only the hand-off.
        AppExecutors.getInstance().diskIO.execute(() -> saveReturnLocalDBData(this, tripActivity, consignmentResponse));
    }

    /**
     * save the client's label related data in Local DB for Sync later
     */
    public static void saveReturnLocalDBData(ReturnTripLabelRepository repo, TripActivity activity, ConsignmentResponse rootPackage) {

        try {
            if (activity != null && rootPackage != null && rootPackage.getConsignmentPackages() != null) {
                // Without a load trip id no key can be built, so nothing is written.
                if (TextUtils.isEmpty(activity.getLoadTripId())) {
                    return;
                }

                // TripLabelData is the Database entity for a Trip
                String labelKey = repo.buildLabelKey(activity.getLoadTripId());
                TripLabelData tripData = new TripLabelData();
                tripData.setTripNodeId(labelKey);
                tripData.setTripData(activity);

                ArrayList<PackageStatus> packages = new ArrayList<>();
                // Only descendants are collected; the root node itself never becomes a row.
                flattenReturnLabels(labelKey, rootPackage.getConsignmentPackages(), packages);
                repo.tripLabelDao.replaceTripLabels(tripData, packages);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Depth-first pre-order walk: each child is added before its own children. Example: a root
     * with children A (which has child A1) and B yields A, A1, B, each tagged with the same key.
     */
    public static void flattenReturnLabels(String tripId, PackageNode node, List<PackageStatus> flat) {
        if (node != null && !node.hasNoChildPackages()) {
            for (PackageNode childPackage : node.getChildPackages()) {
                flat.add(new PackageStatus(childPackage.getPackageId(), childPackage.getViewStatus(),
                        childPackage.getResetValueCode(), tripId));
                flattenReturnLabels(tripId, childPackage, flat);
            }
        }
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
        if (!TextUtils.isEmpty(tripId)) {
            // The key joins the trip id and the current node id; for example, trip T9 on node N2
            // becomes "T9:N2". A trip saved under another node id is not deleted.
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
        // Returns null, not an empty map, when there is no node id or no stored trip, so callers
        // must check for null.
        if (TextUtils.isEmpty(nodeId)) {
            myTrace.stop();
            return null;
        }

        final HashMap<String, TripLabelData> localDBList = new HashMap<>();

        List<TripLabelData> list = tripLabelDao.queryTrips(nodeId, new String[]{"Return"});
        if (CollectionUtils.isEmpty(list)) {
            myTrace.stop();
            return null;
        }
        for (TripLabelData l : list) {
            // Keyed by the stored trip-node key; if two rows share a key, the later row wins.
            localDBList.put(l.getTripNodeId(), l);
        }

        myTrace.stop();

        return localDBList;
    }

    /**
     * A null node id is appended as the text "null" by string concatenation.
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
    public synchronized PackageSyncRequest getLocalDataByTripId(final String tripId) {

        Trace myTrace = s4.a_2.b("TripLabelRoom : getLocalDataByTripId");

        if (TextUtils.isEmpty(tripId)) {
            myTrace.stop();
            return null;
        }

        // Uses the same combined key as the save, so the node id must match the one active when
        // the trip was saved.
        PackageSyncRequest statuses = tripLabelDao.getLabelStatus(buildLabelKey(tripId));

        myTrace.stop();

        return statuses;
    }

}
