/*
 * Decides at construction whether data collection starts enabled. A value stored under
 * firebase_data_collection_default_enabled in a per-name SharedPreferences file takes priority.
 * Failing that, the same key in the app's manifest meta-data is used. If neither is present, the
 * value is true. On API 24 and later, the preferences are read from device-protected storage.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import k4.c_2;

public class DataCollectionPreferences {
    public final c_2 publisher;

    public final SharedPreferences prefs;

    public final Context context;

    public boolean dataCollectionEnabled;

    public DataCollectionPreferences(Context context, String str, c_2 publisher) {
        Context createDeviceProtectedStorageContext;
        int i = Build.VERSION.SDK_INT;
        if (i >= 24) {
            Object obj = b0.a_2.a;
            if (i >= 24) {
                // Device-protected storage can be read before the user first unlocks the device.
                createDeviceProtectedStorageContext = context.createDeviceProtectedStorageContext();
            } else {
                createDeviceProtectedStorageContext = null;
            }
            context = createDeviceProtectedStorageContext;
        }
        this.context = context;
        // The file name is the fixed prefix plus str, so each distinct str gets its own file; mode
        // 0 makes the file private to the app.
        this.prefs = context.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        this.publisher = publisher;
        // Example: if false is stored, z becomes false and the manifest is never read. If nothing
        // is stored and the manifest has no such key, z stays true.
        boolean contains = this.prefs.contains("firebase_data_collection_default_enabled");
        boolean z = true;
        if (contains) {
            z = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Flag 128 requests meta-data; without it, metaData would not be filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            z = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                // keep the default when the package can't be found
            }
        }
        // Assigned once here; no other code in this class changes it.
        this.dataCollectionEnabled = z;
    }


}
