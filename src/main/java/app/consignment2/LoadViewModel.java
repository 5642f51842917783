package app.consignment2;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.x;
import androidx.lifecycle.z;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.Resource;

import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerRequest;
import app.consignment3.LoadingSummary;
import app.consignment3.TripContainerRequest;
import app.factory.BaseFactory;
import app.repository.BaseViewModel;
import trip.model.DateRange;

import java.util.ArrayList;

/**
 * View model for container loading. The label fields are meant to be filled in before
 * getLabelInfo() is first called.
 */
public class LoadViewModel extends BaseViewModel {
    public final androidx.lifecycle.p_2<TripContainerRequest> resultData = new androidx.lifecycle.p_2<>();
    public final androidx.lifecycle.p_2<ContainerRequest> infoData = new androidx.lifecycle.p_2<>();
    public ConsignmentResponse labelDetail;
    public ContainerRequest labelInfo;
    public LiveData<Resource<ConsignmentResponse>> detailResource;
    public LiveData<Resource<LoadingSummary>> labelInfoResource;
    public boolean enabled;
    public String labelName;
    public int labelLevel;
    public String labelText;
    public String labelId;
    public DateRange repository;

    // Returns the activity-scoped instance from its ViewModel store, creating it through the factory when missing.
    public static LoadViewModel obtainLoadViewModel(AppCompatActivity activity, String screenKey) {
        Factory factory = new Factory(screenKey);
        b0_2 store = activity.j();
        String canonicalName = LoadViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            // One LoadViewModel is kept per activity store under this key.
            x viewModel = store.a.get(key);
            if (LoadViewModel.class.isInstance(viewModel)) {
                if (factory instanceof a0_2) {
                    a0_2 requeryFactory = (a0_2) factory;
                }
            } else {
                if (factory instanceof z) {
                    viewModel = ((z) factory).a(key, LoadViewModel.class);
                } else {
                    viewModel = factory.create(LoadViewModel.class);
                }
                // A displaced instance under the same key gets a() called on it.
                x oldViewModel = store.a.put(key, viewModel);
                if (oldViewModel != null) {
                    oldViewModel.a();
                }
            }
            return (LoadViewModel) viewModel;
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    /**
     * Built once from the label fields at the first call. Later changes to labelText, labelId,
     * labelName or labelLevel are not copied in unless labelInfo is set back to null.
     */
    public ContainerRequest getLabelInfo() {
        if (labelInfo == null) {
            labelInfo = new ContainerRequest();
            labelInfo.setLabelText(labelText);
            labelInfo.setLabelId(labelId);
            labelInfo.setLabelName(labelName);
            labelInfo.setLabelLevel(labelLevel);
            ArrayList<String> statuses = new ArrayList<>();
            // The status filter is always the single value "ReadyForLoading".
            statuses.add("ReadyForLoading");
            labelInfo.setStatuses(statuses);
        }
        return labelInfo;
    }

    public LoadViewModel(Application application, String mode) {
        super(application);
        screenName = mode;
        initialize();
    }

    public static class Factory extends BaseFactory {
        public final String screenName;

        public Factory(String screenName) {
            this.screenName = screenName;
        }

        @SuppressWarnings("unchecked")
        public <T extends x> T create(Class<T> modelClass) {
            return (T) new LoadViewModel(RILApp.instance, screenName);
        }
    }
}
