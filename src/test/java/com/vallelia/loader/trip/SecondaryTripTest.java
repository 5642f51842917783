/*
 * Drives a secondary trip as hubuser on TRH-1009 and checks what the screens show against the
 * backend's trip and label statuses. startTrip opens the trip, waits for it to load, starts it and
 * waits until the backend reports LoadingInProgress. Scans are typed into the scanner view's text
 * field. openL3 scans a tote on the trip screen and returns the L3 screen it starts. The tests
 * cover the zone sheet, the routing of a bag scan, loading a bag and then pausing, and the order
 * the tote screen requires: both bags, then a confirmed tote scan, then Complete.
 */
package com.vallelia.loader.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.SecondaryTripLabelActivity;
import com.vallelia.loader.view.activity.SecondaryTripLabelL3Activity;
import com.vallelia.loader.view.customview.ViewDeliveryZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.dialogs.LabelDialogFragment;

/**
 * Secondary trips (screens.md §2 jobs 29, 33, 34): hubuser opens the outbound trip TRH-1009 (zone
 * ZONE-3: B2C tote TOTE-1901 > bags BAG-1901, BAG-1902) from the trip list and starts it.
 */
@Config(qualifiers = "w360dp-h900dp")
public class SecondaryTripTest extends AppTestBase {
    private SecondaryTripLabelActivity startTrip() throws Exception {
        SecondaryTripLabelActivity screen = openTrip(loginAs("hubuser", "hub@123"), "TRH-1009", SecondaryTripLabelActivity.class);
        // Waiting for labelInfo and at least one row keeps the start tap from acting on a trip
        // that has not loaded.
        waitFor(() -> screen.labelInfo != null && screen.tripState.getItemCount() > 0);
        screen.binding.txtLabelOne.performClick();
        // The start counts as done only when the backend status has changed and the second action
        // button has appeared.
        waitFor(() -> "LoadingInProgress".equals(backend.tripStatus("TRH-1009"))
                && screen.binding.txtLabelTwo.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Scans into the hardware scanner's field, as the device's scanner types it. */
    private static void scan(com.vallelia.loader.scanner.ScannerView scanner, String code) {
        // Nothing is submitted after the text is set, so the scanner view has to act on the text
        // change alone.
        scanner.binding.searchInput.setText(code);
    }

    private SecondaryTripLabelL3Activity openL3(SecondaryTripLabelActivity screen, String code) throws Exception {
        scan(screen.binding.scannerView, code);
        SecondaryTripLabelL3Activity l3 = follow(SecondaryTripLabelL3Activity.class);
        // The L3 screen counts as ready only once its searched label and its rows are present.
        waitFor(() -> l3.searchViewModel.label != null && l3.tripState.getItemCount() > 0);
        return l3;
    }

    /**
     * Depth-first, pre-order: returns the view itself if it is of the type, else the first match
     * among its children in child order, else null.
     */
    private static <V> V first(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Job 29: tapping a zone row opens the sheet with its children. */
    @Test
    public void zoneOpensChildrenSheet() throws Exception {
        SecondaryTripLabelActivity screen = startTrip();
        // Gives the list time to bind its rows; with no ViewDeliveryZone bound yet, first returns
        // null and the click throws.
        idleFor(500);
        first(screen.binding.rvList, ViewDeliveryZone.class).binding.cardView.performClick();
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LabelDialogFragment));
        waitFor(() -> dialogTexts().toString().contains("TOTE-1901"));
    }

    /** Job 33: a bag scanned on the trip screen opens the L3 screen on its tote and bag. */
    @Test
    public void bagScanOpensToteScreen() throws Exception {
        SecondaryTripLabelActivity screen = startTrip();
        scan(screen.binding.scannerView, "BAG-1901");
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent; getNextStartedActivity also
        // removes it from the queue.
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(SecondaryTripLabelL3Activity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("TOTE-1901", next[0].getStringExtra("TOTE_ID"));
        assertEquals("BAG-1901", next[0].getStringExtra("BAG_ID"));
        // The intent is already off the started-activity queue, so the L3 screen is built straight
        // from it, and setup() runs it through create to resume.
        SecondaryTripLabelL3Activity l3 = Robolectric.buildActivity(SecondaryTripLabelL3Activity.class, next[0]).setup().get();
        waitFor(() -> l3.searchViewModel.label != null);
        assertTrue(texts(l3.binding.scanToteInfo.getRoot()).toString().contains("TOTE-1901"));
    }

    /** Job 34: on the L3 screen a bag of the tote is loaded; back returns, and pause sends it. */
    @Test
    public void toteScreenLoadsBag() throws Exception {
        SecondaryTripLabelActivity screen = startTrip();
        SecondaryTripLabelL3Activity l3 = openL3(screen, "TOTE-1901");
        assertTrue(texts(l3.binding.scanToteInfo.getRoot()).toString().contains("TOTE-1901"));

        scan(l3.binding.scannerView, "BAG-1901");
        waitFor(() -> popupTexts().contains(app().getString(R.string.loaded_success, "BAG-1901")));
        // Child 0 is checked, so BAG-1901 is the first child of the tote.
        waitFor(() -> l3.searchViewModel.label.getChildLabels().get(0).isLoaded());

        l3.onBackPressed();
        // Back starts the trip screen again; the test keeps using the first trip screen, where
        // txtLabelOne now pauses the trip.
        Intent back = shadowOf(app()).getNextStartedActivity();
        assertEquals(SecondaryTripLabelActivity.class.getName(), back.getComponent().getClassName());
        screen.binding.txtLabelOne.performClick();
        waitFor(() -> "LoadingPaused".equals(backend.tripStatus("TRH-1009")));
        // Only after the pause does the backend show BAG-1901 loaded, while BAG-1902, never
        // scanned, stays Unloaded.
        assertEquals("Loaded", backend.labelStatus("TRH-1009", "BAG-1901"));
        assertEquals("Unloaded", backend.labelStatus("TRH-1009", "BAG-1902"));
    }

    /**
     * Job 34 rules: an unknown code is refused; the tote waits until both its bags are loaded, then
     * its scan asks for the confirmation, which loads it, and Complete completes the trip.
     */
    @Test
    public void toteScreenChecks() throws Exception {
        SecondaryTripLabelActivity screen = startTrip();
        SecondaryTripLabelL3Activity l3 = openL3(screen, "TOTE-1901");
        // Two rows, one for each bag of TOTE-1901.
        assertEquals(2, l3.binding.rvList.getChildCount());

        scan(l3.binding.scannerView, "NOPE-9");
        waitFor(() -> popupTexts().contains(app().getString(R.string.no_labels_error_message, "NOPE-9")));

        scan(l3.binding.scannerView, "TOTE-1901");
        waitFor(() -> dialogTexts().contains(app().getString(R.string.complete_all_bags)));
        // With no bag loaded, the tote scan only warns and does not load the tote.
        assertTrue(!l3.searchViewModel.label.isLoaded());
        tapInDialog(app().getString(R.string.ok));

        scan(l3.binding.scannerView, "BAG-1901");
        waitFor(() -> popupTexts().contains(app().getString(R.string.loaded_success, "BAG-1901")));
        // After one bag the mark is the plain right mark; it turns green only once the tote itself
        // is confirmed.
        assertEquals(R.drawable.vec_right_mark, shadowOf(l3.binding.scanToteInfo.markImage.getDrawable()).getCreatedFromResId());
        scan(l3.binding.scannerView, "TOTE-1901");
        waitFor(() -> dialogTexts().contains(app().getString(R.string.complete_all_bags)));
        tapInDialog(app().getString(R.string.ok));

        scan(l3.binding.scannerView, "BAG-1902");
        waitFor(() -> popupTexts().contains(app().getString(R.string.loaded_success, "BAG-1902")));
        scan(l3.binding.scannerView, "TOTE-1901");
        // With both bags loaded, the tote scan asks for a confirmation naming the tote, and Yes
        // loads it.
        waitFor(() -> dialogTexts().contains(app().getString(R.string.please_scan_tote_for_confirmation, "TOTE-1901")));
        tapInDialog(app().getString(R.string.action_yes));
        waitFor(() -> shadowOf(l3.binding.scanToteInfo.markImage.getDrawable()).getCreatedFromResId() == R.drawable.vec_right_mark_green);

        // Once the tote is loaded, the first action reads Back and returns to the trip screen,
        // where txtLabelTwo asks to complete the trip.
        assertEquals(app().getString(R.string.back), l3.binding.txtActionOne.getText().toString());
        l3.binding.txtActionOne.performClick();
        screen.binding.txtLabelTwo.performClick();
        waitFor(() -> dialogTexts().contains(app().getString(R.string.complete_load_warning, "TRH-1009")));
        tapInDialog(app().getString(R.string.complete));
        waitFor(() -> "LoadingComplete".equals(backend.tripStatus("TRH-1009")));
        // After Complete, the backend holds the tote and its last-scanned bag as Loaded.
        assertEquals("Loaded", backend.labelStatus("TRH-1009", "TOTE-1901"));
        assertEquals("Loaded", backend.labelStatus("TRH-1009", "BAG-1902"));
    }
}
