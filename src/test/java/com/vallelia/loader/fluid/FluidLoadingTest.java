package com.vallelia.loader.fluid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.FluidErrorLabelsInfo;
import com.vallelia.loader.view.activity.FluidSDPLabelActivity;
import com.vallelia.loader.view.activity.FluidZoneLabelActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.PendingOrderListActivity;
import com.vallelia.loader.view.customview.PendingOrderSDPZoneView;
import com.vallelia.loader.view.customview.ViewSDP;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import adapter.SdpAdapter;
import app.dialogs.ManualEntryDialog;
import app.dialogs.PendingToteDialog;
import app.ui.actions.BottomPopupHelper;

/**
 * Fluid loading at an FC (jobs 35-39): fcuser opens the fluid trip TRF-3002 (SDPs HUB01 and
 * HUB02, 100 KG capacity) from the trip list. A tall screen, so the SDP and zone lists get rows.
 */
@Config(qualifiers = "w400dp-h1400dp")
public class FluidLoadingTest extends AppTestBase {
    private static final String TRIP = "TRF-3002";

    /** From the launcher: login, tap the trip; the fluid trip opens on its SDP list. */
    private FluidSDPLabelActivity openSdpList() throws Exception {
        NavTripListActivity list = loginAs("fcuser", "fc@123");
        idleFor(500);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // login also asks for the list a second time; that start is not the trip screen
        }
        FluidSDPLabelActivity sdp = openTrip(list, TRIP, FluidSDPLabelActivity.class);
        waitUntil(() -> sdp.labelInfo != null && sdp.tripState.getItemCount() == 2);
        idleFor(500);
        return sdp;
    }

    /** A trip in progress opens paused on this device: Resume assigns it again. */
    private FluidSDPLabelActivity resumed() throws Exception {
        FluidSDPLabelActivity sdp = openSdpList();
        assertEquals(app().getString(R.string.resume), sdp.binding.actionOneText.getText().toString());
        sdp.binding.actionOneText.performClick();
        waitUntil(() -> sdp.binding.actionTwoText.getVisibility() == View.VISIBLE);
        return sdp;
    }

    private static ViewSDP sdpRow(FluidSDPLabelActivity sdp, String sdpId) throws Exception {
        ViewSDP[] row = new ViewSDP[1];
        waitUntil(() -> {
            for (int i = 0; i < sdp.tripState.getItemCount(); i++) {
                SdpAdapter.SdpHolder holder = (SdpAdapter.SdpHolder) sdp.binding.list.findViewHolderForAdapterPosition(i);
                if (holder != null && sdpId.equals(holder.binding.sdpView.item.getLabelId())) {
                    row[0] = holder.binding.sdpView;
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    /** Taps the SDP's card and follows to its zone screen. */
    private FluidZoneLabelActivity openZone(FluidSDPLabelActivity sdp, String sdpId) throws Exception {
        sdpRow(sdp, sdpId).binding.relativeLayout.performClick();
        FluidZoneLabelActivity zone = follow(FluidZoneLabelActivity.class);
        waitUntil(() -> zone.tripState.getItemCount() > 0);
        idleFor(1000);
        return zone;
    }

    /** Types the code into the hardware scanner's field, as the device's scanner does. */
    private static void scan(FluidZoneLabelActivity zone, String code) throws Exception {
        List<Object> before = feedback();
        zone.binding.scannerView.binding.searchInput.setText(code);
        waitUntil(() -> !feedback().equals(before) && !busy());
        idleFor(500);
    }

    /** What the app last showed: top popup, dialog, bottom popup, started screen (each new one is a new object). */
    private static List<Object> feedback() {
        return Arrays.asList(shadowOf(app()).getLatestPopupWindow(), ShadowDialog.getLatestDialog(),
                BottomPopupHelper.bottomPopup, shadowOf(app()).peekNextStartedActivity());
    }

    /** Like waitFor, but lets the app's delayed main-thread steps (dialogs, popups, 400-750 ms posts) run too. */
    private static void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            idleFor(100);
            return condition.call();
        });
    }

    /** The app's progress dialog is up (a call is under way). */
    private static boolean busy() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof android.app.ProgressDialog && dialog.isShowing()) return true;
        }
        return false;
    }

    private static String loadText(FluidZoneLabelActivity zone) {
        return zone.binding.actionBar.messageText.getText().toString();
    }

    private static int barColor(FluidZoneLabelActivity zone) {
        return zone.binding.actionBar.loadIndicator.getProgressTintList().getDefaultColor();
    }

    /** Taps the button with this text in the dialog shown last. */
    private static void press(String text) throws Exception {
        tapInDialog(text);
        idleFor(1000);
    }

    private static List<String> bottomTexts() {
        return BottomPopupHelper.bottomPopup == null ? Arrays.asList() : texts(BottomPopupHelper.bottomPopup.getContentView());
    }

    private static Intent next(Class<?> screen) throws Exception {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null
                && screen.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** Job 35: SDP list with counts and load %, Resume, tap an SDP, Pause back to the list. */
    @Test
    public void sdpListResumeTapSdpAndPause() throws Exception {
        FluidSDPLabelActivity sdp = openSdpList();
        assertEquals(View.GONE, sdp.binding.actionTwoText.getVisibility());
        assertEquals(app().getString(R.string.load_percentage, 40), sdp.binding.actionBarHeaderFluid.messageText.getText().toString());
        List<String> hub01 = texts(sdpRow(sdp, "HUB01"));
        // 3 orders wait at FC01 for HUB01; of the trip's 2 orders to it, ORD-3103 is partly loaded (1 of 2 HUs)
        assertTrue(hub01.containsAll(Arrays.asList(app().getString(R.string.view_label_sdp, "HUB01"), "3",
                app().getString(R.string.partial_order_hus, 1, 1))));

        sdp.binding.actionOneText.performClick(); // Resume
        waitUntil(() -> sdp.binding.actionTwoText.getVisibility() == View.VISIBLE);
        assertEquals(app().getString(R.string.pause), sdp.binding.actionOneText.getText().toString());
        assertEquals(app().getString(R.string.complete), sdp.binding.actionTwoText.getText().toString());

        FluidZoneLabelActivity zone = openZone(sdp, "HUB01");
        assertEquals("HUB01", zone.getIntent().getStringExtra("SDP_CODE"));
        assertEquals(app().getString(R.string.sdp_label, TRIP, "HUB01"), zone.binding.actionBar.sdpText.getText().toString());
        assertEquals(View.VISIBLE, zone.binding.scannerView.getVisibility());
        zone.binding.actionOneText.performClick(); // Back
        assertTrue(zone.isFinishing());

        sdp.binding.actionOneText.performClick(); // Pause
        Intent list = next(NavTripListActivity.class);
        assertEquals("LoadingPaused", backend.tripStatus(TRIP));
        assertEquals(1003, list.getIntExtra("RESULT_VALUE", 0));
        assertEquals(app().getString(R.string.loading_paused, TRIP), list.getStringExtra("TRIP_MESSAGE"));
    }

    /** Job 35 rules: an SDP tap before Resume asks to start; Complete with HUs left offers pause, with all loaded completes. */
    @Test
    public void completeNeedsEveryHuLoaded() throws Exception {
        FluidSDPLabelActivity sdp = openSdpList();
        sdpRow(sdp, "HUB01").binding.relativeLayout.performClick();
        idleFor(500);
        assertTrue(dialogTexts().contains(app().getString(R.string.start_action_error_loading)));
        press(app().getString(R.string.resume)); // the dialog offers the screen's own button: Resume
        waitUntil(() -> sdp.binding.actionTwoText.getVisibility() == View.VISIBLE);

        sdp.binding.actionTwoText.performClick(); // Complete: HU-3101, HU-3102, HU-3104 not loaded
        waitUntil(() -> dialogTexts().contains(app().getString(R.string.continue_scan)));
        assertTrue(dialogTexts().contains(app().getString(R.string.pause)));
        press(app().getString(R.string.continue_scan));
        assertEquals("LoadingInProgress", backend.tripStatus(TRIP));

        FluidZoneLabelActivity zone = openZone(sdp, "HUB01");
        scan(zone, "HU-3101");
        scan(zone, "HU-3104");
        zone.binding.actionOneText.performClick();
        zone = openZone(sdp, "HUB02");
        scan(zone, "HU-3102");
        zone.binding.actionOneText.performClick();
        idleFor(500);

        sdp.binding.actionTwoText.performClick();
        waitUntil(() -> dialogTexts().contains(app().getString(R.string.complete_load_warning, TRIP)));
        press(app().getString(R.string.complete));
        Intent list = next(NavTripListActivity.class);
        assertEquals("LoadingComplete", backend.tripStatus(TRIP));
        assertEquals("Loaded", backend.labelStatus(TRIP, "HU-3102"));
        assertEquals("Loaded", backend.labelStatus(TRIP, "HU-3104"));
        assertEquals(1003, list.getIntExtra("RESULT_VALUE", 0));
    }

    /** Job 36: scans in the zone: a trip HU, a waiting HU (added to the trip), another SDP's HU; the load bar; FAB; info. */
    @Test
    public void zoneScansLoadAddAndOtherSdp() throws Exception {
        FluidZoneLabelActivity zone = openZone(resumed(), "HUB01");
        assertEquals(app().getString(R.string.load_percentage, 40), loadText(zone));
        int yellow = app().getResources().getColor(R.color.yellow_dark);
        assertEquals(yellow, barColor(zone));

        scan(zone, "HU-3101");
        waitUntil(() -> popupTexts().contains(app().getString(R.string.loaded_success, "HU-3101")));
        waitUntil(() -> loadText(zone).equals(app().getString(R.string.load_percentage, 60)));

        enterManually(zone, zone.binding.fab, "HU-3201"); // waits at FC01 for HUB01, not on the trip yet
        waitUntil(() -> backend.shipmentNos(TRIP).contains("SHP-3201") && loadText(zone).equals(app().getString(R.string.load_percentage, 85)));
        assertFalse(backend.pendingShipmentNos("FC01").contains("SHP-3201"));
        assertEquals(app().getResources().getColor(R.color.red), barColor(zone));
        waitUntil(() -> dialogTexts().contains(app().getString(R.string.loading_percentage_msg_action, 85)));
        assertTrue(dialogTexts().contains(app().getString(R.string.load_partial_hus)));
        press(app().getString(R.string.cancel));

        scan(zone, "HU-3102"); // on the trip, for HUB02
        waitUntil(() -> bottomTexts().contains(app().getString(R.string.label_different_sdp, "HU-3102", "HUB02")));

        zone.binding.actionBar.secondImage.performClick(); // info: the SDP's partial orders
        assertEquals("HUB01", next(PendingOrderListActivity.class).getStringExtra("SDP_CODE"));
    }

    /** Job 36 rule: where adding is restricted (load partial HUs) a waiting HU is refused and nothing is added. */
    @Test
    public void restrictedZoneRefusesNewHus() throws Exception {
        FluidSDPLabelActivity sdp = resumed();
        sdpRow(sdp, "HUB01").binding.textView.performClick(); // Load partial HUs
        FluidZoneLabelActivity zone = follow(FluidZoneLabelActivity.class);
        waitUntil(() -> zone.tripState.getItemCount() > 0);
        assertTrue(zone.getIntent().getBooleanExtra("IS_SHIPMENT_RESTRICT_TO_ADD", false));

        scan(zone, "HU-3201");
        waitUntil(() -> dialogTexts().contains(app().getString(R.string.error_can_not_add_shipment)));
        assertFalse(backend.shipmentNos(TRIP).contains("SHP-3201"));
        assertTrue(backend.pendingShipmentNos("FC01").contains("SHP-3201"));
    }

    /** Job 37: a HU on two waiting orders asks for the order; the one typed is added to the trip. */
    @Test
    public void addOrderThroughInputDialog() throws Exception {
        FluidZoneLabelActivity zone = openZone(resumed(), "HUB01");
        scan(zone, "HU-3202");
        waitUntil(() -> dialogTexts().contains(app().getString(R.string.error_msg_1001, "HU-3202")));
        press(app().getString(R.string.ok));
        waitUntil(() -> zone.getSupportFragmentManager().findFragmentByTag("ManualEntryDialog") != null);

        ManualEntryDialog entry = (ManualEntryDialog) zone.getSupportFragmentManager().findFragmentByTag("ManualEntryDialog");
        assertEquals(app().getString(R.string.enter_order_id), entry.binding.textTitle.getText().toString());
        entry.binding.inputBox.setText("ORD-3202");
        entry.binding.okButton.performClick();
        idleFor(1000);
        waitUntil(() -> backend.shipmentNos(TRIP).contains("SHP-3202") && popupTexts().contains(app().getString(R.string.loaded_success, "HU-3202")));
        assertEquals(Arrays.asList("SHP-3201", "SHP-3203"), backend.pendingShipmentNos("FC01"));
    }

    /** Job 38: unloading the only loaded HU of an order opens the fluid error screen; cancel keeps it, mark removes the order. */
    @Test
    public void fluidErrorCancelAndMark() throws Exception {
        FluidZoneLabelActivity zone = openZone(resumed(), "HUB01");
        scan(zone, "HU-3103"); // loaded already: scanning again unloads it, ORD-3103 would have none loaded
        Intent warning = next(FluidErrorLabelsInfo.class);
        FluidErrorLabelsInfo info = org.robolectric.Robolectric.buildActivity(FluidErrorLabelsInfo.class, warning).setup().get();
        List<String> shown = texts(info.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList("HU-3103", "ORD-3103", app().getString(R.string.label_mark, app().getString(R.string.unload)))));
        info.binding.btnActionOne.performClick(); // Cancel
        assertEquals(Activity.RESULT_CANCELED, shadowOf(info).getResultCode());
        shadowOf(zone).receiveResult(warning, Activity.RESULT_CANCELED, null);
        idleFor(1000);
        assertTrue(backend.shipmentNos(TRIP).contains("SHP-3103"));

        scan(zone, "HU-3103");
        warning = next(FluidErrorLabelsInfo.class);
        info = org.robolectric.Robolectric.buildActivity(FluidErrorLabelsInfo.class, warning).setup().get();
        info.binding.btnActionTwo.performClick(); // Mark Unload
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        shadowOf(zone).receiveResult(warning, Activity.RESULT_OK, null);
        idleFor(1000);
        waitUntil(() -> popupTexts().contains(app().getString(R.string.shipment_removed_msg, "ORD-3103")));
        assertFalse(backend.shipmentNos(TRIP).contains("SHP-3103"));
        assertTrue(backend.pendingShipmentNos("FC01").contains("SHP-3103"));
    }

    /** Job 36: Label reset on one of ORD-3103's two loaded HUs; after Pause the backend no longer holds it Loaded. */
    @Test
    public void labelResetReachesBackend() throws Exception {
        FluidSDPLabelActivity sdp = resumedWithTwoLoadedHus();
        FluidZoneLabelActivity zone = openZone(sdp, "HUB01");
        reset(zone, "HU-3103");
        zone.binding.actionOneText.performClick(); // Back
        sdp.binding.actionOneText.performClick(); // Pause
        next(NavTripListActivity.class);
        assertEquals("LoadingPaused", backend.tripStatus(TRIP));
        assertEquals("Unloaded", backend.labelStatus(TRIP, "HU-3103"));
    }

    /** Job 38: resetting both loaded HUs of ORD-3103 one after the other opens the removal screen at the second. */
    @Test
    public void resettingEveryHuOfOrderOpensRemoval() throws Exception {
        FluidZoneLabelActivity zone = openZone(resumedWithTwoLoadedHus(), "HUB01");
        reset(zone, "HU-3103");
        scan(zone, "HU-3104");
        Intent warning = next(FluidErrorLabelsInfo.class);
        FluidErrorLabelsInfo info = org.robolectric.Robolectric.buildActivity(FluidErrorLabelsInfo.class, warning).setup().get();
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("HU-3104", "ORD-3103")));
    }

    /** Resumed on a copy of the seed where ORD-3103's HU-3104 is loaded too, so both its HUs come loaded from the server. */
    private FluidSDPLabelActivity resumedWithTwoLoadedHus() throws Exception {
        restartBackend("\"HU-3104\", \"type\": \"Hu\", \"status\": \"Unloaded\"", "\"HU-3104\", \"type\": \"Hu\", \"status\": \"Loaded\", \"scannedAtNode\": \"FC01\"");
        return resumed();
    }

    /** Scans a loaded HU and answers the warning with Label reset. */
    private static void reset(FluidZoneLabelActivity zone, String hu) throws Exception {
        scan(zone, hu);
        waitUntil(() -> dialogTexts().contains(app().getString(R.string.label_reset)));
        press(app().getString(R.string.label_reset));
    }

    /** Job 39: an SDP's partial orders list their zones; a zone shows the totes to load. No partial order: a message. */
    @Test
    public void pendingOrdersAndZoneTotes() throws Exception {
        FluidSDPLabelActivity sdp = resumed();
        sdpRow(sdp, "HUB02").binding.textView2.performClick(); // Partial orders, none for HUB02
        idleFor(500);
        assertTrue(bottomTexts().contains(app().getString(R.string.partially_order_empty)));

        sdpRow(sdp, "HUB01").binding.textView2.performClick();
        PendingOrderListActivity pending = follow(PendingOrderListActivity.class);
        waitUntil(() -> pending.adapter.count == 2);
        idleFor(500);
        List<String> shown = texts(pending.getWindow().getDecorView());
        assertTrue(shown.containsAll(Arrays.asList(app().getString(R.string.sdp_label, TRIP, "HUB01"), "ORD-3101", "ORD-3103", "DOCK-1")));

        PendingOrderSDPZoneView zoneRow = find(pending.binding.recyclerView, PendingOrderSDPZoneView.class);
        zoneRow.binding.rootLayout.performClick();
        idleFor(500);
        PendingToteDialog totes = (PendingToteDialog) pending.getSupportFragmentManager().findFragmentByTag("LabelDialogFragment");
        List<String> dialog = texts(totes.getView());
        assertTrue(dialog.containsAll(Arrays.asList(zoneRow.zoneInfo.getOrderValue(), "DOCK-1",
                app().getString(R.string.totes_to_be_loaded_value, "1"), zoneRow.zoneInfo.getTotes().get(0))));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
