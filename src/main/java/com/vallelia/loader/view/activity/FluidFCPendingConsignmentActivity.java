/*
 * Lists the pending handling units of a trip for one code taken from the launching intent, and
 * handles refresh, complete, add and back actions. onTripPaused copies the FC_CODE and
 * IS_FOR_COMPLETE extras into fluidViewModel and, unless an item is selected, calls
 * loadHandlingUnits, which posts a paged ContainerRequest to productRequest. handleMessage routes
 * dialog actions: refresh reloads, complete sets unloadedFlag, and both add actions post a
 * ScanPayload to eventData, which consignmentResource follows through switchMap. Both back actions
 * and shouldHandleBack go through navigateBack, which opens either the consignment screen or the
 * parent screen and then finishes this one.
 */
package com.vallelia.loader.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Transformations;

import adapter.ConsignmentAdapter;

import app.databinding.ListBindingBase2;

import app.model.ActionDialog;

import app.consignment.FluidFcPendingClickListener;
import app.consignment.FluidFcPendingObserver;

import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerRequest;
import app.consignment3.LoadingDialogFactory;
import app.consignment3.ScanPayload;
import app.consignment3.UiPackage;

import app.repository.TripRepository;

import app.trip.TripActivityPage;

import app.consignment2.PendingConsignmentViewModel;
import app.consignment2.ResultMapper2;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.utils.AppServices;

import java.util.ArrayList;

public class FluidFCPendingConsignmentActivity extends BaseFluidConsignmentActivity {
    public static final int DEFAULT_VALUE5 = 0;

  public ListBindingBase2 binding;

    @Override
    public void handleMessage(ActionDialog dialog) {
        try {
            // Each recognised id returns once it is handled. Ids that match nothing fall through
            // to the base handler. If handling throws, the exception is printed and the base
            // handler also runs.
            if (dialog.getActionId() == R.string.action_fluid_pending_hu_refresh) {
                loadHandlingUnits();
                return;
            } else if (dialog.getActionId() == R.string.action_fluid_pending_hu_complete) {
                consignmentViewModel.unloadedFlag.setValue(Boolean.TRUE);
                return;
            } else if (dialog.getActionId() == R.string.action_fluid_pending_hu_add) {
                // Both add actions post their own id through sendEvent, so the consignment source
                // can tell them apart.
                sendEvent(R.string.action_fluid_pending_hu_add);
                return;
            } else if (dialog.getActionId() == R.string.action_fluid_pending_hu_add_complete) {
                sendEvent(R.string.action_fluid_pending_hu_add_complete);
                return;
            } else if (dialog.getActionId() == R.string.action_fluid_pending_hu_back) {
                // The two back ids behave the same way.
                navigateBack();
                return;
            }if (dialog.getActionId() == R.string.action_fluid_pending_hu_back_to_fc) {
                navigateBack();
                return;
            }
        } catch (Exception e) { e.printStackTrace(); }
        super.handleMessage(dialog);
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fluid_fc_pending);

        headerView = binding.actionbarHeader;

        // Creates the adapter early, with null data, so onTripResumed has an adapter for its
        // placeholders.
        displayConsignment(null);

        binding.actionbarHeader.actionOneText.setVisibility(View.VISIBLE);
        // The header action shows a refresh icon and uses listener key 0. The first button uses
        // key 1.
        binding.actionbarHeader.actionOneText.setImageResource(R.drawable.vec_refresh);
        binding.actionbarHeader.actionOneText.setOnClickListener(new FluidFcPendingClickListener(this, 0));
        binding.txtActionOne.setOnClickListener(new FluidFcPendingClickListener(this, 1));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemLoaded(UiPackage item) {
        // Only redraws the data the adapter already holds. Nothing is reset.
        if(item!=null){
            if(scannerState!=null)
                scannerState.notifyDataSetChanged();
        }
    }

    @Override
    public void onTripPaused() {

        if(getIntent() != null) {
            // A missing or empty FC_CODE is stored as null. loadHandlingUnits later sends
            // statusText as the destination node, and navigateBack passes it to openConsignment.
            String  sdp = getIntent().getStringExtra("FC_CODE");
            fluidViewModel.statusText = TextUtils.isEmpty(sdp) ? null : sdp;
            if (currentTrip != null) {
                binding.actionbarHeader.tripHuStatus.setVisibility(View.VISIBLE);
                binding.actionbarHeader.tripHuStatus.setText(getString(R.string.label_pending_hus));
                // With no code the header shows the bare trip id. Otherwise it shows sdp_label
                // formatted with the trip id and the code.
                if (TextUtils.isEmpty(sdp))
                    binding.actionbarHeader.errorText.setText(currentTrip.getLoadTripId());
                else
                    binding.actionbarHeader.errorText.setText(getString(R.string.sdp_label, currentTrip.getLoadTripId(), sdp));
            }

            // Defaults to false when the intent has no IS_FOR_COMPLETE extra.
            fluidViewModel.editable = getIntent().getBooleanExtra("IS_FOR_COMPLETE", false);
        }

        // No reload happens while an item is selected. onTripResumed clears the selection, so the
        // next pause reloads.
        if(fluidViewModel.selectedItem != null)
            return;
        loadHandlingUnits();
    }

    @Override
    public void onTripResumed() {
        fluidViewModel.selectedItem = null;
        // Five placeholder rows show and the first button stays disabled until onScannerClosed.
        scannerState.showPlaceholders(5);
        binding.txtActionOne.setEnabled(false);
    }


    @Override
    public void onTripUpdated() {
        // The dialog's positive button takes the first button's current label, with action id
        // action_update_trip. Cancel maps to action_cancel.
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
        // product source is created on first use
        if (consignmentViewModel.productResource == null) {
            consignmentViewModel.productResource = android.support.v4.media.a_2.i(consignmentViewModel, 7, consignmentViewModel.productRequest);
        }
        // Observer keys 0 to 3 pick the handler for product results, status, consignment results
        // and view-model results.
        consignmentViewModel.productResource.observe(this,new FluidFcPendingObserver(this, 0));
        consignmentViewModel.getConsignmentStatus().observe(this,new FluidFcPendingObserver(this, 1));
        // consignment source follows the event data and is created on first use
        if (fluidViewModel.consignmentResource == null) {
            // switchMap makes each new eventData value rerun the mapper and replace the observed
            // source, so only the latest event's result reaches observer 2.
            fluidViewModel.consignmentResource = Transformations.switchMap(fluidViewModel.eventData, new ResultMapper2(fluidViewModel, 1));
        }
        fluidViewModel.consignmentResource.observe(this,new FluidFcPendingObserver(this, 2));
        fluidViewModel.getResults().observe(this,new FluidFcPendingObserver(this, 3));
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
    public void onScannerReady() {
        binding.rvList.setVisibility(View.VISIBLE);
        // txtActionTwo doubles as the empty-state message, so it is hidden while the list shows.
        binding.txtActionTwo.setVisibility(View.GONE);
        binding.txtActionOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScannerClosed() {
        binding.txtActionOne.setEnabled(true);
    }

    @Override
    public void setConsignment(ConsignmentResponse response) {
        // Only stores the response. This screen draws its list through displayConsignment and
        // onItemLoaded.
        currentConsignment = response;
    }

    @Override
    public void displayConsignment(UiPackage uiPackage) {
        if (scannerState == null || binding.rvList.getAdapter() == null) {
            // The adapter is reused unless it is missing or no longer attached to the
            // RecyclerView.
            scannerState = new ConsignmentAdapter(this, 29);
            LinearLayoutManagerSmoothScroll mLayoutManager = new LinearLayoutManagerSmoothScroll(this);
            binding.rvList.setLayoutManager(mLayoutManager);
            binding.rvList.setAdapter(scannerState);
        }
        scannerState.setData(uiPackage);
    }

    @Override
    public void showEmptyState(String message) {
        binding.rvList.setVisibility(View.GONE);
        // Swaps the list for the message in txtActionTwo and hides the first button.
        // onScannerReady reverses this.
        binding.txtActionTwo.setVisibility(View.VISIBLE);
        binding.txtActionTwo.setText(message);
        binding.txtActionOne.setVisibility(View.GONE);
    }

    @Override
    public void handleActionResult(LoadingDialogFactory result) {
        processResult(result);
    }

    /**
     * This screen asks for the summary only after its pending-HU check, so a successful result
     * completes the trip at once (its dialog would be null). Any other result shows its dialog.
     */
    public final void processResult(LoadingDialogFactory result) {
        if (result != null && result.isSuccess() && result.getUpdatePackageRequest() != null) {
            onCompleteResult(result);
        } else {
            super.handleActionResult(result);
        }
    }

    @Override
    public void onTripCleared() {
    }

    @Override
    public PendingConsignmentViewModel getFluidViewModelInstance() {
        return fluidViewModel;
    }



    /**
     * The payload carries the action id and the selected item, which is null after onTripResumed.
     */
    public final void sendEvent(int action){
        ScanPayload payload = new ScanPayload();
        payload.setAction(action);
        payload.setUiPackageData(fluidViewModel.selectedItem);
        fluidViewModel.eventData.setValue(payload);
    }

    /**
     * Does nothing without a current trip. Otherwise it asks for page 1 of 10 units in
     * ReadyForLoading status for destination fcCode, which is null when FC_CODE was absent, and
     * attaches the consignment held in fluidViewModel.
     */
    public final void loadHandlingUnits(){
        String fcCode = fluidViewModel.statusText;
        ConsignmentResponse response = fluidViewModel.consignment;
        if (currentTrip != null) {
            ContainerRequest request = new ContainerRequest();
            request.setDestinationNode(fcCode);
            request.setPageIndex(1);
            request.setPageSize(10);
            TripActivityPage tripPage = TripRepository.getInstance().getTripListByType(currentTrip.getTripListType());
            // Without a cached trip page, the request goes out with no start or end date.
            if (tripPage != null) {
                request.setStartDate(tripPage.getFromDate());
                request.setEndDate(tripPage.getToDate());
            }
            ArrayList<String> statusList = new ArrayList<>();
            statusList.add("ReadyForLoading");
            request.setContainerStatus(statusList);
            request.setResponse(response);
            consignmentViewModel.productRequest.setValue(request);
        }
    }

    public final void navigateBack(){
        // With no intent there is nowhere to return to, so the screen just finishes.
        if(getIntent() == null){
            finish();
            return;
        }

        // When FROM_SCREEN equals 1007, the consignment screen reopens for statusText. Otherwise
        // the parent screen starts with FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance
        // in the task to the top and closes the activities above it. In both cases this screen
        // finishes afterwards.
        if(getIntent().getIntExtra("FROM_SCREEN",0) == 1007)
            AppServices.getInstance(this).openConsignment(fluidViewModel.statusText);
        else {
            AppServices.getInstance(this);
            Intent intent = new Intent(AppServices.context, FluidFCParentConsignmentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("RESULT_VALUE", (String) null);
            AppServices.context.startActivity(intent);
        }

        finish();
    }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public boolean shouldHandleBack() {
    // Always navigates through navigateBack, which finishes this screen, and then returns false.
    navigateBack();
    return false;
  }
}
