package com.vallelia.loader.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.vallelia.loader.utils.NetworkStateMonitor;

import app.util.TreeUtils;

/**
 * Application class. Keeps the static application references and the string helpers used by
 * classes that have no context of their own.
 */
public class RILApp extends Application {
    /**
     * Application instance.
     */
    public static RILApp instance;

    /**
     * Same application instance, used for formatted strings.
     */
    public static RILApp n;

    /**
     * Application context (its base context until onCreate).
     */
    public static Context context;

    @Override
    protected void attachBaseContext(Context base) {
        // The saved language is applied to every resource read through the application. The
        // settings are read through the base context, since onCreate has not run yet.
        context = base;
        super.attachBaseContext(TreeUtils.wrapLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        n = this;
        context = this;
        // The network callback is registered here only; NetworkStateMonitor publishes the state.
        NetworkStateMonitor monitor = NetworkStateMonitor.getInstance(this);
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (monitor.networkRequest != null) {
            cm.registerNetworkCallback(monitor.networkRequest, monitor);
        }
    }

    /**
     * Returns the string for the resource id, formatted with the arguments when there are any.
     *
     * @param id   String resource id.
     * @param args Format arguments.
     * @return The string.
     */
    public static String getAppString(int id, Object... args) {
        return args == null || args.length == 0 ? instance.getString(id) : instance.getString(id, args);
    }

    public static String getResString(int id) {
        return getAppString(id);
    }

    public static String getStringRes(int id) {
        return getAppString(id);
    }

    public static String a(int id) {
        return getAppString(id);
    }

    public static String localizedString(int id) {
        return getAppString(id);
    }

    public static String resolveString(int id) {
        return getAppString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        return getAppString(id, args);
    }

    public static String getFormattedResString(int id, Object... args) {
        return getAppString(id, args);
    }

    public static String formatString(int id, Object... args) {
        return getAppString(id, args);
    }

    public static String b(int id, Object... args) {
        return getAppString(id, args);
    }

    public static String localizedFormat(int id, Object... args) {
        return getAppString(id, args);
    }
}
