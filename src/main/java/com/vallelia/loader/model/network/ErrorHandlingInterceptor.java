package com.vallelia.loader.model.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import h7.b0_2;
import h7.f0_2;
import h7.g0_2;
import h7.v_2;
import h7.w_2;
import h7.x;

import model.BaseModel;

public class ErrorHandlingInterceptor implements w_2 {


    @Override
    public f0_2 intercept(w_2.a_2 chain) {
        b0_2 request = chain.b();
        f0_2 response = chain.a(request);
        v_2 httpUrl = request.b;
        // Only a 401 is handled. When httpUrl.j contains "v1/login", the response is returned as
        // received so login failures reach the caller.
        if(response.r == 401) {
            if(httpUrl.j.contains("v1/login")) {
                // login errors are passed through unchanged
            } else {
                // handle session error
                response = handleSessionError(chain, response);
            }
        }
        return response;
    }

    private f0_2 handleSessionError(w_2.a_2 chain, f0_2 response) {
        return response;
    }

    /**
     * Returns srcResponse with destResponse serialized as its JSON body, and each other
     * srcResponse field copied onto the builder. For 401, an empty message or title is filled in
     * first. Null input or any exception returns srcResponse unchanged.
     */
    private f0_2 parseResponse(f0_2 srcResponse, BaseModel destResponse) {
        f0_2 newResponse = srcResponse;
        if(srcResponse != null && destResponse != null) {
            try {
                if (srcResponse.r == 401) {
                    if (TextUtils.isEmpty(destResponse.getMessage()))
                        destResponse.setMessage(RILApp.instance.getString(R.string.default_failure_msg));
                    if (TextUtils.isEmpty(destResponse.getTitle()))
                        destResponse.setTitle("Error");
                }
                f0_2.a_2 builder = new f0_2.a_2();
                builder.c = srcResponse.r;
                builder.e(srcResponse.q);
                builder.d(srcResponse.t);
                builder.i(srcResponse.o);
                builder.h(srcResponse.p);
                builder.f(srcResponse.v);
                builder.g(srcResponse.x);
                builder.b(srcResponse.w);
                builder.k = srcResponse.y;
                builder.e = srcResponse.s;
                builder.l = srcResponse.z;
                builder.g = g0_2.d(x.a_2.b("application/json"),
                        new Gson().toJson(destResponse));
                newResponse = builder.a();
            } catch (Exception ignored) {
            }
        }
        return newResponse;
    }
}
