/*
 * Robolectric tests of app start that drive the real launcher flow through the AppTestBase
 * helpers: start the launcher activity, follow the activity it opens, then check its state. The
 * first test runs two launches in one test. Without a stored session the splash hands off to
 * login; once login has stored a session, the next launch goes straight to the trip list. The
 * second test toggles connectivity with setOnline. That sets the shadow's active network info and
 * invokes every registered network callback, so the offline dialog reacts as it would to a real
 * change.
 */
package com.vallelia.loader.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.AppOpeningActivity;
import com.vallelia.loader.view.activity.LoginActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;

import app.trip.TripGroup;

/** App start (splash) and job 1 (offline at start). */
public class AppStartTest extends AppTestBase {

    @Test
    public void splashOpensLoginWithoutSessionAndTheForwardListWithOne() throws Exception {
        // First launch with no session stored yet, so the splash must hand off to the login
        // screen.
        Activity splash = startFromLauncher();
        assertTrue(splash instanceof AppOpeningActivity);
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertFalse(login.isLoginMandatory());
        assertTrue(texts(login.getWindow().getDecorView()).contains(login.getString(R.string.app_name)));
        submitLogin(login, "fcuser", "fc@123", true);
        follow(NavTripListActivity.class);

        // Second launch, after the login above succeeded: the stored session should skip the login
        // screen.
        Activity again = startFromLauncher();
        NavTripListActivity list = follow(NavTripListActivity.class);
        // The splash is expected to open the list on the Forward trip group through this extra.
        assertEquals(TripGroup.Forward, list.getIntent().getSerializableExtra("FROM_TRIP_GROUP_TYPE"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void offlineStartShowsNetworkDialogThatClosesOnlyOnceOnline() throws Exception {
        // This must run before the splash starts, so the splash sees no network at launch.
        setOnline(false);
        FragmentActivity splash = (FragmentActivity) startFromLauncher();
        idleFor(100);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("NetworkDialogFragment");
        assertTrue(texts(dialog.getDialog().getWindow().getDecorView()).contains(splash.getString(R.string.no_network_message)));
        // While still offline, the action button must leave the dialog showing and start no
        // activity.
        dialog.getDialog().findViewById(R.id.btnAction).performClick();
        idleFor(100);
        assertTrue(dialog.getDialog().isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Going online alone is not what is checked; the next tap of the action button must close
        // the dialog.
        setOnline(true);
        dialog.getDialog().findViewById(R.id.btnAction).performClick();
        idleFor(100);
        // getDialog returns null once the dialog fragment has been dismissed.
        assertNull(dialog.getDialog());
        follow(LoginActivity.class);
    }

    /** Turns the device's network off or on; the system then tells the registered callbacks. */
    private static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network info means offline; when online, a connected Wi-Fi info is built.
        shadowOf(cm).setActiveNetworkInfo(online ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        Network network = ShadowNetwork.newInstance(1);
        // Each callback is called directly, with the same network object, so every listener sees
        // the change.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            if (online) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
    }
}
