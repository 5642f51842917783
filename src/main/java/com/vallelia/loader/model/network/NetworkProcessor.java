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

import app.executor.AppExecutors;
import app.model.BaseModel;
import app.repository.AppPreferences;
import app.api.ApiCall;
import app.api.ApiResponse;

/**
 * Same flow as NetworkDBProcessor without a database. The call starts on the first getAsLiveData,
 * on the main thread, once the subclass has set its fields.
 */
public abstract class NetworkProcessor<ResType, APIResType> {

    public final MutableLiveData<Resource<ResType>> result = new MutableLiveData<>();
    public String key = "";
    public Object request = null;
    private ResType viewResType;
    private boolean started;

    public NetworkProcessor() {
    }

    public NetworkProcessor(@NonNull String _key) {
        key = _key;
    }

    public NetworkProcessor(@NonNull String _key, @NonNull Object _req) {
        // key and request are assigned before the call starts, so setValue can attach request to
        // the result.
        key = _key;
        request = _req;
    }

    public static void processApiResponse(NetworkProcessor processor, ApiResponse response) {
        processor.processSaveAndPost(response);
    }

    public ResType processResponse(@Nullable ApiResponse<APIResType> response) {
        return response != null ? (ResType) response.body : null;
    }

    /**
     * Runs on networkIO. When nothing was produced, response.isSuccessful() is false and response.errorBody is
     * non-null, the first type argument of the direct generic superclass is instantiated to check
     * that it is a BaseModel. Any exception leaves viewResType null.
     */
    private void saveResponse(ApiResponse<APIResType> response) {
        viewResType = processResponse(response);

        try {
            if(viewResType == null && !response.isSuccessful() && response.errorBody != null) {
                Type mSuperclass = getClass().getGenericSuperclass();
                // A raw subclass (its type arguments lost) is read from its createCall's ApiCall<T>.
                if (!(mSuperclass instanceof ParameterizedType)) mSuperclass = getClass().getMethod("createCall").getGenericReturnType();
                String className = ((ParameterizedType) mSuperclass).getActualTypeArguments()[0].toString().replace("class ", "");
                Class<?> clz = Class.forName(className);
                Constructor<?>[] constructors = clz.getConstructors();
                Object object = constructors[0].newInstance();
                if (object != null && object instanceof BaseModel) {
                    viewResType = (ResType) BaseModel.fromResponse(getClass(), response);
                }
            } else if(viewResType == null && response.body != null) {
                viewResType = (ResType) response.body;
            }
        } catch (Exception ignored) {
        }

        AppExecutors.getInstance().mainThread.execute(() -> handleResponseResult(response));
    }

    static void saveResponse(NetworkProcessor processor, ApiResponse response) {
        processor.saveResponse(response);
    }

    static void handleResponseResult(NetworkProcessor processor, ApiResponse response) {
        processor.handleResponseResult(response);
    }

    private void processSaveAndPost(ApiResponse<APIResType> response) {
        AppExecutors.getInstance().networkIO.execute(() -> {
            saveResponse(response);
        });
    }

    private void handleResponseResult(ApiResponse<APIResType> response) {
        if (viewResType != null && viewResType instanceof BaseModel) {
            ((BaseModel) viewResType).setResponseCode(response.code());
            // SESSION_EXPIRED is posted before handleSessionExpired runs.
            if (response.code() == 403 || response.code() == 401) {
                setValue(Resource.sessionExpired(((BaseModel) viewResType).getMessage(), viewResType));
                AppPreferences.getInstance().handleSessionExpired(response.raw);
                return;
            }
            if (!((BaseModel) viewResType).isValidModel() || !response.isSuccessful()) {
                setValue(Resource.error(((BaseModel) viewResType).getMessage(), viewResType));
                return;
            }
        }

        // A BaseModel result reaches here only when it is valid and response.isSuccessful() is true. Null and
        // non-BaseModel results are decided by response.isSuccessful() alone.
        if (response.isSuccessful()) {
            setValue(Resource.success(viewResType));
        } else {
            setValue(Resource.error(RILApp.instance.getString(R.string.default_failure_msg),viewResType));
        }
    }

    private void fetchFromNetwork() {
        createCall().enqueue(new NetworkProcessorCallback(this));
    }

    public void onFetchFailed() {
    }

    public final LiveData<Resource<ResType>> getAsLiveData() {
        if (!started) { started = true; performNetworkCall(); }
        return result;
    }

    @MainThread
    public abstract ApiCall<APIResType> createCall();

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
