/*
 * Serves a database-backed value through LiveData and refreshes it from the network. Construction
 * may post LOADING and observes loadFromDb. The first database emission is detached, and when
 * shouldFetch agrees, createCall is enqueued while the stored value shows as LOADING. On a
 * response, storeNetworkResult builds and saves the result on networkIO. handleDbResult then
 * reports an expired session or an error from a BaseModel, or reloads the database and publishes
 * what it holds.
 */
package com.vallelia.loader.model.network;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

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
 * A generic class that can provide a resource backed by the database.
 */
public abstract class NetworkDBProcessor<DBResType, APIResType> {

    private final MediatorLiveData<Resource<DBResType>> result = new MediatorLiveData<>();
    public String mKey = null;
    /**
     * Attached as the request of every BaseModel published through setValue.
     */
    public Object object = null;
    /**
     * When false, neither the initial LOADING(null) nor the LOADING copy of the stored value is
     * posted.
     */
    private boolean isLoadingRequire = true;
    /**
     * Written on networkIO by storeNetworkResult and read on the main thread by the task it posts
     * afterwards.
     */
    private DBResType dbResType = null;

    public NetworkDBProcessor() {
        performCall();
    }

    /**
     * A String becomes mKey; any other object is kept through setObject and then setKey runs, so
     * an override can derive mKey from object. loadFromDb is called before this constructor
     * returns, so it sees only state set up to here.
     */
    public NetworkDBProcessor(@NonNull Object _string, boolean isLoadingRequired) {
        if (_string instanceof String)
            this.mKey = (String) _string;
        else {
            setObject(_string);
            setKey();
        }
        isLoadingRequire = isLoadingRequired;
        performCall();
    }

    /**
     * Static forwarders with raw types, like this one, let NetworkDBProcessorCallback reach the
     * result and private steps of a processor of any type.
     */
    public static MediatorLiveData getResult(NetworkDBProcessor processor) {
        return processor.result;
    }

    public static void processApiResponse(NetworkDBProcessor processor, ApiResponse response) {
        processor.processSaveAndPost(response);
    }

    private void setLoadedValue(Object resultType) {
        setValue(Resource.success((DBResType) resultType));
    }

    private void setLoadingValue(LiveData<DBResType> dbSource, DBResType resultType) {
        // show the stored value as loading while the network call runs
        result.removeSource(dbSource);
        result.setValue(Resource.loading(resultType));
    }

    private void setSuccessValue(Object resultType) {
        setValue(Resource.success((DBResType) resultType));
    }

    private void setErrorValue(Object resultType){
        // Publishes dbResType, the value kept from the network response, with the default failure
        // message, not the value passed in.
        setValue(Resource.error(RILApp.instance.getString(R.string.default_failure_msg), dbResType));
    }

    /**
     * The default fetches after every database load; returning false publishes each database value
     * as SUCCESS without a network call.
     */
    public boolean shouldFetch(DBResType data) {
        return true;
    }

    private void performCall() {
        if(isLoadingRequire){
            // MediatorLiveData.setValue is main-thread only, so construction must happen on the
            // main thread.
            result.setValue(Resource.loading(null));
        }
        LiveData<DBResType> dbSource = loadFromDb();

        result.addSource(dbSource, dbSourceType -> onDbLoaded(this, dbSource, dbSourceType));

    }

    static void onDbLoaded(NetworkDBProcessor processor, LiveData dbSource, Object dbSourceType) {
            processor.result.removeSource(dbSource);
            if (processor.shouldFetch(dbSourceType)) {
                processor.fetchFromNetwork(dbSource);
            } else {
                processor.result.addSource(dbSource, data -> processor.setLoadedValue(data));
            }
    }

    static void onFetchLoading(NetworkDBProcessor processor, LiveData dbSource, Object data) {
        processor.setLoadingValue(dbSource, data);
    }

    static void handleDbCallback(NetworkDBProcessor processor, ApiResponse response) {
        processor.handleDbResult(response);
    }

    static void saveNetworkResult(NetworkDBProcessor processor, ApiResponse response) {
        processor.storeNetworkResult(response);
    }

    static void postSuccess(NetworkDBProcessor processor, Object data) {
        processor.setSuccessValue(data);
    }

    static void postSaveError(NetworkDBProcessor processor, Object data) {
        processor.setErrorValue(data);
    }

    static void postLoadedSuccess(NetworkDBProcessor processor, Object data) {
        processor.setLoadedValue(data);
    }

    public DBResType processResponse(@Nullable ApiResponse<APIResType> response) {
        // The default casts the body unchecked, so it suits subclasses whose API and stored types
        // match; a null response gives null.
        return response != null ? (DBResType) response.body : null;
    }

    private void storeNetworkResult(ApiResponse<APIResType> response) {
        dbResType = saveCallResult(processResponse(response));

        try {
            // Runs when nothing was produced, response.isSuccessful() is false and response.errorBody is non-null.
            // Reads the first type argument of the direct generic superclass, e.g. "class
            // com.app.User" becomes "com.app.User", and calls its first public constructor with no
            // arguments. An indirect subclass or a constructor with parameters throws, which
            // leaves dbResType null.
            if(dbResType == null && !response.isSuccessful() && response.errorBody != null) {
                Type mSuperclass = getClass().getGenericSuperclass();
                String className = ((ParameterizedType) mSuperclass).getActualTypeArguments()[0].toString().replace("class ", "");
                Class<?> clz = Class.forName(className);
                Constructor<?>[] constructors = clz.getConstructors();
                Object object = constructors[0].newInstance();
                if (object != null && object instanceof BaseModel)
                    dbResType = (DBResType) BaseModel.fromResponse(getClass(), response);
            } else if(dbResType == null && response.body != null)
                dbResType = (DBResType) response.body;
        } catch (Exception e) {
            // ignore
        }
        // Moved to the main thread because handleDbResult publishes values and adds LiveData
        // sources.
        AppExecutors.getInstance().mainThread.execute(() -> handleDbResult(response));
    }

    private void fetchFromNetwork(LiveData<DBResType> dbSource) {
        if (isLoadingRequire) {
            result.addSource(dbSource, data -> setLoadingValue(dbSource, data));
        }
        createCall().enqueue(new NetworkDBProcessorCallback(this, dbSource));
    }

    private void processSaveAndPost(ApiResponse<APIResType> response) {
        AppExecutors.getInstance().networkIO.execute(() -> {
            storeNetworkResult(response);
        });
    }

    private void handleDbResult(ApiResponse<APIResType> response) {
        if (dbResType != null && dbResType instanceof BaseModel) {
            ((BaseModel) dbResType).setResponseCode(response.code());
            // Both 401 and 403 end the session through AppPreferences with the raw response and
            // return early, so the database is not reloaded.
            if (response.code() == 403 || response.code() == 401) {
                AppPreferences.getInstance().handleSessionExpired(response.raw);
                setValue(Resource.sessionExpired(((BaseModel) dbResType).getMessage(), dbResType));
                return;
            }
            // Example: a 200 whose model fails isValidModel still yields ERROR with the model's
            // own message.
            if (!((BaseModel) dbResType).isValidModel() || !response.isSuccessful()) {
                setValue(Resource.error(((BaseModel) dbResType).getMessage(), dbResType));
                return;
            }
        }

        if (response.isSuccessful()) {
            // The published value comes from a new loadFromDb source read after saveCallResult,
            // and every later emission of that source republishes SUCCESS.
            result.addSource(loadFromDb(), data -> setSuccessValue(data));
        } else {
            result.addSource(loadFromDb(), data -> setErrorValue(data));
        }
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void onFetchFailed() {
    }

    public final LiveData<Resource<DBResType>> getAsLiveData() {
        return result;
    }

    public abstract LiveData<DBResType> loadFromDb();

    @WorkerThread
    public abstract DBResType saveCallResult(DBResType item);

    @MainThread
    public abstract ApiCall<APIResType> createCall();

    public void setKey() {
    }

    @MainThread
    public void setValue(Resource<DBResType> newValue) {
        if (newValue != null) {
            try {
                if (newValue.data != null && newValue.data instanceof BaseModel) {
                    ((BaseModel) newValue.data).setRequest(object);
                }
            } catch (Exception e) {
                // ignore error if any request object not set
            }
        }

        // Only the identical Resource instance is skipped; an equal but new one is still posted.
        if (result.getValue() != newValue) {
            result.setValue(newValue);
        }
    }
}
