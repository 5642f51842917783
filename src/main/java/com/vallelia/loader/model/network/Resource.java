/*
 * Immutable snapshot pairing a status with optional data and a message, built only through four
 * factories. success and loading carry no message, while error and sessionExpired carry the
 * caller's.
 */
package com.vallelia.loader.model.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

/**
 * A generic class that holds a value with its loading status.
 */
public class Resource<T> {

    public final APIStatus status;
    public final T data;
    private final String message;

    private Resource(@NonNull APIStatus status, @Nullable T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(APIStatus.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, @Nullable T data) {
        return new Resource<>(APIStatus.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(APIStatus.LOADING, data, null);
    }

    public static <T> Resource<T> sessionExpired(String msg, @Nullable T data) {
        return new Resource<>(APIStatus.SESSION_EXPIRED, data, msg);
    }

    public String getMessage() {
        // A null or empty message, as from success or loading, reads as the default failure
        // string.
        return TextUtils.isEmpty(message) ? RILApp.instance.getString(R.string.default_failure_msg) : message;
    }

    /**
     * The processors emit SESSION_EXPIRED for 401 and 403 responses on BaseModel results and ERROR
     * for other failures.
     */
    public enum APIStatus {SUCCESS, ERROR, LOADING, SESSION_EXPIRED}
}
