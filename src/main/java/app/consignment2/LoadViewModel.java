/*
 * Holds the state of a container loading screen. It has two MutableLiveData inputs for trip and
 * container requests, fields for the LiveData results and the current label, and a
 * ContainerRequest built lazily from the label fields. Instances are scoped to an activity through
 * obtainLoadViewModel.
 */
package app.consignment2;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.Resource;

import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerRequest;
import app.consignment3.LoadingSummary;
import app.consignment3.TripContainerRequest;
import app.factory.BaseViewModelFactory;
import app.repository.BaseViewModel;
import trip.model.DateRange;

import java.util.ArrayList;

public class LoadViewModel extends BaseViewModel {
    public final androidx.lifecycle.MutableLiveData<TripContainerRequest> consignmentRequest = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<ContainerRequest> infoData = new androidx.lifecycle.MutableLiveData<>();
    public ConsignmentResponse labelDetail;
    public ContainerRequest labelInfo;
    public LiveData<Resource<ConsignmentResponse>> detailResource;
    public LiveData<Resource<LoadingSummary>> consignmentResults;
    public boolean enabled;
    public String labelName;
    public int labelLevel;
    public String labelText;
    public String labelId;
    public DateRange repository;

    // Returns the activity-scoped instance from its ViewModel store, creating it through the factory when missing.
    public static LoadViewModel obtainLoadViewModel(AppCompatActivity activity, String screenKey) {
        Factory factory = new Factory(screenKey);
        ViewModelStore store = activity.getViewModelStore();
        String canonicalName = LoadViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            // Uses the default key that ViewModelProvider.get(Class) builds, so callers on one
            // activity share the instance and only the first call's screenKey reaches the factory.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel viewModel = new ViewModelProvider(store, factory).get(key, LoadViewModel.class);
            return (LoadViewModel) viewModel;
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    /**
     * Builds the request once from the label fields and caches it. Later changes to labelText,
     * labelId, labelName or labelLevel have no effect on it unless labelInfo is set back to null.
     */
    public ContainerRequest getLabelInfo() {
        if (labelInfo == null) {
            labelInfo = new ContainerRequest();
            // labelText becomes the destination node, labelId the start date, labelName the end
            // date and labelLevel the page index; for example, labelLevel 0 gives page index 0.
            labelInfo.setDestinationNode(labelText);
            labelInfo.setStartDate(labelId);
            labelInfo.setEndDate(labelName);
            labelInfo.setPageIndex(labelLevel);
            // The status filter always holds the single value ReadyForLoading.
            ArrayList<String> statuses = new ArrayList<>();
            statuses.add("ReadyForLoading");
            labelInfo.setContainerStatus(statuses);
        }
        return labelInfo;
    }

    public LoadViewModel(Application application, String mode) {
        super(application);
        // screenName is set before initialize() runs, so it is in place during that call.
        screenName = mode;
        initialize();
    }

    public static class Factory extends BaseViewModelFactory {
        public final String screenName;

        public Factory(String screenName) {
            this.screenName = screenName;
        }

        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LoadViewModel(RILApp.instance, screenName);
        }
    }
}
