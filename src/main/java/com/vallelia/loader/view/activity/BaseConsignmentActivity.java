/*
 * Shared scanning screen for the consignments of a trip. A scanned label is trimmed into
 * tokenData, and observeViewModel links each request stream of the consignment view model to a
 * result stream. The observers of those result streams call back into this class for trip
 * selection, page state, documents, stock state, package lookup, loaded, unloaded and approval
 * results. Dialog actions posted through the base view model return in handleMessage, which routes
 * them to pause, assign, complete or warning-confirm steps. currentTrip and currentConsignment are
 * the state that most methods read, and subclasses supply the scanner view and the display
 * callbacks.
 */
package com.vallelia.loader.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import adapter.PagedOrderAdapter;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.scanner.BaseScannerActivity;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.utils.TripStatusLists;

import app.consignment.ConsignmentObserver;
import app.consignment3.ConsignmentResponse;
import app.consignment3.LoadingDialogFactory;
import app.consignment3.PackageActionRequest;
import app.consignment3.PackageActionState;
import app.consignment3.UiPackage;

import java.util.Objects;

import app.model.ActionDialog;
import app.message.ResultMessage;

import app.ui.actions.BottomPopupHelper;
import app.ui.actions.PopupHelper;

import app.repository.TripRepository;

import app.trip.TripActionRequest2;
import app.trip.TripActivity;

import app.consignment2.ActionViewModel;
import app.consignment2.ConsignmentViewModel;
import app.consignment2.DownloadViewModel;

public abstract class BaseConsignmentActivity extends BaseScannerActivity implements View.OnClickListener {
    public static final int DEFAULT_STATE3 = 0;
    public PagedOrderAdapter scannerState;
    /**
     * Last consignment passed to setConsignment; onNewIntent shows it again.
     */
    public ConsignmentResponse currentConsignment;
    /**
     * Trip last delivered by the selected-trip stream; null until then, and the trip actions
     * return early while it is null.
     */
    public TripActivity currentTrip;
    public ConsignmentViewModel consignmentViewModel;
    @Override
    public void handleMessage(ActionDialog actionDialog) {
        try {
            // An unknown action id does nothing. A payload of the wrong type throws
            // ClassCastException, which is caught and printed.
            switch (actionDialog.getActionId()) {
                case R.string.action_complete:
                    onCompleteResult((LoadingDialogFactory) actionDialog.getPayload());
                    break;
                case R.string.action_update_trip:
                    toggleTrip();
                    break;
                case R.string.action_pause:
                    pauseTrip();
                    break;
                case R.string.action_consignment_view_pending_hu:
                    AppServices.getInstance(this).showPendingHus(null, 0, true);
                    break;
                case R.string.action_force_assign_trip:
                    assignTrip(true);
                    break;
                case R.string.action_warning_load:
                case R.string.action_warning_unload:
                    // Both warning actions resend the same package request with the warning marked
                    // confirmed, so the next request carries the user's confirmation.
                    PackageActionState payload = (PackageActionState) actionDialog.getPayload();
                    payload.setWarningConfirmed(true);
                    consignmentViewModel.requestData.setValue(payload);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScanned(String label) {
        // Empty labels are ignored; other labels are trimmed before the lookup stream sees them.
        if (!TextUtils.isEmpty(label)) {
            consignmentViewModel.tokenData.setValue(label.trim());
        }
    }
    /**
     * Builds an assign request for the current trip and posts it to pageStateData, whose result is
     * observed in observeViewModel. force is true from the force-assign action and false from
     * toggleTrip.
     */
    public void assignTrip(boolean force) {
        if (null == currentTrip) return;
        TripActionRequest2 request = new TripActionRequest2();
        request.setTripId(currentTrip.getLoadTripId());
        request.setAction(getString(R.string.assign));
        request.setActivityType(currentTrip.getActivityType());
        request.setForce(force);
        // Associated trip ids are sent only for an inbound trip while the tracker reports active.
        if (currentTrip.isInbound() && tracker.isActive()) {
            request.setAssociatedTrips(currentTrip.getAssociatedTripIds());
        }
        consignmentViewModel.pageStateData.setValue(request);
    }
    /**
     * Only a successful response that carries an update request goes on to stockStateData. A null
     * response, a failure or a missing request hides the progress bar and shows the generic
     * failure message.
     */
    public void onCompleteResult(LoadingDialogFactory actionResponse) {
        if (actionResponse != null) {
            PackageActionRequest payload = actionResponse.getUpdatePackageRequest();
            if ((payload != null) && (actionResponse.isSuccess())) {
                consignmentViewModel.stockStateData.setValue(payload);
            } else {
                hideProgress();
                PopupHelper.showMessage(this, RILApp.instance.getString(R.string.failure_msg));
            }
        } else {
            hideProgress();
            PopupHelper.showMessage(this, RILApp.instance.getString(R.string.failure_msg));
        }
    }

    /**
     * Checks a scan in this order: no package for the token, an excluded package, a package
     * without a type, then a zone-type package without children. The first two checks show a popup
     * and stop; the last two post a label error dialog. A package that passes all four is posted
     * as a pending request.
     */
    public void handleScannedLabel(String token, UiPackage scannedConsignment) {
        PopupHelper.dismissPopup();

        String error = null;
        if (scannedConsignment == null) {
            PopupHelper.showMessage(this, getString(R.string.no_consignment_error_message, token));
            return;
        } else if (scannedConsignment.isExcluded()) {
            PopupHelper.showMessage(this, getString(R.string.excluded_scanned_consignment));
            return;
        } else if (TextUtils.isEmpty(scannedConsignment.getPackageType())) {
            error = RILApp.formatString(R.string.invalid_label_type, scannedConsignment.getDisplayId());
        } else if (TripStatusLists.zoneTypes.contains(scannedConsignment.getPackageType()) &&
                scannedConsignment.hasNoChildPackages()) {
            error = RILApp.formatString(R.string.no_child_pallet, scannedConsignment.getDisplayId());
        }
        if (!TextUtils.isEmpty(error)) {
            viewModel.postSimple(getString(R.string.label_error), error);
            return;
        }
        Objects.requireNonNull(consignmentViewModel);
        // A package counts as documented when it has a view status and is already loaded on an
        // outbound trip or already unloaded on an inbound one.
        boolean isDocumented = false;
        if (!TextUtils.isEmpty(scannedConsignment.getViewStatus())) {
            TripRepository tripRepository = TripRepository.getInstance();
            if ((tripRepository.isOutBound() && scannedConsignment.isLoaded()) ||
                    (tripRepository.isInbound() && scannedConsignment.isUnloaded())) {
                isDocumented = true;
            }
        }

        // An undocumented package gets the status it is about to take, Loaded when outbound and
        // Unloaded otherwise; a documented one passes null.
        String displayStatus = null;
        if (!isDocumented) {
            Objects.requireNonNull(consignmentViewModel);
            displayStatus = TripRepository.getInstance().isOutBound() ? "Loaded" : "Unloaded";
        }
        consignmentViewModel.postPendingRequest(scannedConsignment, displayStatus, true);
    }

    /**
     * Pausing applies only to a trip in progress. It sets loadedFlag, whose result stream is
     * observed in observeViewModel, and does nothing when there is no current trip.
     */
    public void pauseTrip() {
        if (currentTrip != null) {
            if (!currentTrip.isInProgress()) return;
            consignmentViewModel.loadedFlag.setValue(true);
        }
    }
    public void showScanFeedback(UiPackage scannedConsignment) {
        // A null result or an empty message shows nothing, and so does a message that is neither a
        // popup nor a bottom popup.
        ResultMessage result = consignmentViewModel.buildNotification(scannedConsignment, false);
        if (result != null) {
            String message = result.getMessage();
            if (!TextUtils.isEmpty(message)) {
                if (result.isPopup()) {
                    PopupHelper.showMessageList(this, message, result.getOptions());
                } else if (result.isBottomPopup()) {
                    BottomPopupHelper.showBottomPopup(this, message, false, 0L, result.getOptions());
                }
            }
        }
    }
    /**
     * Registers every observer once; onCreate calls it after super.onCreate, so the base view
     * model and the binding already exist.
     */
    public void observeViewModel(Bundle savedInstanceState) {
        Objects.requireNonNull(consignmentViewModel);
        // currentTrip follows the selected trip (then onTripPaused). setConsignment, assignTrip
        // and shouldHandleBack all read it.
        TripRepository.getInstance().getSelectedTripData().observe(this, new ConsignmentObserver(this, 0));
        // Each result stream is created once from its request stream and then observed
        if (consignmentViewModel.pageStateResult == null) {
            consignmentViewModel.pageStateResult = android.support.v4.media.a_2.i(consignmentViewModel, 8, consignmentViewModel.pageStateData);
        }
        consignmentViewModel.pageStateResult.observe(this, new ConsignmentObserver(this, 1));
        if (consignmentViewModel.documentData == null) {
            consignmentViewModel.documentData = android.support.v4.media.a_2.i(consignmentViewModel, 3, consignmentViewModel.documentRequestData);
        }
        consignmentViewModel.documentData.observe(this, new ConsignmentObserver(this, 2));
        if (consignmentViewModel.stockStateResult == null) {
            consignmentViewModel.stockStateResult = android.support.v4.media.a_2.i(consignmentViewModel, 10, consignmentViewModel.stockStateData);
        }
        consignmentViewModel.stockStateResult.observe(this, new ConsignmentObserver(this, 3));
        if (consignmentViewModel.packageLookup == null) {
            consignmentViewModel.packageLookup = android.support.v4.media.a_2.i(consignmentViewModel, 5, consignmentViewModel.tokenData);
        }
        consignmentViewModel.packageLookup.observe(this, new ConsignmentObserver(this, 4));
        // The package stream comes from the view model directly, not from one of the request
        // streams here.
        consignmentViewModel.getPackageLiveData().observe(this, new ConsignmentObserver(this, 5));
        if (consignmentViewModel.loadedResult == null) {
            consignmentViewModel.loadedResult = android.support.v4.media.a_2.i(consignmentViewModel, 9, consignmentViewModel.loadedFlag);
        }
        consignmentViewModel.loadedResult.observe(this, new ConsignmentObserver(this, 6));
        if (consignmentViewModel.selectedItemResource == null) {
            consignmentViewModel.selectedItemResource = android.support.v4.media.a_2.i(consignmentViewModel, 16, consignmentViewModel.unloadedFlag);
        }
        consignmentViewModel.selectedItemResource.observe(this, new ConsignmentObserver(this, 7));
        if (consignmentViewModel.approvalResult == null) {
            consignmentViewModel.approvalResult = android.support.v4.media.a_2.i(consignmentViewModel, 14, consignmentViewModel.approvalData);
        }
        consignmentViewModel.approvalResult.observe(this, new ConsignmentObserver(this, 8));
    }
    public abstract ScannerView getScannerView();
    public abstract void onScannerReady();
    public abstract void onScannerClosed();
    public abstract void onItemLoaded(UiPackage scannedPackage);
    public abstract void onTripPaused();
    public abstract void displayConsignment(UiPackage consignment);
    public abstract void showEmptyState(String message);
    public abstract void onTripResumed();
    public abstract void onTripUpdated();
    public abstract void onTripCleared();
    /**
     * Hides the progress bar first so it clears even for a null response. The response builds its
     * dialog against the selected trip. When it builds none but needs attention, a generic failure
     * popup is shown; otherwise the dialog is posted to resultLiveData, where a null one is
     * ignored.
     */
    public void handleActionResult(LoadingDialogFactory actionResponse) {
        hideProgress();
        if (null == actionResponse) {
            return;
        }
        Objects.requireNonNull(consignmentViewModel);
        ActionDialog dialog = actionResponse.buildDialog(TripRepository.getInstance().getSelectedTrip());
        if (dialog == null && actionResponse.needsAttention()) {
            PopupHelper.showMessage(this, RILApp.instance.getString(R.string.label_failure_msg));
        } else {
            viewModel.resultLiveData.setValue(dialog);
        }
    }

    /**
     * Pauses a trip in progress and assigns any other trip without force; without a current trip
     * nothing happens.
     */
    public void toggleTrip() {
        if (currentTrip == null) return;
        if (currentTrip.isInProgress()) {
            pauseTrip();
        } else {
            assignTrip(false);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Obtained before super.onCreate, which runs the subclass's initBinding, so the binding
        // step can already use it.
        consignmentViewModel = ConsignmentViewModel.obtain(this, getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        observeViewModel(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the new intent so that getIntent below reads its extras.
        setIntent(intent);
        // Clears the pending and request streams before the consignment is shown again, so an
        // earlier package request is not carried into the new intent.
        consignmentViewModel.pendingData.setValue(null);
        consignmentViewModel.requestData.setValue(null);
        setConsignment(currentConsignment);
        if (getIntent() == null) return;
        String scannedLabel = getIntent().getStringExtra("RESULT_VALUE");
        if (!TextUtils.isEmpty(scannedLabel)) {
            // The label from the extras goes through onScanned after a one-second delay on this
            // thread's handler.
            new Handler().postDelayed(() -> onScanned(scannedLabel), 1000L);
        }
    }
    public void finishWithResult(int actionId, String barcode) {
        // Uses currentTrip's trip group, so a current trip must be set before this is called.
        AppServices.getInstance(this).openTripAction(actionId, barcode, currentTrip.getTripGroup());
    }

    /**
     * Always stores the consignment, but shows it only when a trip is also known. With no
     * packages, or packages without children, the empty state is shown; otherwise the scanner is
     * made ready before the packages are displayed.
     */
    public void setConsignment(ConsignmentResponse consignment) {
        currentConsignment = consignment;
        if (consignment != null && currentTrip != null) {
            if (consignment.getUiPackages() == null || currentConsignment.getUiPackages().hasNoChildPackages()) {
                showEmptyState(getString(R.string.no_consignment));
            } else {
                onScannerReady();
                displayConsignment(currentConsignment.getUiPackages());
            }
        }
    }
    @Override
    public boolean shouldHandleBack() {
        // Back is allowed with no trip or a trip not in progress. Otherwise a warning offering
        // cancel or pause is posted and back is blocked, and choosing pause comes back through
        // handleMessage as action_pause.
        if (currentTrip == null) return true;
        if (!currentTrip.isInProgress()) return true;
        String message = getString(R.string.pause_warning, consignmentViewModel.getConsignmentStatusText());
        viewModel.postMessage(getString(R.string.label_warning), message, getString(R.string.cancel),
                R.string.action_cancel, getString(R.string.pause), R.string.action_pause, null);
        return false;
    }
    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }
    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }
    @Override
    public ConsignmentViewModel getScannerViewModel() {
        return consignmentViewModel;
    }
    @Override
    public void configureScanner() {
        // Does nothing when the subclass has no scanner view; otherwise sets the shared scanner
        // options before the parent configuration runs.
        if (getScannerView() == null) {
            return;
        }
        scannerView = getScannerView();
        scannerView.setCloseButtonEnabled(false);
        scannerView.setTabHereEnabled(true);
        scannerView.setSoundEnable(true);
        super.configureScanner();
    }
}
