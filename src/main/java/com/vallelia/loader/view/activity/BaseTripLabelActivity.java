/*
 * Base scanner screen for working through a trip's labels. Scans, dialog actions and lifecycle
 * events are turned into values set on LiveData inputs of tripLabelViewModel. observeViewModel
 * subscribes TripLabelObserver instances, indexed 0 to 9, to the resources derived from those
 * inputs. onCreate obtains tripLabelViewModel first and registers the observers after the base
 * setup. The fields trip and labelInfo hold the current trip and its label data, and most actions
 * do nothing while trip is null.
 */
package com.vallelia.loader.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import adapter.PagedInventoryAdapter;

import app.consignment.TripLabelObserver;
import app.consignment2.ActionViewModel;
import app.consignment2.LabelViewModel;
import app.consignment2.DownloadViewModel;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.label2.LabelUpdateInfo;
import app.label2.ScanErrorDialogFactory;
import app.repository.TripRepository;
import app.trip.TripActivity;
import app.trip.TripActionRequest2;
import app.ui.actions.PopupHelper;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.scanner.BaseScannerActivity;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.utils.TripStatusLists;

import java.util.HashMap;
import java.util.Objects;

import task.DelayedAction;

import app.model.ActionDialog;

public abstract class BaseTripLabelActivity extends BaseScannerActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE2;
    public PagedInventoryAdapter tripState;
    /**
     * Set by setLabelInfo, also when the new value is null.
     */
    public LabelDataManager labelInfo;
    /**
     * Read by assigning, pausing, back handling and the label update dialog, each of which does
     * nothing or allows back at once while it is null.
     */
    public TripActivity trip;
    public LabelViewModel tripLabelViewModel;

    static {
        DEFAULT_VALUE2 = 0;
    }

    public abstract ScannerView getScannerView();

    public abstract void onScanStart();

    public abstract void onScanStop();

    public abstract void onLabelLoaded(LabelNode label);

    public abstract void onLabelCleared();

    public abstract void showLabel(LabelNode label);

    public abstract void showMessage(String message);

    public abstract void onLoadingStart();

    public abstract void onLoadingEnd();

    public abstract void onScanReset();

    @Override
    public void onClick(View v) {
    }

    @Override
    public void handleMessage(final ActionDialog dialog) {
        // Every branch casts the dialog payload to the type that action expects. A wrong payload
        // or a null dialog throws, and the catch below only prints the stack trace, so the action
        // is dropped.
        try {
            final int actionId = dialog.getActionId();
            switch (actionId) {
                case R.string.action_auto_replan:
                    tripLabelViewModel.autoReplanData.setValue((ScanErrorDialogFactory) dialog.getPayload());
                    break;
                case R.string.action_complete:
                    completeTrip((ScanErrorDialogFactory) dialog.getPayload());
                    break;
                case R.string.action_force_assign_trip:
                    assignTrip(true);
                    break;
                // Warning actions mark the status info as confirmed and set it on tripLabelData
                // again, so the same label change comes through with the warning accepted.
                case R.string.action_label_add:
                case R.string.action_warning_load:
                case R.string.action_warning_unload:
                    LabelStatusInfo info = (LabelStatusInfo) dialog.getPayload();
                    info.setWarningConfirmed(true);
                    tripLabelViewModel.tripLabelData.setValue(info);
                    break;
                case R.string.action_load_tote_b2c:
                    tripLabelViewModel.submitLabelChange((LabelNode) dialog.getPayload(), "Loaded", true);
                    break;
                case R.string.action_pause:
                    requestPause();
                    break;
                case R.string.action_replan: {
                    Objects.requireNonNull(AppServices.getAppServices(this));
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing TripReplanActivity forward and
                    // finishes the activities above it rather than stacking a new copy.
                    Intent intent = new Intent(AppServices.context, TripReplanActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    AppServices.context.startActivity(intent);
                    break;
                }
                case R.string.action_update_trip:
                    resumeOrAssign();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScanned(String input) {
        // Null or empty scans are ignored. Others are trimmed and set on messageData, the input
        // that searchResults is built from in observeViewModel.
        if (TextUtils.isEmpty(input))
            return;

        tripLabelViewModel.messageData.setValue(input.trim());
    }

    /**
     * The flag becomes the request's force value: true from action_force_assign_trip, false from
     * resumeOrAssign. The request goes to statusData, which statusResource is built from.
     */
    public final void assignTrip(boolean assignTrip) {
        if (trip == null)
            return;

        final TripActionRequest2 actionRequest2;
        actionRequest2 = new TripActionRequest2();
        actionRequest2.setTripId(trip.getLoadTripId());
        actionRequest2.setAction(getString(R.string.assign));
        actionRequest2.setActivityType(trip.getActivityType());
        actionRequest2.setForce(assignTrip);

        tripLabelViewModel.statusData.setValue(actionRequest2);
    }

    /**
     * trip must be set, because its trip group is read with no null check.
     */
    public final void finishWithResult(int i, String str) {
        AppServices.getAppServices(this).sendEvent(i, str, trip.getTripGroup());
    }

    /**
     * labelInfo is stored even when null, but the screen changes only when both it and trip are
     * present. With no UI label data or no children, the return shipment title is shown if it has
     * text, else the no_label string, and scanning is not started. Otherwise scanning starts and
     * then the label is shown.
     */
    public void setLabelInfo(LabelDataManager labelInfo) {
        this.labelInfo = labelInfo;

        if (labelInfo == null || trip == null) {
            return;
        }

        if (labelInfo.getUiLabelData() == null || labelInfo.getUiLabelData().isChildListEmpty()) {
            String message;

            if (!TextUtils.isEmpty(trip.getReturnShipmentTitle()))
                message = trip.getReturnShipmentTitle();
            else
                message = getString(R.string.no_label);

            showMessage(message);
            return;
        }

        onScanStart();
        showLabel(labelInfo.getUiLabelData());
    }

    public final void completeTrip(ScanErrorDialogFactory complete) {
        // A null result, one without an update request, or one not marked successful ends the
        // progress and shows the failure message. Only a good result passes its request on to
        // tripSelectionData.
        if (complete == null || complete.getUpdateLabelReq() == null
                || !complete.isSuccess()) {
            hideProgress();
            PopupHelper.showMessage(this, RILApp.instance.getString(R.string.failure_msg));
            return;
        }

        tripLabelViewModel.tripSelectionData.setValue(complete.getUpdateLabelReq());
    }

    /**
     * Checks run in order and the first failure stops the scan: no node, an excluded node, an
     * empty type, then a zone type with no children. The last two go through viewModel.postSimple
     * as a label error instead of a popup.
     */
    public void onLabelScanned(String labelId, LabelNode labelNode) {
        PopupHelper.dismissPopup();
        if (labelNode == null) {
            PopupHelper.showMessage(this, getString(R.string.no_labels_error_message, labelId));
            return;
        } else if (labelNode.isExcluded()) {
            PopupHelper.showMessage(this, getString(R.string.excluded_scanned));
            return;
        }

        String errorMessage = null;
        if (TextUtils.isEmpty(labelNode.getType()))
            errorMessage = RILApp.getFormattedString(R.string.invalid_label_type, labelNode.getViewLabel());
        else if (TripStatusLists.zoneTypes.contains(labelNode.getType()) && labelNode.isChildListEmpty())
            errorMessage = RILApp.getFormattedString(R.string.no_child_pallet, labelNode.getViewLabel());

        if (!TextUtils.isEmpty(errorMessage)) {
            viewModel.postSimple(getString(R.string.label_error), errorMessage);
            return;
        }

        String outStatus = "";

        // The direction comes from the TripRepository singleton, not from this.trip, and a label
        // with no view status never counts as done.
        boolean alreadyCompleted;

        if (TextUtils.isEmpty(labelNode.getViewStatus()))
            alreadyCompleted = false;
        else {
            final TripRepository instance = TripRepository.getInstance();
            if (instance.isOutBound() && labelNode.isLoaded())
                alreadyCompleted = true;
            else if (instance.isInbound() && labelNode.isUnloaded())
                alreadyCompleted = true;
            else
                alreadyCompleted = false;
        }

        // A label not yet done gets the status for the direction, and any trip that is not
        // outbound gets Unloaded. A done label sends a null status: a loaded label on an outbound
        // trip is submitted with null rather than Loaded again.
        if (alreadyCompleted == false) {
            if (TripRepository.getInstance().isOutBound()) {
                outStatus = "Loaded";
            } else
                outStatus = "Unloaded";
        } else {
            outStatus = null;
        }

        tripLabelViewModel.submitLabelChange(labelNode, outStatus, true);
    }

    /**
     * Only an in-progress trip can be paused. The request is a true set on loadingData, which
     * tripDetailResource is built from.
     */
    public void requestPause() {
        if (trip == null || !trip.isInProgress())
            return;

        tripLabelViewModel.loadingData.setValue(true);
    }

    /**
     * Each derived resource is created only while its field is null, so a recreated activity that
     * gets the same LabelViewModel reuses it instead of building another. The observers are new
     * each time and bound to this activity's lifecycle, and savedInstanceState is not used here.
     */
    public void observeViewModel(Bundle savedInstanceState) {
        tripLabelViewModel.getLabelSource().observe(this, new TripLabelObserver(this, 0));

        if (tripLabelViewModel.statusResource == null)
            tripLabelViewModel.statusResource = android.support.v4.media.a_2.j(tripLabelViewModel, 4, tripLabelViewModel.statusData);
        tripLabelViewModel.statusResource.observe(this, new TripLabelObserver(this, 1));

        if (tripLabelViewModel.noteResource == null)
            tripLabelViewModel.noteResource = android.support.v4.media.a_2.j(tripLabelViewModel, 6, tripLabelViewModel.tripData);
        tripLabelViewModel.noteResource.observe(this, new TripLabelObserver(this, 2));

        tripLabelViewModel.getMessageResource().observe(this, new TripLabelObserver(this, 3));

        if (tripLabelViewModel.searchResults == null)
            tripLabelViewModel.searchResults = android.support.v4.media.a_2.j(tripLabelViewModel, 14, tripLabelViewModel.messageData);
        tripLabelViewModel.searchResults.observe(this, new TripLabelObserver(this, 4));

        tripLabelViewModel.getSelectedLabelResource().observe(this, new TripLabelObserver(this, 5));

        if (tripLabelViewModel.tripDetailResource == null)
            tripLabelViewModel.tripDetailResource = android.support.v4.media.a_2.j(tripLabelViewModel, 7, tripLabelViewModel.loadingData);
        tripLabelViewModel.tripDetailResource.observe(this, new TripLabelObserver(this, 6));

        if (tripLabelViewModel.tripAlertResource == null)
            tripLabelViewModel.tripAlertResource = android.support.v4.media.a_2.j(tripLabelViewModel, 10, tripLabelViewModel.loadedData);
        tripLabelViewModel.tripAlertResource.observe(this, new TripLabelObserver(this, 7));

        if (tripLabelViewModel.alertResource == null)
            tripLabelViewModel.alertResource = android.support.v4.media.a_2.j(tripLabelViewModel, 8, tripLabelViewModel.autoReplanData);
        tripLabelViewModel.alertResource.observe(this, new TripLabelObserver(this, 8));

        if (tripLabelViewModel.labelTripResource == null)
            tripLabelViewModel.labelTripResource = android.support.v4.media.a_2.j(tripLabelViewModel, 13, tripLabelViewModel.labelStatusData);
        tripLabelViewModel.labelTripResource.observe(this, new TripLabelObserver(this, 9));
    }

    public final void showLabelUpdateDialog() {
        // setLabelInfo refreshes labelInfo from the view model and may redraw the label or message
        // before the dialog checks run.
        setLabelInfo(tripLabelViewModel.getTrip());

        if (labelInfo == null)
            return;

        LabelUpdateInfo labelUpdateInfo = labelInfo.getLabelUpdateInfo();
        if (labelUpdateInfo == null || labelUpdateInfo.isServerSync() == false
                || trip == null)
            return;

        int levelDialog;
        HashMap<String, String> detail;
        String message = "";
        // The dialog is only built for a server-synced update on a set trip that has labels of
        // some level. Otherwise a fixed error text is shown.
        if (!labelUpdateInfo.hasLevelOneOrTwoLabels() && !labelUpdateInfo.hasLevelThreeLabels()) {
            final String errorMsg = "Oops! Something went wrong. Please try after sometime.  If the problem persists, Please inform to admin / support team.";
            PopupHelper.showMessage(this, errorMsg);
            return;
        }

        ActionDialog dialog = new ActionDialog();
        detail = new HashMap<>();
        // Level two labels are merged first and level one second, so a key in both keeps the level
        // one value and is counted once: level two {A, B} plus level one {B, C} gives 3. A trip
        // neither inbound nor outbound leaves the message unset.
        if (labelUpdateInfo.hasLevelOneOrTwoLabels()) {
            detail.putAll(labelUpdateInfo.getLevelTwoLabels());
            detail.putAll(labelUpdateInfo.getLevelOneLabels());
            if (trip.isInbound()) {
                message = getString(R.string.labels_updated_action_required_inbound, detail.size());
                dialog.setMessage(message);
            } else if (trip.isOutBound()) {
                message = getString(R.string.labels_updated_action_required_outbound, detail.size());

                dialog.setMessage(message);
            }
            levelDialog = 17;
        } else {
            detail.putAll(labelUpdateInfo.getLevelThreeLabels());
            message = getString(R.string.labels_updated_no_action_required, detail.size());
            dialog.setMessage(message);
            levelDialog = 18;
        }

        dialog.setActionCode(levelDialog);
        dialog.setTitle(getString(R.string.label_warning));
        dialog.setDetails(detail);
        dialog.setPositiveAction(R.string.action_ok);
        dialog.setPositiveLabel(RILApp.getAppString(R.string.ok));
        dialog.setCancellable(true);
        // The update info is cleared before posting, so the same update does not raise the dialog
        // again.
        labelInfo.setLabelUpdateInfo(null);
        viewModel.resultLiveData.setValue(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view model is obtained before super.onCreate and observeViewModel runs after it, so
        // the observers are registered once the base setup is done.
        tripLabelViewModel = LabelViewModel.obtainLabelViewModel(this, getClass().getSimpleName());
        super.onCreate(savedInstanceState);

        observeViewModel(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which the check below reads.
        setIntent(intent);
        tripLabelViewModel.clearResults();

        // A RESULT_VALUE of 1004 is reset to DEFAULT_VALUE2 so a later pass over the same intent
        // does not act on it again, and DelayedAction 7 is posted on the root view after 750 ms.
        // Otherwise the current label is shown again if there is one.
        if (getIntent().getIntExtra("RESULT_VALUE", DEFAULT_VALUE2) == 1004) {
            getIntent().putExtra("RESULT_VALUE", DEFAULT_VALUE2);
            getBinding().getRoot().postDelayed(new DelayedAction(this, 7), 750L);
        } else if (labelInfo != null) {
            showLabel(labelInfo.getUiLabelData());
        }
    }

    /**
     * An in-progress trip is paused, and any other trip gets a non-forced assign.
     */
    public void resumeOrAssign() {
        if (trip == null)
           return;

        if (trip.isInProgress())
            requestPause();
        else
            assignTrip(false);
    }

    @Override
    public boolean shouldHandleBack() {
        // Returns true to let back proceed when there is no trip or it is not in progress.
        // Otherwise back is held and a warning is posted with cancel and pause options, the pause
        // option carrying action_pause, the id handleMessage answers with requestPause. The
        // warning shows the repository's selected trip id, or an empty string if none is selected.
        if (trip == null || !trip.isInProgress()) {
            return true;

        } else {
            int id = R.string.action_cancel;
            int option = R.string.action_pause;
            final ActionViewModel actionViewModel = viewModel;
            final String label_warning = getString(R.string.label_warning);
            final Object[] warningArgs = new Object[1];
            TripRepository repository = TripRepository.getInstance();
            warningArgs[0] = repository.getSelectedTrip() != null ? repository.getSelectedTrip().getLoadTripId() : "";

            actionViewModel.postMessage(label_warning, getString(R.string.pause_warning, warningArgs),
                    getString(R.string.cancel), id, getString(R.string.pause), option, null);
        }

        return false;
    }

    @Override
    public LabelViewModel getToolbarConfig() {
        return tripLabelViewModel;
    }

    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }

    @Override
    public void configureScanner() {
        // Without a scanner view nothing is configured and the base configureScanner is not
        // called.
        if (getScannerView() == null)
            return;

        (scannerView = getScannerView()).setCloseButtonEnabled(false);
        scannerView.setTabHereEnabled(true);
        scannerView.setSoundEnable(true);
        super.configureScanner();
    }

    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }
}
