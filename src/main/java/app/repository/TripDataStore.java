/*
 * Holds the consignment tree of each child trip of a trip that has associated load activities, and
 * builds and records pause or complete updates for them. loadTripData must run first: it resets
 * the store, fetches each child's consignment, merges them into one combined tree that it returns,
 * and keeps each child's tree keyed by load trip id. getStatusMap then turns the stored trees into
 * requests, and updateConsignments sends one request in line and records the request and reply.
 * getLabelCounts tallies package statuses per origin hub and child trip.
 */
package app.repository;

import android.text.TextUtils;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.RestClient;
import com.vallelia.loader.utils.TripStatusLists;

import app.api.ApiResponse;
import app.model.BaseModel;
import app.consignment3.ActionData;
import app.consignment3.ConsignmentReportBuilder;
import app.consignment3.ConsignmentResponse;
import app.consignment3.HubUnloadStatus;
import app.consignment3.PackageActionRequest;
import app.consignment3.PackageNode;
import app.data.ReturnTripLabelRepository;
import source.ReturnLabelSource;
import app.perf.PerfTraceFactory;
import app.trip.TripActivity;
import app.util.TreeUtils;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TripDataStore extends BaseViewModel {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile TripDataStore sInstance;
    private final ConsignmentReportBuilder dataList;               //In memory data store contains secondary trip id as key & entire ConsignmentResponse as value for merged hierarchy/label tree
    private final ReturnLabelSource iLocalPackageHelper;

    public TripDataStore() {
        dataList = new ConsignmentReportBuilder();
        iLocalPackageHelper = ReturnTripLabelRepository.getInstance();
    }

    public static TripDataStore getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (sInstance == null) {
            synchronized (TripDataStore.class) {
                if (sInstance == null)
                    sInstance = new TripDataStore();
            }
        }
        return sInstance;
    }

    public static ConsignmentResponse loadTripData(TripDataStore vm, TripActivity tripData){
        ConsignmentResponse consignmentResponse;
        if (tripData == null) {
            consignmentResponse = null;
        } else {
            // The response map is reset on every load, so trees from a previously loaded trip
            // don't remain.
            vm.dataList.initConsignmentResponseMap();
            consignmentResponse = new ConsignmentResponse();
            ConsignmentRepository consignmentRepository = ConsignmentRepository.getInstance();
            // With associated activities, the returned tree is a new ConsignmentResponse merged
            // from each child tree that has packages; without them, it is the trip's own fetched
            // tree.
            if (tripData.hasAssociatedActivities()) {
                for (TripActivity activity : tripData.getAssociatedLoadActivities()) {
                    ConsignmentResponse response = consignmentRepository.fetchConsignment(activity);
                    if (response != null && response.getConsignmentPackages()!=null) {
                        TreeUtils.applyFlags(response, activity);
                        TreeUtils.mergeLabels(consignmentResponse, response);
                        TreeUtils.copyLabels(consignmentResponse, consignmentResponse);
                    }
                    // Every child trip is stored under its load trip id, even when its fetch
                    // returned null or had no packages.
                    vm.dataList.addConsignmentResponse(activity.getLoadTripId(), response);
                }
            } else {
                consignmentResponse = consignmentRepository.fetchConsignment(tripData);
                TreeUtils.applyFlags(consignmentResponse, tripData);
                vm.dataList.addConsignmentResponse(tripData.getLoadTripId(), consignmentResponse);
            }
        }

        return consignmentResponse;
    }

    /**
     * Builds one request per stored child trip, keyed by trip id. value must not be null. A child
     * trip is left out when no trip is selected, the selected trip doesn't have it or it is paused
     * or unloading complete. Returns null when the store is empty or there is no current
     * consignment.
     */
    public static HashMap getStatusMap(TripDataStore vm, String value){
        if ((vm.dataList != null) && !vm.dataList.isConsignmentResponseEmpty()) {
            // Update maps are reset before building, so requests from an earlier call are dropped.
            vm.dataList.initUpdateMaps();
            ConsignmentResponse mainResponse = ConsignmentRepository.getInstance().getConsignment();
            if (mainResponse != null) {
                final HashMap updateMap = new HashMap();
                HashMap<String, ConsignmentResponse> respMap = vm.dataList.getConsignmentResponseMap();
                boolean isComplete;
                // The request type is Pause when value equals Pause ignoring case, and Complete
                // for any other value.
                isComplete = value.equalsIgnoreCase("Pause");
                final TripActivity trip = TripRepository.getInstance().getSelectedTrip();
                for (String tripId : respMap.keySet()) {
                    TripActivity childTrip = trip == null ? null : trip.findAssociatedActivity(tripId);
                    boolean skip = childTrip == null || childTrip.isPaused() || childTrip.isUnloadingComplete();
                    if (!skip) {
                        ConsignmentResponse response = respMap.get(tripId);
                        if (response == null) {
                            // A child stored with a null tree gets no request.
                            continue;
                        }
                        // A child tree without packages skips copyLabels but still gets a request.
                        if(response.getConsignmentPackages()!=null) {
                            TreeUtils.copyLabels(mainResponse, response);
                        }
                        Object request = PackageRepository.getInstance().createRequest(response, isComplete?"Pause":"Complete");
                        updateMap.put(tripId, request);
                    }
                }
                return updateMap;
            }
        }
        return null;
    }

    public static void updateConsignments(TripDataStore vm, String packageId, PackageActionRequest request, TripActivity trip){
        // The request is recorded under packageId before any checks, even when it or the trip is
        // null.
        vm.dataList.addUpdateRequest(packageId, request);
        ActionData actionData;
        // Without a request or a trip no call is made, and a null reply is recorded under
        // packageId.
        if ((request == null) || (trip == null)) {
            actionData = null;
        } else {
            ConsignmentRepository consignmentRepository = ConsignmentRepository.getInstance();
            ActionData response = null;
            try {
                ApiResponse resp = RestClient.getAPIInterface().updateConsignmentList(consignmentRepository.getSessionId(), NodeRepository.getInstance().getNodeId(),
                        trip.getLoadTripId(),
                        trip.getActivityType(), request).execute();
                // When the call failed or came back empty, an error body is parsed into an
                // ActionData. A call that failed without an error body leaves response null, and
                // the status below is not set.
                if (!resp.isSuccessful() || (resp.body == null)) {
                    try {
                        if (resp.errorBody != null) {
                            ActionData error = new ActionData();
                            BaseModel.parseError(error, resp.errorBody);
                            response = error;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A failed call or an error read from the error body skips the status update
                if (response == null && resp.isSuccessful()) {
                    ActionData body = (ActionData) resp.body;
                    final boolean isInbound = trip.isInbound();
                    if (isInbound) {
                        if (request.isPause()) {
                            trip.setActivityStatus("UnloadingPaused");
                        } else if (request.isComplete()) {
                            trip.setActivityStatus("UnloadingComplete");
                        }
                    } else if (trip.isOutBound()) {
                        if (request.isPause()) {
                            trip.setActivityStatus("LoadingPaused");
                        } else if (request.isComplete()) {
                            trip.setActivityStatus("LoadingComplete");
                        }
                    }
                    response = body;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            actionData = response;
            // A reply is recorded under the trip's load trip id rather than packageId, so a
            // request and its reply can sit under different keys.
            packageId = trip.getLoadTripId();
        }
        vm.dataList.addUpdateResponse(packageId, actionData);
    }

    /**
     * Returns one HubUnloadStatus per origin hub and child trip pair. It returns null when the
     * store is empty or the selected trip is missing or has no associated activities. The list
     * order follows the HashMap and is not fixed.
     */
    public ArrayList<HubUnloadStatus> getLabelCounts(){
        if ((dataList != null) && !dataList.isConsignmentResponseEmpty()) {
            final TripActivity trip = TripRepository.getInstance().getSelectedTrip();
            if ((trip!=null) && trip.hasAssociatedActivities()) {
                HashMap<String, HubUnloadStatus> hubStatusMap = new HashMap<>();
                for (TripActivity secondaryTrip : trip.getAssociatedLoadActivities()) {
                    ConsignmentResponse response = dataList.getConsignmentResponse(secondaryTrip.getLoadTripId());
                    if (response != null && response.getConsignmentPackages() != null) {
                        PackageNode label = response.getConsignmentPackages();
                        List<String> strList = TripStatusLists.toteTypes;
                        // The trace times only the node collection and is stopped right after it.
                        final Trace trace = PerfTraceFactory.startTrace("LabelHelper : findLabelByIds");
                        // TreeUtils.collectedNodes is shared static state that collectMatching
                        // fills. Resetting it keeps nodes from the previous child trip out of this
                        // one's tally.
                        TreeUtils.collectedNodes = new ArrayList<>();
                        if (!CollectionUtils.isEmpty(strList) && label != null) {
                            TreeUtils.collectMatching(label, strList);
                        }
                        List<PackageNode> nodeList = TreeUtils.collectedNodes;
                        trace.stop();
                        if (!CollectionUtils.isEmpty(nodeList)) {
                            for (PackageNode child : nodeList) {
                                // Nodes with no origin node are not counted.
                                if (!TextUtils.isEmpty(child.getOriginNode())) {
                                    // The key joins hub and child trip, so origin H1 in trip T9
                                    // gives H1:T9, and the same hub in two child trips is tallied
                                    // separately.
                                    String key = child.getOriginNode() + ":" + secondaryTrip.getLoadTripId();
                                    HubUnloadStatus status;
                                    if (hubStatusMap.containsKey(key)) {
                                        status = hubStatusMap.get(key);
                                    } else {
                                        status = new HubUnloadStatus();
                                        status.setHubId(child.getOriginNode());
                                        status.setSecondaryTripId(secondaryTrip.getLoadTripId());
                                        hubStatusMap.put(key, status);
                                    }
                                    if (status != null) {
                                        // Matching ignores case. Unloaded, Missing and Damaged
                                        // each have their own counter, and any other status counts
                                        // as pending to be unloaded.
                                        if (child.getViewStatus().equalsIgnoreCase("Unloaded")) {
                                            status.setUnloadedCount(status.getUnloadedCount() + 1);
                                        } else if (child.getViewStatus().equalsIgnoreCase("Missing")) {
                                            status.setMissingCount(status.getMissingCount() + 1);
                                        } else if (child.getViewStatus().equalsIgnoreCase("Damaged")) {
                                            status.setDamagedCount(status.getDamagedCount() + 1);
                                        } else {
                                            status.setPendingToBeUnloadedCount(status.getPendingToBeUnloadedCount() + 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new ArrayList<>(hubStatusMap.values());
            }
        }
        return null;
    }

    public static ConsignmentReportBuilder getDataList(TripDataStore vm) {
        return vm.dataList;
    }

    public static ReturnLabelSource getLocalPackageHelper(TripDataStore vm) {
        return vm.iLocalPackageHelper;
    }
}
