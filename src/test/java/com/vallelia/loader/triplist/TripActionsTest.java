/*
 * Tests taps on trip-list rows and the list's header and back actions, logged in as the hub user.
 * Trips are chosen by status: TRH-1004 awaits check-in, TRH-1007 awaits check-out, and TRH-1003
 * opens its loading screen directly. tapDialog presses a button on the latest dialog by id, and
 * each result is checked on the backend status, the row's status text or the next started
 * activity.
 */
package com.vallelia.loader.triplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseTripListActivity;
import com.vallelia.loader.view.activity.LoginActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Jobs 9, 10, 13 and 14 of the trip list: tap by status, check-in/out, logout, drawer; refresh, back, trip message. */
public class TripActionsTest extends AppTestBase {

    static void tapDialog(int buttonId) {
        // Only the most recently shown dialog is used, so each call must follow the dialog it
        // means to answer.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        // The pause lets the click handler and the dismissal run before the next assertion.
        idleFor(500);
    }

    static String rowStatus(BaseTripListActivity list, String tripId) throws Exception {
        // Index 2 of the row's texts is the status label, as laid out in the trip row.
        return texts(tripRow(list, tripId)).get(2);
    }

    @Test
    public void tapOnATripActsByItsStatus() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        tripRow(list, "TRH-1004").performClick();
        waitFor(() -> dialogTexts().contains(list.getString(R.string.check_desc, "TRH-1004")));
        tapDialog(R.id.btn_cancel);
        // Cancel leaves the trip Created on the backend.
        assertEquals("Created", backend.tripStatus("TRH-1004"));

        tripRow(list, "TRH-1007").performClick();
        waitFor(() -> dialogTexts().contains(list.getString(R.string.check_out_desc, "TRH-1007")));
        tapDialog(R.id.btn_cancel);

        // Ready, paused or in progress: the trip's loading screen opens.
        openTrip(list, "TRH-1003", com.vallelia.loader.view.activity.SecondaryTripLabelActivity.class);
    }

    @Test
    public void checkInAndCheckOutConfirmationsPatchTheTrip() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        tripRow(list, "TRH-1007").performClick();
        waitFor(() -> dialogTexts().contains(list.getString(R.string.check_out_desc, "TRH-1007")));
        tapDialog(R.id.btn_ok);
        waitFor(() -> "CheckOut".equals(backend.tripStatus("TRH-1007")));
        // After check-out is confirmed, the row must stop showing the pending check-out text.
        waitFor(() -> !rowStatus(list, "TRH-1007").equals(list.getString(R.string.check_out_pending)));

        // A checked-out trip only tells so.
        tripRow(list, "TRH-1007").performClick();
        // A checked-out trip shows a done message and no dialog.
        waitFor(() -> popupTexts().contains(list.getString(R.string.check_out_completed_done_msg, "TRH-1007")));

        tripRow(list, "TRH-1004").performClick();
        waitFor(() -> dialogTexts().contains(list.getString(R.string.check_desc, "TRH-1004")));
        tapDialog(R.id.btn_ok);
        waitFor(() -> "ReadyForUnloading".equals(backend.tripStatus("TRH-1004")));
        // The checked-in trip is ready for unloading, so its row says so and the trip opens.
        waitFor(() -> rowStatus(list, "TRH-1004").equals(list.getString(R.string.ready)));
        // After check-in, the row reads Ready and the inbound TripLabelActivity is the next
        // activity started.
        assertEquals(com.vallelia.loader.view.activity.TripLabelActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksFirstThenOpensLogin() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        list.findViewById(R.id.img_logout).performClick();
        waitFor(() -> dialogTexts().contains(list.getString(R.string.logout_warning)));
        tapDialog(R.id.btn_ok);
        // OK finishes the list and starts LoginActivity.
        assertTrue(list.isFinishing());
        follow(LoginActivity.class);
    }

    @Test
    public void drawerShowsTheUserAndTheItemsTheirFlagsAllow() throws Exception {
        NavTripListActivity hub = loginAs("hubuser", "hub@123");
        assertTrue(texts(hub.binding.navView.getHeaderView(0)).contains("Hana Hub"));
        // The hub user's flags show Return and Settings and hide Label Status and RFL Summary.
        assertTrue(hub.binding.navView.getMenu().findItem(R.id.nav_return).isVisible());
        assertFalse(hub.binding.navView.getMenu().findItem(R.id.nav_label_status).isVisible());
        assertFalse(hub.binding.navView.getMenu().findItem(R.id.nav_rfl_summary).isVisible());
        assertTrue(hub.binding.navView.getMenu().findItem(R.id.nav_settings).isVisible());
    }

    @Test
    public void refreshReloadsTheTabAndBackAsksBeforeClosing() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        // Looking the row up first makes sure the list has loaded, so it still holds the old
        // status when the backend changes.
        tripRow(list, "TRH-1004");
        // Another device checks the trip in; the refresh icon shows the new status.
        String token = backend.login("hubuser", "hub@123");
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(backend.baseUrl() + "v2/activities/HUB01/TRH-1004")
                .header("Authorization", "Bearer " + token)
                .patch(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"action\":\"CheckIn\"}")).build()).execute().close();
        // The list does not pick up the change by itself; the row still reads awaiting truck.
        assertEquals(list.getString(R.string.awaiting_truck), rowStatus(list, "TRH-1004"));
        list.findViewById(R.id.img_refresh).performClick();
        // The refresh icon reloads the tab, so the row now reads Ready.
        waitFor(() -> rowStatus(list, "TRH-1004").equals(list.getString(R.string.ready)));

        list.onBackPressed();
        waitFor(() -> dialogTexts().contains(list.getString(R.string.app_close_warning)));
        tapDialog(R.id.btn_cancel);
        // Cancel keeps the list open; only OK finishes it.
        assertFalse(list.isFinishing());
        list.onBackPressed();
        waitFor(() -> dialogTexts().contains(list.getString(R.string.app_close_warning)));
        tapDialog(R.id.btn_ok);
        assertTrue(list.isFinishing());
    }

    @Test
    public void returnToTheListShowsTheTripMessage() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        // sendEvent starts the trip list with a result code, message and trip group; that intent
        // is used to build a new list activity.
        com.vallelia.loader.utils.AppServices.getInstance(list).sendEvent(1003, "Trip TRH-1003 paused", app.trip.TripGroup.Forward);
        Intent back = shadowOf(app()).getNextStartedActivity();
        org.robolectric.Robolectric.buildActivity(NavTripListActivity.class, back).setup();
        // The idle gives the new activity time to show the trip message as a popup.
        idleFor(1500);
        waitFor(() -> popupTexts().contains("Trip TRH-1003 paused"));
    }
}
