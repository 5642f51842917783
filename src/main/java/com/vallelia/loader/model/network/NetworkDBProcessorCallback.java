/*
 * Retrofit callback for one NetworkDBProcessor call. It holds the processor and the database
 * LiveData shown while loading. Both outcomes detach that source first. A response is handed to
 * the processor, and a failure republishes the stored value as ERROR.
 */
package com.vallelia.loader.model.network;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import java.io.IOException;
import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import app.executor.AppExecutors;
import app.api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NetworkDBProcessorCallback implements Callback {
    public final NetworkDBProcessor processor;
    public final LiveData dbSource;

    public NetworkDBProcessorCallback(NetworkDBProcessor processor, LiveData dbSource) {
        this.processor = processor;
        this.dbSource = dbSource;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
        processor.onFetchFailed();
        NetworkDBProcessor.getResult(processor).removeSource(dbSource);
        AppExecutors.getInstance().mainThread.execute(() -> {
            String errMsg = t.getMessage();

            // ConnectException and SSLHandshakeException are both IOExceptions, so they must be
            // tested before the IOException branch. Any other throwable keeps its own message,
            // which may be null.
            if (t instanceof ConnectException)
                errMsg = RILApp.getAppString(R.string.default_failure_msg);
            else if (t instanceof SSLHandshakeException)
                errMsg = RILApp.getAppString(R.string.ssl_error);
            else if (t instanceof IOException)
                errMsg = RILApp.getAppString(R.string.no_network_message);
            String finalMsg = errMsg;
            // The stored value is read again and published as ERROR with that message, and each
            // later emission of dbSource does the same.
            NetworkDBProcessor.getResult(processor).addSource(dbSource, data ->
                    postErrorMessage(finalMsg, data));
        });
    }

    static void postErrorMessage(NetworkDBProcessorCallback callback, String resultMessage, Object resultType) {
        callback.postErrorMessage(resultMessage, resultType);
    }

    private void postErrorMessage(String resultMessage, Object resultType) {
        processor.setValue(Resource.error(resultMessage, resultType));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response apiResponse) {
        // Detaching dbSource first stops the LOADING copy from firing while the response is
        // processed.
        NetworkDBProcessor.getResult(processor).removeSource(dbSource);
        NetworkDBProcessor.processApiResponse(processor, new ApiResponse<>(apiResponse));
    }
}
