package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import adapter.ZoneAdapter;
import app.callback.ResultCallback;
import app.util2.CollectionUtils;
import app.databinding.ScanListBinding;
import app.model.ActionDialog;
import app.consignment.ZoneLabelCallback;
import app.consignment.ZoneLabelClickListener;
import app.ui.actions.BottomPopupHelper;
import app.ui.actions.PopupHelper;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import task.TripMessageRunnable;
import app.trip.ShipmentScanInfo;
import app.consignment2.CapacityViewModel;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.utils.AppServices;

/**
 * An activity for loading the labels of a zone SDP.
 */
public class FluidZoneLabelActivity extends BaseFluidLoadingLabelActivity {
    public static final int DEFAULT_VALUE7 = 0;
    public ScanListBinding binding;

    /**
     * Called when actions are invoked, in this case we got to handle the removal of a label.
     */
    @Override
    public void handleMessage(ActionDialog message) {
        try {
            // The remove and order-entry branches return early, so the base handler never sees
            // those actions. The partial-load branch falls through, so super.handleMessage runs
            // for it too, as it does for every other action.
            if (message.getActionId() == R.string.action_shipment_remove) {
                // we're removing a label from the trip
                tripLabelViewModel.submitRecord((LabelStatusInfo) message.getPayload(), fluidViewModel.statusText);
                return;
            } else if (message.getActionId() == R.string.action_add_shipment_order_ok) {
                // Held as final so the dialog callback, which runs later, uses the shipment from
                // this action's payload.
                final ShipmentScanInfo shipment = (ShipmentScanInfo) message.getPayload();
                AppServices.from(this).showInputDialog(this, getString(R.string.enter_order_id), getString(R.string.order_id_hint),
                        getString(R.string.search), new ResultCallback() {
                    @Override
                    public void onFailure(Object reference) {
                        // do nothing...
                    }

                    @Override
                    public void onSuccess(Object input) {
                        // run the task after a short delay
                        binding.getRoot().postDelayed(new TripMessageRunnable(FluidZoneLabelActivity.this, input, shipment,
                                7), 400L);
                    }
                });
                return;
            } else if (message.getActionId() == R.string.action_load_partial) {
                fluidViewModel.percentageData.setValue(Boolean.TRUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.handleMessage(message);
    }

    /**
     * Used to establish the bindings between presenter and viewmodel items.
     */
    @Override
    public void initBinding() {
        // Assigned first, because every later line and getBinding and getScannerView read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fluid_zone);
        // bind the data for the action bar
        imageView = binding.actionBar.imgMenu;
        // Passing null creates the ZoneAdapter and attaches it to the list before any data exists.
        // This makes tripState non-null for later calls such as onLabelLoaded and onLoadingStart.
        showLabel(null);
        binding.actionBar.secondImage.setImageResource(R.drawable.vec_info_2);
        // The info image, the action text and the fab get indices 0, 1 and 2 respectively. Each
        // index has to stay with its view.
        binding.actionBar.secondImage.setOnClickListener(new ZoneLabelClickListener(this, 0));
        // bind the event handling for the "one text view".
        binding.actionOneText.setOnClickListener(new ZoneLabelClickListener(this, 1));
        // show the status view and the fab.
        binding.statusView.setVisibility(View.VISIBLE);
        binding.fab.setVisibility(View.VISIBLE);
        binding.fab.setOnClickListener(new ZoneLabelClickListener(this, 2));
    }

    /**
     * Set the loaded label data, reset the UI and search for the labels of the current SDP.
     */
    @Override
    public void setLabelInfo(LabelDataManager info) {
        // labelInfo is stored before onScanReset, which reads it to decide whether the info image
        // is shown.
        this.labelInfo = info;
        // reset the UI elements
        onScanReset();
        // get the current status zone using this perspective
        String sdpCode = fluidViewModel.statusText;
        // and search for existing hus
        tripLabelViewModel.searchQueryData.setValue(sdpCode);
    }

    /**
     * Called when the label information has finished loading.
     */
    @Override
    public void onLabelLoaded(final LabelNode label) {
        // Relies on tripState having been created by showLabel during initBinding.
        this.tripState.notifyDataSetChanged();
    }

    /**
     * Called when a label from existing trip has been selected.
     */
    @Override
    public void onLabelScanned(String txt, LabelNode existing) {
        PopupHelper.dismissPopup();
        // get the current status zone using this perspective
        String sc = fluidViewModel.statusText;
        // percentageData holds the IS_SHIPMENT_RESTRICT_TO_ADD extra from onCreate. An unknown
        // label is rejected when that flag is set, and otherwise submitted as a note for the
        // current SDP.
        if (existing == null) {
            // this is a possible new label in this zone
            if (fluidViewModel.percentageData.getValue()) {
                // adding new shipments is restricted
                viewModel.postNotice(getString(R.string.label_error),
                        getString(R.string.error_can_not_add_shipment));
                return;
            }
            tripLabelViewModel.submitNote(txt, sc, null);
            return;
        } else {
            String lsc = existing.getDestinationNode();
            // A mismatch is only reported when both codes are non-empty. If either is empty, or
            // they differ only in case ("sdp01" vs "SDP01"), the label goes to the base handling.
            if (!TextUtils.isEmpty(lsc) && !TextUtils.isEmpty(sc) && !lsc.equalsIgnoreCase(sc)) {
                BottomPopupHelper.showBottomMessage(this,
                        getString(R.string.label_different_sdp, existing.getLabelId(), lsc));
                return;
            } else {
                super.onLabelScanned(txt, existing);
                return;
            }
        }
    }

    @Override
    public void onLabelCleared() {
        // Reloads from the trip held by tripLabelViewModel, which also resets the UI and repeats
        // the SDP search.
        setLabelInfo(tripLabelViewModel.getTrip());
    }

    @Override
    public void onLoadingStart() {
        // Shows five placeholder rows and disables the action text. Only onScanStop enables it
        // again.
        fluidViewModel.itemSource = null;
        tripState.showPlaceholders(5);
        binding.actionOneText.setEnabled(false);
    }

    @Override
    public void onLoadingEnd() {
        // show the trip error with the options to cancel or update the trip
        viewModel.postMessage(getString(R.string.label_error), trip.getStartActionError(), getString(R.string.cancel),
                R.string.action_cancel, binding.actionOneText.getText().toString(),
                R.string.action_update_trip, null);
    }

    /**
     * Called to allow the activity to observe the data events from the associated view models.
     */
    @Override
    public void observeViewModel(Bundle state) {
        super.observeViewModel(state);

        // Each observer gets its own ZoneLabelCallback index, 0 to 4, which must stay paired with
        // its source.
        fluidViewModel.percentageData.observe(this, new ZoneLabelCallback(this, 0));
        tripLabelViewModel.labelData.observe(this, new ZoneLabelCallback(this, 1));
        tripLabelViewModel.getLabelSearchResults().observe(this, new ZoneLabelCallback(this, 2));
        LabelViewModelHolder:
        {
        }
        // Created once and kept on the view model, so a recreated activity observes the existing
        // resource instead of building another.
        if (tripLabelViewModel.submitNoteResource == null) {
            tripLabelViewModel.submitNoteResource = android.support.v4.media.a_2.j(tripLabelViewModel, 12,
                    tripLabelViewModel.submitNoteData);
        }
        tripLabelViewModel.submitNoteResource.observe(this, new ZoneLabelCallback(this, 3));
        if (tripLabelViewModel.updateResource == null) {
            tripLabelViewModel.updateResource = android.support.v4.media.a_2.j(tripLabelViewModel, 5,
                    tripLabelViewModel.updateData);
        }
        tripLabelViewModel.updateResource.observe(this, new ZoneLabelCallback(this, 4));
    }

    @Override
    public void onScanReset() {
        binding.actionOneText.setVisibility(View.VISIBLE); // show the label action
        boolean mustShow;
        // The info image is shown only when labels with shipments are loaded and the trip is in
        // progress. A null labelInfo or an empty shipment list hides it.
        if (labelInfo != null && !CollectionUtils.isEmpty(labelInfo.getShipments())) {
            mustShow = trip != null && trip.isLoadingInProgress();
        } else {
            mustShow = false;
        }
        binding.actionBar.secondImage.setVisibility(mustShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onProgressChanged(int progress) {
        // update the progress UI
        updateProgress(binding.actionBar, progress);
        // While trip is null no warning is shown. The partial-load choice offered here comes back
        // through handleMessage as action_load_partial.
        if (trip != null && trip.shouldShowLoadWarning(progress)) {
            // warn the user about the vehicle capacity
            if (fluidViewModel.percentageData.getValue()) {
                // we don't want partial loads...
                viewModel.postSimple(getString(R.string.vehicle_capacity),
                        getString(R.string.loading_percentage_msg, progress));
            } else {
                // we allow partial loads for this type of trip
                viewModel.postMessage(getString(R.string.vehicle_capacity),
                        getString(R.string.loading_percentage_msg_action, progress),
                        getString(R.string.cancel), R.string.action_cancel,
                        getString(R.string.load_partial_hus), R.string.action_load_partial, null);
            }
        }
    }

    /**
     * Set the SDP code and refresh the trip description.
     */
    public void setSdpCode(String code) {
        // statusText is never null. The title shows the load trip id alone, or with the code when
        // one is given, and is left untouched while trip is null.
        fluidViewModel.statusText = TextUtils.isEmpty(code) ? "" : code;
        if (trip != null) {
            if (TextUtils.isEmpty(code)) {
                binding.actionBar.sdpText.setText(trip.getLoadTripId());
            } else {
                binding.actionBar.sdpText.setText(getString(R.string.sdp_label, trip.getLoadTripId(), code));
            }
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // A missing SDP_CODE gives an empty status text. A missing IS_SHIPMENT_RESTRICT_TO_ADD
        // means adding new labels is allowed.
        setSdpCode(getIntent().getStringExtra("SDP_CODE"));
        fluidViewModel.percentageData.setValue(getIntent().getBooleanExtra("IS_SHIPMENT_RESTRICT_TO_ADD", false));
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public void configureScanner() {
        // The base setup runs first, then the scanner view is made visible.
        super.configureScanner();
        binding.scannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public ScannerView getScannerView() {
        return binding.scannerView;
    }

    @Override
    public void onScanStart() {
        binding.listView.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
    }

    @Override
    public void onScanStop() {
        binding.actionOneText.setEnabled(true); // user can take action from now on.
    }

    @Override
    public void showLabel(LabelNode task) {
        // The adapter is rebuilt only when none exists or the list has lost it. Otherwise only its
        // data is replaced.
        if (tripState == null || binding.listView.getAdapter() == null) {
            tripState = new ZoneAdapter(this);
            final LinearLayoutManagerSmoothScroll layout = new LinearLayoutManagerSmoothScroll(this);
            binding.listView.setLayoutManager(layout);
            binding.listView.setAdapter(tripState);
        }
        tripState.setData(task
        );
    }

    @Override
    public void showMessage(String message) {
        // showMessage and onScanStart toggle the list and the error text in opposite directions.
        binding.listView.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(message);
    }

    @Override
    public CapacityViewModel getViewModel2() {
        return fluidViewModel;
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }
}
