/*
 * Reads the shared trip and consignment selection from repository singletons, builds request
 * objects from them, and posts these into MutableLiveData sources. The matching result LiveData
 * for a source is created on first access and then reused. obtain ties one instance to an
 * activity's ViewModelStore. When that instance is cleared for either of the two inbound
 * consignment screen keys, the consignment selection is dropped and the selected trip is set back
 * to in progress. buildNotification turns a scanned package into the message text and lines that a
 * screen shows.
 */
package app.consignment2;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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
 * the repository singletons, so every screen sees the same selection. The MutableLiveData fields
 * receive the requests posted by the methods below.
 */
public class ConsignmentViewModel extends BaseViewModel {
    /**
     * Stays null until getConsignmentStatus first builds it.
     */
    public LiveData<Resource<ConsignmentLabelData>> consignmentResource;
    public final MutableLiveData<TripActionRequest2> pageStateData = new MutableLiveData<>();
    public final MutableLiveData<PackageActionRequest> documentRequestData = new MutableLiveData<>();
    public final MutableLiveData<PackageActionRequest> stockStateData = new MutableLiveData<>();
    public final MutableLiveData<TripActivity> consignmentStatusRequest = new MutableLiveData<>();
    public final MutableLiveData<PackageActionState> requestData = new MutableLiveData<>();
    /**
     * Stays null until getPackageLiveData first builds it from requestData.
     */
    public LiveData<ResourceDP<PackageActionState, ConsignmentResponse>> requestResult;
    public final MutableLiveData<ScanPayload> loadRequest = new MutableLiveData<>();
    public final MutableLiveData<PackageSelection> scanRequest = new MutableLiveData<>();
    public LiveData<ResourceDP<ConsignmentResponse, PackageActionRequest>> selectedItemResource;
    public LiveData<ResourceDP<String, UiPackage>> packageLookup;
    public LiveData<ResourceDP<String, UiPackage>> fcCodeResult;
    public LiveData<Resource<ConsignmentResponse>> scanResult;
    public LiveData<Resource<ConsignmentResponse>> productResource;
    public LiveData<Resource<ContainerDetail>> articleData;
    public LiveData<Resource<TripModification>> pageStateResult;
    public LiveData<Resource<LoadingSummary>> shipmentResource;
    public LiveData<Resource<ConsignmentStats>> loadedResult;
    public LiveData<Resource<ActionData>> documentData;
    public LiveData<Resource<ActionData>> stockStateResult;
    public LiveData<ResourceDP<String, ActionData>> unloadActionResult;
    public LiveData<ResourceDP<Boolean, LoadingDialogFactory>> labelResult;
    public LiveData<ResourceDP<TripActivity, ConsignmentResponse>> routeResult;
    public final MutableLiveData<String> tokenData = new MutableLiveData<>();
    public final MutableLiveData<String> fcCodeKey = new MutableLiveData<>();
    public final MutableLiveData<String> unloadAction = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadedFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> unloadedFlag = new MutableLiveData<>();
    public final MutableLiveData<TripActivity> approvalData = new MutableLiveData<>();
    public final MutableLiveData<TripContainerRequest> shipmentRequest = new MutableLiveData<>();
    public final MutableLiveData<ContainerInfo> articleRequest = new MutableLiveData<>();
    public LiveData<ResourceDP<TripActivity, ConsignmentResponse>> consignmentStatus;
    public LiveData<ResourceDP<TripActivity, ConsignmentResponse>> approvalResult;
    public final MutableLiveData<Boolean> submittedFlag = new MutableLiveData<>();
    public final MutableLiveData<TripActivity> routeTrip = new MutableLiveData<>();
    public LiveData<ResourceDP<Void, ArrayList<HubUnloadStatus>>> itemsResult;
    public final MutableLiveData<TripActivity> clientTrip = new MutableLiveData<>();
    public final MutableLiveData<ContainerRequest> productRequest = new MutableLiveData<>();
    public LiveData<ResourceDP<TripActivity, ConsignmentResponse>> clientResult;
    public final MutableLiveData<UiPackage> pendingData;

    public ConsignmentViewModel(Application app, String key) {
        super(app);
        new HashMap<>();
        new HashMap<>();
        // activityName has to be set before initialize() runs. onCleared compares this same value
        // against the screen keys.
        this.activityName = key;
        // initialize() runs before pendingData is assigned below, so that field is still null
        // while it runs.
        initialize();
        pendingData = new MutableLiveData<>();
    }

    /**
     * The factory is only used when the activity's store holds no instance under this key yet. In
     * that case the given key becomes the instance's activityName. Later calls for the same
     * activity, including after a configuration change, get the stored instance back, and the key
     * passed to them has no effect.
     */
    public static ConsignmentViewModel obtain(AppCompatActivity activity, String key) {
        ConsignmentViewModelFactory factory = new ConsignmentViewModelFactory(key);
        ViewModelStore store = activity.getViewModelStore();
        String canonicalName = ConsignmentViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, so the method fails early
        // instead of building a store key from null.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same lookup as the default-key ViewModelProvider.get
        String storeKey = android.support.v4.media.a_2.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // ViewModelProvider.get returns the instance already stored under storeKey if it is of
        // this class. Otherwise it calls factory.create and stores the result under that key.
        ViewModel viewModel = new ViewModelProvider(store, factory).get(storeKey, ConsignmentViewModel.class);
        return (ConsignmentViewModel) viewModel;
    }

    @Override
    public void onCleared() {
        // A null or empty key skips all clean-up, so the selection survives.
        if (TextUtils.isEmpty(activityName)) return;
        // Only these two screen keys clear the selection. Other screens can close without
        // affecting the consignment and trip that are shared through the repositories.
        if (activityName.equals("FCInboundConsignmentActivity") || activityName.equals("FluidFCParentConsignmentActivity")) {
            setSelectedConsignment(null);
            TripActivity trip = TripRepository.getInstance().getSelectedTrip();
            if (trip != null) {
                // The trip is marked in progress before its status is propagated, so the status
                // that gets passed on is the one read after the change.
                trip.markInProgress();
                trip.propagateStatus(trip.getActivityStatus());
            }
        }
    }

    public ConsignmentResponse getSelectedConsignment() {
        return ConsignmentRepository.getInstance().getConsignment();
    }

    /**
     * Returns null when the package or the selected consignment is missing, or when no message
     * applies. With isUnloaded set, label_msg is always used. Otherwise the package's view status
     * decides the message. "Loaded" on an outbound trip gives loaded_success, and "Unloaded" on an
     * inbound trip gives unloaded_success. Both checks ignore case. Any other status, or no status
     * at all, leaves text empty, and the method returns null.
     */
    public ResultMessage buildNotification(UiPackage uiPackage, boolean isUnloaded) {
        ConsignmentResponse manifest = getSelectedConsignment();
        if (uiPackage == null || manifest == null) return null;
        ResultMessage result = new ResultMessage();
        ArrayList<String> templates = new ArrayList<>();
        String text;
        TripRepository repository = TripRepository.getInstance();
        // Read once here. It decides whether the origin node is added, and it sets sorter mode and
        // plain mode to opposite values.
        boolean isSorter = repository.isShuttleOrOutbound();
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
        // The first line is the plain message, stored before any sorter formatting. In sorter mode
        // with origin node "N1", message holds the combined formatted text and messageLines holds
        // the plain text followed by "\nN1".
        templates.add(text);
        String note = null;
        if (isSorter) {
            note = uiPackage.getOriginNode();
            text = RILApp.getFormattedString(R.string.additional_attributes_consignment, text, note);
        }
        // note is null outside sorter mode, so only a sorter-mode package with a non-empty origin
        // node adds a second line. An empty origin node still goes through the combined format,
        // but it adds no line.
        if (!TextUtils.isEmpty(note)) templates.add("\n" + note);
        result.setMessage(text);
        result.setMessageLines(templates);
        result.setSorterMode(isSorter);
        result.setPlainMode(!isSorter);
        return result;
    }

    /**
     * Returns an empty string when no trip is selected. Otherwise it returns the selected trip's
     * load trip id.
     */
    public String getConsignmentStatusText() {
        String text = "";
        if (TripRepository.getInstance().getSelectedTrip() != null) {
            text = TripRepository.getInstance().getSelectedTrip().getLoadTripId();
        }
        return text;
    }

    /**
     * With no trip selected the screen is not editable. Otherwise the trip's in-progress state
     * decides.
     */
    public boolean isEditable() {
        TripActivity trip = TripRepository.getInstance().getSelectedTrip();
        if (trip == null) return false;
        return trip.isInProgress();
    }

    /**
     * Passing null clears the shared selection, as onCleared does for the inbound screens.
     */
    public void setSelectedConsignment(ConsignmentResponse result) {
        ConsignmentRepository.getInstance().updateConsignmentAsync(result);
    }

    /**
     * Returns without posting when the item is null or no consignment is selected. isFluidLoaded
     * is stored as the sort-required flag, while the fluid-loading flag comes from the repository.
     * The request is posted to requestData, which feeds the source built in getPackageLiveData.
     */
    public void postPendingRequest(UiPackage item, String status, boolean isFluidLoaded) {
        if (item == null) return;
        if (getSelectedConsignment() == null) return;
        PackageActionState req = new PackageActionState();
        req.setUiPackageData(item);
        req.setNewStatus(status);
        req.setSortRequire(isFluidLoaded);
        req.setFluidLoadingEnabled(ConsignmentRepository.getInstance().isFluidTrip());
        // LiveData.setValue has to be called on the main thread, so callers of this method must
        // run there.
        requestData.setValue(req);
    }

    /**
     * A null state is ignored. The request carries the package id and data from the state, plus
     * the current node id and the selected trip id read when the call is made. LiveData.setValue
     * means the call must be made on the main thread.
     */
    public void postConsignmentAction(PackageActionState data) {
        if (data == null) return;
        PackageSelection input = new PackageSelection();
        input.setPackageId(data.getPackageId());
        input.setUiPackageData(data.getUiPackageData());
        input.setNodeId(NodeRepository.getInstance().getNodeId());
        input.setTripId(TripRepository.getInstance().getSelectedTripId());
        scanRequest.setValue(input);
    }

    /**
     * Built on the first call and cached, so every caller observes the same result source fed by
     * loadRequest.
     */
    public LiveData<Resource<ConsignmentLabelData>> getConsignmentStatus() {
        if (consignmentResource == null)
            consignmentResource = android.support.v4.media.a_2.i(this, 15, loadRequest);
        return consignmentResource;
    }

    public LiveData<ResourceDP<PackageActionState, ConsignmentResponse>> getPackageLiveData() {
        // Uses the same build-once caching as getConsignmentStatus, here fed by requestData, which
        // postPendingRequest fills.
        if (requestResult == null)
            requestResult = android.support.v4.media.a_2.i(this, 0, requestData);
        return requestResult;
    }

    public static class ConsignmentViewModelFactory extends BaseViewModelFactory {
        public final String key;

        public ConsignmentViewModelFactory(String key) {
            this.key = key;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored. This factory builds a ConsignmentViewModel from the
            // application instance and the stored key.
            return (T) new ConsignmentViewModel(RILApp.instance, key);
        }
    }
}
