/*
 * Shows a date-filtered list screen whose results come from a LiveData chain on a shared
 * LoadViewModel. onCreate obtains the view model and gives it a DateRange before the base class
 * starts. initBinding wires the header, the date filter and two click listeners, and results are
 * observed through a TaskDispatcher. The screen switches between a default state, with the filter
 * and error text visible and the list hidden, and a list state. Once the list is visible, any
 * attempt to change a date raises a reset warning, and confirming that warning restores the
 * default state.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Transformations;

import adapter.RflSummaryAdapter;

import app.consignment.RflSummaryClickListener;
import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.ResourceMapper2;
import app.consignment2.LoadViewModel;
import app.databinding.DateFilterBaseBinding;
import app.dispatch.TaskDispatcher;
import app.model.ActionDialog;
import trip.model.DateRange;

import com.vallelia.loader.R;
import com.vallelia.loader.model.datamodel.DatePickerModel;
import com.vallelia.loader.view.customview.DateFilterView;

public class RFLSummaryActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public DateFilterBaseBinding binding;
    public RflSummaryAdapter adapter;
    public LoadViewModel loadViewModel = null;
    /**
     * Date changes depend on whether results are on screen. With the list visible, each start or
     * end date check shows the reset warning and returns true. With the list hidden, it returns
     * false and shows nothing. The change callbacks themselves do nothing here.
     */
    public DateFilterView.DateFilterChangeListener dateFilterListener = new DateFilterView.DateFilterChangeListener() {
        @Override
        public boolean isStartDateValid() {
            if (binding.rvList.getVisibility() == View.VISIBLE) {
                showResetWarning();
                return true;
            } else return false;
        }

        @Override
        public boolean isEndDateValid() {
            if (binding.rvList.getVisibility() == View.VISIBLE) {
                showResetWarning();
                return true;
            }
            return false;
        }

        @Override
        public void onStartDateChanged(DatePickerModel date) {

        }

        @Override
        public void onEndDateChanged(DatePickerModel date) {

        }
    };

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rfl_summary);
        imageView = binding.actionBarHeader.firstImage;
        binding.actionBarHeader.titleText.setText(R.string.rfl_summary);
        binding.actionBarHeader.secondImage.setVisibility(View.VISIBLE);
        binding.actionBarHeader.secondImage.setImageResource(R.drawable.vec_calender_reset);
        // initBinding reads loadViewModel.repository, and loadViewModel starts as null, so
        // onCreate must assign both before binding runs.
        binding.dateFilter.setData(loadViewModel.repository);
        binding.dateFilter.setDateIntervalDaysCount(7);
        binding.dateFilter.setDateFilterChangeListener(dateFilterListener);
        showDefaultViews();
        // The two listeners differ only in the index passed: 0 for the reset icon and 1 for the
        // error text.
        binding.actionBarHeader.secondImage.setOnClickListener(new RflSummaryClickListener(this, DEFAULT_INDEX));
        binding.txtError.setOnClickListener(new RflSummaryClickListener(this, 1));
    }

    public final void showResetWarning() {
        // The confirm button carries R.string.action_confirm_date_reset as its message id, which
        // handleMessage matches to return to the default views. Cancel carries
        // R.string.action_cancel.
        viewModel.postMessage(getString(R.string.label_warning),
                getString(R.string.confirm_date_reset_message),
                getString(R.string.cancel), R.string.action_cancel,
                getString(R.string.action_yes), R.string.action_confirm_date_reset,
                null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadViewModel = LoadViewModel.obtainLoadViewModel(this, LoadViewModel.class.getSimpleName());
        loadViewModel.repository = new DateRange(7);
        super.onCreate(savedInstanceState);
        // Results are derived lazily from the request data
        if (loadViewModel.consignmentResults == null) {
            // The switchMap is built only when the view model has none, so a recreated activity
            // keeps the same result LiveData and only adds a new observer.
            loadViewModel.consignmentResults = Transformations.switchMap(loadViewModel.consignmentRequest,
                    new ResourceMapper2(loadViewModel, 0));
        }
        loadViewModel.consignmentResults.observe(this,
                new TaskDispatcher(this, 16));
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }

    @Override
    public void handleMessage(ActionDialog dialogFragment) {
        switch (dialogFragment.getMessageId()) {
            case R.string.action_confirm_date_reset:
                showDefaultViews();
        }
    }

    /**
     * In the default state the filter and error text are shown and the list and continue text are
     * hidden. With the list hidden, the date-filter checks return false and no warning appears.
     */
    public final void showDefaultViews() {
        binding.txtContinue.setVisibility(View.GONE);
        binding.rvList.setVisibility(View.GONE);
        binding.dateFilter.setVisibility(View.VISIBLE);
        binding.txtError.setVisibility(View.VISIBLE);
    }

    /**
     * Starts from the default state, then reveals the continue text carrying the message while the
     * list stays hidden.
     */
    public final void showMessage(String message) {
        showDefaultViews();
        binding.txtContinue.setVisibility(View.VISIBLE);
        binding.txtContinue.setText(message);
        binding.rvList.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }
}
