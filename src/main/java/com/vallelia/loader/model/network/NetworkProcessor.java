package com.vallelia.loader.model.network;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import executor.AppExecutors;
import model.BaseModel;
import app.repository.AppPreferences;
import w7.t_2;

/**
 * Same flow as NetworkDBProcessor without a database. Each constructor starts the call at once, so
 * it must run on the main thread, and createCall runs before a subclass constructor body.
 */
public abstract class NetworkProcessor<ResType, APIResType> {

    public final MutableLiveData<Resource<ResType>> result = new MutableLiveData<>();
    public String key = "";
    public Object request = null;
    private ResType viewResType;

    public NetworkProcessor() {
        performNetworkCall();
    }

    public NetworkProcessor(@NonNull String _key) {
        key = _key;
        performNetworkCall();
    }

    public NetworkProcessor(@NonNull String _key, @NonNull Object _req) {
        // key and request are assigned before the call starts, so setValue can attach request to
        // the result.
        key = _key;
        request = _req;
        performNetworkCall();
    }

    public static void processApiResponse(NetworkProcessor processor, t_2 response) {
        processor.processSaveAndPost(response);
    }

    public ResType processResponse(@Nullable t_2<APIResType> response) {
        return response != null ? (ResType) response.b : null;
    }

    /**
     * Runs on networkIO. When nothing was produced, response.a() is false and response.c is
     * non-null, the first type argument of the direct generic superclass is instantiated to check
     * that it is a BaseModel. Any exception leaves viewResType null.
     */
    private void saveResponse(t_2<APIResType> response) {
        viewResType = processResponse(response);

        try {
            if(viewResType == null && !response.a() && response.c != null) {
                Type mSuperclass = getClass().getGenericSuperclass();
                String className = ((ParameterizedType) mSuperclass).getActualTypeArguments()[0].toString().replace("class ", "");
                Class<?> clz = Class.forName(className);
                Constructor<?>[] constructors = clz.getConstructors();
                Object object = constructors[0].newInstance();
                if (object != null && object instanceof BaseModel) {
                    viewResType = (ResType) BaseModel.fromResponse(getClass(), response);
                }
            } else if(viewResType == null && response.b != null) {
                viewResType = (ResType) response.b;
            }
        } catch (Exception ignored) {
        }

        AppExecutors.getInstance().mainThread.execute(() -> handleResponseResult(response));
    }

    private void processSaveAndPost(t_2<APIResType> response) {
        AppExecutors.getInstance().networkIO.execute(() -> {
            saveResponse(response);
        });
    }

    private void handleResponseResult(t_2<APIResType> response) {
        if (viewResType != null && viewResType instanceof BaseModel) {
            ((BaseModel) viewResType).setResponseCode(response.a.r);
            // SESSION_EXPIRED is posted before handleSessionExpired runs.
            if (response.a.r == 403 || response.a.r == 401) {
                setValue(Resource.sessionExpired(((BaseModel) viewResType).getMessage(), viewResType));
                AppPreferences.getInstance().handleSessionExpired(response.a);
                return;
            }
            if (!((BaseModel) viewResType).isValidModel() || !response.a()) {
                setValue(Resource.error(((BaseModel) viewResType).getMessage(), viewResType));
                return;
            }
        }

        // A BaseModel result reaches here only when it is valid and response.a() is true. Null and
        // non-BaseModel results are decided by response.a() alone.
        if (response.a()) {
            setValue(Resource.success(viewResType));
        } else {
            setValue(Resource.error(RILApp.instance.getString(R.string.default_failure_msg),viewResType));
        }
    }

    private void fetchFromNetwork() {
        createCall().m(new NetworkProcessorCallback(this));
    }

    public void onFetchFailed() {
    }

    public final LiveData<Resource<ResType>> getAsLiveData() {
        return result;
    }

    @MainThread
    public abstract w7.b_2<APIResType> createCall();

    @MainThread
    public void setValue(Resource<ResType> newValue) {
        if (newValue != null) {
            try {
                // A failure here is ignored and the value is still posted.
                if (newValue.data != null && newValue.data instanceof BaseModel) {
                    ((BaseModel) newValue.data).setRequest(request);
                }
            } catch (Exception e) {
                // ignore error if any request object not set
            }
        }

        // Skips only the same instance. Each Resource factory call creates a new one.
        if (result.getValue() != newValue) {
            result.setValue(newValue);
        }
    }

    /**
     * don't remove below method
     */
    private void performNetworkCall() {
        result.setValue(Resource.loading(null));
        fetchFromNetwork();
    }
}
