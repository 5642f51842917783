/*
 * Lets each request proceed and then inspects the response. A 401 goes through handleSessionError
 * unless the URL text contains "v1/login". Every other response is returned as received.
 * parseResponse can rebuild a response whose body is a BaseModel serialized to JSON, keeping every
 * other field of the source.
 */
package com.vallelia.loader.model.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.model.BaseModel;

public class ErrorHandlingInterceptor implements Interceptor {


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // proceed runs first, so the 401 check below sees the status the server actually returned.
        Response response = chain.proceed(request);
        HttpUrl httpUrl = request.url();
        // Only a 401 is handled. When httpUrl.toString() contains "v1/login", the response is returned as
        // received so login failures reach the caller.
        if(response.code() == 401) {
            if(httpUrl.toString().contains("v1/login")) {
                // login errors are passed through unchanged
            } else {
                // handle session error
                response = handleSessionError(chain, response);
            }
        }
        return response;
    }

    /**
     * Returns the response it receives, so the 401 path yields the same object as the pass-through
     * path.
     */
    private Response handleSessionError(Interceptor.Chain chain, Response response) {
        return response;
    }

    /**
     * Builds a copy of srcResponse whose body is destResponse serialized by Gson as
     * application/json. It returns srcResponse itself when either argument is null or any step
     * throws.
     */
    private Response parseResponse(Response srcResponse, BaseModel destResponse) {
        Response newResponse = srcResponse;
        if(srcResponse != null && destResponse != null) {
            try {
                // For a 401, a blank message becomes the default failure string and a blank title
                // becomes "Error" before serializing, so the JSON carries both.
                if (srcResponse.code() == 401) {
                    if (TextUtils.isEmpty(destResponse.getMessage()))
                        destResponse.setMessage(RILApp.instance.getString(R.string.default_failure_msg));
                    if (TextUtils.isEmpty(destResponse.getTitle()))
                        destResponse.setTitle("Error");
                }
                // Every field but the body is copied, so callers see the same code, headers,
                // handshake, timings and linked responses.
                Response.Builder builder = new Response.Builder();
                builder.code(srcResponse.code());
                builder.message(srcResponse.message());
                builder.headers(srcResponse.headers());
                builder.request(srcResponse.request());
                builder.protocol(srcResponse.protocol());
                builder.networkResponse(srcResponse.networkResponse());
                builder.priorResponse(srcResponse.priorResponse());
                builder.cacheResponse(srcResponse.cacheResponse());
                builder.sentRequestAtMillis(srcResponse.sentRequestAtMillis());
                builder.handshake(srcResponse.handshake());
                builder.receivedResponseAtMillis(srcResponse.receivedResponseAtMillis());
                builder.body(ResponseBody.create(MediaType.get("application/json"),
                        new Gson().toJson(destResponse)));
                newResponse = builder.build();
            } catch (Exception ignored) {
            }
        }
        return newResponse;
    }
}
