/*
 * Exposes node configuration from the NodeRepository singleton to an activity.
 * obtainDownloadViewModel fetches or creates the activity-scoped instance. reloadAll queues two
 * configuration tasks on the background executor. The getters read the repository's current state
 * on each call and keep no copy of it.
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

import app.executor.AppExecutors;
import app.factory.BaseViewModelFactory;
import app.repository.NodeConfigTask;
import app.repository.NodeRepository;
import app.repository.BaseViewModel;
import auth.AuthResult;
import auth.Credentials;
import auth.UserProfile;

public class DownloadViewModel extends BaseViewModel {
    public androidx.lifecycle.MutableLiveData<Credentials> statusData;
    public LiveData<Resource<AuthResult>> statusResource;

    public DownloadViewModel(Application application) {
        super(application);
    }

    // Returns the activity-scoped instance from its ViewModel store, creating it through the factory when missing.
    public static DownloadViewModel obtainDownloadViewModel(AppCompatActivity activity, String screenKey) {
        Factory factory = new Factory(screenKey);
        ViewModelStore store = activity.getViewModelStore();
        String canonicalName = DownloadViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local, anonymous or array classes, so for this
        // top-level class the else branch is not reached.
        if (canonicalName != null) {
            // The key matches the default key that ViewModelProvider.get(Class) builds, so this
            // call and a plain get(DownloadViewModel.class) on the same store return the same
            // instance.
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel viewModel = new ViewModelProvider(store, factory).get(key, DownloadViewModel.class);
            return (DownloadViewModel) viewModel;
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    // Runs both node configuration tasks on the background executor.
    public void reloadAll() {
        var nodeRepository = NodeRepository.getInstance();
        // The method returns right after queueing and does not wait for either task, so when each
        // one finishes depends on the executor.
        AppExecutors.getInstance().background.execute(new NodeConfigTask(nodeRepository, 0));
        AppExecutors.getInstance().background.execute(new NodeConfigTask(nodeRepository, 1));
    }

    public UserProfile getConfig() {
        return NodeRepository.getInstance().getUserNodeData();
    }

    public boolean isActive() {
        return NodeRepository.getInstance().isFCNode();
    }

    public boolean isReady() {
        return NodeRepository.getInstance().isHubNode();
    }

    public static class Factory extends BaseViewModelFactory {


        public Factory(String mode) {
            super();
        }

        /**
         * ViewModelProvider calls this only when the store holds no instance under the key, and
         * modelClass is not checked.
         */
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new DownloadViewModel(RILApp.instance);
        }

    }
}
