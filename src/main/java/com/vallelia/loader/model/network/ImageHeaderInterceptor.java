package com.vallelia.loader.model.network;

import org.jetbrains.annotations.NotNull;

import h7.b0_2;
import h7.f0_2;
import h7.w_2;

public class ImageHeaderInterceptor implements w_2 {

    @NotNull
    @Override
    public f0_2 intercept(@NotNull w_2.a_2 chain) {
        b0_2 originalRequest = chain.b();
        b0_2.a_2 builder = new b0_2.a_2(originalRequest);
        // Fixed value that does not depend on the device's display metrics.
        builder.a("HTTP-SCREENSIZE", "420");
        b0_2 request = builder.b();
        return chain.a(request);
    }
}
