package com.vallelia.loader.consignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.FluidFCChildConsignmentActivity;
import com.vallelia.loader.view.activity.FluidFCParentConsignmentActivity;
import com.vallelia.loader.view.activity.FluidFCPendingConsignmentActivity;
import com.vallelia.loader.view.activity.NormalTripListActivity;
import com.vallelia.loader.view.customview.ViewFCChild;
import com.vallelia.loader.view.customview.ViewFCParent;
import com.vallelia.loader.view.customview.ViewPendingConsignment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;

/**
 * Jobs 42 to 44: the hub user's outbound return trip TRH-1008 (to FC01 and FC02), its FC list,
 * an FC's packages and the FC's pending handling units.
 */
@Config(qualifiers = "w411dp-h891dp")
public class FluidFcConsignmentTest extends ConsignmentTestBase {

    private FluidFCParentConsignmentActivity startedTrip() throws Exception {
        NormalTripListActivity list = returnTrips("hubuser", "hub@123");
        return tapUntilPause(openTrip(list, "TRH-1008", FluidFCParentConsignmentActivity.class), "Start");
    }

    /** Taps the first action once it shows the label (Start or Resume) and waits for it to offer Pause. */
    private static FluidFCParentConsignmentActivity tapUntilPause(FluidFCParentConsignmentActivity parent, String label) throws Exception {
        waitFor(() -> label.contentEquals(parent.binding.txtActionOne.getText()) && parent.binding.txtActionOne.getVisibility() == View.VISIBLE);
        parent.binding.txtActionOne.performClick();
        waitFor(() -> "Pause".contentEquals(parent.binding.txtActionOne.getText()) && parent.binding.txtActionOne.isEnabled());
        return parent;
    }

    private FluidFCChildConsignmentActivity openFc(FluidFCParentConsignmentActivity parent, String fc) throws Exception {
        waitFor(() -> views(parent.binding.rvList, ViewFCParent.class).size() == 2);
        for (ViewFCParent row : views(parent.binding.rvList, ViewFCParent.class)) {
            if (fc.equals(row.item.getPackageId())) row.binding.childLayout.performClick();
        }
        FluidFCChildConsignmentActivity child = follow(FluidFCChildConsignmentActivity.class);
        waitFor(() -> texts(child.binding.actionBar.getRoot()).toString().contains(fc));
        return child;
    }

    private static void scanManually(FluidFCChildConsignmentActivity screen, String label) {
        enterManually(screen, screen.binding.scanFab, label);
    }

    /** Job 42: start, the FC list from the trip's destinations, pause back to the list. */
    @Test
    public void parentStartsListsFcsAndPauses() throws Exception {
        FluidFCParentConsignmentActivity parent = startedTrip();
        assertEquals("LoadingInProgress", backend.tripStatus("TRH-1008"));
        waitFor(() -> views(parent.binding.rvList, ViewFCParent.class).size() == 2);
        String screen = texts(parent.getWindow().getDecorView()).toString();
        assertTrue(screen, screen.contains("FC01") && screen.contains("FC02"));

        parent.binding.txtActionOne.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(NormalTripListActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("TRIP_MESSAGE").contains("TRH-1008"));
        assertEquals("LoadingPaused", backend.tripStatus("TRH-1008"));
    }

    /** Job 43: an FC's packages: a scan loads the container onto the trip; one of another FC is refused (by the server when new, by the FC check when on the trip). */
    @Test
    public void childScanLoadsPackagesOfItsFcOnly() throws Exception {
        FluidFCParentConsignmentActivity parent = startedTrip();
        FluidFCChildConsignmentActivity child = openFc(parent, "FC01");
        scanManually(child, "CNT-2001");
        waitFor(() -> "Loaded".equals(backend.packageStatus("TRH-1008", "CNT-2001")));
        assertEquals("Loaded", backend.containerStatus("CNT-2001"));

        // The FC's row opens the sheet of its packages.
        waitFor(() -> !views(child.binding.recyclerList, ViewFCChild.class).isEmpty());
        views(child.binding.recyclerList, ViewFCChild.class).get(0).binding.cardView.performClick();
        waitFor(() -> child.getSupportFragmentManager().findFragmentByTag("ConsignmentDialogFragment") != null);
        View sheet = child.getSupportFragmentManager().findFragmentByTag("ConsignmentDialogFragment").getView();
        waitFor(() -> texts(sheet).toString().contains("CNT-2001"));
        ((androidx.fragment.app.DialogFragment) child.getSupportFragmentManager().findFragmentByTag("ConsignmentDialogFragment")).dismiss();
        idleFor(100);

        scanManually(child, "CNT-2003");
        waitFor(() -> popupTexts().toString().contains("FC02"));
        assertEquals("ReadyForLoading", backend.containerStatus("CNT-2003"));

        // Back on the FC list, FC02's screen refuses the package already loaded for FC01.
        backToFcList(child);
        FluidFCChildConsignmentActivity fc02 = openFc(parent, "FC02");
        scanManually(fc02, "CNT-2001");
        waitFor(() -> popupTexts().toString().contains("CNT-2001") && popupTexts().toString().contains("FC01"));
        assertEquals("Loaded", backend.packageStatus("TRH-1008", "CNT-2001"));
    }

    /** Job 44: the FC's pending handling units, from the child screen's info icon. */
    @Test
    public void pendingHandlingUnits() throws Exception {
        FluidFCChildConsignmentActivity child = openFc(startedTrip(), "FC01");
        scanManually(child, "CNT-2001");
        waitFor(() -> child.binding.actionBar.thirdImage.getVisibility() == View.VISIBLE);
        child.binding.actionBar.thirdImage.performClick();
        FluidFCPendingConsignmentActivity pending = follow(FluidFCPendingConsignmentActivity.class);
        waitFor(() -> pendingRow(pending, "CNT-2002") != null);
        assertTrue(texts(pending.getWindow().getDecorView()).toString().contains("FC01"));

        pendingRow(pending, "CNT-2002").binding.viewMissing.performClick();
        waitFor(() -> pendingRow(pending, "CNT-2002").item.isMissing());
        ImageView missingBox = pendingRow(pending, "CNT-2002").findViewById(R.id.img_missing);
        assertEquals(R.drawable.vec_check_box_marked, shadowOf(missingBox.getDrawable()).getCreatedFromResId());
        pending.binding.txtActionOne.performClick();
        waitFor(() -> "Missing".equals(backend.packageStatus("TRH-1008", "CNT-2002")));
        assertEquals("Missing", backend.containerStatus("CNT-2002"));
    }

    /**
     * Job 44: partial HUs of FC01 past the node's remark limit (served as 1 here): the second mark
     * raises the threshold dialog, its Add loads the marked HU and goes back to the FC list; the info
     * icon's pending screen goes back to the FC's packages.
     */
    @Test
    public void pendingAddsPastThresholdAndGoesBack() throws Exception {
        restartBackend("\"configValue\": \"5\"", "\"configValue\": \"1\"");
        FluidFCParentConsignmentActivity parent = startedTrip();
        waitFor(() -> views(parent.binding.rvList, ViewFCParent.class).size() == 2);
        for (ViewFCParent row : views(parent.binding.rvList, ViewFCParent.class)) {
            if ("FC01".equals(row.item.getPackageId())) row.binding.actionPartialHusTitle.performClick();
        }
        FluidFCPendingConsignmentActivity pending = follow(FluidFCPendingConsignmentActivity.class);
        waitFor(() -> pendingRow(pending, "CNT-2002") != null);
        pendingRow(pending, "CNT-2001").binding.viewMissing.performClick();
        waitFor(() -> pendingRow(pending, "CNT-2001").item.isMissing());
        pendingRow(pending, "CNT-2002").binding.viewMissing.performClick();
        waitFor(() -> dialogTexts().toString().contains("CNT-2002"));
        assertFalse(pendingRow(pending, "CNT-2002").item.isMissing());
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Add"));

        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(FluidFCParentConsignmentActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(pending.isFinishing());
        assertEquals("Missing", backend.packageStatus("TRH-1008", "CNT-2001"));
        assertEquals("ReadyForLoading", backend.containerStatus("CNT-2002"));

        FluidFCChildConsignmentActivity child = openFc(parent, "FC01");
        waitFor(() -> child.binding.actionBar.thirdImage.getVisibility() == View.VISIBLE);
        child.binding.actionBar.thirdImage.performClick();
        FluidFCPendingConsignmentActivity info = follow(FluidFCPendingConsignmentActivity.class);
        waitFor(() -> pendingRow(info, "CNT-2002") != null);
        info.onBackPressed();
        FluidFCChildConsignmentActivity back = follow(FluidFCChildConsignmentActivity.class);
        waitFor(() -> texts(back.binding.actionBar.getRoot()).toString().contains("FC01"));
        assertTrue(info.isFinishing());
    }

    /** Job 42's Complete: once the FC's package is loaded, the prompt's Complete completes the trip. */
    @Test
    public void parentCompletesLoadedTrip() throws Exception {
        completeOnPrompt(loadedOnFc01());
    }

    /**
     * Job 42 after Pause: the trip opened again from the list and resumed still counts FC01's loaded
     * package (1 of 1 in the header), also after the header's refresh, and Complete completes it.
     */
    @Test
    public void parentCompletesLoadedTripAfterPauseAndResume() throws Exception {
        loadedOnFc01().binding.txtActionOne.performClick();
        FluidFCParentConsignmentActivity parent = tapUntilPause(openTrip(follow(NormalTripListActivity.class), "TRH-1008", FluidFCParentConsignmentActivity.class), "Resume");
        waitFor(() -> texts(parent.getWindow().getDecorView()).contains(app().getString(R.string.status_values, 1, 1)));
        Object resumed = parent.currentConsignment;
        parent.binding.actionBarHeader.actionOneText.performClick();
        waitFor(() -> parent.currentConsignment != resumed);
        assertTrue(texts(parent.getWindow().getDecorView()).contains(app().getString(R.string.status_values, 1, 1)));
        completeOnPrompt(parent);
    }

    /** Taps Complete on the FC list and confirms the prompt; the backend stand-in then holds the trip complete. */
    private void completeOnPrompt(FluidFCParentConsignmentActivity parent) throws Exception {
        parent.binding.txtActionTwo.performClick();
        waitFor(() -> dialogTexts().contains(app().getString(R.string.complete_load_warning, "TRH-1008")));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "LoadingComplete".equals(backend.tripStatus("TRH-1008")));
    }

    /**
     * Job 44 on Complete: a fluid return trip with pending HUs shows them for completion; past the
     * remark limit (1 here) the threshold dialog's Complete adds the marked HU and completes the trip.
     */
    @Test
    public void completeGoesThroughPendingHus() throws Exception {
        restartBackend("\"configValue\": \"5\"", "\"configValue\": \"1\"", "\"fluidLoadingEnabled\": false", "\"fluidLoadingEnabled\": true",
                "\"transitType\": \"Return\",", "\"transitType\": \"Return\", \"loadType\": \"Fluid\",");
        FluidFCParentConsignmentActivity parent = loadedOnFc01();
        parent.binding.txtActionTwo.performClick();
        waitFor(() -> dialogTexts().contains(app().getString(R.string.view_pending_hu)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        FluidFCPendingConsignmentActivity pending = follow(FluidFCPendingConsignmentActivity.class);
        waitFor(() -> pendingRow(pending, "CNT-2003") != null);
        pendingRow(pending, "CNT-2002").binding.viewMissing.performClick();
        waitFor(() -> pendingRow(pending, "CNT-2002").item.isMissing());
        pendingRow(pending, "CNT-2003").binding.viewMissing.performClick();
        waitFor(() -> dialogTexts().contains(app().getString(R.string.complete)));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "LoadingComplete".equals(backend.tripStatus("TRH-1008")));
        assertEquals("Missing", backend.packageStatus("TRH-1008", "CNT-2002"));
        assertEquals("ReadyForLoading", backend.containerStatus("CNT-2003"));
    }

    /** Starts TRH-1008, loads CNT-2001 on FC01's screen and comes back to the FC list. */
    private FluidFCParentConsignmentActivity loadedOnFc01() throws Exception {
        FluidFCParentConsignmentActivity parent = startedTrip();
        FluidFCChildConsignmentActivity child = openFc(parent, "FC01");
        scanManually(child, "CNT-2001");
        waitFor(() -> "Loaded".equals(backend.packageStatus("TRH-1008", "CNT-2001")));
        backToFcList(child);
        return parent;
    }

    /** Taps the FC screen's back label; the FC list it brings forward is already open here. */
    private static void backToFcList(FluidFCChildConsignmentActivity child) {
        child.binding.labelText.performClick();
        idleFor(300);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            idleFor(10);
        }
    }

    private static ViewPendingConsignment pendingRow(FluidFCPendingConsignmentActivity pending, String id) {
        for (ViewPendingConsignment row : views(pending.binding.rvList, ViewPendingConsignment.class)) {
            if (row.item != null && id.equals(row.item.getPackageId())) return row;
        }
        return null;
    }
}
