/*
 * Immutable result of a DataProcessor run, built only through three factories. It holds a status,
 * the request the run was for and its output. Only the error factory stores an ActionDialog; the
 * others leave it null.
 */
package com.vallelia.loader.model.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.model.ActionDialog;

public class ResourceDP<InputType, OutPutType> {
    public final DPStatus status;
    /**
     * Every status carries the request, so an observer can match a result to its input.
     */
    public final InputType req;
    public final OutPutType data;
    private final ActionDialog errorData;

    private ResourceDP(@NonNull DPStatus status, @Nullable InputType req, @Nullable OutPutType data, @Nullable ActionDialog errorData) {
        this.status = status;
        this.data = data;
        this.req = req;
        this.errorData = errorData;
    }

    public static <InputType, OutPutType> ResourceDP<InputType, OutPutType> completed(InputType req, @Nullable OutPutType data) {
        return new ResourceDP<>(DPStatus.COMPLETED, req, data, null);
    }

    public static <InputType, OutPutType> ResourceDP<InputType, OutPutType> error(@Nullable ActionDialog errorData, InputType req, @Nullable OutPutType data) {
        return new ResourceDP<>(DPStatus.ERROR, req, data, errorData);
    }

    public ActionDialog getErrorData() {
        return errorData;
    }

    /**
     * Falls back to the default failure string when there is no dialog or its message is empty, so
     * callers get text even for non-error values.
     */
    public String getErrorMessage() {
        if (errorData != null && !TextUtils.isEmpty(errorData.getMessage()))
            return errorData.getMessage();
        return RILApp.instance.getString(R.string.default_failure_msg);
    }

    public static <InputType, OutPutType> ResourceDP<InputType, OutPutType> loading(InputType req, @Nullable OutPutType data) {
        return new ResourceDP<>(DPStatus.LOADING, req, data, null);
    }

    /**
     * DataProcessor posts LOADING when a run starts, then COMPLETED or ERROR once after
     * processResponse returns.
     */
    public enum DPStatus {COMPLETED, ERROR, LOADING}
}
