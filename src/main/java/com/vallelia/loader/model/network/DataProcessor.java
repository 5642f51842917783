/*
 * Runs one request through processResponse off the main thread and reports it as ResourceDP
 * values. Each public constructor stores the request and starts at once: result gets LOADING,
 * processResponse runs on the diskIO executor and its output is kept, then a main-thread task
 * posts COMPLETED. It posts ERROR instead if an ActionDialog was set by then.
 */
package com.vallelia.loader.model.network;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.executor.AppExecutors;
import app.model.ActionDialog;

public abstract class DataProcessor<InputType, OutPutType> {

    /**
     * Observers see LOADING and then one COMPLETED or ERROR value, each carrying the same request;
     * ERROR still carries the output.
     */
    public final MutableLiveData<ResourceDP<InputType, OutPutType>> result = new MutableLiveData<>();
    private OutPutType mOutput;
    public String key = "";
    public InputType request = null;
    private ActionDialog errorWarningListModel;

    // Builds the output for the given request on a background thread.
    @NonNull
    abstract public OutPutType processResponse(@Nullable InputType response);
    private void postResult(InputType _req) {
        // The dialog is read only when this main-thread task runs, so a call to
        // setErrorWarningListModel during processResponse still turns the result into ERROR.
        if (errorWarningListModel != null) {
            setValue(ResourceDP.error(errorWarningListModel, _req, mOutput));
        } else
            setValue(ResourceDP.completed(_req, mOutput));
    }

    private void handleResponse(InputType response) {
        mOutput = processResponse(response);
        // The LiveData update moves to the main thread because setValue may only be called there.
        AppExecutors.getInstance().mainThread.execute(() -> postResult(response));
    }

    static void notifyCompleted(DataProcessor processor, Object request) {
        processor.postResult(request);
    }

    static void handleResponse(DataProcessor processor, Object request) {
        processor.handleResponse(request);
    }

    private void processPost(InputType _req) {
        AppExecutors.getInstance().diskIO.execute(() -> handleResponse(_req));
    }

    private DataProcessor() {
        performDataProcess();
    }

    public DataProcessor(@NonNull InputType _req) {
        request = _req;
        performDataProcess();
    }

    public DataProcessor(String _key, @NonNull InputType _req) {
        key = _key;
        request = _req;
        performDataProcess();
    }

    private void performDataProcess() {
        // setValue is main-thread only, so each constructor must be called on the main thread.
        result.setValue(ResourceDP.loading(request, null));
        processPost(request);
    }

    public final LiveData<ResourceDP<InputType, OutPutType>> getAsLiveData() {
        return result;
    }

    @MainThread
    public void setValue(ResourceDP<InputType, OutPutType> newValue) {
        // References are compared, so only reposting the identical ResourceDP instance is skipped.
        if (result.getValue() != newValue) {
            result.setValue(newValue);
        }
    }

    // set custom warning/error message model
    public void setErrorWarningListModel(ActionDialog permModel) {
        this.errorWarningListModel = permModel;
    }
}
