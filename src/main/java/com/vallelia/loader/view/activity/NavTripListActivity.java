/*
 * Shows the trip list inside a navigation drawer: a tabbed pager of trip list requests with search
 * and date filtering, plus a drawer menu that switches trip groups, opens the label status, return
 * summary and settings screens, or posts the selected trip. onCreate obtains the DetailViewModel
 * before calling super.onCreate, and initBinding runs during that call because binding is first
 * used right after it. initBinding fills the header and drawer menu through onLoadTripsRequested,
 * then builds the pager from the view model's request list. Afterwards onCreate wires the toolbar
 * to the drawer toggle, which onConfigurationChanged and onPostCreate keep in sync. The search
 * field, the tabs and the date filter all write their values into the shared view model.
 */
package com.vallelia.loader.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import adapter.TripListener;
import app.consignment.ClickDispatcher;
import app.consignment.NavDrawerToggle;
import app.consignment.NavTripListPageListener;
import app.databinding.NavDrawerBinding;
import app.databinding.TwoTextBinding;
import trip.model.DateRange;
import app.repository.NodeRepository;
import app.scanner.EditorActionListener;
import app.trip.TripGroup;
import app.trip.TripListRequest;
import app.consignment2.DetailViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.MainViewModel;

import com.google.android.material.navigation.NavigationView;
import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Trip list activity
 */
public class NavTripListActivity extends BaseTripListActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned only in initBinding, and every other method here dereferences it, so they can only
     * run after initBinding.
     */
    public NavDrawerBinding binding;
    /**
     * Obtained in onCreate before super.onCreate; it holds the search key, the selected filter and
     * the loading flag that the views write into.
     */
    public DetailViewModel detailViewModel;
    /**
     * Created in onCreate; it drives the hamburger icon and is re-synced after configuration
     * changes and in onPostCreate.
     */
    public ActionBarDrawerToggle drawerToggle;

    public void closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void initBinding() {
        // Inflates the drawer layout and replaces the content view; all later view lookups go
        // through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nav_trip_list);

        binding.tripContent.includedBinding.imgFirst.setOnClickListener(this);
        binding.tripContent.includedBinding.imgSecond.setOnClickListener(this);
        // Every edit pushes the full text into detailKey and shows the filter icon only while the
        // field holds text, so typing "A" shows it and deleting it hides it again.
        binding.tripContent.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                detailViewModel.detailKey.setValue(s.toString());
                if (TextUtils.isEmpty(binding.tripContent.searchText.getText().toString()))
                    binding.tripContent.filterIcon.setVisibility(View.GONE);
                else
                    binding.tripContent.filterIcon.setVisibility(View.VISIBLE);
            }
        });
        // The numeric argument selects which action the shared click dispatcher and editor
        // listener run; this screen passes 1 to both.
        binding.tripContent.filterIcon.setOnClickListener(new ClickDispatcher(this, 1));
        binding.tripContent.searchText.setOnEditorActionListener(new EditorActionListener(this, 1));

        // Fills the header and the drawer menu before the pager is built; it returns without
        // changes while tracker is null.
        onLoadTripsRequested();

        ArrayList<TripListRequest> filterList = detailViewModel.buildList();

        binding.tripContent.tabLayout.setVisibility(View.VISIBLE);

        // The pager is built once per binding. If the adapter already exists and is attached, only
        // its items are replaced, so the page listener is not added a second time.
        if (tripListBinding == null || binding.tripContent.viewPager.getAdapter() == null) {
            tripListBinding = new TripListener(this, filterList);
            binding.tripContent.viewPager.setAdapter(tripListBinding);
            // Keeping as many offscreen pages as there are tabs keeps every page alive; for
            // example, 3 requests keep all 3 pages.
            binding.tripContent.viewPager.setOffscreenPageLimit(tripListBinding.getCount());
            binding.tripContent.tabLayout.setupWithViewPager(binding.tripContent.viewPager);
            binding.tripContent.viewPager.addOnPageChangeListener(new NavTripListPageListener(this));
        } else
            tripListBinding.setItems(filterList);

        binding.tripContent.dateFilterView.setDateFilterChangeListener(dateFilterListener);

        // Selects the first request as the initial filter; with an empty list the previous
        // selection is left unchanged.
        if (filterList.size() > 0)
            detailViewModel.selectedFilter.setValue(filterList.get(0));
    }

    @Override
    public void onLoadTripsRequested() {
        // Reads the inherited tracker once into a local. Without a tracker there is no config or
        // active state, so nothing is updated.
        DownloadViewModel tracker = this.tracker;
        if (tracker == null)
            return;

        binding.tripContent.includedBinding.txtHeader
                .setText(getString(R.string.trips, NodeRepository.getInstance().getNodeId()));

        String headerText = tracker.getConfig().getUserName();
        // Set header text
        try {
            // Any failure here is printed and skipped, such as a missing header view or a null
            // user name reaching trim. The menu visibility below is still applied.
            NavigationView navigationView = binding.navView;
            if (navigationView.getHeaderCount() != 0) {
                TwoTextBinding headerBinding =
                        DataBindingUtil.a(navigationView.getHeaderView(0).findViewById(R.id.view_header));
                if (headerBinding != null)
                    headerBinding.firstText.setText(headerText.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Menu entries follow the node and tracker state. With returns enabled but an inactive
        // tracker, nav_return shows while nav_label_status and nav_rfl_summary stay hidden.
        binding.navView.getMenu().findItem(R.id.nav_label_status).setVisible(tracker.isActive());
        binding.navView.getMenu().findItem(R.id.nav_return).setVisible(NodeRepository.getInstance().isReturnEnabled());
        binding.navView.getMenu().findItem(R.id.nav_rfl_summary).setVisible(
                NodeRepository.getInstance().isReturnEnabled()
                        && tracker.isActive());
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Each branch does one of three things: switch the shown trip group through AppServices,
        // post the selected trip, or start another screen from AppServices.context. Unknown ids
        // only close the drawer.
        switch (menuItem.getItemId()) {
            case R.id.nav_forward:
                AppServices.getInstance(this)
                        .showTripList(TripGroup.Forward);
                break;
            case R.id.nav_return:
                AppServices.getInstance(this)
                        .showTripList(TripGroup.Return);
                break;
            case R.id.nav_client_data:
                // Marks the view model as loading before the selected trip is posted.
                detailViewModel.loading = true;
                postSelectedTrip();
                break;
            case R.id.nav_label_status: {
                // Throws NullPointerException if AppServices cannot be obtained, before
                // AppServices.context is used.
                Objects.requireNonNull(AppServices.getInstance(this));
                Intent intent = new Intent(AppServices.context, LabelStatusActivity.class);
                // With CLEAR_TOP, an existing LabelStatusActivity in the task is brought forward
                // and the activities above it are removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                AppServices.context.startActivity(intent);
                break;
            }
            case R.id.nav_rfl_summary: {
                Objects.requireNonNull(AppServices.getInstance(this));
                Intent intent = new Intent(AppServices.context, RFLSummaryActivity.class);
                AppServices.context.startActivity(intent);
                break;
            }
            case R.id.nav_settings: {
                Objects.requireNonNull(AppServices.getInstance(this));
                // The result returns with request code 403. The cast throws ClassCastException
                // when AppServices.context is not a BaseActivity.
                Intent intent = new Intent(AppServices.context, SettingsActivity.class);
                ((BaseActivity) AppServices.context).startActivityForResult(intent, 403);
                break;
            }
            default:
                break;
        }
        // The drawer closes for every item, whether or not a branch handled it.
        binding.drawerLayout.closeDrawer(Gravity.START);
        menuItem.setChecked(false);
        // Returning false and unchecking the item leaves no drawer entry marked as selected.
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The toggle must receive the new configuration and redraw its indicator, or the icon can
        // be out of date after rotation.
        drawerToggle.onConfigurationChanged(configuration);
        drawerToggle.syncState();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // initBinding, run during super.onCreate, reads detailViewModel, so the view model is
        // obtained first.
        DetailViewModel.Factory factory = new DetailViewModel.Factory("NavTripListActivity");
        ViewModelProvider store = new ViewModelProvider(this, factory);
        String canonicalName = DetailViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<DetailViewModel> modelClass = DetailViewModel.class;
        String key = android.support.v4.media.a_2.p("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
        // Reuse the stored view model, or create it through the factory and store it
        ViewModel model = store.get(key, DetailViewModel.class);
        if (modelClass.isInstance(model)) {
        } else {
            model = factory.create(DetailViewModel.class);
        }
        detailViewModel = (DetailViewModel) model;
        // binding is set only by initBinding, so everything below relies on super.onCreate having
        // run it.
        super.onCreate(bundle);
        Toolbar toolbar = binding.tripContent.toolbar;
        getDelegate().setSupportActionBar(toolbar);
        // Links the toolbar's navigation icon to the drawer; registering it as a drawer listener
        // lets the icon follow the drawer's slide.
        drawerToggle = new NavDrawerToggle(this, this, binding.drawerLayout, binding.tripContent.toolbar, R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerToggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // An open drawer is closed on pause, so the screen resumes with it shut.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START))
            binding.drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public boolean shouldHandleBack() {
        // Back first closes an open drawer; otherwise the base handling runs. Both paths return
        // false.
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            return false;
        }
        super.shouldHandleBack();
        return false;
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public MainViewModel getTripListViewModel() {
        return detailViewModel;
    }

    @Override
    public void onOptionClicked() {
    }

    @Override
    public void onRefreshRequested() {
        // Does nothing until initBinding has built the pager adapter.
        if (tripListBinding == null)
            return;
        // Clearing a non-empty search fires the text watcher, which resets detailKey to an empty
        // string and hides the filter icon before the current page reloads.
        if (!TextUtils.isEmpty(binding.tripContent.searchText.getText()))
            binding.tripContent.searchText.setText(null);
        tripListBinding.refreshPage(binding.tripContent.viewPager.getCurrentItem());
    }

    @Override
    public void showTripDetails(DateRange dateRange) {
        // Sets the interval day count on the filter view before handing it the range data.
        binding.tripContent.dateFilterView.setDateIntervalDaysCount(dateRange.getDateIntervalCount());
        binding.tripContent.dateFilterView.setData(dateRange);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Toolbar home taps are consumed by the drawer toggle; all other items go to the base
        // class.
        if (drawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // Syncing after creation makes the indicator match any drawer state restored from the
        // bundle.
        drawerToggle.syncState();
    }
}
