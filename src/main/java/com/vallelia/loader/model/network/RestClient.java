package com.vallelia.loader.model.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vallelia.loader.app.RILApp;

import h7.z;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.util2.b_2;
import w7.u_2;

public class RestClient {

    private static u_2 retrofit = null;

    private static RestInterface restInterface = null;

    // Cache max size is 10 MB
    private static final int cacheSize = 10 * 1024 * 1024;

    /**
     * Builds the shared client on the first call and returns that same instance afterwards.
     * Synchronized so two threads calling first cannot each build one, and settings below apply
     * only once per process.
     */
    public static synchronized u_2 getClient() {

        if (retrofit == null) {

            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.j = true;
            final Gson gson = gsonBuilder.create();

            u_2.b_2 builder = new u_2.b_2();
            builder.a("https://tms.example/loader/");
            builder.d.add(new x7.a_2(gson)); //Gson converter

            final z okHttpClient = getSSLClient();
            // Fails at build time with "client == null" rather than storing a client that has no
            // HTTP layer.
            Objects.requireNonNull(okHttpClient, "client == null");

            builder.b = okHttpClient; //httpClient
            retrofit = builder.b();
        }

        return retrofit;

    }

    /**
     * Creates a new client on every call, with no caching of the result. Each of the three values
     * below is one minute.
     */
    public static z getSSLClient() {


        final z.a_2 builder = new z.a_2();
        TimeUnit unit = TimeUnit.MINUTES;
        b_2.o(unit, "unit");
        builder.w = i7.c_2.b("timeout", 1L, unit);
        builder.x = i7.c_2.b("timeout", 1L, unit);
        builder.v = i7.c_2.b("timeout", 1L, unit);
        builder.b = new f5.c_2(100, 5L, unit); //connection-pool
        builder.f = true;
        builder.c.add(new HeaderInterceptor()); // adds custom header to http call
        builder.c.add(new ErrorHandlingInterceptor()); //  Error information
        // Defers to the platform default hostname verifier, so host names are checked exactly as
        // the default would check them.
        HostnameVerifier MY_VERIFIER = (hostname, session) ->
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        b_2.j(MY_VERIFIER, builder.s);
        builder.s = MY_VERIFIER;
        // Needs RILApp.instance set before the first call. The cache is capped at cacheSize, 10 *
        // 1024 * 1024 = 10,485,760 bytes.
        builder.k = new h7.c_2(RILApp.instance.getCacheDir(), (long) cacheSize);
        return new z(builder);

    }

    /**
     * Created once from getClient() and reused, synchronized for the same reason as getClient().
     */
    public static synchronized RestInterface getAPIInterface() {

        if (restInterface == null) {

            restInterface =   getClient().b(RestInterface.class);
        }
        return restInterface;
    }

    public static SSLSocketFactory getUnsafeSSL()
    {
        try {

            TrustManager[] trustManagers = new TrustManager[]{getX509TrustManager()};

            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Initialising with a null KeyStore loads the platform default trust store. The first X509
     * manager found is used, and any failure, including none found, is rethrown as
     * RuntimeException.
     */
    private static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("No X509TrustManager available");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
