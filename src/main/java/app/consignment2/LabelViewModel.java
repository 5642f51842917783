/*
 * Backs the label scanning screens. The UI writes requests into the MutableLiveData fields, and
 * lazily built LiveData results are derived from some of those inputs. Helper methods read the
 * current trip and label state from the TripRepository, LabelRepository2 and NodeRepository
 * singletons. Instances are scoped to an activity through obtainLabelViewModel, and the screen
 * name given at creation decides whether onCleared resets shared label state. Methods that call
 * setValue must run on the main thread, because MutableLiveData.setValue rejects other threads.
 */
package app.consignment2;

import android.app.Application;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;

import app.factory.BaseViewModelFactory;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.label2.LabelActionRequest;
import app.label2.Shipment;
import app.label2.OrderInfoHolder;
import app.label2.ScanErrorDialogFactory;
import app.label2.LabelCompletionState;
import app.model.LabelListResponse;
import app.model.ActionDialog;
import app.message.ResultMessage;
import app.repository.LabelRepository2;
import app.repository.NodeRepository;
import app.repository.TripRepository;
import app.trip.LabelScanState;
import app.trip.ShipmentScanInfo;
import app.trip.TripActionRequest2;
import app.trip.TripActivity;
import app.trip.TripDataEvent;
import app.trip.TripModification;
import app.trip.TripSdpTotals;
import app.util2.CollectionUtils;
import app.repository.BaseViewModel;
import app.pending.PendingZoneData;

import java.util.ArrayList;
import java.util.HashMap;

public class LabelViewModel extends BaseViewModel {
   /**
    * Input LiveData written by the screen. labelSourceData, searchQueryData, tripSelectionData,
    * tripLabelData and searchTermData each feed one of the lazily built results returned by the
    * getters below.
    */
   public androidx.lifecycle.MutableLiveData<LabelNode> labelData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<Shipment> noteData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<LabelListResponse> rebinTrigger = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<TripActionRequest2> statusData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<LabelActionRequest> tripData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<LabelActionRequest> tripSelectionData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<TripActivity> labelSourceData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<LabelStatusInfo> tripLabelData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<TripDataEvent> labelStateRequest = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<ShipmentScanInfo> submitNoteData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<ShipmentScanInfo> updateData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> messageData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<String> searchQueryData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<Boolean> loadingData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<Boolean> loadedData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<ScanErrorDialogFactory> autoReplanData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<LabelDataManager> tripTypeData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<String> searchTermData = new androidx.lifecycle.MutableLiveData<>();
   public androidx.lifecycle.MutableLiveData<TripActivity> labelStatusData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> errorData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> tripSuccessTrigger = new androidx.lifecycle.MutableLiveData<>();

   /**
    * Result LiveData fields stay null until they are assigned; the getters below assign five of
    * them on first use.
    */
   public LiveData<ResourceDP<String, LabelNode>> searchResults;
   public LiveData<ResourceDP<String, LabelNode>> labelSearchResults;
   public LiveData<ResourceDP<LabelDataManager, LabelActionRequest>> tripDetailResource;
   public LiveData<ResourceDP<LabelDataManager, ScanErrorDialogFactory>> tripAlertResource;
   public LiveData<ResourceDP<ScanErrorDialogFactory, ScanErrorDialogFactory>> alertResource;
   public LiveData<ResourceDP<LabelDataManager, LabelListResponse>> tripSuccessResource;
   public LiveData<ResourceDP<LabelListResponse, ScanErrorDialogFactory>> rebinResource;
   public LiveData<ResourceDP<String, HashMap<String, Shipment>>> labelsByTrip;
   public LiveData<ResourceDP<LabelDataManager, LabelDataManager>> tripPairResource;
   public LiveData<ResourceDP<TripActivity, LabelDataManager>> labelTripResource;
   public LiveData<ResourceDP<LabelDataManager, OrderInfoHolder>> tripInfoResource;
   public LiveData<Resource<LabelDataManager>> tripStatusResource;
   public LiveData<Resource<LabelCompletionState>> noteResource;
   public LiveData<Resource<LabelCompletionState>> noteSaveResource;
   public LiveData<Resource<LabelScanState>> submitNoteResource;
   public LiveData<Resource<LabelScanState>> updateResource;
   public LiveData<Resource<TripSdpTotals>> labelStateResource;
   public LiveData<ResourceDP<LabelStatusInfo, LabelDataManager>> tripLabelResource;
   public LiveData<Resource<TripModification>> statusResource;

   public PendingZoneData pendingZoneData;

    // Returns the activity-scoped instance from its ViewModel store, creating it through the factory when missing.
    public static LabelViewModel obtainLabelViewModel(AppCompatActivity activity, String screenKey) {
        Factory factory = new Factory(screenKey);
        ViewModelStore store = activity.getViewModelStore();
        String canonicalName = LabelViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            // Uses the same default key that ViewModelProvider.get(Class) would build, so every
            // caller on one activity gets one shared instance and only the first call's screenKey
            // reaches the factory.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel viewModel = new ViewModelProvider(store, factory).get(key, LabelViewModel.class);
            return (LabelViewModel) viewModel;
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

   /**
    * Runs when the owning store is cleared. With a null or empty screenName it does nothing, and
    * only the three trip-label screen names below reset shared state.
    */
   @Override
   public void onCleared() {
      if (TextUtils.isEmpty(screenName)) {
         return;
      }
      if (screenName.equals("TripLabelActivity") || screenName.equals("FluidSDPLabelActivity") || screenName.equals("SecondaryTripLabelActivity")) {
         // Saves a null label asynchronously through LabelRepository2, then marks the selected
         // trip as in progress when a trip is selected.
         LabelRepository2.getInstance().saveLabelAsync(null);
         TripActivity label = getSelectedLabel();
         if (label != null) {
            label.markInProgress();
         }
      }
   }

   /**
    * Reads the label response LiveData from LabelRepository2 on each call instead of keeping it in
    * a field.
    */
   public androidx.lifecycle.MutableLiveData<LabelDataManager> getTripStatusData() {
      return LabelRepository2.getInstance().getLabelResponse();
   }

   /**
    * A null result makes buildLabelMessage and submitLabelChange return without acting.
    */
   public LabelDataManager getTrip() {
      return LabelRepository2.getInstance().getCurrentLabel();
   }


    /**
     * Builds the result message for a scanned label. It returns null when labelId is null or
     * empty, when no label data exists, or when no base text applies. The base text comes from
     * actionFlag first; otherwise informationText is matched case-insensitively against the trip
     * direction. For example, "loaded" on an outbound trip gives loaded_success, and any text
     * other than Loaded or Unloaded gives null.
     */
    public ResultMessage buildLabelMessage(String labelId, String informationText, boolean actionFlag) {
        LabelDataManager labelListResponse = getTrip();
        if (TextUtils.isEmpty(labelId) || labelListResponse == null) {
            return null;
        }
        ResultMessage resultMessage = new ResultMessage();
        ArrayList<String> details = new ArrayList<>();
        String summary = null, nextTrip = null, temp;
        // Read once at the start; later it decides whether the extra attributes are added and
        // which of the attribute and warning flags is set.
        boolean outLoad = TripRepository.getInstance().isShuttleOrOutbound();

        if (actionFlag) {
            temp = RILApp.formatString(R.string.label_msg, labelId);
        } else if (!TextUtils.isEmpty(informationText)) {
            TripRepository repository = TripRepository.getInstance();
            if (repository.isOutBound() && informationText.equalsIgnoreCase("Loaded")) {
                temp = RILApp.formatString(R.string.loaded_success, labelId);
            } else if (repository.isInbound() && informationText.equalsIgnoreCase("Unloaded")) {
                temp = RILApp.formatString(R.string.unloaded_success, labelId);
            } else {
                temp = "";
            }
        } else {
            temp = "";
        }

        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        // When the method gets this far, the base text is the first detail entry, ahead of any
        // next-trip or summary lines.
        details.add(temp);
        // Only for shuttle or outbound trips is the message rewritten through
        // additional_attributes, using the base text, the next-trip summary and the label summary.
        // Otherwise nextTrip and summary stay null and the two checks below add nothing.
        if (outLoad) {
            nextTrip = labelListResponse.getNextLoadTripSummary(labelId);
            summary = labelListResponse.getLabelSummary(labelId);
            temp = RILApp.formatString(R.string.additional_attributes, temp, nextTrip, summary);
        }
        // Each part is added only when non-empty and with a leading newline, so details ends up
        // holding one to three entries.
        if (!TextUtils.isEmpty(nextTrip)) {
            details.add("\n" + nextTrip);
        }
        if (!TextUtils.isEmpty(summary)) {
            details.add("\n" + summary + "\n");
        }
        resultMessage.setMessage(temp);
        resultMessage.setDetails(details);
        // showAttributes and warning are always opposite: true and false for shuttle or outbound
        // trips, false and true otherwise.
        resultMessage.setShowAttributes(outLoad);
        resultMessage.setWarning(!outLoad);

        return resultMessage;
    }


   public androidx.lifecycle.MutableLiveData<TripActivity> getLabelSource() {
      return TripRepository.getInstance().getSelectedTripData();
   }

   public TripActivity getSelectedLabel() {
      return TripRepository.getInstance().getSelectedTrip();
   }

   /**
    * Treats an inbound trip as secondary mode; the answer comes straight from
    * TripRepository.isInbound.
    */
   public boolean isSecondaryMode() {
      TripRepository instance = TripRepository.getInstance();
      return instance.isInbound();
   }

   /**
    * Returns false when no trip is selected; otherwise returns the selected trip's in-progress
    * state.
    */
   public boolean hasActiveLabel() {
      TripActivity label = TripRepository.getInstance().getSelectedTrip();
      return label != null ? label.isInProgress() : false;
   }

   /**
    * Returns LabelRepository2's fluid feature flag and reads no trip state.
    */
   public boolean isTripLoaded() {
      return LabelRepository2.getInstance().isFluidFeatureEnabled();
   }

   /**
    * Sets both results to null, so their observers receive null and must handle it.
    */
   public void clearResults() {
      labelData.setValue(null);
      tripLabelData.setValue(null);
   }


    /**
     * Ignores a null or empty labelId. Otherwise it trims the id, adds the node id and selected
     * trip id read from the repositories at call time, and publishes the scan on submitNoteData.
     */
    public void submitNote(String labelId, String destinationNode, String orderNo) {
        if (TextUtils.isEmpty(labelId)) {
            return;
        }
        ShipmentScanInfo scanInfo = new ShipmentScanInfo();
        scanInfo.setScannedLabelId(labelId.trim());
        scanInfo.setDestinationNode(destinationNode);
        scanInfo.setNodeId(NodeRepository.getInstance().getNodeId());
        scanInfo.setTripId(TripRepository.getInstance().getSelectedTripId());
        scanInfo.setOrderNo(orderNo);
        submitNoteData.setValue(scanInfo);
    }

    /**
     * Does nothing unless statusInfo exists and has at least one error shipment. The status
     * argument is stored through setDestinationNode, and the result is published on updateData.
     */
    public void submitRecord(LabelStatusInfo statusInfo, String status) {
        if (statusInfo == null) {
            return;
        }
        if (CollectionUtils.isEmpty(statusInfo.getErrorShipmentModel())) {
            return;
        }
        ShipmentScanInfo scanInfo = new ShipmentScanInfo();
        scanInfo.setShipmentModel(statusInfo.getErrorShipmentModel());
        scanInfo.setLabelDataStatusChange(statusInfo);
        scanInfo.setNodeId(NodeRepository.getInstance().getNodeId());
        scanInfo.setTripId(TripRepository.getInstance().getSelectedTripId());
        scanInfo.setDestinationNode(status);
        updateData.setValue(scanInfo);
    }

   /**
    * Passes the dialog model straight to LabelRepository2, so the value is held by the repository
    * singleton rather than by this instance.
    */
   public void setTripSelection(ActionDialog actionDialog) {
      LabelRepository2.getInstance().setErrorWarningListModel(actionDialog);
   }

   /**
    * Needs both a label node and current label data, or nothing is published. The two feature
    * flags are read from LabelRepository2 at call time and copied into the request, and
    * tripLabelData is the input for getSelectedLabelResource.
    */
   public void submitLabelChange(LabelNode labelNode, String newStatus, boolean forceExternally) {
      if (labelNode == null) {
         return;
      }
      LabelDataManager labelResponse = getTrip();
      if (labelResponse == null) {
         return;
      }
      LabelStatusInfo statusInfo = new LabelStatusInfo();
      statusInfo.setLabelData(labelNode);
      statusInfo.setNewStatus(newStatus);
      statusInfo.setSortRequired(forceExternally);
      statusInfo.setZoneViewEnabled(LabelRepository2.getInstance().isFluidFeatureEnabled());
      statusInfo.setFluidLoadingEnabled(LabelRepository2.getInstance().isFluidLabelSupported());
      tripLabelData.setValue(statusInfo);
   }

   public LabelViewModel(Application application, String mode) {
      super(application);
      // screenName is set before initialize() so it is in place during that call; onCleared reads
      // it later.
      screenName = mode;
      initialize();
   }

   /**
    * Built from labelSourceData on the first call and kept in the field, so later calls return the
    * same LiveData. The other lazy getters below follow the same pattern with their own inputs.
    */
   public LiveData<Resource<LabelDataManager>> getTripResource() {
      if (tripStatusResource == null) {
         tripStatusResource = android.support.v4.media.a_2.j(this, 9, labelSourceData);
      }

      return tripStatusResource;
   }

    public LiveData<ResourceDP<String, LabelNode>> getLabelSearchResults() {
        if (labelSearchResults == null) {
            labelSearchResults = android.support.v4.media.a_2.j(this, 11, searchQueryData);
        }

        return labelSearchResults;
    }

    /**
     * The result is cached in noteSaveResource and derived from tripSelectionData.
     */
    public LiveData<Resource<LabelCompletionState>> getMessageResource() {
        if (noteSaveResource == null) {
            noteSaveResource = android.support.v4.media.a_2.j(this, 2, tripSelectionData);
        }
        return noteSaveResource;
    }

    public LiveData<ResourceDP<LabelStatusInfo, LabelDataManager>> getSelectedLabelResource() {
        if (tripLabelResource == null) {
            tripLabelResource = android.support.v4.media.a_2.j(this, 0, tripLabelData);
        }

        return tripLabelResource;
    }

    /**
     * Derived from searchTermData and cached in labelsByTrip.
     */
    public LiveData<ResourceDP<String, HashMap<String, Shipment>>> getReplanData() {
        if (labelsByTrip == null) {
            labelsByTrip = android.support.v4.media.a_2.j(this, 1, searchTermData);
        }
        return labelsByTrip;
    }

   public static class Factory extends BaseViewModelFactory {
      public final String screenName;

      public Factory(String screenName) {
         this.screenName = screenName;
      }

      /**
       * Called only when the store holds no instance under the key. It ignores modelClass and
       * passes on the factory's screen name, which onCleared checks later.
       */
      @SuppressWarnings("unchecked")
      public <T extends ViewModel> T create(Class<T> modelClass) {
         return (T) new LabelViewModel(RILApp.instance, screenName);
      }
   }
}
