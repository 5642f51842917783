/*
 * Shows a trip's consignment packages in a list and sets the trip's two action buttons from the
 * trip's activity status. initBinding inflates the layout and wires three click listeners.
 * observeViewModel attaches observers to pending data, the repository's consignment response, and
 * the status and shipment sources. Results reach setConsignment, which stores the response and
 * then either fills the list through displayConsignment or shows an empty-state message.
 * onTripPaused asks for a shipment load through updateCompleteFlag only while no consignment is
 * held, and onTripResumed and onScannerClosed disable and then re-enable the two buttons around
 * that request.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapter.FcParentAdapter;

import app.databinding.ConsignmentBaseBinding;

import app.model.ActionDialog;

import app.consignment.FluidFcParentClickListener;
import app.consignment.FluidFcParentObserver;

import app.consignment3.ConsignmentResponse;
import app.consignment3.TripContainerRequest;
import app.consignment3.UiPackage;

import app.repository.ConsignmentRepository;

import app.consignment2.PendingConsignmentViewModel;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.utils.ViewUtils;

public class FluidFCParentConsignmentActivity extends BaseFluidConsignmentActivity {
    public static final int DEFAULT_VALUE4 = 0;

    /**
     * Set in initBinding. Every view access in this class goes through it, so calling those
     * methods before initBinding throws NullPointerException.
     */
    public ConsignmentBaseBinding binding;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fluid_fc_parent);
        this.headerView = binding.actionBarHeader;
        // Builds the adapter and layout manager at once, with null data, so later setData calls
        // and the placeholders in onTripResumed have an adapter to use.
        displayConsignment(null);

        binding.actionBarHeader.actionOneText.setVisibility(View.VISIBLE);
        // One listener class serves all three views. The integer picks the action: 0 for the
        // header action, 1 for the first button and 2 for the second.
        binding.actionBarHeader.actionOneText.setOnClickListener(new FluidFcParentClickListener(this, 0));
        binding.txtActionOne.setOnClickListener(new FluidFcParentClickListener(this, 1));
        binding.txtActionTwo.setOnClickListener(new FluidFcParentClickListener(this, 2));
    }

    @Override
    public void onTripUpdated() {
        // The dialog's positive button reuses the first button's current label, such as the start
        // or resume text, with action id action_update_trip. Cancel maps to action_cancel.
        viewModel.postMessage(getString(R.string.label_error),
                currentTrip.getStartActionError(),
                getString(R.string.cancel),
                R.string.action_cancel,
                binding.txtActionOne.getText().toString(),
                R.string.action_update_trip,
                null);
    }

    @Override
    public void observeViewModel(Bundle savedInstanceState) {
        super.observeViewModel(savedInstanceState);
        // The integer passed to each observer picks the handler, from 0 to 3, one per source.
        consignmentViewModel.pendingData.observe(this,new FluidFcParentObserver(this, 0));
        ConsignmentRepository.getInstance().getConsignmentResponse().observe(this,new FluidFcParentObserver(this, 1));
        // status source is created on first use
        if (consignmentViewModel.consignmentStatus == null) {
            consignmentViewModel.consignmentStatus = android.support.v4.media.a_2.i(consignmentViewModel, 11, consignmentViewModel.consignmentStatusRequest);
        }
        consignmentViewModel.consignmentStatus.observe(this,new FluidFcParentObserver(this, 2));
        // shipment source is created on first use
        if (consignmentViewModel.shipmentResource == null) {
            consignmentViewModel.shipmentResource = android.support.v4.media.a_2.i(consignmentViewModel, 6, consignmentViewModel.shipmentRequest);
        }
        consignmentViewModel.shipmentResource.observe(this,new FluidFcParentObserver(this, 3));
    }

    @Override
    public void onTripCleared() {
        // Both buttons are hidden first, so a status that matches no case below leaves them
        // hidden.
        binding.txtActionOne.setVisibility(View.GONE);
        binding.txtActionTwo.setVisibility(View.GONE);

        // The status must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (currentTrip.getActivityStatus()) {
            case "UnloadingInProgress":
            case "LoadingInProgress": {
                // While work is in progress both buttons show, as pause and complete. They are
                // re-enabled because onTripResumed may have disabled them.
                binding.txtActionOne.setVisibility(View.VISIBLE);
                binding.txtActionTwo.setVisibility(View.VISIBLE);

                binding.txtActionOne.setEnabled(true);
                binding.txtActionTwo.setEnabled(true);

                binding.txtActionOne.setText(getString(R.string.pause));
                binding.txtActionTwo.setText(getString(R.string.complete));
                break;
            }
            case "UnloadingPaused":
            case "LoadingPaused":
            case "ClientLoadingInProgressToPaused":
            case "ClientUnLoadingInProgressToPaused": {
                // A paused trip shows only the resume button. The second button stays hidden and
                // its enabled state is left as it was.
                binding.txtActionOne.setVisibility(View.VISIBLE);
                binding.txtActionOne.setText(getString(R.string.resume));
                break;
            }
            case "ReadyForUnloading":
            case "ReadyForLoading": {
                // A trip that is ready shows only the start button.
                binding.txtActionOne.setVisibility(View.VISIBLE);
                binding.txtActionOne.setText(getString(R.string.start));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Does nothing without a current trip. Otherwise it posts a request built from the trip, with
     * the refresh flag set to value, to shipmentRequest. The shipment source built from that
     * request in observeViewModel then delivers to observer 3.
     */
    public final void updateCompleteFlag(boolean value) {
        if (currentTrip != null) {
            TripContainerRequest request = TripContainerRequest.createForTrip(currentTrip);
            request.setRefreshCall(value);
            consignmentViewModel.shipmentRequest.setValue(request);
        }
    }

    
    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public void handleMessage(ActionDialog dialog) {
        try {
            // Only the view-pending-HU action is handled here. It opens the pending screen for the
            // destination of the single child package, which is null unless there is exactly one
            // child. All other ids go to the base class. Any exception from either branch is
            // printed and swallowed.
            if (dialog.getActionId() == R.string.action_consignment_view_pending_hu) {
                AppServices.getInstance(this).openPendingConsignment(getFirstHandlingUnitId(), 0, true);
            } else
                super.handleMessage(dialog);
        } catch (Exception e) { e.printStackTrace();}
    }

    @Override
    public ScannerView getScannerView() {
        return null;
    }

    @Override
    public void onScannerReady() {
        // The inverse of showEmptyState: the status view and list show and the error text hides.
        binding.statusView.setVisibility(View.VISIBLE);
        binding.rvList.setVisibility(View.VISIBLE);
        binding.txtError.setVisibility(View.GONE);
    }

    @Override
    public void onScannerClosed() {
        binding.txtActionOne.setEnabled(true);
        binding.txtActionTwo.setEnabled(true);
    }

    @Override
    public void setConsignment(ConsignmentResponse response) {
        currentConsignment = response;
        // The response is stored even when it is null, but nothing is redrawn unless both the
        // response and the trip are present.
        if(currentConsignment != null && currentTrip != null){
            // The list is shown only when packages exist and have children. Otherwise the trip's
            // return-shipment title is shown if it is set, and the default message if not.
            if(currentConsignment.getUiPackages() != null && !currentConsignment.getUiPackages().hasNoChildPackages())
            {
                onScannerReady();
                displayConsignment(currentConsignment.getUiPackages());
            } else {
                if(!TextUtils.isEmpty(currentTrip.getReturnShipmentTitle()))
                    showEmptyState(currentTrip.getReturnShipmentTitle());
                else {
                    showEmptyState(getString(R.string.no_fc_avail_msg));
                    // Only the default message gets a highlighted click-here span, and its click
                    // goes to observer key 4.
                    ViewUtils.applyHighlight(this,binding.txtError,getString(R.string.click_here_consignment), R.color.colorPrimaryDark,true,true,false, new FluidFcParentObserver(this, 4));

                }
            }
        }
    }

    @Override
    public void onItemLoaded(UiPackage nodeData) {
        if(nodeData!=null){
            // Any non-null item redraws the whole tree from currentConsignment, so
            // currentConsignment must be set by then.
            displayConsignment(currentConsignment.getUiPackages());
        }
    }

    @Override
    public void onTripPaused() {
        if(currentTrip == null)
            return;
        // The header shows the trip's load trip id.
        binding.actionBarHeader.errorText.setText(currentTrip.getLoadTripId());

        // A consignment already held is not fetched again. Only a pause with no data requests one,
        // with the refresh flag false.
        if(currentConsignment!=null)
            return;
        updateCompleteFlag(false);
    }

    @Override
    public void displayConsignment(UiPackage uiPackage) {
        // The adapter is reused unless it is missing or no longer attached to the RecyclerView. In
        // that case a new adapter and layout manager replace the old ones.
        if (scannerState == null || binding.rvList.getAdapter() == null) {
            scannerState = new FcParentAdapter(this);
            LinearLayoutManagerSmoothScroll mLayoutManager = new LinearLayoutManagerSmoothScroll(this);
            binding.rvList.setLayoutManager(mLayoutManager);
            binding.rvList.setAdapter(scannerState);
        }
        scannerState.setData(uiPackage);
    }

    @Override
    public void showEmptyState(String message) {
        binding.statusView.setVisibility(View.GONE);
        binding.rvList.setVisibility(View.GONE);
        binding.txtError.setVisibility(View.VISIBLE);
        binding.txtError.setText(message);
    }

    @Override
    public void onTripResumed() {
        binding.rvList.setVisibility(View.VISIBLE);
        binding.txtError.setVisibility(View.GONE);
        // Five placeholder rows fill the list while the request runs. Both buttons stay disabled
        // until onScannerClosed.
        scannerState.showPlaceholders(5);
        binding.txtActionOne.setEnabled(false);
        binding.txtActionTwo.setEnabled(false);
    }

    @Override
    public PendingConsignmentViewModel getFluidViewModelInstance() {
        return fluidViewModel;
    }

    /**
     * Returns the destination node of the only child package. It returns null when there is no
     * consignment, no packages or no children, when there are two or more children, or when any
     * exception is thrown.
     */
    public final String getFirstHandlingUnitId(){
        try {
            String fcId=null;
            if(currentConsignment == null ||currentConsignment.getUiPackages() == null || currentConsignment.getUiPackages().hasNoChildPackages())
                return fcId;

            if(currentConsignment.getUiPackages().getChildCount() != 1)
                return fcId;


            fcId = currentConsignment.getUiPackages().getChildPackages().get(0).getDestinationNode();
            return fcId;
        } catch (Exception e) { e.printStackTrace(); }

        return null;
    }

}
