package com.vallelia.loader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import app.executor.AppExecutors;
import backend.BackendServer;

import com.vallelia.loader.model.network.RestClient;
import com.vallelia.loader.view.activity.LoginActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;

/**
 * Base of the job tests: runs the backend stand-in on 127.0.0.1 for each test (on one port for
 * the whole JVM, since the app's RestClient keeps the first base URL it reads), points the app at
 * it through the loader.baseUrl setting, grants the camera as a user would, and follows the
 * activities the app starts. After each test it clears the app's singletons, so every test starts
 * as a new process does (cleared after, not before: RILApp.onCreate of the next test has already
 * run when a @Before method runs).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    private static int port;
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(port);
        port = backend.port();
        System.setProperty("loader.baseUrl", backend.baseUrl());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void stopBackend() throws Exception {
        // The app's calls and disk or network work still under way end in this test: finished
        // later, they would set the singletons cleared below from this test's session.
        boolean[] diskDone = new boolean[1];
        AppExecutors.getInstance().diskIO.execute(() -> diskDone[0] = true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RestClient.getClient().callFactory()).dispatcher();
        ThreadPoolExecutor network = (ThreadPoolExecutor) AppExecutors.getInstance().networkIO;
        waitFor(() -> diskDone[0] && calls.runningCallsCount() == 0 && network.getCompletedTaskCount() == network.getTaskCount());
        backend.stop();
        resetAppStatics();
    }

    /** Restarts the backend stand-in on a copy of its seed, each pair's first text replaced by the second. */
    protected void restartBackend(String... replacements) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(BackendServer.DEFAULT_SEED)), StandardCharsets.UTF_8);
        for (int i = 0; i < replacements.length; i += 2) text = text.replace(replacements[i], replacements[i + 1]);
        Path seed = Files.createTempFile("seed", ".json");
        Files.write(seed, text.getBytes(StandardCharsets.UTF_8));
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port, seed);
    }

    /**
     * The app's singletons and static caches. A device starts each run in a new process without
     * them; here one JVM runs all tests of a class, so they are cleared after each test.
     */
    private static final String[] APP_STATICS = {
            "app.repository.AppPreferences#sInstance", "app.repository.NodeRepository#sInstance",
            "app.repository.NodeRepository#nodeId", "app.repository.NodeRepository#accessToken",
            "app.repository.NodeRepository#isHubNode", "app.repository.NodeRepository#isFCNode",
            "app.data.UserSessionPrefs#rilAppSecPref", "app.data.UserSessionPrefs#userDetails",
            "app.data.AppSecurePrefs#rilAppSecPref", "app.data.AppDatabaseHolder#mInstance",
            "app.repository.LabelRepository2#sInstance", "app.repository.LabelRepository#sInstance",
            "app.repository.PackageRepository#sInstance", "app.repository.ConsignmentRepository#sInstance",
            "app.repository.TripRepository#sInstance", "app.repository.TripDataStore#sInstance",
            "app.data.TripLabelRepository#mInstance", "app.data.ReturnTripLabelRepository#mInstance",
            "app.data.LabelStatusRepository#mInstance",
            "com.vallelia.loader.model.network.RestClient#retrofit", "com.vallelia.loader.model.network.RestClient#restInterface",
            "com.vallelia.loader.utils.NetworkStateMonitor#instance", "com.vallelia.loader.utils.AppServices#instance",
            "com.vallelia.loader.utils.AppServices#currentActivity", "app.ui.actions.PopupHelper#popup",
            "app.ui.actions.BottomPopupHelper#bottomPopup",
    };

    private static void resetAppStatics() throws Exception {
        for (String name : APP_STATICS) {
            String[] at = name.split("#");
            java.lang.reflect.Field field = Class.forName(at[0], false, AppTestBase.class.getClassLoader()).getDeclaredField(at[1]);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers come back on it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets delayed main-thread work run, such as the app's postDelayed navigation. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Waits for the next activity the app starts and creates, starts and resumes it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Class<T> expected) throws Exception {
        destroyFinished();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return show(expected, next[0]);
    }

    /** Activities created by this test, until they are destroyed. */
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();

    /** Creates, starts and resumes the activity; those that finished meanwhile are destroyed, as a device does. */
    protected <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        shown.add(controller);
        T activity = controller.setup().get();
        destroyFinished();
        return activity;
    }

    /** Pauses, stops and destroys every shown activity that has finished (its observers stop with it). */
    protected void destroyFinished() {
        for (java.util.Iterator<ActivityController<? extends Activity>> it = shown.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                it.remove();
                Lifecycle.State state = ((LifecycleOwner) controller.get()).getLifecycle().getCurrentState();
                if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                    controller.pause();
                }
                if (state.isAtLeast(Lifecycle.State.STARTED)) {
                    controller.stop();
                }
                if (state != Lifecycle.State.DESTROYED) {
                    controller.destroy();
                }
            }
        }
    }

    /** Starts the manifest's launcher activity (MAIN/LAUNCHER) as the device's launcher does. */
    protected Activity startFromLauncher() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app(), info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return show(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent);
    }

    /** From the launcher, follows the splash to the login screen. */
    protected LoginActivity openLogin() throws Exception {
        startFromLauncher();
        return follow(LoginActivity.class);
    }

    /** Types the user and password, ticks the terms and taps login. */
    protected static void submitLogin(Activity login, String user, String password, boolean terms) {
        ((TextView) login.findViewById(R.id.username)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.chk_terms_conditions)).setChecked(terms);
        login.findViewById(R.id.buttonLogin).performClick();
    }

    /** Starts the app from its launcher, logs in as the user and follows to the forward trip list. */
    protected NavTripListActivity loginAs(String user, String password) throws Exception {
        submitLogin(openLogin(), user, password, true);
        return follow(NavTripListActivity.class);
    }

    /** Opens the trip list's drawer and taps the item, which must be shown to this user. */
    protected static void tapDrawerItem(NavTripListActivity list, int itemId) {
        list.binding.drawerLayout.openDrawer(android.view.Gravity.START);
        android.view.MenuItem item = list.binding.navView.getMenu().findItem(itemId);
        if (!item.isVisible()) {
            throw new AssertionError(item.getTitle() + " is not in the drawer");
        }
        list.binding.navView.getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * The card of the trip's row in a trip list: waits for the trip to be listed in one of the
     * tabs, selects that tab as a user swipes to it, scrolls the list to the row and returns it.
     */
    protected static View tripRow(com.vallelia.loader.view.activity.BaseTripListActivity list, String tripId) throws Exception {
        int[] at = new int[2];
        waitFor(() -> {
            for (int i = 0; i < list.tripListBinding.pages.size(); i++) {
                com.vallelia.loader.view.customview.ViewTripList page = list.tripListBinding.pages.valueAt(i);
                List<app.trip.TripActivity> trips = page.adapter == null || page.adapter.page == null ? null : page.adapter.page.getLoadActivities();
                for (int j = 0; trips != null && j < page.adapter.count; j++) {
                    if (tripId.equals(trips.get(j).getLoadTripId())) {
                        at[0] = list.tripListBinding.pages.keyAt(i);
                        at[1] = j;
                        return true;
                    }
                }
            }
            return false;
        });
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(at[0]);
        androidx.recyclerview.widget.RecyclerView rows = list.tripListBinding.pages.get(at[0]).binding.list;
        rows.scrollToPosition(at[1]);
        for (int i = 0; i < 50 && rows.findViewHolderForAdapterPosition(at[1]) == null; i++) {
            idleFor(50);
        }
        return ((adapter.TripAdapter.TripHolder) rows.findViewHolderForAdapterPosition(at[1])).binding.cardTrip;
    }

    /** Taps the trip's row in the trip list and follows to the trip screen the app opens. */
    protected <T extends Activity> T openTrip(com.vallelia.loader.view.activity.BaseTripListActivity list, String tripId, Class<T> screen) throws Exception {
        View row = tripRow(list, tripId);
        // Starts queued before the tap (the splash, still observing, re-opens the list when the
        // node configuration arrives; a device would have destroyed it) are not the trip's.
        dropQueuedStarts();
        row.performClick();
        return follow(screen);
    }

    /** Drops the starts queued so far, so that follow takes the next one the app makes. */
    protected static void dropQueuedStarts() {
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
    }

    /** Taps the view that opens the app's manual entry dialog, types the code into it and confirms. */
    protected static void enterManually(androidx.fragment.app.FragmentActivity screen, View opener, String code) {
        opener.performClick();
        idleFor(500);
        app.dialogs.ManualEntryDialog dialog = (app.dialogs.ManualEntryDialog) screen.getSupportFragmentManager().findFragmentByTag("ManualEntryDialog");
        dialog.binding.inputBox.setText(code);
        dialog.binding.okButton.performClick();
        idleFor(1000);
    }

    /** Taps the shown view with exactly this text (a button and the like) in the dialog shown last. */
    protected static void tapInDialog(String text) {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (!tapText(root, text)) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
    }

    private static boolean tapText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Texts of the dialog shown last (error dialogs and the like), empty when none is showing. */
    protected static List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }

    /** Texts of the top popup (PopupHelper) shown last, empty when none is showing. */
    protected static List<String> popupTexts() {
        android.widget.PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        return popup == null || !popup.isShowing() ? new ArrayList<>() : texts(popup.getContentView());
    }

    /** Every visible text on the screen, in view order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
