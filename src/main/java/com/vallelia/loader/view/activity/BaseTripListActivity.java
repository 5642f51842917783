/*
 * Base screen for trip lists. Subclasses supply the MainViewModel; this class hooks that model's
 * LiveData sources to observers in onCreate. It then turns intent extras, header clicks, search
 * key presses and dialog answers into values posted to the model's trigger LiveData (searchKey,
 * feedKey, detailKey, tagsRequest). The model's includeTopics flag carries state across lifecycle
 * calls: it is restored from the saved "LANGUAGE_CHANGE" boolean, makes onCreate skip intent
 * handling and the first trip post, and is cleared at the end of onCreate. When refreshIfChanged
 * sees a different user, it rebuilds the model's switchMap sources and recreates the activity.
 */
package com.vallelia.loader.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.vallelia.loader.R;
import com.vallelia.loader.model.datamodel.DatePickerModel;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.customview.DateFilterView;

import adapter.TripListener;

import app.model.ActionDialog;
import model.ActionState;

import app.dialogs.TripListDialog;

import app.consignment.TripListObserver;

import observers.SharedObservers;

import app.ui.actions.PopupHelper;

import app.repository.AppPreferences;
import app.repository.TripRepository;

import app.motion.ActionRunnable;

import app.trip.TripActionRequest;
import app.trip.TripActivity;
import app.trip.TripGroup;
import app.trip.TripListRequest;

import trip.model.DateRange;
import trip.model.TripLabelData;

import app.util2.CollectionUtils;

import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.LabelViewModel;
import app.consignment2.MainViewModel;
import app.consignment2.ResultMapper;

import java.util.HashMap;

public abstract class BaseTripListActivity extends BaseActivity implements View.OnClickListener {


    public TripListener tripListBinding;


    /**
     * Default for a missing "RESULT_VALUE" extra; it matches no case in handleIntentResult, so
     * nothing happens.
     */
    public static final int UNSET_VALUE = 0;


    /**
     * Both date callbacks copy the picker dates into the selected TripListRequest when one is set.
     * Only a start-date change also calls onRefreshRequested, so changing just the end date
     * updates the filter without reloading. Both validity checks return false.
     */
    public DateFilterView.DateFilterChangeListener dateFilterListener = new DateFilterView.DateFilterChangeListener() {
        @Override
        public void onStartDateChanged(DatePickerModel date) {
            TripListRequest filter = getMenuConfig().selectedFilter.getValue();
            if (filter != null) {
                filter.updateDatesFromPicker();
            }
            onRefreshRequested();
        }

        @Override
        public void onEndDateChanged(DatePickerModel date) {
            TripListRequest filter = getMenuConfig().selectedFilter.getValue();
            if (filter != null) {
                filter.updateDatesFromPicker();
            }
        }

        @Override
        public boolean isStartDateValid() {
            return false;
        }

        @Override
        public boolean isEndDateValid() {
            return false;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is true only when the saved state holds LANGUAGE_CHANGE=true, which
        // onSaveInstanceState writes from this same flag. handleIntentResult and the
        // postSelectedTrip call further down both skip their work while it is true.
        getMenuConfig().includeTopics = savedInstanceState != null && savedInstanceState.getBoolean("LANGUAGE_CHANGE", false);
        Intent intent = getIntent();
        if (intent != null) {
            // Decides whether postSelectedTrip posts to searchKey (Forward) or feedKey (Return). A
            // missing extra leaves it null, and then nothing is posted.
            getMenuConfig().direction = (TripGroup) intent.getSerializableExtra("FROM_TRIP_GROUP_TYPE");

        }
        super.onCreate(savedInstanceState);
        AppPreferences.getInstance().setAppActive(true);

        // Each source gets its own TripListObserver bound to this activity, with a distinct index
        // from 0 to 5.
        getMenuConfig().selectedFilter.observe(this, new TripListObserver(this, 0));

        getMenuConfig().selectedItem.observe(this, new TripListObserver(this, 1));

        MainViewModel menuConfig = getMenuConfig();
        // Built only while null, so a view model kept across recreation keeps a single
        // detailResult. refreshIfChanged replaces it when the user changes.
        if (menuConfig.detailResult == null) {
            menuConfig.detailResult = Transformations.switchMap(menuConfig.detailTrigger, new ResultMapper(menuConfig, 10));
        }
        menuConfig.detailResult.observe(this, new TripListObserver(this, 2));

        getMenuConfig().getItemsResults().observe(this, new TripListObserver(this, 3));

        getMenuConfig().getSearchResults().observe(this, new TripListObserver(this, 4));

        getMenuConfig().getFeedResults().observe(this, new TripListObserver(this, 5));

        // News and ranks use shared observer instances instead of per-activity ones.
        getMenuConfig().getNewsResults().observe(this, SharedObservers.NEWS_OBSERVER);

        getMenuConfig().getRanksResults().observe(this, SharedObservers.RANKS_OBSERVER);
        // Order matters: both calls run while includeTopics still holds the restored value. The
        // flag is cleared only afterwards, so a later onNewIntent is handled normally.
        handleIntentResult();
        if (!getMenuConfig().includeTopics) {
            postSelectedTrip();
        }
        getMenuConfig().includeTopics = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getIntent() != null) {
                String tripMessage = getIntent().getStringExtra("TRIP_MESSAGE");
                if (!TextUtils.isEmpty(tripMessage)) {
                    // Runs on every resume while the intent carries TRIP_MESSAGE. The message goes
                    // to an ActionRunnable posted on the root view after 1000 ms. Any exception is
                    // printed and ignored.
                    getBinding().getRoot().postDelayed(new ActionRunnable(this, tripMessage, 15), 1000L);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void refreshIfChanged(ActionState oldSession, ActionState newSession) {
        super.refreshIfChanged(oldSession, newSession);
        // Acts only when a previous session existed and its user id differs. A null oldSession, as
        // on the first sign-in, changes nothing here.
        if (oldSession != null && !oldSession.getUserId().equals(newSession.getUserId())) {
            // Saved by onSaveInstanceState, so the recreated activity skips intent handling and
            // the initial trip post.
            getMenuConfig().includeTopics = true;
            // A different user signed in: reset the sources before recreating the screen
            MainViewModel menuConfig = getMenuConfig();
            menuConfig.selectedItem.setValue(null);
            // Each trigger is replaced by a new MutableLiveData and its result is rebuilt with
            // switchMap over it. Observers attached by the recreated activity therefore start from
            // empty sources, not the previous user's data.
            menuConfig.tagsResult = Transformations.switchMap(menuConfig.tagsRequest = new MutableLiveData<>(), new ResultMapper(menuConfig, 0));
            menuConfig.detailResult = Transformations.switchMap(menuConfig.detailTrigger = new MutableLiveData<>(), new ResultMapper(menuConfig, 1));
            menuConfig.searchData = Transformations.switchMap(menuConfig.searchKey = new MutableLiveData<>(), new ResultMapper(menuConfig, 2));
            menuConfig.feedData = Transformations.switchMap(menuConfig.feedKey = new MutableLiveData<>(), new ResultMapper(menuConfig, 3));
            super.recreate();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("LANGUAGE_CHANGE", getMenuConfig().includeTopics);
        super.onSaveInstanceState(outState);
    }

    public abstract void onRefreshRequested();

    public abstract MainViewModel getTripListViewModel();

    @Override
    public MainViewModel getMenuConfig() {
        return getTripListViewModel();
    }

    public MainViewModel getMainViewModel() {
        return getMenuConfig();
    }



    /**
     * Posts the tracker config's cluster id to searchKey for Forward or feedKey for Return. Any
     * other direction, including null, posts nothing.
     */
    public final void postSelectedTrip() {
        if (getMenuConfig().direction == TripGroup.Forward) {
            getMenuConfig().searchKey.setValue(tracker.getConfig().getClusterId());
        } else if (getMenuConfig().direction == TripGroup.Return) {
            getMenuConfig().feedKey.setValue(tracker.getConfig().getClusterId());
        }
    }



    @Override
    public LabelViewModel getToolbarConfig() {
        return null;
    }

    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }

    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Called from onCreate and from onNewIntent after setIntent. 1002 asks the subclass to load
     * trips, 1001 finishes, and 1005/1006 post tagged nodes. Any other value, including
     * UNSET_VALUE, does nothing, and the whole check is skipped while includeTopics is true.
     */
    public final void handleIntentResult() {
        if (getIntent() != null  && !getMenuConfig().includeTopics) {
            int resultValue = getIntent().getIntExtra("RESULT_VALUE", UNSET_VALUE);
            switch (resultValue) {
                case 1002:
                    onLoadTripsRequested();
                    break;
                case 1001:
                    finish();
                    break;
                case 1005:
                case 1006:
                    postTaggedNodes();
                    break;
            }
        }
    }

    private void postTaggedNodes() {
        // The repository's selected trip is cast to TripActivity. When it is null nothing is
        // posted; otherwise it is posted with code 1002.
        TripActivity taggedTrip = (TripActivity) TripRepository.getInstance().getSelectedTripData().getValue();
        if (taggedTrip != null) {
            getMenuConfig().postTaggedNodes(taggedTrip, 1002);
        }
    }

    public abstract void onLoadTripsRequested();

    public abstract void onOptionClicked();

    public abstract void showTripDetails(DateRange model);

    /**
     * A non-cancelable TripListDialog is shown only for a COMPLETED result with non-empty data.
     * Otherwise the no-data message appears once while the loading flag is set, and the flag is
     * cleared, so a further such result shows nothing.
     */
    public final void showDataPointResult(ResourceDP<String, HashMap<String, TripLabelData>> result) {
        if (result.status == ResourceDP.DPStatus.COMPLETED && !CollectionUtils.isEmpty(result.data)) {
            int returnCode = TripListDialog.DEFAULT_FLAG;
            Bundle bundle = new Bundle();
            TripListDialog dialog = new TripListDialog();
            dialog.setArguments(bundle);
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), TripListDialog.class.getSimpleName());
        } else if (getMenuConfig().loading) {
            getMenuConfig().loading = false;
            PopupHelper.showMessage(this,getString(R.string.client_no_data_message));
        }
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // The keyboard is hidden for every click before dispatching on the view id. The logout
        // confirmation's chosen action comes back later through handleMessage.
        ViewUtils.hideKeyboard(this);
        switch (v.getId()) {
            case R.id.img_option:
                onOptionClicked();
                break;
            case R.id.img_logout:
                viewModel.postMessage(getString(R.string.label_warning), getString(R.string.logout_warning), getString(R.string.cancel), R.string.action_cancel, getString(R.string.ok), R.string.action_logout, null);
                break;
            case R.id.img_refresh:
                onRefreshRequested();
                break;
        }
    }

    /**
     * Handles only the IME search action: it hides the keyboard (ignoring failures), posts the
     * text to detailKey and returns true to consume the event. Other actions return false so their
     * default handling runs.
     */
    public boolean onSearchAction(int actionId, String value, View v) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String tag = ViewUtils.TAG;
            try {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(v.getWindowToken(), 0);
            } catch (Exception e) {
            }
            getMenuConfig().detailKey.setValue(value);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The active flag is set true only in onCreate; both onStop and onDestroy set it false.
        AppPreferences.getInstance().setAppActive(false);
        super.onDestroy();
    }

    @Override
    public void onStop() {
        AppPreferences.getInstance().setAppActive(false);
        super.onStop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored before handleIntentResult so that it reads the new extras.
        // onResume's TRIP_MESSAGE check also reads this replaced intent.
        setIntent(intent);
        handleIntentResult();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean shouldHandleBack() {
        // Only posts an exit confirmation and returns false. The exit itself happens in
        // handleMessage when action_app_exit comes back.
        viewModel.postMessage(getString(R.string.label_warning), getString(R.string.app_close_warning), getString(R.string.cancel), R.string.action_cancel, getString(R.string.ok), R.string.action_app_exit, null);
        return false;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void handleMessage(ActionDialog dialog) {
        // Check-out and check-in answers post the dialog's data as a trip action. Exit and logout
        // both finish, and logout first calls setOfflineMode(false). Exceptions are printed and
        // swallowed.
        try {
            switch (dialog.getActionId()) {
                case R.string.action_check_out:
                    postTripAction(dialog.getData(), "CheckOut");
                    break;
                case R.string.action_check_in:
                    postTripAction(dialog.getData(), "CheckIn");
                    break;
                case R.string.action_app_exit:
                case R.string.action_logout:
                    if (dialog.getActionId() == R.string.action_logout) {
                        setOfflineMode(false);
                    }
                    finish();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void postTripAction(Object data, String action) {
        if (!(data instanceof TripActivity)) {
            return;
        }
        TripActivity tripData = ((TripActivity) data);

        // Because && binds before ||, this returns when the trip is not inbound, or when it is
        // neither created nor "PendingCheckOut". Example: created=false, status "PendingCheckOut",
        // inbound=true gives (true && false) || false = false, so the request is built.
        if (!tripData.isCreated() && !tripData.getActivityStatus().equalsIgnoreCase("PendingCheckOut") || !tripData.isInbound()) {
            return;
        }
        TripActionRequest queuePayload = new TripActionRequest();
        queuePayload.setAction(action);
        queuePayload.setUser(tracker.getConfig().getLoginId());
        queuePayload.setTripData(tripData);
        queuePayload.setActivityType(tripData.getActivityType());
        queuePayload.setTripId(tripData.getLoadTripId());
        // Associated trip ids are added only while the tracker is active.
        if (tripData.isInbound() && tracker.isActive()) {
            queuePayload.setAssociatedTrips(tripData.getAssociatedTripIds());
        }
        // Posting to tagsRequest drives the tagsResult switchMap.
        getMenuConfig().tagsRequest.setValue(queuePayload);
    }
}
