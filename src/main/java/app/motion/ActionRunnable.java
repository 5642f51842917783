/*
 * Packs many unrelated one-shot actions into a single Runnable: the constructor stores a target,
 * an argument and an integer task id, and run() switches on the id, casts target and argument to
 * the types that case expects, and performs one action. The actions tag views, finish a scheduled
 * job, complete a deferred provider or set, dispatch an event, open shared preferences, update
 * repositories, handle a scanned barcode, show the soft keyboard or a popup, and pass a scanned
 * string to an activity. The creator must pair the id with matching object types, and nothing
 * checks that pairing until run() executes.
 */
package app.motion;

import android.app.job.JobParameters;
import android.content.Context;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.consignment.FCInboundCallback;
import app.consignment.FluidFcChildCallback;
import app.consignment.LabelStatusCallback;
import app.consignment.SecondaryTripLabelCallback;
import app.consignment.TripLabelCallback;
import app.consignment.ZoneSearchCallback;
import app.consignment3.ConsignmentResponse;
import app.label2.LabelDataManager;
import app.repository.ConsignmentRepository;
import app.repository.LabelRepository2;
import app.repository.NodeRepository;
import app.repository.TripRepository;
import app.scanner.BarcodeScanner;
import app.scanner.ScanView;
import app.trip.TripActivity;
import app.ui.actions.PopupHelper;
import auth.UserProfile;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.BaseConsignmentActivity;
import com.vallelia.loader.view.activity.BaseTripListActivity;
import com.scandit.recognition.Barcode;

import app.model.NodeConfiguration;
import deferred.DeferredProvider;
import deferred.DeferredSet;
import events.Event;
import events.EventListener;
import perf.PerfPrefsHolder;
import provider.Deferred.ProviderCallback;
import app.inject.Provider;
import app.util2.ReportManager;
import task.DelayedAction;
import trace.TraceController;
import trace.TraceEvent;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * All three fields are final and set only by the constructor, so an instance keeps the same id,
 * target and argument each time it is posted and run.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 20 have their own case, and every other value,
     * including negatives, falls to the default trip-label case.
     */
    public final int taskId;
    /**
     * Receiver of the action. Its required type depends on taskId, and a wrong type shows up as
     * ClassCastException only when run() executes, not at construction.
     */
    public final Object target;
    /**
     * Payload, cast per case. Case 12 turns a null barcode into an empty string and case 5 skips a
     * null context, while most other cases pass it on or dereference it.
     */
    public final Object argument;

    public ActionRunnable(Object target, Object argument, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Loop index used only by the tag-clearing loop of case 0.
        int i = 0;
        switch (this.taskId) {
            case 0:
                androidx.constraintlayout.motion.widget.c_2 motionItem = (androidx.constraintlayout.motion.widget.c_2) this.target;
                View[] views = (View[]) this.argument;
                // Stamps every view with the current System.nanoTime() under tag key p. A value of
                // -1 in p skips this step.
                if (motionItem.p != -1) {
                    for (View view : views) {
                        view.setTag(motionItem.p, Long.valueOf(System.nanoTime()));
                    }
                }
                // When q_3 is not -1, each view's tag under that key is set to null. A value of -1
                // disables this step, just as it does for p above.
                if (motionItem.q_3 != -1) {
                    int length = views.length;
                    while (i < length) {
                        views[i].setTag(motionItem.q_3, null);
                        i++;
                    }
                    return;
                }
                return;
            case 1:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                int jobCode = JobInfoSchedulerService.n;
                // Passes false as the reschedule flag, so finishing here does not ask the
                // scheduler to run the job again.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 2:
                DeferredProvider deferredProvider = (DeferredProvider) this.target;
                Provider provider = (Provider) this.argument;
                // Providing may succeed only once: when delegate no longer equals NOT_PROVIDED, a
                // second run throws IllegalStateException instead.
                if (deferredProvider.delegate == DeferredProvider.NOT_PROVIDED) {
                    ProviderCallback callback;
                    // Takes and clears the callback and installs the delegate in one synchronized
                    // block. onProvide then runs after the lock is released, using the callback
                    // captured here.
                    synchronized (deferredProvider) {
                        callback = deferredProvider.callback;
                        deferredProvider.callback = null;
                        deferredProvider.delegate = provider;
                    }
                    callback.onProvide(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 3:
                DeferredSet deferredSet = (DeferredSet) this.target;
                Provider setProvider = (Provider) this.argument;
                Set set;
                Object element = setProvider;
                // Under the set's lock, while values is still null the provider itself is kept in
                // providers for later. Once values exists, the provider is resolved now with
                // get(), and that result is added to values instead.
                synchronized (deferredSet) {
                    if (deferredSet.values == null) {
                        set = deferredSet.providers;
                    } else {
                        set = deferredSet.values;
                        element = setProvider.get();
                    }
                    set.add(element);
                }
                return;
            case 4:
                ((EventListener) ((Map.Entry) this.target).getKey()).onEvent((Event) this.argument);
                return;
            case 5:
                PerfPrefsHolder androidConfigProvider = (PerfPrefsHolder) this.target;
                Context prefsContext = (Context) this.argument;
                // Creates the preferences only on the first run that has a non-null context. Later
                // runs, or a null context, leave the field as it is.
                if (androidConfigProvider.preferences == null && prefsContext != null) {
                    androidConfigProvider.preferences = prefsContext.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 6:
                TraceController traceController = (TraceController) this.target;
                TraceEvent traceEvent = (TraceEvent) this.argument;
                ReportManager reportManager = TraceController.REPORT_MANAGER;
                // A null controller throws NullPointerException here, before process() is reached.
                Objects.requireNonNull(traceController);
                // Forwards the event's key and value to the controller as a pair.
                traceController.process(traceEvent.key, traceEvent.value);
                return;
            case 7:
                ((ConsignmentRepository) this.target).getConsignmentResponse().setValue((ConsignmentResponse) this.argument);
                return;
            case 8:
                LabelRepository2.postLabelResponse((LabelRepository2) this.target, (LabelDataManager) this.argument);
                return;
            case 9:
                ((TripRepository) this.target).updateSelectedTrip((TripActivity) this.argument);
                return;
            case 10:
                NodeRepository.saveNodeData((NodeRepository) this.target, (UserProfile) this.argument);
                return;
            case 11:
                NodeRepository.postNodeConfiguration((NodeRepository) this.target, (NodeConfiguration) this.argument);
                return;
            case 12:
                BarcodeScanner barcodeScanner = (BarcodeScanner) this.target;
                Barcode barcode = (Barcode) this.argument;
                // The scanner's timer is cancelled first, before the result is delivered or the
                // scanner paused.
                barcodeScanner.timer.cancel();
                ScanView barcodeScanListener = barcodeScanner.listener;
                if (barcodeScanListener != null) {
                    // A null barcode reaches the listener as an empty string rather than null.
                    // With no listener the result is dropped, but the tone and pause steps below
                    // still run.
                    String barcodeData = "";
                    if (barcode != null) {
                        barcodeData = barcode.getData();
                    }
                    ((ScannerView) barcodeScanListener).postBarcode(barcodeData);
                }
                // Beeps only when beeping is enabled and a tone generator exists: it plays a 150
                // ms tone and posts a DelayedAction with code 4 on the main looper 200 ms later.
                // Any exception here is printed and ignored, so the pause step still runs.
                try {
                    if (barcodeScanner.beepEnabled) {
                        ToneGenerator tone = barcodeScanner.tone;
                        if (tone != null) {
                            tone.startTone(44, 150);
                            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(barcodeScanner, 4), 200);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When scanning is enabled, marks the scanner timed out and pauses it. Otherwise
                // it returns without further change.
                if (barcodeScanner.scanEnabled) {
                    // timedOut is set before pauseOnTimeout runs, so the handler sees it.
                    barcodeScanner.timedOut = true;
                    barcodeScanner.pauseOnTimeout();
                    return;
                }
                return;
            case 13:
                Context inputContext = (Context) this.target;
                View focusView = (View) this.argument;
                String lastText = ViewUtils.lastText;
                try {
                    // Gets the input method service from the context, toggles the soft input and
                    // asks it to show for the focused view. Any exception, including a null
                    // manager, is swallowed and the case simply returns.
                    InputMethodManager imm = (InputMethodManager) inputContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(1, 1);
                    imm.showSoftInput(focusView, 0);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 14:
                BaseConsignmentActivity baseConsignmentActivity = (BaseConsignmentActivity) this.target;
                String message = (String) this.argument;
                int consignmentState = BaseConsignmentActivity.DEFAULT_STATE3;
                // A null activity throws here. Otherwise the string is shown through PopupHelper
                // against this activity.
                Objects.requireNonNull(baseConsignmentActivity);
                PopupHelper.showMessage(baseConsignmentActivity, message);
                return;
            case 15:
                BaseTripListActivity baseTripListActivity = (BaseTripListActivity) this.target;
                String message2 = (String) this.argument;
                int tripState = BaseTripListActivity.UNSET_VALUE;
                Objects.requireNonNull(baseTripListActivity);
                PopupHelper.showMessage(baseTripListActivity, message2);
                // Overwrites the TRIP_MESSAGE extra with an empty string after showing it, so
                // later reads of this intent get an empty string rather than the same message.
                baseTripListActivity.getIntent().putExtra("TRIP_MESSAGE", "");
                return;
            case 16:
                FCInboundCallback label_FC_inbound_impl = (FCInboundCallback) this.target;
                Object scannedInbound = this.argument;
                // Cases 16 to 20 and the default share one shape: cast the argument to String and
                // pass it to the callback's activity.onScanned. Only the callback type differs.
                label_FC_inbound_impl.activity.onScanned((String) scannedInbound);
                return;
            case 17:
                FluidFcChildCallback fluidFCLabelCallback_impl = (FluidFcChildCallback) this.target;
                Object scannedFluid = this.argument;
                fluidFCLabelCallback_impl.activity.onScanned((String) scannedFluid);
                return;
            case 18:
                ZoneSearchCallback zone_search_callback = (ZoneSearchCallback) this.target;
                Object scannedZone = this.argument;
                zone_search_callback.activity.onScanned((String) scannedZone);
                return;
            case 19:
                LabelStatusCallback label_status_callback = (LabelStatusCallback) this.target;
                Object scannedStatus = this.argument;
                label_status_callback.activity.onScanned((String) scannedStatus);
                return;
            case 20:
                SecondaryTripLabelCallback secondary_trip_label_callback = (SecondaryTripLabelCallback) this.target;
                Object scannedSecondary = this.argument;
                secondary_trip_label_callback.activity.onScanned((String) scannedSecondary);
                return;
            default:
                // Reached by 21 and by any id outside 0 to 20. For example, taskId 99 with a
                // target that is not a TripLabelCallback throws ClassCastException here.
                TripLabelCallback trip_label_callback = (TripLabelCallback) this.target;
                Object scannedTrip = this.argument;
                trip_label_callback.activity.onScanned((String) scannedTrip);
                return;
        }
    }
}
