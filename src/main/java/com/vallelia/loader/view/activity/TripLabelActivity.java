/*
 * Shows a trip's labels with a scanner and two action buttons whose text and visibility follow the
 * trip's activity status. Observers for label data and the trip resource are registered in
 * observeViewModel. onLabelCleared sets the title and, while no label info exists yet, puts the
 * trip into the status or source query. onLabelLoaded shows the label info's UI data through an
 * adapter chosen by whether the trip is loaded and whether the node is a hub. onLoadingStart
 * disables both buttons until onScanStop re-enables them.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapter.ContainerAdapter;
import adapter.RollcageAdapter;
import adapter.ToteAdapter;

import app.consignment.TripLabelClickListener;
import app.consignment.TripLabelObserver2;
import app.databinding.BaseActivityScannerBinding;
import app.label2.LabelNode;
import app.repository.NodeRepository;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.scanner.ScannerView;

public class TripLabelActivity extends BaseTripLabelActivity {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public BaseActivityScannerBinding binding;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label_list);
        imageView = binding.actionBarHeader.firstImage;
        showLabel(null);
        binding.actionBarHeader.secondImage.setImageResource(R.drawable.vec_replan);
        // Indices 0 to 3 go to the replan icon, the two action buttons and the floating button.
        binding.actionBarHeader.secondImage.setOnClickListener(new TripLabelClickListener(this, DEFAULT_VIEW_TYPE));
        binding.actionBarHeader.thirdImage.setVisibility(View.GONE);
        binding.actionBarHeader.fourthImage.setVisibility(View.GONE);
        binding.txtLabelOne.setOnClickListener(new TripLabelClickListener(this, 1));
        binding.txtLabelTwo.setOnClickListener(new TripLabelClickListener(this, 2));
        binding.fab.setOnClickListener(new TripLabelClickListener(this, 3));
    }

    @Override
    public void onLabelCleared() {
        // With no trip nothing changes. With label info already present, only the title is
        // refreshed and no new query is issued.
        if (trip == null)
            return;
        binding.actionBarHeader.titleText.setText(trip.getLoadTripId());
        if(labelInfo != null)
            return;

        // Client trips feed labelStatusData; all other trips feed labelSourceData.
        if(trip.isClientTrip())
            tripLabelViewModel.labelStatusData.setValue(trip);
        else
            tripLabelViewModel.labelSourceData.setValue(trip);
    }

    @Override
    public void showLabel(LabelNode labelNode) {
        // 21: loaded trip, 5: hub node, 4: any other node
        int viewType;
        if(tripLabelViewModel.isTripLoaded())
            viewType = 21;
        else viewType = NodeRepository.getInstance().isHubNode() ? 5 : 4;

        // The view type is computed on each call but used only when no adapter exists, so a trip
        // that becomes loaded keeps its earlier adapter. For example, a trip not yet loaded on a
        // hub node gives 5 and a ToteAdapter. Subclasses replace this method, and the
        // showLabel(null) call in initBinding goes to their version.
        if (tripState == null || binding.rvList.getAdapter() == null) {
            if (viewType == 21)
                tripState = new ContainerAdapter(this);
            else {
                if (viewType == 5)
                    tripState = new ToteAdapter(this);
                else if (viewType == 4)
                    tripState = new RollcageAdapter(this);
            }
            binding.rvList.setLayoutManager(new LinearLayoutManagerSmoothScroll(this));
            binding.rvList.setAdapter(tripState);
        }
        tripState.setData(labelNode);
    }


    @Override
    public void onLoadingEnd() {
        // trip must be non-null here. The confirm button reuses the first action button's text
        // with R.string.action_update_trip.
        viewModel.postMessage(getString(R.string.label_error),
                trip.getStartActionError(),
                getString(R.string.cancel), R.string.action_cancel,
                binding.txtLabelOne.getText().toString(), R.string.action_update_trip,
                null);
    }

    @Override
    public void observeViewModel(Bundle savedInstanceState) {
        super.observeViewModel(savedInstanceState);
        tripLabelViewModel.labelData.observe(this, new TripLabelObserver2(this, 0));
        tripLabelViewModel.getTripResource().observe(this, new TripLabelObserver2(this, 1));
    }

    @Override
    public void onScanReset() {
        // All controls are hidden first, so any status not listed below leaves them hidden. trip
        // must be non-null.
        binding.txtLabelOne.setVisibility(View.GONE);
        binding.txtLabelTwo.setVisibility(View.GONE);
        binding.actionBarHeader.secondImage.setVisibility(View.GONE);

        // Without UI label data, the buttons stay hidden unless the trip has pickup orders
        // available.
        if (labelInfo == null || labelInfo.getUiLabelData() == null) {
            if (!trip.isPickupOrdersAvailable())
                return;
        }

        switch (trip.getActivityStatus()) {
            case "LoadingInProgress":
            case "UnloadingInProgress":
                binding.txtLabelOne.setVisibility(View.VISIBLE);
                binding.txtLabelTwo.setVisibility(View.VISIBLE);
                binding.txtLabelOne.setEnabled(true);
                binding.txtLabelTwo.setEnabled(true);
                binding.txtLabelOne.setText(getString(R.string.pause));
                binding.txtLabelTwo.setText(getString(R.string.complete));
                // The scanner, floating button and replan icon appear only with label data. The
                // replan icon also needs loading, not unloading, to be in progress.
                if ((labelInfo != null && labelInfo.getUiLabelData() != null)) {
                    binding.actionBarHeader.secondImage.setVisibility(trip.isLoadingInProgress() ? View.VISIBLE : View.GONE);
                    binding.scannerView.setVisibility(View.VISIBLE);
                    binding.fab.setVisibility(View.VISIBLE);
                } else {
                    binding.actionBarHeader.secondImage.setVisibility(View.GONE);
                    binding.scannerView.setVisibility(View.GONE);
                    binding.fab.setVisibility(View.GONE);
                }
                break;
            // Ready states show a single start button; the second button stays hidden.
            case "ReadyForLoading":
            case "ReadyForUnloading":
                binding.txtLabelOne.setVisibility(View.VISIBLE);
                binding.txtLabelOne.setText(getString(R.string.start));
                break;
            // Paused states, client ones included, show only a resume button.
            case "LoadingPaused":
            case "UnloadingPaused":
            case "ClientLoadingInProgressToPaused":
            case "ClientUnLoadingInProgressToPaused":
                binding.txtLabelOne.setVisibility(View.VISIBLE);
                binding.txtLabelOne.setText(getString(R.string.resume));
                break;
        }
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public ScannerView getScannerView() {
        return binding.scannerView;
    }

    @Override
    public void onScanStart() {
        binding.tripHuStatus.setVisibility(View.VISIBLE);
        binding.rvList.setVisibility(View.VISIBLE);
        binding.txtError.setVisibility(View.GONE);
    }

    @Override
    public void onScanStop() {
        // Re-enables the buttons that onLoadingStart disabled.
        binding.txtLabelOne.setEnabled(true);
        binding.txtLabelTwo.setEnabled(true);
    }

    @Override
    public void onLabelLoaded(LabelNode labelNode) {
        // The parameter is not used; the shown data comes from labelInfo, and nothing happens
        // while labelInfo is null.
        if(labelInfo != null)
            showLabel(labelInfo.getUiLabelData());
    }

    @Override
    public void showMessage(String message) {
        binding.tripHuStatus.setVisibility(View.GONE);
        binding.rvList.setVisibility(View.GONE);
        binding.fab.setVisibility(View.GONE);
        binding.txtError.setVisibility(View.VISIBLE);
        binding.txtError.setText(message);
    }

    @Override
    public void onLoadingStart() {
        // tripState must exist, which initBinding ensures by calling showLabel(null).
        tripState.showPlaceholders(5);
        binding.txtLabelOne.setEnabled(false);
        binding.txtLabelTwo.setEnabled(false);
    }
}
