/*
 * Hands out one shared Retrofit instance and one RestInterface proxy, each built lazily on first
 * use while holding the class lock. getAPIInterface depends on getClient, which sets up Gson and
 * the base URL and takes its HTTP client from getSSLClient. getSSLClient itself builds a new
 * OkHttpClient on every call. getUnsafeSSL and getX509TrustManager together build an
 * SSLSocketFactory backed by the platform's default X509 trust manager.
 */
package com.vallelia.loader.model.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vallelia.loader.app.RILApp;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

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

import app.api.ApiCall;
import app.util2.CollectionUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    /**
     * Null until the first getClient call; from then on the same instance is returned for the life
     * of the process.
     */
    private static Retrofit retrofit = null;

    private static RestInterface restInterface = null;

    // Cache max size is 10 MB
    private static final int cacheSize = 10 * 1024 * 1024;

    public static synchronized Retrofit getClient() {

        if (retrofit == null) {

            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            final Gson gson = gsonBuilder.create();

            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit rejects a base URL that does not end in a slash, and the relative endpoint
            // paths resolve beneath it, so v1/login is appended after the loader/ segment.
            builder.baseUrl(System.getProperty("loader.baseUrl", "https://tms.example/loader/"));
            builder.addConverterFactory(GsonConverterFactory.create(gson)); //Gson converter
            builder.addCallAdapterFactory(ApiCall.FACTORY);

            final OkHttpClient okHttpClient = getSSLClient();
            Objects.requireNonNull(okHttpClient, "client == null");

            builder.client(okHttpClient); //httpClient
            retrofit = builder.build();
        }

        return retrofit;

    }

    /**
     * Sets one-minute connect, read and write timeouts, and a pool that keeps up to 100 idle
     * connections for five minutes; callers wanting one shared client should go through getClient.
     */
    public static OkHttpClient getSSLClient() {


        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        CollectionUtils.requireParameterNonNull(unit, "unit");
        builder.connectTimeout(1L, unit);
        builder.readTimeout(1L, unit);
        builder.writeTimeout(1L, unit);
        builder.connectionPool(new ConnectionPool(100, 5L, unit)); //connection-pool
        builder.retryOnConnectionFailure(true);
        // Application interceptors run in the order they are added, so HeaderInterceptor changes
        // the request before ErrorHandlingInterceptor sees it.
        builder.addInterceptor(new HeaderInterceptor()); // adds custom header to http call
        builder.addInterceptor(new ErrorHandlingInterceptor()); //  Error information
        HostnameVerifier MY_VERIFIER = (hostname, session) ->
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        builder.hostnameVerifier(MY_VERIFIER);
        // Caps the cache at 10,485,760 bytes; RILApp.instance must already be set, or this throws
        // NullPointerException.
        builder.cache(new Cache(RILApp.instance.getCacheDir(), (long) cacheSize));
        return builder.build();

    }

    public static synchronized RestInterface getAPIInterface() {

        if (restInterface == null) {

            // Calls getClient while already holding the same class lock, which is reentrant, so
            // the nested synchronized call does not deadlock.
            restInterface =   getClient().create(RestInterface.class);
        }
        return restInterface;
    }

    public static SSLSocketFactory getUnsafeSSL()
    {
        try {

            TrustManager[] trustManagers = new TrustManager[]{getX509TrustManager()};

            // Null key managers mean no client certificate is offered; any failure, including an
            // unknown protocol name, comes out as a RuntimeException.
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new SecureRandom());
            return sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static X509TrustManager getX509TrustManager() {
        try {
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store; the
            // IllegalStateException below is caught by this method's own catch and rethrown
            // wrapped in a RuntimeException.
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
