package com.vallelia.loader.model.network;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import executor.AppExecutors;
import w7.t_2;

class NetworkProcessorCallback implements w7.d_2 {
    public final NetworkProcessor processor;

    public NetworkProcessorCallback(NetworkProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onResponse(@NotNull w7.b_2 call, @NotNull t_2 response) {
        String url = call.b().b.j;
        NetworkProcessor.processApiResponse(processor, response);
    }

    @Override
    public void onFailure(@NotNull w7.b_2 call, @NotNull Throwable t) {
        String url = call.b().b.j;
        t.getMessage();

        // onFetchFailed runs on the callback thread, before the error is posted on mainThread.
        processor.onFetchFailed();
        AppExecutors.getInstance().mainThread.execute(() -> postFailure(t));
    }

    private void postFailure(Throwable t) {
        String errMsg = t.getMessage();
        // ConnectException and SSLHandshakeException extend IOException, so this order matters.
        // Other throwables keep their own message.
        if (t instanceof ConnectException)
            errMsg = RILApp.getAppString(R.string.default_failure_msg);
        else if (t instanceof SSLHandshakeException)
            errMsg = RILApp.getAppString(R.string.ssl_error);
        else if (t instanceof IOException)
            errMsg = RILApp.getAppString(R.string.no_network_message);
        // A network failure carries no data.
        processor.setValue(Resource.error(errMsg, null));
    }
}
