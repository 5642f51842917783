/*
 * Scans a label ID and shows its status details, and lists label activities for a selected date
 * range. onCreate first obtains the ItemViewModel, then observes the repository's label status and
 * three switchMap resources built from itemsData, detailData and idData. A scan writes idData,
 * which drives labelResource, and a loaded page written to detailData drives detailResource. The
 * static response handlers switch between the base class loading state and result or error views,
 * and a completed DP response starts LabelStatusService with the chosen dates. Changing a date
 * while the footer is visible raises a reset dialog, whose confirm action asks the same service to
 * delete all entries.
 */
package com.vallelia.loader.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.util2.CollectionUtils;
import app.databinding.BaseActivityTripSearchBinding;
import app.databinding.CardBindingBase;
import app.model.ActionDialog;
import app.consignment.LabelStatusCallback2;
import app.consignment.LabelStatusClickListener;
import app.ui.actions.PopupHelper;
import app.repository.LabelRepository;
import trip.label.TripLabel;
import app.trip.TripActivityPage;
import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.ItemViewModel;
import app.consignment2.LabelSourceMapper;

import com.vallelia.loader.R;
import com.vallelia.loader.model.datamodel.DatePickerModel;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.scanner.BaseScannerActivity;
import com.vallelia.loader.service.LabelStatusService;
import com.vallelia.loader.view.customview.DateFilterView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.HashMap;

/**
 * An activity for checking the status of scanned labels.
 */
public class LabelStatusActivity extends BaseScannerActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * A wrapper around the scan view to show relevant data.
     */
    public BaseActivityTripSearchBinding binding;

    /**
     * The view model bound to this activity.
     */
    public ItemViewModel viewModel2 = null;

    /**
     * Used to establish the bindings between presenter and viewmodel items.
     */
    @Override
    public void initBinding() {
        // Every later binding access in this class depends on this inflated layout. initBinding
        // also reads viewModel2.repository, so viewModel2 must already be set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label_status);
        // bind the data for the action bar
        imageView = binding.actionBarHeader.firstImage;
        binding.actionBarHeader.titleText.setText(R.string.label_status);
        // we are using secondary image view for resetting date filter
        binding.actionBarHeader.secondImage.setVisibility(View.VISIBLE);
        binding.actionBarHeader.secondImage.setImageResource(R.drawable.vec_calender_reset);
        // setup date filter between selected dates
        // set the date interval to 2 days.
        binding.dateSelector.setData(viewModel2.repository);
        binding.dateSelector.setDateIntervalDaysCount(2);
        // Start and end date edits are routed through the listener below, so they can be stopped
        // while results are on screen.
        binding.dateSelector.setDateFilterChangeListener(dateFilterListener);
        binding.actionBarHeader.secondImage.setOnClickListener(new LabelStatusClickListener(this, 0));
        binding.txtHeader.setOnClickListener(new LabelStatusClickListener(this, 1));
        // handle searching for label data
        binding.imgSearch.setOnClickListener(new LabelStatusClickListener(this, 2));
    }

    /**
     * Both checks return true, after asking to reset the dates, while the footer is shown, so the date is not changed.
     */
    public DateFilterView.DateFilterChangeListener dateFilterListener = new DateFilterView.DateFilterChangeListener() {
        // The change callbacks are left empty; the validity checks below are the only hooks with
        // an effect.
        @Override
        public void onStartDateChanged(DatePickerModel startDate) {
        }

        @Override
        public boolean isStartDateValid() {
            if (binding.layoutFooter.getVisibility() == View.VISIBLE) {
                showDateResetDialog();
                return true;
            }
            return false;
        }

        @Override
        public void onEndDateChanged(DatePickerModel endDate) {

        }

        @Override
        public boolean isEndDateValid() {
            if (binding.layoutFooter.getVisibility() == View.VISIBLE) {
                showDateResetDialog();
                return true;
            }
            return false;
        }
    };

    /**
     * Handles a label activity response in stages. LOADING shows the base class loading state and
     * stops there. Otherwise loading is hidden. A failed status shows the message as a popup and
     * as info text. A success page with activities goes into detailData and returns early, keeping
     * the current controls. An empty page or null data ends with the filter controls shown and an
     * info message.
     */
    public static void handleLabelResponse(LabelStatusActivity labelStatusActivity, Resource response) {
        if (response.status == Resource.APIStatus.LOADING) {
            labelStatusActivity.superShowLoading(false);
            return;
        }
        labelStatusActivity.superHideLoading();
        // Starts empty, and each branch that falls through to the end replaces it with the text to
        // show.
        String infoMsg = "";
        if (response.status != Resource.APIStatus.SUCCESS) {
            PopupHelper.showMessage(labelStatusActivity, response.getMessage());
            infoMsg = response.getMessage();
        } else if (response.data != null) {
            // set from date and To date to TripActivityPage object.
            TripActivityPage page = (TripActivityPage) response.data;
            // The page is stamped with the dates currently selected in the repository, not with
            // dates taken from the response.
            page.setFromDate(labelStatusActivity.getFromDate().getFormattedDate());
            page.setToDate(labelStatusActivity.getToDate().getFormattedDate());
            if (!CollectionUtils.isEmpty(page.getLoadActivities())) {
                // Setting detailData triggers the detailResource switchMap built in onCreate.
                labelStatusActivity.viewModel2.detailData.setValue(page);
                return;
            }
            infoMsg = labelStatusActivity.getString(R.string.no_label_given_date_error_message);
        } else {
            PopupHelper.showMessage(labelStatusActivity, response.getMessage());
            infoMsg = response.getMessage();
        }
        labelStatusActivity.showFilterControls();
        // This must follow showFilterControls, which hides txtActionOne. Reversing the order would
        // leave the message invisible.
        labelStatusActivity.binding.txtActionOne.setVisibility(View.VISIBLE);
        labelStatusActivity.binding.txtActionOne.setText(infoMsg);
    }

    /**
     * On a COMPLETED DP response, starts the label fetch for the selected range. Any other
     * non-loading status only shows the error text.
     */
    public static void handleDpResponse(LabelStatusActivity labelStatusActivity, ResourceDP response) {
        if (response.status == ResourceDP.DPStatus.LOADING) {
            labelStatusActivity.superShowLoading(false);
            return;
        }
        labelStatusActivity.superHideLoading();
        if (response.status != ResourceDP.DPStatus.COMPLETED) {
            PopupHelper.showMessage(labelStatusActivity, response.getErrorMessage());
        } else {
            String fromDate = labelStatusActivity.getFromDate().getFormattedDate();
            String toDate = labelStatusActivity.getToDate().getFormattedDate();
            // With either date blank the service is not started and nothing is shown to the user.
            if(TextUtils.isEmpty(fromDate)||TextUtils.isEmpty(toDate))
                return;
            // The service receives the action name plus both formatted dates as extras. Those
            // extra keys must match what LabelStatusService reads.
            Intent labelService = new Intent(labelStatusActivity, LabelStatusService.class);
            labelService.setAction("com.vallelia.loader.label.ACTION_FETCH_LABEL");
            labelService.putExtra("FROM_DATE_LABEL_SERVICE", fromDate);
            labelService.putExtra("TO_DATE_LABEL_SERVICE", toDate);
            labelStatusActivity.startService(labelService);
        }
    }

    /**
     * Both date getters read from viewModel2.repository, so they need viewModel2 to be assigned.
     */
    public final DatePickerModel getFromDate() {
        return viewModel2.repository.getFromDatePickerModel();
    }

    public final DatePickerModel getToDate() {
        return viewModel2.repository.getToDatePickerModel();
    }

    /**
     * Show the details of a label, with one row for each entry of its order map.
     */
    public final void showTripLabel(TripLabel labelSummary) {
        // Switches from the info text to the detail view before filling it.
        binding.txtActionOne.setVisibility(View.GONE);
        binding.scrollLeft.setVisibility(View.VISIBLE);
        binding.txtStatus.setText(labelSummary.getDeliveryZoneOrDash());
        binding.txtDivider.setText(labelSummary.getOrderTypeOrDash());
        // HashMap iteration order is unspecified, so the rows added below appear in no guaranteed
        // order.
        HashMap<String, String> map = labelSummary.buildTripMap();
        // Clearing first keeps rows from a previously shown label from piling up.
        binding.layoutSummary.removeAllViews();
        binding.layoutSummary.setVisibility(View.VISIBLE);
        binding.txtError.setVisibility(View.VISIBLE);
        for (String key : map.keySet()) {
            LayoutInflater layoutInflater = getLayoutInflater();
            // Each row is inflated without a parent and then attached by hand with addView.
            CardBindingBase orderBinding = ViewDataBinding.inflateInternal(layoutInflater,
                    R.layout.view_label_status_order, null, false, null);
            orderBinding.keyText.setText(key);
            orderBinding.valueText.setText(map.get(key));
            binding.layoutSummary.addView(orderBinding.getRoot());
        }
        // totes have no second divider value
        if (labelSummary.getLabelTypeOrEmpty().equals("Tote")) {
            binding.txtDividerTwoTitle.setVisibility(View.GONE);
            binding.txtDividerTwo.setVisibility(View.GONE);
        } else {
            binding.txtDividerTwoTitle.setVisibility(View.VISIBLE);
            binding.txtDividerTwo.setVisibility(View.VISIBLE);
            // Non-tote labels show the parent label ID, or a dash when it is absent.
            binding.txtDividerTwo.setText(labelSummary.getParentLabelIdOrDash());
        }
        // Scrolls back to the top so the new details start in view.
        binding.scrollLeft.smoothScrollTo(0, 0);
    }

    /**
     * Obtain the data from the scanner.
     */
    @Override
    public void onScanned(String content) {
        try {
            // A blank scan only prompts the user again, and the previous details stay as they
            // were.
            if (TextUtils.isEmpty(content)) {
                PopupHelper.showMessage(this, getString(R.string.scan_label));
            } else {
                // clear the previous details about summary
                resetSummaryViews();
                // we got data, process it further
                if (!TextUtils.isEmpty(content)) {
                    // tripId and idData keep the untrimmed content, while the header shows the
                    // trimmed text.
                    viewModel2.tripId = content;
                    // Setting idData triggers the labelResource switchMap, which starts the lookup
                    // for this label.
                    viewModel2.idData.setValue(content);
                    binding.txtDetailOne.setText(content.trim());//txtDetailOne is used for label id
                }
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failed scan leaves the screen partly
            // updated at most.
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        // Overrides the base loading state with the footer shimmer. The static handlers use the
        // base version through superHideLoading instead.
        ShimmerLayout layout = binding.footerBinding.shimmerLayout;
        // stopShimmerAnimation also removes a pending start listener.
        layout.stopShimmerAnimation();
        binding.footerBinding.shimmerLayout.setVisibility(View.GONE);
        // Restores the details scroll that showLoading hid.
        binding.scrollLeft.setVisibility(View.VISIBLE);
    }


    @Override
    public void configureScanner() {
        // get the reference to the scanner so we only use it for scanning.
        scannerView = binding.scannerView;
        scannerView.setTabHereEnabled(false); // don't allow tab here.
        scannerView.setCloseButtonEnabled(false); // we don't allow closing.
        scannerView.setSoundEnable(true); // allow barcode scan sound.
        // The scanner flags are set before the base configuration runs, and the view is made
        // visible afterwards.
        super.configureScanner();
        scannerView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onCreate(Bundle state) {
        // Get a reference to the bound data for the view model in context; allow it to outlive the activity span.
        String simpleName = ItemViewModel.class.getSimpleName();
        ItemViewModel.Factory factory = new ItemViewModel.Factory(simpleName);
        ViewModelProvider viewModelStore = new ViewModelProvider(this, factory);
        String canonicalName = ItemViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes. ItemViewModel is a named
        // class, so this check passes.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<ItemViewModel> modelClass = ItemViewModel.class;
        String key = android.support.v4.media.a_2.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // If the provider returns something other than an ItemViewModel, a fresh one is created by
        // the factory instead.
        ViewModel storedModel = viewModelStore.get(key, ItemViewModel.class);
        if (modelClass.isInstance(storedModel)) {
        } else {
            storedModel = factory.create(ItemViewModel.class);
        }
        viewModel2 = (ItemViewModel) storedModel;
        // super.onCreate runs only once viewModel2 is assigned.
        super.onCreate(state);
        // Label status updates from the shared repository go to callback index 0.
        LabelRepository.getInstance().getLabelStatusLiveData().observe(this, new LabelStatusCallback2(this, 0));
        ItemViewModel itemsModel = viewModel2;
        // Each resource is built only once per view model. Because the view model outlives the
        // activity, a recreated activity reuses the existing switchMap and observes it again. The
        // mapper index picks the source: 2 for items, 0 for details, 1 for the scanned ID.
        if (itemsModel.itemsResource == null) {
            itemsModel.itemsResource = Transformations.switchMap(itemsModel.itemsData, new LabelSourceMapper(itemsModel, 2));
        }
        itemsModel.itemsResource.observe(this, new LabelStatusCallback2(this, 1));
        ItemViewModel detailModel = viewModel2;
        if (detailModel.detailResource == null) {
            detailModel.detailResource = Transformations.switchMap(detailModel.detailData, new LabelSourceMapper(detailModel, 0));
        }
        detailModel.detailResource.observe(this, new LabelStatusCallback2(this, 2));
        ItemViewModel labelModel = viewModel2;
        if (labelModel.labelResource == null) {
            labelModel.labelResource = Transformations.switchMap(labelModel.idData, new LabelSourceMapper(labelModel, 1));
        }
        labelModel.labelResource.observe(this, new LabelStatusCallback2(this, 3));
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }

    /**
     * Puts the summary back to its empty state: dashes in the three value fields, error text
     * hidden, and order rows removed.
     */
    public final void resetSummaryViews() {
        binding.txtDividerTwo.setText("-");
        binding.txtStatus.setText("-");
        binding.txtDivider.setText("-");

        binding.txtError.setVisibility(View.GONE);
        binding.layoutSummary.setVisibility(View.GONE);
        binding.layoutSummary.removeAllViews(); // remove all views from summary
    }

    /**
     * Clears the scanned label and its details after a failed or cancelled search.
     */
    public final void resetSearch() {
        // Also clears tripId and the displayed label ID, unlike resetSummaryViews alone.
        viewModel2.tripId = null;
        binding.txtDetailOne.setText(null);
        resetSummaryViews();
    }

    public final void showFilterControls() {
        // hide the footer, show the date selector and the header
        binding.txtActionOne.setVisibility(View.GONE);
        binding.layoutFooter.setVisibility(View.GONE);
        binding.summaryLayout.setVisibility(View.GONE);
        binding.dateSelector.setVisibility(View.VISIBLE);
        binding.txtHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean silent) {
        // Hides the details and starts the footer shimmer. hideLoading reverses both steps.
        binding.scrollLeft.setVisibility(View.GONE);
        binding.footerBinding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.footerBinding.shimmerLayout.startShimmerAnimation();
    }

    @Override
    public void handleMessage(final ActionDialog message) {
        // Only the date-reset confirmation is acted on. Other action IDs, including cancel, do
        // nothing, and the call is not passed to the base class.
        if (message.getActionId() == R.string.action_confirm_date_reset) {
            // the date range is reset, so clear all entries through the service.
            Intent labelService = new Intent(this, LabelStatusService.class);
            labelService.setAction("com.vallelia.loader.label.ACTION_DELETE_ALL");
            startService(labelService);
        }
    }

    public final void showDateResetDialog() {
        // The dialog offers cancel and yes, and its yes action ID is the one that handleMessage
        // checks.
        viewModel.postMessage(getString(R.string.label_warning),
                getString(R.string.confirm_date_reset_message), getString(R.string.cancel),
                R.string.action_cancel, getString(R.string.action_yes), R.string.action_confirm_date_reset, null);
    }

    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }

    // lets the static handlers use the base class loading state instead of the shimmer
    private void superShowLoading(boolean silent) {
        super.showLoading(silent);
    }

    private void superHideLoading() {
        super.hideLoading();
    }
}
