/*
 * Drives the inbound unloading screen for trip TRH-1005 under Robolectric against the test
 * backend. Each test logs in, opens the trip and, except rowsWaitForStart, presses Start before it
 * acts. Scans and row taps change the screen's label tree, which label() and row() read. Trip and
 * label states are then checked on the backend after Pause or Complete, the steps that send them.
 * The tall screen qualifier keeps both tote rows laid out, so row() can reach holders at positions
 * 0 and 1.
 */
package com.vallelia.loader.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.TripLabelActivity;
import com.vallelia.loader.view.customview.ViewTote;

import org.junit.Test;
import org.robolectric.annotation.Config;

import adapter.ToteAdapter;
import app.label2.LabelNode;

/**
 * Loading a trip on TripLabelActivity (screens.md §2 jobs 26-28, 30): hubuser opens the inbound
 * trip TRH-1005 (pallet PAL-1401 with totes TOTE-1401, TOTE-1402) from the trip list.
 */
@Config(qualifiers = "w360dp-h900dp")
public class TripLabelTest extends AppTestBase {
    /**
     * Waits for both the label data and at least one trip-state item, so helpers that read
     * labelInfo or the rows never see null or an empty list.
     */
    private TripLabelActivity openTrip(String tripId) throws Exception {
        TripLabelActivity screen = openTrip(loginAs("hubuser", "hub@123"), tripId, TripLabelActivity.class);
        waitFor(() -> screen.labelInfo != null && screen.tripState.getItemCount() > 0);
        return screen;
    }

    /**
     * Asserting the Start text before clicking means a trip that is already running fails here
     * instead of being paused by the same button. The wait checks the backend status and the
     * Complete button together, because the two update separately.
     */
    private void start(TripLabelActivity screen, String tripId) throws Exception {
        assertEquals(app().getString(R.string.start), screen.binding.txtLabelOne.getText().toString());
        screen.binding.txtLabelOne.performClick();
        waitFor(() -> "UnloadingInProgress".equals(backend.tripStatus(tripId))
                && screen.binding.txtLabelTwo.getVisibility() == View.VISIBLE);
    }

    /** Types the code into the hardware scanner's field, as the device's scanner does. */
    private static void scan(TripLabelActivity screen, String code) {
        // No submit or key event follows: the tests wait on the screen's reaction to this text
        // change alone.
        screen.binding.scannerView.binding.searchInput.setText(code);
    }

    /**
     * Linear search by id over the child labels of the current UI label data; returns null for an
     * id not on the trip, so callers pass only TOTE-1401 or TOTE-1402.
     */
    private static LabelNode label(TripLabelActivity screen, String labelId) {
        for (LabelNode node : screen.labelInfo.getUiLabelData().getChildLabels())
            if (labelId.equals(node.getLabelId())) return node;
        return null;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, so this
     * works only once the list has bound the row. Position 0 is TOTE-1401 and position 1 is
     * TOTE-1402 in these tests.
     */
    private static ViewTote row(TripLabelActivity screen, int position) {
        return ((ToteAdapter.ToteHolder) screen.binding.rvList.findViewHolderForAdapterPosition(position)).binding.tote;
    }

    /**
     * The one-element array lets the lambda keep the intent it polled, since a lambda may capture
     * only effectively final locals. Each getNextStartedActivity call takes the intent off
     * Robolectric's queue, so intents for other activities are skipped until one for the trip list
     * comes up.
     */
    private static Intent backToList() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                && NavTripListActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Job 26: Start on a ready trip, Pause and Complete while it runs, Pause back to the list. */
    @Test
    public void startThenPauseReturnsToList() throws Exception {
        TripLabelActivity screen = openTrip("TRH-1005");
        // Before Start the second action button is hidden.
        assertEquals(View.GONE, screen.binding.txtLabelTwo.getVisibility());

        start(screen, "TRH-1005");
        // Once the trip runs, the first button turns into Pause and the second shows Complete, and
        // the scanner appears.
        assertEquals(app().getString(R.string.pause), screen.binding.txtLabelOne.getText().toString());
        assertEquals(app().getString(R.string.complete), screen.binding.txtLabelTwo.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.scannerView.getVisibility());

        // The same first button now pauses the trip, and the screen hands back to the list.
        screen.binding.txtLabelOne.performClick();
        waitFor(() -> "UnloadingPaused".equals(backend.tripStatus("TRH-1005")));
        Intent list = backToList();
        // The list is started with result code 1003 and a message that names the paused trip.
        assertEquals(1003, list.getIntExtra("RESULT_VALUE", 0));
        assertEquals(app().getString(R.string.unloading_pause, "TRH-1005"), list.getStringExtra("TRIP_MESSAGE"));
    }

    /** Job 27: a scanned label is ticked with a popup; the pause sends it to the backend. */
    @Test
    public void scannedLabelIsTickedAndSent() throws Exception {
        TripLabelActivity screen = openTrip("TRH-1005");
        start(screen, "TRH-1005");

        scan(screen, "TOTE-1401");
        // toString() on the popup texts allows a substring match, so the success message may sit
        // inside longer popup text.
        waitFor(() -> popupTexts().toString().contains(app().getString(R.string.unloaded_success, "TOTE-1401")));
        waitFor(() -> label(screen, "TOTE-1401").isUnloaded());
        // The row's third image shows the drawable that the label node itself reports as its
        // status icon.
        assertEquals(label(screen, "TOTE-1401").getViewStatusIcon(),
                shadowOf(row(screen, 0).binding.imageThree.getDrawable()).getCreatedFromResId());

        screen.binding.txtLabelOne.performClick();
        waitFor(() -> "UnloadingPaused".equals(backend.tripStatus("TRH-1005")));
        // The pause sends the scanned label as Unloaded, while the untouched tote keeps the
        // backend's Loaded state.
        assertEquals("Unloaded", backend.labelStatus("TRH-1005", "TOTE-1401"));
        assertEquals("Loaded", backend.labelStatus("TRH-1005", "TOTE-1402"));
    }

    /** Job 27 rules: an unknown code; a second scan of a done label asks before it resets it. */
    @Test
    public void scanChecks() throws Exception {
        TripLabelActivity screen = openTrip("TRH-1005");
        start(screen, "TRH-1005");

        // A code that matches no label on the trip shows an error popup that names the code.
        scan(screen, "NOPE-1");
        waitFor(() -> popupTexts().contains(app().getString(R.string.no_labels_error_message, "NOPE-1")));

        scan(screen, "TOTE-1401");
        waitFor(() -> label(screen, "TOTE-1401").isUnloaded());
        // A second scan of an unloaded label opens a warning dialog instead of acting, and the
        // label stays unloaded until Reset is tapped, after which its view status is empty.
        scan(screen, "TOTE-1401");
        waitFor(() -> dialogTexts().contains(app().getString(R.string.label_warning)));
        assertTrue(label(screen, "TOTE-1401").isUnloaded());
        tapInDialog(app().getString(R.string.label_reset));
        waitFor(() -> label(screen, "TOTE-1401").isViewStatusEmpty());
    }

    /** Job 28: the missing box marks a row, damaged is refused inline while missing; sent on pause. */
    @Test
    public void missingAndDamagedIcons() throws Exception {
        TripLabelActivity screen = openTrip("TRH-1005");
        start(screen, "TRH-1005");
        // The pause gives the list time to bind its rows before row() reads the holders.
        idleFor(500);

        // layoutTwo is the missing box of the TOTE-1402 row, and layoutOne is the damaged box used
        // below.
        row(screen, 1).binding.layoutTwo.performClick();
        waitFor(() -> label(screen, "TOTE-1402").isMissing());
        idleFor(500);
        assertEquals(R.drawable.vec_check_box_marked, shadowOf(row(screen, 1).binding.imageTwo.getDrawable()).getCreatedFromResId());

        row(screen, 1).binding.layoutOne.performClick();
        // Marking damaged on a missing row is refused with an inline error in the row text, and
        // the missing mark stays.
        assertEquals(app().getString(R.string.unload_damaged_error), row(screen, 1).binding.textOne.getText().toString());
        assertTrue(label(screen, "TOTE-1402").isMissing());

        screen.binding.txtLabelOne.performClick();
        waitFor(() -> "UnloadingPaused".equals(backend.tripStatus("TRH-1005")));
        // Pause sends the missing mark as the backend label status Missing.
        assertEquals("Missing", backend.labelStatus("TRH-1005", "TOTE-1402"));
    }

    /** Job 28 rule: before Start, a row's box does nothing but ask to start the trip. */
    @Test
    public void rowsWaitForStart() throws Exception {
        TripLabelActivity screen = openTrip("TRH-1005");
        idleFor(500);
        // No Start here, so the tap only raises the start-first dialog.
        row(screen, 1).binding.layoutTwo.performClick();
        waitFor(() -> dialogTexts().contains(app().getString(R.string.start_action_error_unloading)));
        // The refused tap leaves the label's view status empty.
        assertTrue(label(screen, "TOTE-1402").isViewStatusEmpty());
    }

    /** Job 30: Complete with every label done asks to confirm, then completes and returns to the list. */
    @Test
    public void completeConfirmsAndReturnsToList() throws Exception {
        TripLabelActivity screen = openTrip("TRH-1005");
        start(screen, "TRH-1005");
        scan(screen, "TOTE-1401");
        waitFor(() -> label(screen, "TOTE-1401").isUnloaded());
        scan(screen, "TOTE-1402");
        waitFor(() -> label(screen, "TOTE-1402").isUnloaded());

        // With both totes unloaded, Complete asks for confirmation first.
        screen.binding.txtLabelTwo.performClick();
        waitFor(() -> dialogTexts().contains(app().getString(R.string.complete_unload_warning, "TRH-1005")));
        tapInDialog(app().getString(R.string.complete));

        // Confirming moves the inbound trip to PendingCheckOut and sends the labels scanned since
        // Start.
        waitFor(() -> "PendingCheckOut".equals(backend.tripStatus("TRH-1005")));
        assertEquals("Unloaded", backend.labelStatus("TRH-1005", "TOTE-1402"));
        // As with Pause, the list is started with result code 1003.
        assertEquals(1003, backToList().getIntExtra("RESULT_VALUE", 0));
    }

    /** Job 30 rules: a label neither scanned nor marked keeps the trip open with pause / continue. */
    @Test
    public void completeWithUnscannedLabelOffersPause() throws Exception {
        TripLabelActivity screen = openTrip("TRH-1005");
        start(screen, "TRH-1005");
        scan(screen, "TOTE-1401");
        waitFor(() -> label(screen, "TOTE-1401").isUnloaded());

        // TOTE-1402 is still open, so Complete offers pause or continue and does not change the
        // trip.
        screen.binding.txtLabelTwo.performClick();
        waitFor(() -> dialogTexts().contains(app().getString(R.string.scan_error_pause_continue)));
        assertTrue(dialogTexts().contains(app().getString(R.string.pause)));
        // No completion request changed the status: the trip is still unloading.
        assertEquals("UnloadingInProgress", backend.tripStatus("TRH-1005"));
    }

    /** Job 32: another device adds a shipment to the running trip; Complete gets a 409 and the changed-labels dialog lists its labels. */
    @Test
    public void completeAfterLabelsAddedElsewhereShowsChangedLabels() throws Exception {
        TripLabelActivity screen = openTrip("TRH-1005");
        start(screen, "TRH-1005");
        scan(screen, "TOTE-1401");
        waitFor(() -> label(screen, "TOTE-1401").isUnloaded());
        scan(screen, "TOTE-1402");
        waitFor(() -> label(screen, "TOTE-1402").isUnloaded());

        // a second device (own login) scans TOTE-1601: its shipment (TOTE-1601, TOTE-1602) joins the trip
        okhttp3.Response added = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(backend.baseUrl() + "v2/activities/HUB01/TRH-1005/shipments")
                .header("Authorization", "Bearer " + backend.login("hubuser", "hub@123"))
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.get("application/json"), "{\"scannedLabelId\":\"TOTE-1601\"}")).build()).execute();
        // The shipment call made as the second device must succeed, or the changed-labels path
        // below is never reached.
        assertEquals(200, added.code());

        screen.binding.txtLabelTwo.performClick();
        waitFor(() -> dialogTexts().contains(app().getString(R.string.complete_unload_warning, "TRH-1005")));
        tapInDialog(app().getString(R.string.complete));

        // The dialog count of 2 matches the two totes of the added shipment, TOTE-1601 and
        // TOTE-1602.
        waitFor(() -> dialogTexts().contains(app().getString(R.string.labels_updated_action_required_inbound, 2)));
        waitFor(() -> dialogTexts().containsAll(java.util.Arrays.asList("TOTE-1601", "TOTE-1602")));
        // The refused completion leaves the trip running, and TOTE-1401 is still Loaded on the
        // backend, so none of the local scans were stored.
        assertEquals("UnloadingInProgress", backend.tripStatus("TRH-1005"));
        assertEquals("Loaded", backend.labelStatus("TRH-1005", "TOTE-1401"));
    }
}
