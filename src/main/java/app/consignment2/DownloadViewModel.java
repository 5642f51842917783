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

import app.executor.AppExecutors;
import app.factory.BaseFactory;
import app.repository.NodeConfigTask;
import app.repository.NodeRepository;
import app.repository.BaseViewModel;
import auth.AuthResult;
import auth.Credentials;
import auth.UserProfile;

/**
 * View model for node and user configuration. Unlike the others in this package, its constructor
 * sets no screen name and does not call initialize().
 */
public class DownloadViewModel extends BaseViewModel {
    public androidx.lifecycle.p_2<Credentials> statusData;
    public LiveData<Resource<AuthResult>> statusResource;

    public DownloadViewModel(Application application) {
        super(application);
    }

    // Returns the activity-scoped instance from its ViewModel store, creating it through the factory when missing.
    public static DownloadViewModel obtainDownloadViewModel(AppCompatActivity activity, String screenKey) {
        Factory factory = new Factory(screenKey);
        b0_2 store = activity.j();
        String canonicalName = DownloadViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            // One DownloadViewModel is kept per activity store under this key.
            x viewModel = store.a.get(key);
            if (DownloadViewModel.class.isInstance(viewModel)) {
                if (factory instanceof a0_2) {
                    a0_2 requeryFactory = (a0_2) factory;
                }
            } else {
                if (factory instanceof z) {
                    viewModel = ((z) factory).a(key, DownloadViewModel.class);
                } else {
                    viewModel = factory.create(DownloadViewModel.class);
                }
                // A displaced instance under the same key gets a() called on it.
                x oldViewModel = store.a.put(key, viewModel);
                if (oldViewModel != null) {
                    oldViewModel.a();
                }
            }
            return (DownloadViewModel) viewModel;
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
    }

    // Runs both node configuration tasks on the background executor.
    public void reloadAll() {
        var nodeRepository = NodeRepository.getInstance();
        AppExecutors.getInstance().background.execute(new NodeConfigTask(nodeRepository, 0));
        AppExecutors.getInstance().background.execute(new NodeConfigTask(nodeRepository, 1));
    }

    public UserProfile getConfig() {
        return NodeRepository.getInstance().getUserNodeData();
    }

    /**
     * Reports whether the user's node is an FC node.
     */
    public boolean isActive() {
        return NodeRepository.getInstance().isFCNode();
    }

    /**
     * Reports whether the user's node is a hub node.
     */
    public boolean isReady() {
        return NodeRepository.getInstance().isHubNode();
    }

    /**
     * The mode argument is accepted but not kept, because the constructor takes no screen name.
     */
    public static class Factory extends BaseFactory {


        public Factory(String mode) {
            super();
        }

        @SuppressWarnings("unchecked")
        public <T extends x> T create(Class<T> modelClass) {
            return (T) new DownloadViewModel(RILApp.instance);
        }

    }
}
