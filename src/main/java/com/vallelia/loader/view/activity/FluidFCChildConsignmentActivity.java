/*
 * Child-consignment scanning screen for a fluid trip, optionally limited to one FC code taken from
 * the "FC_CODE" extra and kept in fluidViewModel.statusText. Setting a consignment posts that code
 * to fcCodeKey. Its result, plus the pending-data, consignment-status and scan results, are
 * observed through FluidFcChildConsignmentObserver. Unknown scanned packages go out as new
 * "Loaded" scan payloads on loadRequest, while known packages reach the base class only when their
 * destination fits the FC code. Removal confirmations are posted as consignment actions.
 */
package com.vallelia.loader.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.scanner.ScannerView;

import app.repository.NodeRepository;
import app.repository.TripRepository;

import app.consignment.FluidChildClickListener;
import app.consignment.FluidFcChildConsignmentObserver;

import adapter.FcChildAdapter;

import app.model.ActionDialog;

import app.databinding.ScanBinding;

import app.consignment2.PendingConsignmentViewModel;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageActionState;
import app.consignment3.ScanPayload;
import app.consignment3.ScannedPackage;
import app.consignment3.UiPackage;

import app.ui.actions.BottomPopupHelper;
import app.ui.actions.PopupHelper;

public class FluidFCChildConsignmentActivity extends BaseFluidConsignmentActivity {


    public ScanBinding binding;

    public static final int UNSET_VALUE =0;


    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fluid_fc_child);
        imageView = binding.actionBar.firstImage;
        // Sets up the list adapter before any consignment exists.
        displayConsignment(null);
        binding.actionBar.thirdImage.setImageResource(R.drawable.vec_info_2);
        binding.actionBar.thirdImage.setOnClickListener(new FluidChildClickListener(this,0));
        binding.labelText.setOnClickListener(new FluidChildClickListener(this,1));
        binding.viewHuStatus.setVisibility(View.VISIBLE);
        binding.scanFab.setVisibility(View.VISIBLE);
        binding.scanFab.setOnClickListener(new FluidChildClickListener(this,2));
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public PendingConsignmentViewModel getFluidViewModelInstance() {
        return fluidViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fcCode = getIntent().getStringExtra("FC_CODE");
        setFcCode(fcCode);
    }

    public void setFcCode(String fcCode) {
        // An empty code is stored as null, so later checks see one "no code" value. The title is
        // updated only once currentTrip is set: the trip id alone, or sdp_label with the trip id
        // and the code.
        fluidViewModel.statusText = TextUtils.isEmpty(fcCode) ? null : fcCode;
        if (currentTrip != null) {
            if (TextUtils.isEmpty(fcCode)) {
            binding.actionBar.titleText.setText(currentTrip.getLoadTripId());
            } else {
                binding.actionBar.titleText.setText(getString(R.string.sdp_label, currentTrip.getLoadTripId(), fcCode));
            }
        }
    }

    @Override
    public void configureScanner() {
        super.configureScanner();
        // After the base setup, the scanner view is made visible.
        binding.scanner.setVisibility(View.VISIBLE);
    }

    @Override
    public ScannerView getScannerView() {
        return binding.scanner;
     }

    @Override
    public void onScannerReady() {
        binding.recyclerList.setVisibility(View.VISIBLE);
        binding.valueText.setVisibility(View.GONE);
    }

    @Override
    public void onScannerClosed() {
        binding.labelText.setEnabled(true);
    }

    @Override
    public void handleMessage(ActionDialog dialog) {
        try {
            // Removal is handled here and returns early. Other actions, and any exception thrown
            // here, fall through to super.handleMessage.
            if (dialog.getActionId() == R.string.action_consignment_remove) {
                consignmentViewModel.postConsignmentAction((PackageActionState) dialog.getData());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.handleMessage(dialog);
    }

    @Override
    public void onTripResumed() {
        // Clears the selected item and shows five placeholder rows. labelText stays disabled until
        // onScannerClosed.
        fluidViewModel.selectedItem = null;
        scannerState.showPlaceholders(5);
        binding.labelText.setEnabled(false);
    }

    @Override
    public void onTripCleared() {
        binding.labelText.setVisibility(View.VISIBLE);
        // The info icon is visible only with a consignment loaded and the trip loading in
        // progress.
        binding.actionBar.thirdImage.setVisibility(currentConsignment == null || !currentTrip.isLoadingInProgress() ? View.GONE : View.VISIBLE);
    }


    @Override
    public void handleScannedLabel(String scannedCode, UiPackage payload) {
        PopupHelper.dismissPopup();
        String fcId = fluidViewModel.statusText;
        // For a code with no known package, the payload holds the trimmed code, status "Loaded"
        // and the current FC id as destination (null with no code). It also carries onScan=true
        // plus the node id and selected trip id from their repositories, and is posted to
        // loadRequest.
        if(payload == null){
            ScanPayload scanPayload = new ScanPayload();
            ScannedPackage scannedPackage = new ScannedPackage();
            scannedPackage.setScannedPackageId(scannedCode.trim());
            scannedPackage.setDestinationNode(fcId);
            scannedPackage.setStatus("Loaded");
            scanPayload.setOnScan(true);
            scanPayload.setNodeId(NodeRepository.getInstance().getNodeId());
            scanPayload.setTripId(TripRepository.getInstance().getSelectedTripId());
            scanPayload.addScannedPackage(scannedPackage);
            consignmentViewModel.loadRequest.setValue(scanPayload);
        }else{
            String payloadFc = payload.getDestinationNode();
            // Base handling runs when either code is empty or both match ignoring case; "FC01"
            // against "fc01" passes. For "FC02" against "FC01", a bottom message shows the package
            // id and its destination instead.
            if (TextUtils.isEmpty(payloadFc) || TextUtils.isEmpty(fcId) || payloadFc.equalsIgnoreCase(fcId)) {
                super.handleScannedLabel(scannedCode,payload);
            } else {
                BottomPopupHelper.showBottomMessage(this,getString(R.string.label_different_fc, payload.getPackageId(), payloadFc));
            }
        }
    }


    @Override
    public void onTripUpdated() {
        viewModel.postMessage(getString(R.string.label_error), currentTrip.getStartActionError(), getString(R.string.cancel), R.string.action_cancel,
                binding.labelText.getText().toString(), R.string.action_update_trip, null);
    }

    @Override
    public void observeViewModel(Bundle savedInstanceState) {
        super.observeViewModel(savedInstanceState);
        consignmentViewModel.pendingData.observe(this, new FluidFcChildConsignmentObserver(this, 0));
        if (consignmentViewModel.fcCodeResult == null) {
            // Built only while null, so a kept view model reuses the same result.
            consignmentViewModel.fcCodeResult = android.support.v4.media.a_2.i(consignmentViewModel, 4, consignmentViewModel.fcCodeKey);
        }
        consignmentViewModel.fcCodeResult.observe(this, new FluidFcChildConsignmentObserver(this, 1));
        consignmentViewModel.getConsignmentStatus().observe(this, new FluidFcChildConsignmentObserver(this, 2));
        if (consignmentViewModel.scanResult == null) {
            consignmentViewModel.scanResult = android.support.v4.media.a_2.i(consignmentViewModel, 13, consignmentViewModel.scanRequest);
        }
        consignmentViewModel.scanResult.observe(this, new FluidFcChildConsignmentObserver(this, 3));
    }


    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onItemLoaded(UiPackage packageReference) {
        // The whole adapter is notified instead of being given new data.
        if (packageReference != null) {
            RecyclerView.Adapter<?> adapter = scannerState;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setConsignment(ConsignmentResponse payload) {
        // Does not call the base version. It stores the payload, refreshes the header state
        // through onTripCleared, then posts the FC code (possibly null) to fcCodeKey so
        // fcCodeResult loads the children.
        currentConsignment = payload;
        onTripCleared();
        consignmentViewModel.fcCodeKey.setValue(fluidViewModel.statusText);
    }

    @Override
    public void onTripPaused() {
        // Reloads the view model's selected consignment through setConsignment.
        ConsignmentResponse payload = consignmentViewModel.getSelectedConsignment();
        setConsignment(payload);
    }


    @Override
    public void displayConsignment(UiPackage child) {
        // Same rebuild rule as in the inbound screen, using FcChildAdapter on recyclerList.
        if (scannerState == null || binding.recyclerList.getAdapter() == null) {
            scannerState = new FcChildAdapter(this);
            LinearLayoutManagerSmoothScroll layoutManager = new LinearLayoutManagerSmoothScroll(this);
            binding.recyclerList.setLayoutManager(layoutManager);
            binding.recyclerList.setAdapter(scannerState);
        }
        scannerState.setData(child);
    }

    @Override
    public void showEmptyState(String message) {
        // Hides the list and shows the message text; onScannerReady reverses both.
        binding.recyclerList.setVisibility(View.GONE);
        binding.valueText.setVisibility(View.VISIBLE);
        binding.valueText.setText(message);
    }

    @Override
    public boolean shouldHandleBack() {
        // Returns true and posts no exit dialog.
        return true;
    }
}
