/*
 * Lists a trip's label nodes and sets its two action buttons from the trip's activity status.
 * initBinding wires three click listeners. observeViewModel attaches callbacks to label data, trip
 * status, label state and the trip resource. setLabelInfo stores the result and then either fills
 * the list through showLabel or shows a message. onLabelCleared asks for label state through
 * updateCompleteFlag only while no label data is held, and onLoadingStart and onScanStop disable
 * and then re-enable the buttons around that request.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapter.SdpAdapter;

import app.databinding.AbstractTripHuStatusBinding;

import app.label2.LabelDataManager;
import app.label2.LabelNode;

import app.consignment.SdpLabelCallback;
import app.consignment.SdpLabelClickListener;

import app.trip.TripDataEvent;

import app.consignment2.CapacityViewModel;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.utils.ViewUtils;

public class FluidSDPLabelActivity extends BaseFluidLoadingLabelActivity {
    public static final int DEFAULT_VALUE6 = 0;

    /**
     * Set in initBinding. Every view access here goes through it.
     */
    public AbstractTripHuStatusBinding binding;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fluid_sdp);
        this.headerView = binding.actionBarHeaderFluid;

        // Builds the adapter early, with null data, so setData calls and the placeholders in
        // onLoadingStart have an adapter to use.
        showLabel(null);
        binding.actionBarHeaderFluid.headerAction.setVisibility(View.VISIBLE);
        // The integer picks the action: 0 for the header action, 1 for the first button and 2 for
        // the second.
        binding.actionBarHeaderFluid.headerAction.setOnClickListener(new SdpLabelClickListener(this, 0));
        binding.actionOneText.setOnClickListener(new SdpLabelClickListener(this, 1));
        binding.actionTwoText.setOnClickListener(new SdpLabelClickListener(this, 2));
    }

    @Override
    public void onLoadingEnd() {
        // The positive button reuses the first button's current label, with action id
        // action_update_trip.
        viewModel.postMessage(getString(R.string.label_error),
                trip.getStartActionError(),
                getString(R.string.cancel),
                R.string.action_cancel,
                binding.actionOneText.getText().toString(),
                R.string.action_update_trip,
                null);
    }

    @Override
    public void observeViewModel(Bundle savedInstanceState) {
        super.observeViewModel(savedInstanceState);
        // Callback keys 0 to 3 pick the handler for each source.
        tripLabelViewModel.labelData.observe(this,new SdpLabelCallback(this, 0));
        tripLabelViewModel.getTripStatusData().observe(this,new SdpLabelCallback(this, 1));
        // label state source is created on first use
        if (tripLabelViewModel.labelStateResource == null) {
            tripLabelViewModel.labelStateResource = android.support.v4.media.a_2.j(tripLabelViewModel, 3, tripLabelViewModel.labelStateRequest);
        }
        tripLabelViewModel.labelStateResource.observe(this,new SdpLabelCallback(this, 2));
        tripLabelViewModel.getTripResource().observe(this,new SdpLabelCallback(this, 3));
    }

    @Override
    public void onScanReset() {
        // Both buttons hide first, so an unmatched status leaves them hidden. The status must not
        // be null, because a switch on a null String throws NullPointerException.
        binding.actionOneText.setVisibility(View.GONE);
        binding.actionTwoText.setVisibility(View.GONE);

        switch (trip.getActivityStatus()) {
            case "UnloadingInProgress":
            case "LoadingInProgress": {
                // In progress shows both buttons, as pause and complete, and re-enables them after
                // onLoadingStart.
                binding.actionOneText.setVisibility(View.VISIBLE);
                binding.actionTwoText.setVisibility(View.VISIBLE);

                binding.actionOneText.setEnabled(true);
                binding.actionTwoText.setEnabled(true);

                binding.actionOneText.setText(getString(R.string.pause));
                binding.actionTwoText.setText(getString(R.string.complete));
                break;
            }
            case "UnloadingPaused":
            case "LoadingPaused":
            case "ClientLoadingInProgressToPaused":
            case "ClientUnLoadingInProgressToPaused": {
                // Paused shows only resume. Ready shows only start.
                binding.actionOneText.setVisibility(View.VISIBLE);
                binding.actionOneText.setText(getString(R.string.resume));
                break;
            }
            case "ReadyForUnloading":
            case "ReadyForLoading": {
                binding.actionOneText.setVisibility(View.VISIBLE);
                binding.actionOneText.setText(getString(R.string.start));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Does nothing without a trip. Otherwise it posts an event carrying the trip and the refresh
     * flag to labelStateRequest, which labelStateResource was built from, and callback 2 receives
     * the result.
     */
    public final void updateCompleteFlag(boolean value) {
        if (trip != null) {
            TripDataEvent event = new TripDataEvent();
            event.setTripData(trip);
            event.setRefreshCall(value);
            tripLabelViewModel.labelStateRequest.setValue(event);
        }
    }

    
    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public ScannerView getScannerView() {
        return null;
    }

    @Override
    public void onScanStart() {
        // The inverse of showMessage: the status and list show and the error text hides.
        binding.tripHuStatus.setVisibility(View.VISIBLE);
        binding.list.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
    }

    @Override
    public void onScanStop() {
        binding.actionOneText.setEnabled(true);
        binding.actionTwoText.setEnabled(true);
    }

    @Override
    public void setLabelInfo(LabelDataManager labelInfo) {
        this.labelInfo = labelInfo;
        // labelInfo is stored even when null. Nothing is drawn unless both labelInfo and the trip
        // are present.
        if (labelInfo != null && trip != null) {
            if (labelInfo.getUiLabelData() != null && !labelInfo.getUiLabelData().isChildListEmpty()) {
                onScanStart();
                showLabel(labelInfo.getUiLabelData());
            } else {
                // With no child labels, the trip's return-shipment title is preferred over the
                // default message.
                if(!TextUtils.isEmpty(trip.getReturnShipmentTitle()))
                    showMessage(trip.getReturnShipmentTitle());
                else {
                    showMessage(getString(R.string.no_sdp_avail_msg));
                    // The highlighted click-here span routes its click to callback key 4.
                    ViewUtils.applyHighlight(this, binding.errorText, getString(R.string.click_here_hus),
                            R.color.colorPrimaryDark, true, true, false, new SdpLabelCallback(this, 4));
                }
            }
        }
    }

    @Override
    public void onLabelLoaded(LabelNode data) {
        // Ignores its argument and redraws the whole tree from labelInfo, which must be set by
        // then.
        showLabel(labelInfo.getUiLabelData());
    }

    @Override
    public void onLabelCleared() {
        if(trip == null)
            return;

        // The header shows the load trip id. Label state is requested, with refresh false, only
        // when no label data is held.
        binding.actionBarHeaderFluid.sdpText.setText(trip.getLoadTripId());

        if (labelInfo != null)
            return;
        updateCompleteFlag(false);
    }

    @Override
    public void showLabel(LabelNode uiLabelData) {
        // The adapter is reused unless it is missing or no longer attached to the list.
        if (tripState == null || binding.list.getAdapter() == null) {
            tripState = new SdpAdapter(this);
            LinearLayoutManagerSmoothScroll mLayoutManager = new LinearLayoutManagerSmoothScroll(this);
            binding.list.setLayoutManager(mLayoutManager);
            binding.list.setAdapter(tripState);
        }
        tripState.setData(uiLabelData);
    }

    @Override
    public void showMessage(String message) {
        binding.tripHuStatus.setVisibility(View.GONE);
        binding.list.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(message);
    }

    @Override
    public void onLoadingStart() {
        // The list shows again with five placeholder rows while loading.
        binding.list.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
        // Both buttons stay disabled during the request, until onScanStop enables them again.
        tripState.showPlaceholders(5);
        binding.actionOneText.setEnabled(false);
        binding.actionTwoText.setEnabled(false);
    }

    @Override
    public CapacityViewModel getViewModel2() {
        return fluidViewModel;
    }

    @Override
    public void onProgressChanged(int pendingHuCount) {
        // Passes the pending count to updateProgress together with the header binding.
        updateProgress(binding.actionBarHeaderFluid, pendingHuCount);
    }
}
