/*
 * Tests the replan flow on the outbound trip TRH-1001, reached through SecondaryTripLabelActivity.
 * openReplan starts loading and scans HU-1002, which leaves SHP-1001 as the unloaded shipment. It
 * then opens TripReplanActivity from the header icon, which shows only once loading is in
 * progress. Rows are found by searching the laid-out recycler children for a shipment number.
 * Results are read from the backend's JSON state, where a shipment counts as replanned only with a
 * true replanned flag.
 */
package com.vallelia.loader.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.SecondaryTripLabelActivity;
import com.vallelia.loader.view.activity.TripReplanActivity;
import com.vallelia.loader.view.customview.ViewReplan;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Replan (screens.md §2 job 31): hubuser loads HU-1002 of the outbound trip TRH-1001 and opens the
 * replan screen from the header's replan icon; SHP-1001 (tote TOTE-1001) is left unloaded.
 */
@Config(qualifiers = "w360dp-h900dp")
public class TripReplanTest extends AppTestBase {
    private TripReplanActivity openReplan() throws Exception {
        SecondaryTripLabelActivity screen = openTrip(loginAs("hubuser", "hub@123"), "TRH-1001", SecondaryTripLabelActivity.class);
        waitFor(() -> screen.labelInfo != null && screen.tripState.getItemCount() > 0);
        // The first action button starts loading; the header icon that opens replan is waited for
        // with the status.
        screen.binding.txtLabelOne.performClick();
        waitFor(() -> "LoadingInProgress".equals(backend.tripStatus("TRH-1001"))
                && screen.binding.actionBarHeader.secondImage.getVisibility() == View.VISIBLE);
        // Scanning HU-1002 loads the one label that SHP-1002 has, as the card dialog test shows.
        screen.binding.scannerView.binding.searchInput.setText("HU-1002");
        waitFor(() -> popupTexts().contains(app().getString(R.string.loaded_success, "HU-1002")));

        screen.binding.actionBarHeader.secondImage.performClick();
        TripReplanActivity replan = follow(TripReplanActivity.class);
        // Waits for both items in the adapter and both rows attached as children, because row()
        // searches only attached children.
        waitFor(() -> replan.adapter != null && replan.adapter.getItemCount() == 2 && replan.binding.rvList.getChildCount() == 2);
        assertEquals(app().getString(R.string.replan_header, "TRH-1001"), replan.binding.actionBarHeader.titleText.getText().toString());
        return replan;
    }

    /**
     * Returns the first child whose texts contain the shipment number, or null when none does; the
     * trip's shipment numbers do not contain one another.
     */
    private static ViewReplan row(TripReplanActivity replan, String shipmentNo) {
        for (int i = 0; i < replan.binding.rvList.getChildCount(); i++) {
            ViewReplan row = find(replan.binding.rvList.getChildAt(i));
            if (texts(row).toString().contains(shipmentNo)) return row;
        }
        return null;
    }

    /**
     * Depth-first search that returns the view itself when it is a ViewReplan, else the first one
     * found among its descendants, or null.
     */
    private static ViewReplan find(View view) {
        if (view instanceof ViewReplan) return (ViewReplan) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewReplan found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Finds the shipment by shipmentNo under labelData.shipments. An absent replanned key, a false
     * flag or an unknown shipment all give false.
     */
    private static boolean replanned(JsonElement trip, String shipmentNo) {
        for (JsonElement s : trip.getAsJsonObject().getAsJsonObject("labelData").getAsJsonArray("shipments"))
            if (shipmentNo.equals(s.getAsJsonObject().get("shipmentNo").getAsString()))
                return s.getAsJsonObject().has("replanned") && s.getAsJsonObject().get("replanned").getAsBoolean();
        return false;
    }

    /** Job 31: the unloaded shipment is ticked for replan, the trip completes without it. */
    @Test
    public void replannedShipmentCompletesTrip() throws Exception {
        TripReplanActivity replan = openReplan();
        row(replan, "SHP-1001").binding.checkBox.performClick();
        // The click toggles the checkbox on; it starts unchecked.
        assertTrue(row(replan, "SHP-1001").binding.checkBox.isChecked());

        // The action button asks to confirm completing the load before replanning.
        replan.binding.txtAction.performClick();
        waitFor(() -> dialogTexts().contains(app().getString(R.string.complete_load_warning, "TRH-1001")));
        tapInDialog(app().getString(R.string.complete));

        // Completion with the ticked shipment sets LoadingComplete, stores the replanned flag on
        // SHP-1001 and keeps HU-1002 Loaded.
        waitFor(() -> "LoadingComplete".equals(backend.tripStatus("TRH-1001")));
        JsonElement trip = backend.state().getAsJsonArray("trips").get(0);
        assertTrue(replanned(trip, "SHP-1001"));
        assertEquals("Loaded", backend.labelStatus("TRH-1001", "HU-1002"));
        // As in the trip test, each poll takes the next started intent off the queue until one
        // targets the trip list.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                && NavTripListActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(1003, next[0].getIntExtra("RESULT_VALUE", 0));
    }

    /** Job 30 (outbound): Complete with a label never scanned offers auto replan, which completes without it. */
    @Test
    public void completeOffersAutoReplan() throws Exception {
        // Same start-and-scan steps as openReplan, but it stays on the loading screen and waits
        // for the Complete button instead of the replan icon.
        SecondaryTripLabelActivity screen = openTrip(loginAs("hubuser", "hub@123"), "TRH-1001", SecondaryTripLabelActivity.class);
        waitFor(() -> screen.labelInfo != null && screen.tripState.getItemCount() > 0);
        screen.binding.txtLabelOne.performClick();
        waitFor(() -> "LoadingInProgress".equals(backend.tripStatus("TRH-1001"))
                && screen.binding.txtLabelTwo.getVisibility() == View.VISIBLE);
        screen.binding.scannerView.binding.searchInput.setText("HU-1002");
        waitFor(() -> popupTexts().contains(app().getString(R.string.loaded_success, "HU-1002")));

        screen.binding.txtLabelTwo.performClick();
        // Complete with SHP-1001 never scanned offers auto replan next to continuing the scan.
        waitFor(() -> dialogTexts().contains(app().getString(R.string.auto_replan_header)));
        assertTrue(dialogTexts().contains(app().getString(R.string.continue_scan)));
        tapInDialog(app().getString(R.string.auto_replan));

        waitFor(() -> "LoadingComplete".equals(backend.tripStatus("TRH-1001")));
        JsonElement trip = backend.state().getAsJsonArray("trips").get(0);
        // The message argument prints the trip JSON when the flag check fails.
        assertTrue(trip.toString(), replanned(trip, "SHP-1001"));
        assertEquals("Loaded", backend.labelStatus("TRH-1001", "HU-1002"));
    }

    /** Job 31 dialog: a shipment's card opens its labels; one without labels says so. */
    @Test
    public void shipmentCardOpensItsLabels() throws Exception {
        TripReplanActivity replan = openReplan();
        row(replan, "SHP-1001").binding.cardView.performClick();
        // SHP-1001 has no loaded labels, so its card shows a popup instead of a dialog.
        waitFor(() -> popupTexts().contains(app().getString(R.string.no_label_sub)));

        row(replan, "SHP-1002").binding.cardView.performClick();
        // SHP-1002's card opens ChildLabelReplanDialog, which lists HU-1002.
        waitFor(() -> replan.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.dialogs.ChildLabelReplanDialog));
        waitFor(() -> dialogTexts().toString().contains("HU-1002"));
    }

    /** Job 31 rule: replanning with an unloaded shipment left unticked is refused. */
    @Test
    public void unloadedShipmentMustBeReplanned() throws Exception {
        TripReplanActivity replan = openReplan();
        replan.binding.txtAction.performClick();
        // Leaving the unloaded SHP-1001 unticked is refused with an error dialog, and the trip
        // stays in loading.
        waitFor(() -> dialogTexts().contains(app().getString(R.string.error_non_replan_label_unloaded)));
        assertEquals("LoadingInProgress", backend.tripStatus("TRH-1001"));
    }
}
