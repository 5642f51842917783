/*
 * Retrofit callback for one NetworkProcessor call. A response is wrapped in ApiResponse and handed
 * to the processor. A failure runs onFetchFailed and then posts an ERROR with no data on the main
 * thread.
 */
package com.vallelia.loader.model.network;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import app.executor.AppExecutors;
import app.api.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NetworkProcessorCallback implements Callback {
    public final NetworkProcessor processor;

    public NetworkProcessorCallback(NetworkProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        String url = call.request().url().toString();
        NetworkProcessor.processApiResponse(processor, new ApiResponse<>(response));
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
        String url = call.request().url().toString();
        t.getMessage();

        processor.onFetchFailed();
        // setValue is main-thread only, so the message is built and posted there.
        AppExecutors.getInstance().mainThread.execute(() -> postFailure(t));
    }

    static void onFailureError(NetworkProcessorCallback callback, Throwable t) {
        callback.postFailure(t);
    }

    private void postFailure(Throwable t) {
        String errMsg = t.getMessage();
        // ConnectException and SSLHandshakeException extend IOException, so they are tested first.
        // Other throwables keep their own message.
        if (t instanceof ConnectException)
            errMsg = RILApp.getAppString(R.string.default_failure_msg);
        else if (t instanceof SSLHandshakeException)
            errMsg = RILApp.getAppString(R.string.ssl_error);
        else if (t instanceof IOException)
            errMsg = RILApp.getAppString(R.string.no_network_message);
        // Data is null here, so observers get only the status and message.
        processor.setValue(Resource.error(errMsg, null));
    }
}
