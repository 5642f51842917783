/*
 * Drives the settings screen the way a user reaches it: each test logs in, opens the screen from
 * the trip list's drawer through openSettings, acts on the views in its binding and then checks
 * the saved values in AppPreferences and AppSecurePrefs, the started intents or the popup texts.
 * The language test records activities created after it registers a lifecycle callback, so it can
 * get hold of the recreated screen. It then builds a second RILApp to check that the saved
 * language is applied at attach time. The local-data test writes a trip through the DAO, triggers
 * the clear through the view model and reads back through the repositories, always off the main
 * thread through offMainThread.
 */
package com.vallelia.loader.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.SettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.data.AppDatabaseHolder;
import app.data.AppSecurePrefs;
import app.data.ReturnTripLabelRepository;
import app.data.TripLabelRepository;
import app.repository.AppPreferences;
import app.trip.TripActivity;
import app.trip.TripGroup;
import app.trip.dao.LabelCleaner;
import app.ui.actions.BottomPopupHelper;
import trip.model.PackageStatus;
import trip.model.TripLabel;
import trip.model.TripLabelData;

/** Jobs 15-17: the settings screen, opened from the trip list's drawer. */
public class SettingsTest extends AppTestBase {

    private SettingsActivity openSettings(String user, String password) throws Exception {
        // loginAs returns the trip list, and the drawer tap on it starts the settings screen that
        // follow then returns.
        tapDrawerItem(loginAs(user, password), R.id.nav_settings);
        return follow(SettingsActivity.class);
    }

    /** Job 15: the scanner-device and zone-view switches are saved when the user goes back. */
    @Test
    public void switchesAreSavedOnBack() throws Exception {
        SettingsActivity settings = openSettings("fcuser", "fc@123");
        assertEquals(Arrays.asList("Settings", "Hardware scanner", "Zone view", "Language", "English", "App version", "2.4.51", "Device id", "-"),
                texts(settings.binding.getRoot()));
        // For fcuser both switches start checked, so one click on each turns them off.
        assertTrue(settings.binding.scannerSwitch.isChecked());
        assertTrue(settings.binding.zoneViewSwitch.isChecked());

        settings.binding.scannerSwitch.performClick();
        settings.binding.zoneViewSwitch.performClick();
        // Still true after the click: a switch change is not saved until the screen is left.
        assertTrue(AppPreferences.getInstance().getSettings().isScannerDevice());

        // imageView is the back control; the asserts below show that leaving finishes with
        // RESULT_OK and saves both switches. Zone view is read both from the raw secure-prefs key,
        // whose default of true makes a missing key fail, and through AppPreferences.
        settings.imageView.performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertFalse(AppPreferences.getInstance().getSettings().isScannerDevice());
        assertFalse(AppSecurePrefs.getInstance().pref.getBoolean("SETTING_IS_ZONE_VIEW_ENABLED", true));
        assertFalse(AppPreferences.getInstance().getSettings().isZoneViewEnabled());
        // Leaving also starts the trip list, carrying TripGroup.Forward in FROM_TRIP_GROUP_TYPE.
        Intent back = shadowOf(app()).getNextStartedActivity();
        assertEquals(NavTripListActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(TripGroup.Forward, back.getSerializableExtra("FROM_TRIP_GROUP_TYPE"));
    }

    /** Job 16: choosing Hindi saves it and recreates the screen in that language. */
    @Test
    public void languageChoiceRecreatesTheScreen() throws Exception {
        SettingsActivity settings = openSettings("fcuser", "fc@123");
        // Only onActivityCreated records anything, so the list holds exactly the activities
        // created after this registration.
        List<Activity> created = new ArrayList<>();
        app().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { created.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        settings.binding.languageLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the language list is Hindi; item 0 is English, which the hub test picks.
        assertEquals("Hindi", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog.getListView()).performItemClick(1);
        // Idling lets the recreation run before the checks.
        idleFor(100);

        assertTrue(settings.isDestroyed());
        // Relies on the recreated settings screen being the first activity created after the
        // callback was registered.
        SettingsActivity recreated = (SettingsActivity) created.get(0);
        assertEquals("hi", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Hindi", recreated.binding.languageValue.getText().toString());
        assertEquals("hi", AppPreferences.getInstance().getSettings().getLanguage());

        // The next start (a new process) reads the saved language before the app's onCreate.
        RILApp.context = null;
        // Clearing the static RILApp.context and building a new RILApp imitates a fresh process;
        // attachBaseContext is protected, so reflection calls it with the running app's base
        // context, and the new app's resources must already use the saved "hi".
        RILApp next = new RILApp();
        ReflectionHelpers.callInstanceMethod(next, "attachBaseContext", ReflectionHelpers.ClassParameter.from(Context.class, app().getBaseContext()));
        assertEquals("hi", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Rules: a hub user has no zone-view row; choosing the language already set keeps the screen. */
    @Test
    public void hubHasNoZoneViewAndTheSameLanguageKeepsTheScreen() throws Exception {
        SettingsActivity settings = openSettings("hubuser", "hub@123");
        assertEquals(View.GONE, settings.binding.zoneViewLayout.getVisibility());
        settings.binding.languageLayout.performClick();
        // Item 0, English, is the language already set, so the screen is not destroyed and the
        // saved value stays "en".
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        idleFor(100);
        assertFalse(settings.isDestroyed());
        assertEquals("English", settings.binding.languageValue.getText().toString());
        assertEquals("en", AppPreferences.getInstance().getSettings().getLanguage());
    }

    /** Job 17: clearing the local data (its trigger is not in the app) empties the local store, package statuses included. */
    @Test
    public void clearingLocalDataEmptiesTheStore() throws Exception {
        SettingsActivity settings = openSettings("fcuser", "fc@123");
        TripLabelRepository store = TripLabelRepository.getInstance();
        TripLabelData trip = new TripLabelData();
        // The trip's node id comes from buildLabelKey, and the package and label statuses below
        // are tied to the trip by that same id.
        trip.setTripNodeId(store.buildLabelKey("TRF-3001"));
        trip.setTripData(new Gson().fromJson("{\"loadTripId\":\"TRF-3001\",\"node\":\"FC01\",\"transitType\":\"Forward\"}", TripActivity.class));
        LabelCleaner dao = AppDatabaseHolder.getInstance(RILApp.context).getDatabase().getTripLabelDao();
        // The non-null read proves the store holds labels before the clear, so the later null read
        // shows the clear.
        assertNotNull(offMainThread(() -> {
            dao.replaceTripLabels(trip, Collections.singletonList(new PackageStatus("CNT-3001", "Loaded", 0, trip.getTripNodeId())));
            dao.replaceLabelStatuses(trip,
                    Collections.singletonList(new TripLabel("TOTE-3001", "Loaded", "FC01", 0, trip.getTripNodeId())));
            return store.getAllLocalDBLabels();
        }));

        // Setting requestData to true on the view model is how the clear is driven here; the
        // bottom popup then marks its end.
        settings.viewModel.requestData.setValue(true);
        waitFor(BottomPopupHelper::isBottomShowing);
        assertEquals(Arrays.asList("Local data cleared."), texts(BottomPopupHelper.bottomPopup.getContentView()));
        // After the clear, getAllLocalDBLabels returns null, not an empty list.
        assertNull(offMainThread(store::getAllLocalDBLabels));
        // the package statuses went too: the trip stored again brings none back
        assertEquals(Collections.emptyList(), offMainThread(() -> {
            // The trip is stored again with a null package list; the empty, non-null
            // clientPackageStatuses read back through ReturnTripLabelRepository shows that no
            // earlier status remains.
            dao.replaceTripLabels(trip, null);
            return ReturnTripLabelRepository.getInstance().getLocalDataByTripId("TRF-3001").clientPackageStatuses;
        }));
    }

    /** Room refuses the main thread; the app reaches its store from its disk executor. */
    private static <T> T offMainThread(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        // get() blocks the test thread until the work ends and rethrows any failure wrapped in an
        // ExecutionException.
        return task.get();
    }
}
