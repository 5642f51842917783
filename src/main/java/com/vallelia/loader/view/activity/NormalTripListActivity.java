/*
 * Shows the trip list without a drawer: a tabbed pager of trip list requests with a search field,
 * a date filter and app bar images routed to this activity. onCreate obtains the SummaryViewModel
 * before super.onCreate, and initBinding runs within that call. initBinding sets the title through
 * onLoadTripsRequested, builds the pager from the view model's request list and selects its first
 * entry. Search text, tab changes and date filter changes are written into the shared view model.
 * onRefreshRequested clears the search before reloading the visible page.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import adapter.TripListener;
import app.consignment.ClickDispatcher;
import app.consignment.NormalTripListPageListener;
import app.databinding.MainActivityBinding;
import trip.model.DateRange;
import app.repository.NodeRepository;
import app.scanner.EditorActionListener;
import app.trip.TripListRequest;
import app.consignment2.MainViewModel;
import app.consignment2.SummaryViewModel;

import com.vallelia.loader.R;

import java.util.ArrayList;

/**
 * Trip list activity
 */
public class NormalTripListActivity extends BaseTripListActivity {
    /**
     * Assigned only in initBinding; the other methods dereference it afterwards.
     */
    public MainActivityBinding binding;
    /**
     * Obtained in onCreate; it holds the search key, the selected filter and the loading flag.
     */
    public SummaryViewModel summaryViewModel;

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_trip_list);
        // Stores the app bar's first image in the inherited imageView field.
        imageView = binding.appBar.firstImage;
        // The third and second images are made visible and send their clicks to this activity.
        binding.appBar.thirdImage.setVisibility(View.VISIBLE);
        binding.appBar.thirdImage.setOnClickListener(this);

        binding.appBar.secondImage.setImageResource(R.drawable.vec_client_data);
        binding.appBar.secondImage.setVisibility(View.VISIBLE);
        binding.appBar.secondImage.setOnClickListener(this);

        // Pushes every edit into detailKey and shows menuIcon only while the field holds text.
        binding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                summaryViewModel.detailKey.setValue(s.toString());
                if (TextUtils.isEmpty(binding.searchText.getText().toString()))
                    binding.menuIcon.setVisibility(View.GONE);
                else
                    binding.menuIcon.setVisibility(View.VISIBLE);
            }
        });
        // This screen passes 2 as the action selector to both the click dispatcher and the editor
        // listener.
        binding.menuIcon.setOnClickListener(new ClickDispatcher(this, 2));
        binding.searchText.setOnEditorActionListener(new EditorActionListener(this, 2));

        onLoadTripsRequested();

        ArrayList<TripListRequest> filterList = summaryViewModel.buildList();

        binding.tabLayout.setVisibility(View.VISIBLE);

        // The pager is built once per binding; later calls only replace its items, so listeners
        // are not stacked.
        if (tripListBinding == null || binding.viewPager.getAdapter() == null) {
            tripListBinding = new TripListener(this, filterList);
            binding.viewPager.setAdapter(tripListBinding);
            // One offscreen page per tab keeps every page alive.
            binding.viewPager.setOffscreenPageLimit(tripListBinding.getCount());
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new NormalTripListPageListener(this));
        } else
            tripListBinding.setItems(filterList);

        binding.dateFilter.setDateFilterChangeListener(dateFilterListener);

        // The first request becomes the initial filter; an empty list leaves the selection
        // unchanged.
        if (filterList.size() > 0)
            summaryViewModel.selectedFilter.setValue(filterList.get(0));
    }

    @Override
    public void onLoadTripsRequested() {
        // Skips setting the title until the inherited tracker exists.
        if (tracker == null)
            return;

        binding.appBar.titleText
                .setText(getString(R.string.trips, NodeRepository.getInstance().getNodeId()));
    }

    @Override
    public void onOptionClicked() {
        // Flags loading before the selected trip is posted.
        summaryViewModel.loading = true;
        postSelectedTrip();
    }

    @Override
    public void onCreate(Bundle bundle) {
        SummaryViewModel.Factory factory = new SummaryViewModel.Factory("NormalTripListActivity");
        // initBinding reads summaryViewModel, so it is assigned before super.onCreate.
        ViewModelProvider store = new ViewModelProvider(this, factory);
        String canonicalName = SummaryViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SummaryViewModel> modelClass = SummaryViewModel.class;
        String key = android.support.v4.media.a_2.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reuse the stored view model, or create it through the factory and store it
        ViewModel model = store.get(key, SummaryViewModel.class);
        if (modelClass.isInstance(model)) {
        } else {
            model = factory.create(SummaryViewModel.class);
        }
        summaryViewModel = (SummaryViewModel) model;
        super.onCreate(bundle);
    }

    @Override
    public void showTripDetails(DateRange dateRange) {
        // Sets the interval day count first, then the range data.
        binding.dateFilter.setDateIntervalDaysCount(dateRange.getDateIntervalCount());
        binding.dateFilter.setData(dateRange);
    }

    @Override
    public void onRefreshRequested() {
        if (tripListBinding == null)
            return;
        // Clearing a non-empty search fires the watcher, which resets detailKey and hides menuIcon
        // before the visible page refreshes.
        if (!TextUtils.isEmpty(binding.searchText.getText()))
            binding.searchText.setText(null);
        tripListBinding.refreshPage(binding.viewPager.getCurrentItem());
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public MainViewModel getTripListViewModel() {
        return summaryViewModel;
    }

    @Override
    public boolean shouldHandleBack() {
        // Always returns true, while the drawer screen always returns false.
        return true;
    }
}
