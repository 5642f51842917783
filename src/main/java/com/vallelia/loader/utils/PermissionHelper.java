/*
 * Checks the camera permission for a BaseActivity. When it is missing, the helper starts the
 * system request with code 102 and returns false. The user's answer then arrives through the
 * activity's permission-result callback, so callers act either on true now or on that later
 * result.
 */
package com.vallelia.loader.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.vallelia.loader.view.activity.BaseActivity;

import java.util.Arrays;

/**
 * Helper class for checking application permissions
 */
public class PermissionHelper {

    /**
     * Whether user given the camera permission to use the app
     *
     * @param activity Activity reference.
     * @return Return true, if permission is granted otherwise false.
     */
    public static boolean requestCameraPermission(BaseActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            for (int i = 0; i < permissions.length; i++) {
                if (TextUtils.isEmpty(permissions[i])) {
                    throw new IllegalArgumentException("Permission request for permissions "
                            + Arrays.toString(permissions) + " must not contain null or empty values");
                }
            }
            // activity.requestPermissions exists only from API 23; earlier releases go through
            // ActivityCompat, posted to the main looper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.requestPermissions(permissions, 102);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> ActivityCompat.requestPermissions(activity, permissions, 102));
            }
            // Here false means only that a request was started, not that the user refused.
            return false;
        }
        return true;
    }

}
