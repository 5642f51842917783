package com.vallelia.loader.model.network;

import android.text.TextUtils;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.NetworkStateMonitor;
import com.vallelia.loader.utils.ViewUtils;

import h7.b0_2;
import h7.f0_2;
import h7.w_2;

import app.repository.AppPreferences;

public class HeaderInterceptor implements w_2 {

    @Override
    public f0_2 intercept(w_2.a_2 chain) {
        b0_2.a_2 builder = new b0_2.a_2(chain.b());
        builder.a("Accept", "application/json");
        // An empty network type is sent as "NA" so the header is always present.
        builder.a("HTTP-NW-TYPE", TextUtils.isEmpty(NetworkStateMonitor.networkType) ? "NA" : NetworkStateMonitor.networkType);
        // screen density is resolved once and cached
        try {
            if (TextUtils.isEmpty(ViewUtils.screenDensity)) {
                ViewUtils.screenDensity = String.valueOf(RILApp.instance.getResources().getDisplayMetrics().densityDpi);
            }
        } catch (Exception e) {
            // If reading display metrics throws, the fixed fallback is stored in the static field
            // and reused by later requests.
            ViewUtils.screenDensity = "420";
        }
        builder.a("HTTP-SCREEN-SIZE", ViewUtils.screenDensity);
        builder.a("OS", "android");
        builder.a("APP_VERSION", "2.4.51");
        builder.a("APP_VERSION_CODE", String.valueOf(97));
        builder.a("deviceLockEnabled", "true");
        builder.a("deviceId", AppPreferences.getInstance().getDeviceId());
        // Every header above goes onto a copy built from chain.b(), and that copy is what
        // proceeds.
        return chain.a(builder.b());
    }

}
