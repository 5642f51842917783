package app.consignment2;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.x;
import androidx.lifecycle.z;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;

import app.consignment3.ActionData;
import app.consignment3.ConsignmentLabelData;
import app.consignment3.ConsignmentResponse;
import app.consignment3.ConsignmentStats;
import app.consignment3.ContainerDetail;
import app.consignment3.ContainerInfo;
import app.consignment3.ContainerRequest;
import app.consignment3.HubUnloadStatus;
import app.consignment3.LoadingDialogFactory;
import app.consignment3.LoadingSummary;
import app.consignment3.PackageActionRequest;
import app.consignment3.PackageActionState;
import app.consignment3.PackageSelection;
import app.consignment3.ScanPayload;
import app.consignment3.TripContainerRequest;
import app.consignment3.UiPackage;

import app.factory.BaseViewModelFactory;
import app.message.ResultMessage;

import app.repository.ConsignmentRepository;
import app.repository.NodeRepository;
import app.repository.TripRepository;

import app.trip.TripActionRequest2;
import app.trip.TripActivity;
import app.trip.TripModification;

import app.repository.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen model for consignment loading and unloading. The selected consignment and trip live in
 * the repository singletons, so every screen sees the same selection. The p_2 fields receive the
 * requests posted by the methods below.
 */
public class ConsignmentViewModel extends BaseViewModel {
    public LiveData<Resource<ConsignmentLabelData>> consignmentResource;
    public final p_2<TripActionRequest2> pageStateData = new p_2<>();
    public final p_2<PackageActionRequest> itemStateData = new p_2<>();
    public final p_2<PackageActionRequest> stockStateData = new p_2<>();
    public final p_2<TripActivity> consignmentState = new p_2<>();
    public final p_2<PackageActionState> requestData = new p_2<>();
    public LiveData<ResourceDP<PackageActionState, ConsignmentResponse>> requestResult;
    public final p_2<ScanPayload> triggerData = new p_2<>();
    public final p_2<PackageSelection> transferData = new p_2<>();
    public LiveData<ResourceDP<ConsignmentResponse, PackageActionRequest>> selectedItemResource;
    public LiveData<ResourceDP<String, UiPackage>> packageLookup;
    public LiveData<ResourceDP<String, UiPackage>> packageDetails;
    public LiveData<Resource<ConsignmentResponse>> manifestResource;
    public LiveData<Resource<ConsignmentResponse>> productResource;
    public LiveData<Resource<ContainerDetail>> containerResource;
    public LiveData<Resource<TripModification>> customerResource;
    public LiveData<Resource<LoadingSummary>> shipmentResource;
    public LiveData<Resource<ConsignmentStats>> statsResource;
    public LiveData<Resource<ActionData>> docResource;
    public LiveData<Resource<ActionData>> docStatusResource;
    public LiveData<ResourceDP<String, ActionData>> actionResult;
    public LiveData<ResourceDP<Boolean, LoadingDialogFactory>> labelResult;
    public LiveData<ResourceDP<TripActivity, ConsignmentResponse>> consignmentDetails;
    public final p_2<String> tokenData = new p_2<>();
    public final p_2<String> searchTerm = new p_2<>();
    public final p_2<String> actionIdData = new p_2<>();
    public final p_2<Boolean> loadedFlag = new p_2<>();
    public final p_2<Boolean> unloadedFlag = new p_2<>();
    public final p_2<TripActivity> detailsData = new p_2<>();
    public final p_2<TripContainerRequest> notificationData = new p_2<>();
    public final p_2<ContainerInfo> labelData = new p_2<>();
    public LiveData<ResourceDP<TripActivity, ConsignmentResponse>> consignmentStatus;
    public final p_2<Boolean> submittedFlag = new p_2<>();
    public final p_2<TripActivity> routeData = new p_2<>();
    public LiveData<ResourceDP<Void, ArrayList<HubUnloadStatus>>> itemsResult;
    public final p_2<TripActivity> listingData = new p_2<>();
    public final p_2<ContainerRequest> itemSelectionData = new p_2<>();
    public LiveData<ResourceDP<TripActivity, ConsignmentResponse>> trackingResult;
    public final p_2<UiPackage> uiPackageData;

    public ConsignmentViewModel(Application app, String key) {
        super(app);
        new HashMap<>();
        new HashMap<>();
        this.activityName = key;
        // initialize() runs before uiPackageData is assigned below, so that field is still null
        // while it runs.
        initialize();
        uiPackageData = new p_2<>();
    }

    /**
     * Returns the instance kept in the activity's store under the default key and creates one only
     * when none is there. The key argument matters only on creation, because an existing instance
     * keeps the key it was built with.
     */
    public static ConsignmentViewModel obtain(AppCompatActivity activity, String key) {
        ConsignmentViewModelFactory factory = new ConsignmentViewModelFactory(key);
        b0_2 store = activity.j();
        String canonicalName = ConsignmentViewModel.class.getCanonicalName();
        // getCanonicalName() returns null for local and anonymous classes, so they cannot be given
        // a store key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same lookup as the default-key ViewModelProvider.get
        String storeKey = android.support.v4.media.a_2.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        x viewModel = store.a.get(storeKey);
        // A stored model of this class is reused as it is, and the factory is not called.
        if (ConsignmentViewModel.class.isInstance(viewModel)) {
            if ((Object) factory instanceof a0_2) {
                a0_2 requeryFactory = (a0_2) (Object) factory;
            }
        } else {
            viewModel = (Object) factory instanceof z
                    ? ((z) (Object) factory).a(storeKey, ConsignmentViewModel.class)
                    : factory.create(ConsignmentViewModel.class);
            // Any object stored earlier under this key is replaced, and its a() is called once it
            // is dropped.
            x previous = store.a.put(storeKey, viewModel);
            if (previous != null) {
                previous.a();
            }
        }
        return (ConsignmentViewModel) viewModel;
    }

    /**
     * Only the inbound and fluid parent consignment screens clear the shared selection and reset
     * the selected trip here. For any other activity name, or an empty one, the repositories keep
     * their state.
     */
    @Override
    public void a() {
        if (TextUtils.isEmpty(activityName)) return;
        if (activityName.equals("FCInboundConsignmentActivity") || activityName.equals("FluidFCParentConsignmentActivity")) {
            setSelectedConsignment(null);
            TripActivity trip = TripRepository.getInstance().getSelectedTrip();
            if (trip != null) {
                trip.reset();
                trip.setState(trip.getState());
            }
        }
    }

    public ConsignmentResponse getSelectedConsignment() {
        return ConsignmentRepository.getInstance().getConsignment();
    }

    /**
     * Builds the success message for a scanned package. Returns null when the package or the
     * selected consignment is missing, or when no message applies.
     */
    public ResultMessage buildNotification(UiPackage uiPackage, boolean isUnloaded) {
        ConsignmentResponse manifest = getSelectedConsignment();
        if (uiPackage == null || manifest == null) return null;
        ResultMessage result = new ResultMessage();
        ArrayList<String> templates = new ArrayList<>();
        String text;
        TripRepository repository = TripRepository.getInstance();
        boolean isSorter = repository.isSorterMode();
        // An unloaded result takes priority over the view status. Otherwise a message is made only
        // for "Loaded" on an outbound trip or "Unloaded" on an inbound trip, compared ignoring
        // case.
        if (isUnloaded) {
            text = RILApp.getFormattedString(R.string.label_msg, uiPackage.getPackageId());
        } else if (uiPackage.hasViewStatus()) {
            if (repository.isOutBound() && uiPackage.getViewStatus().equalsIgnoreCase("Loaded"))
                text = RILApp.getFormattedString(R.string.loaded_success, uiPackage.getPackageId());
            else if (repository.isInbound() && uiPackage.getViewStatus().equalsIgnoreCase("Unloaded"))
                text = RILApp.getFormattedString(R.string.unloaded_success, uiPackage.getPackageId());
            else text = "";
        } else text = "";
        if (TextUtils.isEmpty(text)) return null;
        // The first line keeps the plain text even when the sorter format below rewrites the
        // message.
        templates.add(text);
        String note = null;
        // In sorter mode the origin node is folded into the message. When it is not empty, it is
        // also added as its own line starting with a newline.
        if (isSorter) {
            note = uiPackage.getOriginNode();
            text = RILApp.getFormattedString(R.string.additional_attributes_consignment, text, note);
        }
        if (!TextUtils.isEmpty(note)) templates.add("\n" + note);
        result.setMessage(text);
        result.setMessageLines(templates);
        // The sorter and plain flags are always set opposite to each other.
        result.setSorterMode(isSorter);
        result.setPlainMode(!isSorter);
        return result;
    }

    /**
     * Empty string when no trip is selected.
     */
    public String getConsignmentStatusText() {
        String text = "";
        if (TripRepository.getInstance().getSelectedTrip() != null) {
            text = TripRepository.getInstance().getSelectedTrip().getLoadTripId();
        }
        return text;
    }

    public boolean isTripInProgress() {
        TripActivity trip = TripRepository.getInstance().getSelectedTrip();
        if (trip == null) return false;
        return trip.isInProgress();
    }

    public void setSelectedConsignment(ConsignmentResponse result) {
        ConsignmentRepository.getInstance().updateConsignmentAsync(result);
    }

    /**
     * Does nothing without a package or a selected consignment. The fluid-loading flag is read
     * from the repository, while isFluidLoaded is stored as the sort-required flag.
     */
    public void postPendingRequest(UiPackage item, String status, boolean isFluidLoaded) {
        if (item == null) return;
        if (getSelectedConsignment() == null) return;
        PackageActionState req = new PackageActionState();
        req.setUiPackageData(item);
        req.setNewStatus(status);
        req.setSortRequire(isFluidLoaded);
        req.setFluidLoadingEnabled(ConsignmentRepository.getInstance().isFluidTrip());
        requestData.l(req);
    }

    public void postConsignmentAction(PackageActionState data) {
        if (data == null) return;
        PackageSelection input = new PackageSelection();
        input.setPackageId(data.getPackageId());
        input.setUiPackageData(data.getUiPackageData());
        // The node and trip ids are read from the repositories at post time, not taken from the
        // package state.
        input.setNodeId(NodeRepository.getInstance().getNodeId());
        input.setTripId(TripRepository.getInstance().getSelectedTripId());
        transferData.l(input);
    }

    /**
     * Built on the first call and cached, so every caller observes the same result source fed by
     * triggerData.
     */
    public LiveData<Resource<ConsignmentLabelData>> getConsignmentLiveData() {
        if (consignmentResource == null)
            consignmentResource = android.support.v4.media.a_2.i(this, 15, triggerData);
        return consignmentResource;
    }

    /**
     * Same lazy caching as above, fed by requestData.
     */
    public LiveData<ResourceDP<PackageActionState, ConsignmentResponse>> getRequestLiveData() {
        if (requestResult == null)
            requestResult = android.support.v4.media.a_2.i(this, 0, requestData);
        return requestResult;
    }

    public static class ConsignmentViewModelFactory extends BaseViewModelFactory {
        public final String key;

        public ConsignmentViewModelFactory(String key) {
            this.key = key;
        }

        /**
         * modelClass is ignored. This factory always builds a ConsignmentViewModel, so the cast
         * holds only when that class is requested.
         */
        @Override
        public <T extends x> T create(Class<T> modelClass) {
            return (T) new ConsignmentViewModel(RILApp.instance, key);
        }
    }
}
