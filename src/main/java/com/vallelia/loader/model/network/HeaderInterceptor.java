/*
 * Adds a fixed set of client headers to every outgoing request: accept type, network type, screen
 * density, OS, app version and code, a device-lock flag and the stored device id. Requests are
 * immutable, so a modified copy is built and passed down the chain.
 */
package com.vallelia.loader.model.network;

import android.text.TextUtils;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.NetworkStateMonitor;
import com.vallelia.loader.utils.ViewUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.repository.AppPreferences;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.addHeader("Accept", "application/json");
        // A null or empty network type is sent as "NA", so this header is never blank.
        builder.addHeader("HTTP-NW-TYPE", TextUtils.isEmpty(NetworkStateMonitor.networkType) ? "NA" : NetworkStateMonitor.networkType);
        // screen density is resolved once and cached
        try {
            if (TextUtils.isEmpty(ViewUtils.screenDensity)) {
                ViewUtils.screenDensity = String.valueOf(RILApp.instance.getResources().getDisplayMetrics().densityDpi);
            }
        } catch (Exception e) {
            // The fallback is written to the shared field, so the field is no longer empty and the
            // lookup is not retried on later requests.
            ViewUtils.screenDensity = "420";
        }
        builder.addHeader("HTTP-SCREEN-SIZE", ViewUtils.screenDensity);
        builder.addHeader("OS", "android");
        builder.addHeader("APP_VERSION", "2.4.51");
        builder.addHeader("APP_VERSION_CODE", String.valueOf(97));
        builder.addHeader("deviceLockEnabled", "true");
        builder.addHeader("deviceId", AppPreferences.getInstance().getDeviceId());
        // Every header above goes onto a copy built from chain.request(), and that copy is what
        // proceeds.
        return chain.proceed(builder.build());
    }

}
