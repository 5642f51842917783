/*
 * Tracks whether the device has a connected network and what kind it is, shared app-wide through
 * the single instance from getInstance. The constructor takes a first reading and builds a
 * NetworkRequest covering a fixed set of transports, each added only where the running API level
 * supports it. onAvailable, onLost and onUnavailable all rerun updateNetworkType. That method
 * writes a type label into the static networkType string and pushes the connected flag into
 * connectedLiveData for observers.
 */
package com.vallelia.loader.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Monitor network state of the device.
 */
public class NetworkStateMonitor extends ConnectivityManager.NetworkCallback {
    /**
     * Instance reference.
     */
    public static volatile NetworkStateMonitor instance;

    /**
     * Network type.
     */
    public static String networkType = "NA";

    /**
     * Contains {@link NetworkRequest} callback details.
     */
    public NetworkRequest networkRequest = null;

    /**
     * Live data to get network state.
     */
    public final MutableLiveData<Boolean> connectedLiveData;

    /**
     * Reference to context.
     */
    public final Context context;

    /**
     * Constructor.
     *
     * @param context Context of the Application.
     */
    public NetworkStateMonitor(Context context) {
        // The context is kept for every later system-service lookup; only the context from the
        // first getInstance call is ever stored, and later callers' contexts are ignored.
        this.context = context;
        // The MediatorLiveData serves only as a plain mutable holder and starts with no value, so
        // updateNetworkType treats the first reading as a change and always publishes it.
        connectedLiveData = new MediatorLiveData<>();
        // Runs before the request is built, so networkType and connectedLiveData hold a real
        // reading from construction on, before any callback arrives.
        updateNetworkType();
        try {
            // Each transport added widens the request, since a network carrying any one of the
            // listed transports satisfies it.
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            addTransportType(builder, NetworkCapabilities.TRANSPORT_CELLULAR);
            addTransportType(builder, NetworkCapabilities.TRANSPORT_WIFI);
            addTransportType(builder, NetworkCapabilities.TRANSPORT_BLUETOOTH);
            addTransportType(builder, NetworkCapabilities.TRANSPORT_ETHERNET);
            addTransportType(builder, NetworkCapabilities.TRANSPORT_VPN);
            // TRANSPORT_WIFI_AWARE exists from API 26 and TRANSPORT_LOWPAN from API 27, so each is
            // added only on releases that define it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                addTransportType(builder, NetworkCapabilities.TRANSPORT_WIFI_AWARE);

            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                addTransportType(builder, NetworkCapabilities.TRANSPORT_LOWPAN);
            }
            // If anything above throws, networkRequest stays null, so its users must allow for
            // null.
            networkRequest = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns instance reference or creates a new instance if required.
     *
     * @param context Context of the application.
     * @return Instance of {@link NetworkStateMonitor}.
     */
    public static NetworkStateMonitor getInstance(Context context) {
        // Double-checked locking on the volatile field: the outer test skips the lock once an
        // instance exists, and the inner test stops two threads that both saw null from each
        // building a monitor.
        if (instance == null) {
            synchronized (NetworkStateMonitor.class) {
                if (instance == null) {
                    instance = new NetworkStateMonitor(context);
                }
            }
        }
        return instance;
    }

    /**
     * Adds network transport type like {@link NetworkCapabilities#TRANSPORT_CELLULAR}, {@link NetworkCapabilities#TRANSPORT_WIFI},
     * {@link NetworkCapabilities#TRANSPORT_BLUETOOTH}, {@link NetworkCapabilities#TRANSPORT_ETHERNET}
     * , {@link NetworkCapabilities#TRANSPORT_VPN} , {@link NetworkCapabilities#TRANSPORT_WIFI_AWARE}, {@link NetworkCapabilities#TRANSPORT_LOWPAN}.
     *
     * @param builder       {@link NetworkRequest.Builder} reference.
     * @param transportType Constant representing one of the available transport types.
     */
    public final void addTransportType(NetworkRequest.Builder builder, int transportType) {
        // A failure for one transport is logged and swallowed, so the constructor goes on to add
        // the remaining transports.
        try {
            builder.addTransportType(transportType);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Returns the network state.
     *
     * @return true (connected) or false (not connected); true when the state cannot be read.
     */
    public boolean isNetworkConnected() {
        try {
            // Uses the legacy active-network query, where a null result means there is no default
            // network.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Reached only when the lookup throws, so a failed check counts as connected rather than
        // offline.
        return true;
    }

    @Override
    public void onAvailable(Network network) {
        // Each callback ignores its Network argument and recomputes the whole state from the
        // system, so all three paths give the same result.
        super.onAvailable(network);
        updateNetworkType();
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        updateNetworkType();
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        updateNetworkType();
    }

    /**
     * Updates the network type (2g, 3g, 4g, WIFI etc.) and publishes the connection state.
     */
    public final void updateNetworkType() {
        // "NA" remains when the service is missing, a lookup throws, or the active network is
        // neither mobile nor Wi-Fi (for example Ethernet). A disconnected device gets the empty
        // string instead.
        String typeMobile = "NA";
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    int type = activeNetwork.getType();
                    switch (type) {
                        case ConnectivityManager.TYPE_MOBILE:
                            try {
                                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                // Reading the radio type needs READ_PHONE_STATE; without that
                                // permission the link is simply labelled "GSM".
                                boolean isConnected = ContextCompat.checkSelfPermission(context,
                                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                                if (isConnected) {
                                    // Maps the radio technology to a generation label. For
                                    // example, NETWORK_TYPE_HSPAP gives "3g", LTE gives "4g", and
                                    // any type not listed falls through to "GSM".
                                    switch (telephonyManager.getNetworkType()) {
                                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                                        case TelephonyManager.NETWORK_TYPE_CDMA:
                                        case TelephonyManager.NETWORK_TYPE_EDGE:
                                        case TelephonyManager.NETWORK_TYPE_GPRS:
                                        case TelephonyManager.NETWORK_TYPE_IDEN:
                                            typeMobile = "2g";
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                                        case TelephonyManager.NETWORK_TYPE_HSPA:
                                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                                        case TelephonyManager.NETWORK_TYPE_UMTS:
                                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                                            typeMobile = "3g";
                                            break;
                                        case TelephonyManager.NETWORK_TYPE_LTE:
                                            typeMobile = "4g";
                                            break;
                                        default:
                                            typeMobile = "GSM";
                                            break;
                                    }
                                } else {
                                    typeMobile = "GSM";
                                }
                            } catch (Exception e) {
                                // If the telephony lookup throws, typeMobile keeps "NA" even
                                // though the network is mobile.
                                e.printStackTrace();
                            }
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            typeMobile = "WIFI";
                            break;
                    }
                } else {
                    typeMobile = "";
                }
            }
        } catch (Exception ignored) {
        }
        // The label is stored before the connected flag is published, so an observer reacting to
        // connectedLiveData already sees the matching networkType.
        networkType = typeMobile;
        // A holder that has no value yet counts as disconnected.
        boolean currentState = false;
        if (connectedLiveData.getValue() != null) {
            currentState = connectedLiveData.getValue();
        }
        boolean state = isNetworkConnected();
        // Only a repeated "connected" is suppressed. A repeated false is set again and notifies
        // observers each time, and any change of value always goes through.
        if (currentState && state) {
            return;
        }
        // setValue works only on the main thread and throws elsewhere, for example when a network
        // callback is delivered off the main thread. The catch then falls back to postValue, which
        // delivers the value later on the main thread.
        try {
            connectedLiveData.setValue(state);
        } catch (Exception ignored) {
            connectedLiveData.postValue(state);
        }
    }
}
