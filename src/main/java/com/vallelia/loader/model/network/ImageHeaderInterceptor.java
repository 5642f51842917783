/*
 * Adds one fixed screen-size header to each request, building a copy because OkHttp requests are
 * immutable, and passes that copy on unchanged otherwise.
 */
package com.vallelia.loader.model.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ImageHeaderInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        builder.addHeader("HTTP-SCREENSIZE", "420");
        Request request = builder.build();
        return chain.proceed(request);
    }
}
