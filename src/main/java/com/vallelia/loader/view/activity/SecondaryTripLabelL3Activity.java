/*
 * Drives a scan screen for one tote and its bags within a trip. onCreate reads the TOTE_ID and
 * BAG_ID extras into a SearchViewModel before the base class starts, and setLabelInfo puts the
 * tote id into the trip view model's search query. Search results are observed through a
 * TaskDispatcher, and onLabelLoaded shows whatever searchViewModel.label then holds with a
 * BagAdapter. Scans are accepted only for the current tote or its bags. Scanning the tote itself
 * before it is loaded either reports incomplete bags or asks for confirmation to load it.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import adapter.BagAdapter;

import app.consignment.SecondaryTripLabelClickListener;
import app.consignment2.SearchViewModel;
import app.databinding.ScanActivityBindingBase;
import app.dispatch.TaskDispatcher;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.ui.actions.PopupHelper;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.utils.AppServices;

public class SecondaryTripLabelL3Activity extends BaseTripLabelActivity {
    public static final int DEFAULT_STATE4 = 0;

    public ScanActivityBindingBase binding;
    public SearchViewModel searchViewModel;

    @Override
    public void initBinding() {
        ScanActivityBindingBase binding1 = DataBindingUtil.setContentView(this, R.layout.activity_secondary_trip_label_child);
        binding = (ScanActivityBindingBase) binding1;
        imageView = binding.actionbarHeader.firstImage;
        showLabel(null);
        binding.viewLabelStatus.setVisibility(View.VISIBLE);
        // Click indices 0, 1 and 2 go to the action button, the floating button and the tote
        // checkmark.
        binding.txtActionOne.setOnClickListener(new SecondaryTripLabelClickListener(this, DEFAULT_STATE4));
        binding.fab.setVisibility(View.VISIBLE);
        binding.fab.setOnClickListener(new SecondaryTripLabelClickListener(this, 1));
        binding.scanToteInfo.markImage.setOnClickListener(new SecondaryTripLabelClickListener(this, 2));
    }

    @Override
    public void setLabelInfo(LabelDataManager labelInfo) {
        // Resets the action button, then sets the stored search text as the query again, so every
        // call looks up the same tote id.
        this.labelInfo = labelInfo;
        onScanReset();
        tripLabelViewModel.searchQueryData.setValue(searchViewModel.text);
    }

    @Override
    public void onLabelLoaded(LabelNode labelNode) {
        // The label parameter is not used; the shown tote comes from searchViewModel.label.
        // Clearing errorText drops the BAG_ID extra stored in onCreate.
        searchViewModel.errorText = null;
        updateCheckmark(searchViewModel.label);
        showLabel(searchViewModel.label);
    }

    @Override
    public void onLabelScanned(String scannedLabel, LabelNode label) {
        PopupHelper.dismissPopup();
        String viewMessage = null;
        if (label == null) {
            viewMessage = getString(R.string.no_labels_error_message, scannedLabel);
        } else {
            // The scanned label must be the current tote or one of its bags
            boolean alreadyScannedFound = searchViewModel.label != null &&
                    (searchViewModel.label.getLabelId().equals(scannedLabel) ||
                    (!searchViewModel.label.isChildListEmpty() && searchViewModel.label.getChildLabels()
                            .stream()
                            .anyMatch(childLabel -> childLabel.getLabelId().equals(scannedLabel))));
            // The check passes when the scanned id equals the current tote's id or any child's id.
            // For example, tote T with bags B1 and B2 accepts only T, B1 and B2, and anything else
            // gets the excluded_scanned popup.
            if (alreadyScannedFound) {
                // A bag scan, or a tote that is already loaded, goes to the inherited handling.
                // Only the tote itself, while not loaded, reaches the checks below.
                if (!label.getLabelId().equals(searchViewModel.label.getLabelId()) || label.isLoaded())
                    super.onLabelScanned(scannedLabel, label);
                else {
                    String notLoadedText = null;
                    if (searchViewModel.label != null && !searchViewModel.label.isChildListEmpty()) {
                        // totalCount counts children that have a view status, and completedCount
                        // counts those among them marked missing or damaged. With 3 bags: statuses
                        // on 2 gives the complete_all_bags error. Statuses on all 3, all missing
                        // or damaged, gives the not_loaded_bag error. Statuses on all 3 with only
                        // 1 damaged leaves no error text, so the load confirmation is asked.
                        int totalCount = 0;
                        int completedCount = 0;
                        int totalChildren = searchViewModel.label.getChildLabels().size();
                        for (LabelNode childLabel : searchViewModel.label.getChildLabels()) {
                            if (!childLabel.isViewStatusEmpty()) {
                                totalCount++;
                                if (childLabel.isMissing() || childLabel.isDamaged())
                                    completedCount++;
                            }
                        }
                        if ((totalCount == totalChildren)) {
                            if (completedCount == totalChildren)
                                notLoadedText = RILApp.getFormattedString(R.string.not_loaded_bag, scannedLabel);
                        } else {
                            notLoadedText = RILApp.getResString(R.string.complete_all_bags);
                        }
                    } else {
                        // A tote with no bags also gets the complete_all_bags error.
                        notLoadedText = RILApp.getResString(R.string.complete_all_bags);
                    }
                    if (!TextUtils.isEmpty(notLoadedText)) {
                        viewModel.postSimple(getString(R.string.label_error), notLoadedText);
                    } else {
                        // The yes button carries R.string.action_load_tote_b2c and the scanned
                        // label as the dialog's payload.
                        viewModel.postMessage(getString(R.string.label_warning),
                                getString(R.string.please_scan_tote_for_confirmation, scannedLabel),
                                getString(R.string.action_no), R.string.action_cancel,
                                getString(R.string.action_yes), R.string.action_load_tote_b2c, label);
                    }
                }
                // Returning here limits the popup below to unmatched scans and excluded labels.
                return;
            } else
                viewMessage = getString(R.string.excluded_scanned);
        }
        PopupHelper.showMessage(this, viewMessage);
    }

    @Override
    public void onLabelCleared() {
        // The title is set only when a trip exists, but the trip data is re-applied in either
        // case.
        if (trip != null) {
            binding.actionbarHeader.titleText.setText(trip.getLoadTripId());
        }
        setLabelInfo(tripLabelViewModel.getTrip());
    }

    @Override
    public void onLoadingStart() {
        // The label is cleared before placeholders are shown. tripState must already exist, which
        // initBinding ensures through showLabel(null), and the action button stays disabled until
        // onScanStop.
        searchViewModel.label = null;
        tripState.showPlaceholders(5);
        binding.txtActionOne.setEnabled(false);
    }

    @Override
    public void onLoadingEnd() {
        // trip must be non-null here. The confirm button reuses the action button's current text
        // and carries R.string.action_update_trip.
        viewModel.postMessage(getString(R.string.label_error),
                trip.getStartActionError(),
                getString(R.string.cancel), R.string.action_cancel,
                binding.txtActionOne.getText().toString(), R.string.action_update_trip,
                null);
    }

    @Override
    public void observeViewModel(Bundle savedInstanceState) {
        super.observeViewModel(savedInstanceState);
        tripLabelViewModel.getLabelSearchResults().observe(this, new TaskDispatcher(this, 17));
    }

    @Override
    public void onScanReset() {
        binding.txtActionOne.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String simpleName = getClass().getSimpleName();
        // The factory receives the class's simple name. The extras are copied before
        // super.onCreate runs, and a missing or empty TOTE_ID becomes an empty text rather than
        // null.
        searchViewModel = new ViewModelProvider(this, new SearchViewModel.Factory(simpleName))
                .get(SearchViewModel.class);
        if (getIntent() != null) {
            String toteId = getIntent().getStringExtra("TOTE_ID");
            String bagId = getIntent().getStringExtra("BAG_ID");
            searchViewModel.text = TextUtils.isEmpty(toteId) ? "" : toteId;
            searchViewModel.errorText = bagId;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean shouldHandleBack() {
        // Each back press requests a trip status update with 0 and then returns false.
        AppServices.getInstance(this).updateTripStatus(trip, 0);
        return false;
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public void configureScanner() {
        super.configureScanner();
        binding.scannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public ScannerView getScannerView() {
        return binding.scannerView;
    }

    @Override
    public void onScanStart() {
        binding.rvList.setVisibility(View.VISIBLE);
        binding.txtError.setVisibility(View.GONE);
    }

    @Override
    public void onScanStop() {
        binding.txtActionOne.setEnabled(true);
    }

    @Override
    public void showLabel(LabelNode labelNode) {
        if (tripState == null || binding.rvList.getAdapter() == null) {
            // The adapter is created once and reused; later calls only replace its data.
            tripState = new BagAdapter(this, 26);
            binding.rvList.setLayoutManager(new LinearLayoutManagerSmoothScroll(this));
            binding.rvList.setAdapter(tripState);
        }
        tripState.setData(labelNode);
    }

    @Override
    public void showMessage(String message) {
        binding.rvList.setVisibility(View.GONE);
        binding.txtError.setVisibility(View.VISIBLE);
        binding.txtError.setText(message);
    }

    public final void updateCheckmark(LabelNode labelNode) {
        // A null label leaves the tote number and mark unchanged. Otherwise the green mark shows
        // for a loaded label and the plain mark for any other.
        if (labelNode == null)
            return;
        binding.scanToteInfo.txtToteNumber.setText(labelNode.getViewLabel());
        binding.scanToteInfo.markImage.setImageResource(labelNode.isLoaded() ? R.drawable.vec_right_mark_green : R.drawable.vec_right_mark);
    }
}
