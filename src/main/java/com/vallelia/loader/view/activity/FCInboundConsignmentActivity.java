/*
 * Unloading screen for an inbound FC consignment. initBinding wires the header info icon, the two
 * action labels and the scan button to FCInboundClickListener. observeViewModel attaches
 * FCInboundObserver instances to the pending-data, route, client and unload-action results. Trip
 * data enters through routeTrip or clientTrip, chosen by isClientTrip, and actions leave as
 * "Pause" or "Complete" on unloadAction. label1 and label2 take their text and visibility from the
 * trip's activity status, and label3 shows empty-state messages.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.scanner.ScannerView;

import app.consignment.FCInboundClickListener;
import app.consignment.FCInboundObserver;

import app.databinding.SearchAppBarBindingBase;

import adapter.ConsignmentAdapter;

import app.consignment3.ConsignmentResponse;
import app.consignment3.LoadingDialogFactory;
import app.consignment3.UiPackage;

import app.ui.actions.PopupHelper;

public class FCInboundConsignmentActivity extends BaseConsignmentActivity {

    public SearchAppBarBindingBase binding;

    public static final int UNSET_VALUE =0;


    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fc_inbound_label_list);
        imageView = binding.actionBarHeader.firstImage;
        binding.actionBarHeader.secondImage.setImageResource(R.drawable.vec_info_2);
        binding.actionBarHeader.secondImage.setOnClickListener(new FCInboundClickListener(this, 0));
        // Builds the adapter and layout manager before any consignment exists.
        displayConsignment(null);

        binding.label1.setOnClickListener(new FCInboundClickListener(this,1));
        binding.label2.setOnClickListener(new FCInboundClickListener(this,2));
        binding.scanFab.setOnClickListener(new FCInboundClickListener(this,3));
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public ScannerView getScannerView() {
        return binding.scanner;
    }

    @Override
    public void onScannerReady() {
        binding.huStatus.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.label3.setVisibility(View.GONE);
    }

    @Override
    public void onScannerClosed() {
        binding.label1.setEnabled(true);
        binding.label2.setEnabled(true);
    }

    @Override
    public void onTripPaused() {
        // The title shows the load trip id, and the info icon appears only when the trip has
        // associated activities. A consignment is requested only if none is loaded yet: through
        // clientTrip for client trips, routeTrip otherwise.
        if (currentTrip == null) {
            return;
        }
        binding.actionBarHeader.titleText.setText(currentTrip.getLoadTripId());
        binding.actionBarHeader.secondImage.setVisibility(currentTrip.hasAssociatedActivities() ? View.VISIBLE : View.GONE);
        if (currentConsignment == null) {
            if (currentTrip.isClientTrip()) {
                consignmentViewModel.clientTrip.setValue(currentTrip);
            } else {
                consignmentViewModel.routeTrip.setValue(currentTrip);
            }
        }
    }

    @Override
    public void pauseTrip() {
        // "Pause" is posted only for a trip in progress; otherwise nothing happens.
        if (currentTrip != null && currentTrip.isInProgress()) {
            consignmentViewModel.unloadAction.setValue("Pause");
        }
    }

    @Override
    public void onCompleteResult(LoadingDialogFactory loading) {
        // "Complete" is posted only for a non-null, successful result that carries an update
        // package request. Anything else hides progress and shows the failure message instead.
        if (loading != null && loading.getUpdatePackageRequest() != null && loading.isSuccess()) {
            consignmentViewModel.unloadAction.setValue("Complete");
        } else {
            hideProgress();
            PopupHelper.showMessage(this, RILApp.instance.getString(R.string.failure_msg));
        }
    }

    @Override
    public void onTripResumed() {
        // Shows five placeholder rows. Both labels stay disabled until onScannerClosed enables
        // them again.
        scannerState.showPlaceholders(5);
        binding.label1.setEnabled(false);
        binding.label2.setEnabled(false);
    }

    @Override
    public void onTripCleared() {
        // Both labels are hidden first, so a missing consignment or an unlisted status leaves them
        // hidden. Example: "ReadyForUnloading" shows only label1, reading Start.
        binding.label1.setVisibility(View.GONE);
        binding.label2.setVisibility(View.GONE);
        if (currentConsignment == null) {
            return;
        }
        switch (currentTrip.getActivityStatus()) {
            case "UnloadingInProgress":
                binding.label1.setVisibility(View.VISIBLE);
                binding.label2.setVisibility(View.VISIBLE);
                binding.label1.setEnabled(true);
                binding.label2.setEnabled(true);
                binding.label1.setText(getString(R.string.pause));
                binding.label2.setText(getString(R.string.complete));
                // The scanner and scan button are visible only when the consignment has UI
                // packages.
                int status = currentConsignment != null && currentConsignment.getUiPackages() != null ? View.VISIBLE : View.GONE;
                binding.scanner.setVisibility(status);
                binding.scanFab.setVisibility(status);
                break;
            case "ReadyForUnloading":
                binding.label1.setVisibility(View.VISIBLE);
                binding.label1.setText(getString(R.string.start));
                break;
            case "UnloadingPaused":
            case "ClientUnLoadingInProgressToPaused":
                binding.label1.setVisibility(View.VISIBLE);
                binding.label1.setText(getString(R.string.resume));
                break;
        }
    }

    @Override
    public void onTripUpdated() {
        // The dialog's message is the trip's start-action error. Its confirm button reuses
        // label1's current text, such as Start or Resume.
        viewModel.postMessage(getString(R.string.label_error), currentTrip.getStartActionError(), getString(R.string.cancel), R.string.action_cancel,
                binding.label1.getText().toString(), R.string.action_update_trip, null);
    }

    @Override
    public void observeViewModel(Bundle savedInstanceState) {
        super.observeViewModel(savedInstanceState);
        consignmentViewModel.pendingData.observe(this, new FCInboundObserver(this, 0));
        // Each result is built only while null, so a kept view model holds one result per trigger
        // across activity recreation.
        if (consignmentViewModel.routeResult == null) {
            consignmentViewModel.routeResult = android.support.v4.media.a_2.i(consignmentViewModel, 2, consignmentViewModel.routeTrip);
        }
        consignmentViewModel.routeResult.observe(this, new FCInboundObserver(this, 1));
        if (consignmentViewModel.clientResult == null) {
            consignmentViewModel.clientResult = android.support.v4.media.a_2.i(consignmentViewModel, 1, consignmentViewModel.clientTrip);
        }
        consignmentViewModel.clientResult.observe(this, new FCInboundObserver(this, 2));
        if (consignmentViewModel.unloadActionResult == null) {
            consignmentViewModel.unloadActionResult = android.support.v4.media.a_2.i(consignmentViewModel, 12, consignmentViewModel.unloadAction);
        }
        consignmentViewModel.unloadActionResult.observe(this, new FCInboundObserver(this, 3));
    }

    @Override
    public void onItemLoaded(UiPackage packageReference) {
        // The list is refreshed only when a package arrived and a consignment is loaded.
        if (packageReference != null) {
            if (currentConsignment != null) {
                displayConsignment(currentConsignment.getUiPackages());
            }
        }
    }

    @Override
    public void setConsignment(ConsignmentResponse payload) {
        currentConsignment = payload;
        // currentConsignment is stored either way. Base handling runs only when UI packages exist
        // and have child packages; a null payload, null packages or no children show the
        // empty-state message.
        if (payload != null && payload.getUiPackages() != null && !payload.getUiPackages().hasNoChildPackages()) {
            super.setConsignment(payload);
            return;
        }
        showEmptyState(getString(R.string.no_consignment_fc_inbound));
    }


    @Override
    public void displayConsignment(UiPackage child) {
        // The adapter is rebuilt when it is missing or the list has lost it; otherwise only its
        // data is replaced. scannerState is the same adapter that onTripResumed fills with
        // placeholders.
        if (scannerState == null || binding.recyclerView.getAdapter() == null) {
            scannerState = new ConsignmentAdapter(this);
            LinearLayoutManagerSmoothScroll layoutManager = new LinearLayoutManagerSmoothScroll(this);
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(scannerState);
        }
        scannerState.setData(child);
    }

    @Override
    public void showEmptyState(String message) {
        // Hides the status header, list and scan button and shows the message in label3.
        // onScannerReady reverses this for the header, list and label3.
        binding.huStatus.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.scanFab.setVisibility(View.GONE);
        binding.label3.setVisibility(View.VISIBLE);
        binding.label3.setText(message);
    }
}
