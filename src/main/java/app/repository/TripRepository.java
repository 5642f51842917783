/*
 * Keeps one process-wide store for the selected trip and for a cached trip-list page per list
 * type. The selected trip lives in a MutableLiveData, and its inbound/outbound flags are copied on
 * each updateSelectedTrip. Pages are created in initTripLists, then handed out by
 * getTripListByType so TripListFetcher can refresh them in place. getTripDetails wraps an
 * anonymous NetworkProcessor and returns its LiveData, and the eligibility checks read node
 * settings from NodeRepository.
 */
package app.repository;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.consignment3.LoadingSummary;
import app.executor.AppExecutors;
import app.trip.TripActivity;
import app.trip.TripActivityPage;
import app.util2.CollectionUtils;
import auth.UserProfile;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.RestClient;

public class TripRepository extends BaseViewModel {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile TripRepository sInstance = null;
    private MutableLiveData<TripActivity> selectedTripData;
    /**
     * Copied from the trip on each updateSelectedTrip, and reset to false when the trip is
     * cleared.
     */
    private boolean isInbound = false;
    private boolean isOutBound = false;

    /**
     * One cached page per list type name. See getTripListByType for the mapping.
     */
    private TripActivityPage tripListOutboundRes;
    private TripActivityPage tripListInboundRes;
    private TripActivityPage tripListShuttleRes;
    private TripActivityPage tripListFtlRes;
    private TripActivityPage tripListFromCustomer;
    private TripActivityPage tripListToFc;
    private TripActivityPage tripListFromHub;


    public TripRepository() {
        initTripLists();
    }

    public static TripRepository getInstance() {
        // The outer check skips locking once an instance exists. The inner check stops two threads
        // that both passed the outer one from each creating an instance.
        if (null == sInstance) {
            synchronized (TripRepository.class) {
                if (null == sInstance) {
                    sInstance = new TripRepository();
                }
            }
        }
        return sInstance;
    }

    public LoadingSummary getSelectedTripLocation() {
        TripActivity selectedTrip = getSelectedTrip();
        if (selectedTrip == null)
            return null;
        return selectedTrip.getContainerSummaryResponse();
    }

    public MutableLiveData<TripActivity> getSelectedTripData() {
        return selectedTripData;
    }

    public TripActivity getSelectedTrip() {
        // Null when no trip is selected.
        return selectedTripData != null ? selectedTripData.getValue() : null;
    }

    public String getSelectedTripId() {
        TripActivity selectedTrip = getSelectedTrip();
        if (selectedTrip == null)
            return null;
        return selectedTrip.getLoadTripId();
    }

    /**
     * Calling this again replaces every page and the selected-trip holder with new objects.
     * Observers of the old holder get no further updates, and the inbound/outbound flags are left
     * as they were.
     */
    public final void initTripLists() {
        tripListOutboundRes = new TripActivityPage();
        tripListInboundRes = new TripActivityPage();
        tripListShuttleRes = new TripActivityPage();
        tripListFtlRes = new TripActivityPage();
        tripListFromCustomer = new TripActivityPage();
        tripListToFc = new TripActivityPage();
        tripListFromHub = new TripActivityPage();
        selectedTripData = new MutableLiveData<>();
    }

    public boolean isSelectedTripEligible() {
        return isTripEligible(getSelectedTrip());
    }

    public boolean isInbound() {
        return isInbound;
    }

    public boolean isOutBound() {
        return isOutBound;
    }

    /**
     * A null trip clears both direction flags. Otherwise they are taken from the trip.
     */
    public void updateSelectedTrip(TripActivity trip) {
        selectedTripData.setValue(trip);
        if (trip == null) {
            isInbound = false;
            isOutBound = false;
        } else {
            isInbound = trip.isInbound();
            isOutBound = trip.isOutBound();
        }
    }

    public LiveData<Resource<TripActivity>> getTripDetails(TripActivity trip) {
        // A null trip or an empty load trip id makes no request and returns null.
        if (trip==null || TextUtils.isEmpty(trip.getLoadTripId())) {
            return null;
        } else {
            final TripActivity tripData = trip;
            // An associated trip is requested only for an FC node looking at an inbound return
            // trip.
            boolean isAssociatedTripRequired = NodeRepository.getInstance().isFCNode() && tripData.isReturnTrip() && tripData.isInbound();

            NetworkProcessor loader = new NetworkProcessor(tripData.getLoadTripId(), tripData) {
                @Override
                public ApiCall<TripActivityPage> createCall() {
                    NodeRepository nodeRepository = NodeRepository.getInstance();

                    return RestClient.getAPIInterface().fetchTripDetails(TripRepository.this.getSessionId(),
                            nodeRepository.getNodeId(), tripData.getLoadTripId(),
                            TripRepository.this.getAssociationFlag(), isAssociatedTripRequired);
                }


                @Override
                public Object processResponse(ApiResponse response) {
                    TripActivity tripDetails = null;
                    if (response != null && response.data != null) {
                        // Details are built only when load activities came back. fillFromLoaded
                        // combines them with the trip passed in, and otherwise the result is null.
                        if (!CollectionUtils.isEmpty(((TripActivityPage) response.data).getLoadActivities()))
                            tripDetails = ((TripActivityPage) response.data).fillFromLoaded(tripData);
                    }
                    return tripDetails;
                }


                @Override
                public void onFetchFailed() {
                    super.onFetchFailed();
                }
            };

            return loader.getAsLiveData();
        }
    }

    public String getAssociationFlag() {
        UserProfile userProfile = NodeRepository.getInstance().getUserNodeData();
        // Returned as the strings "true" or "false" for the request. A missing profile gives
        // "false".
        if (userProfile != null && userProfile.isFluidLoadingEnabled() == true) {
            return "true";
        }
        return "false";
    }

    public TripActivityPage getTripListByType(String tripType) {
        TripActivityPage tripListBase = null;
        if (TextUtils.isEmpty(tripType)) {
            return tripListBase;
        }
        // Names are matched exactly and case-sensitively. Any other name leaves the result null.
        switch (tripType) {
            case "Outbound":
                tripListBase = tripListOutboundRes;
                break;
            case "Inbound":
                tripListBase = tripListInboundRes;
                break;
            case "Shuttle":
                tripListBase = tripListShuttleRes;
                break;
            case "Ftl":
                tripListBase = tripListFtlRes;
                break;
            case "FromCustomer":
                tripListBase = tripListFromCustomer;
                break;
            case "ToFc":
                tripListBase = tripListToFc;
                break;
            case "FromHub":
                tripListBase = tripListFromHub;
                break;
        }
        return tripListBase;
    }

    public boolean isTripEligible(TripActivity trip) {
        boolean allowed = false;
        if (trip == null) {
            return allowed;
        }
        NodeRepository nodeRepository = NodeRepository.getInstance();
        // A trip is eligible only on a configured hub node, and only when it is both forward and
        // inbound.
        if (nodeRepository.isHubNode() && nodeRepository.isNodeConfigured() && trip.isForwardTrip() && trip.isInbound()) {
            allowed = true;
        }
        return allowed;
    }

    public boolean isShuttleOrOutbound() {
        TripActivity trip = getSelectedTrip();
        if (trip == null) {
            return false;
        }
        // Inbound trips also return true. For other trips a missing movement type gives false, and
        // "Shuttle" is matched in any case.
        return trip.isInbound() || "Shuttle".equalsIgnoreCase(trip.getMovementType());
    }

    public void postSelectedTrip(final TripActivity tripData) {
        // The update runs on the background executor, so this returns before the selected trip
        // changes.
        AppExecutors.getInstance().backgroundExecutor.execute(() -> updateSelectedTrip(tripData));

    }

}
