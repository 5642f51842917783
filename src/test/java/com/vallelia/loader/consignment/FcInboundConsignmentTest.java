package com.vallelia.loader.consignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.ArticleInfoActivity;
import com.vallelia.loader.view.activity.FCInboundConsignmentActivity;
import com.vallelia.loader.view.activity.NormalTripListActivity;
import com.vallelia.loader.view.customview.ViewConsignment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;


/**
 * Jobs 40, 41 and 25 (from a package row): the FC user's inbound return consignment PTR-3000
 * (return trips TRF-3003 and TRF-3004 grouped under their parent), opened from the return trip list.
 */
@Config(qualifiers = "w411dp-h891dp")
public class FcInboundConsignmentTest extends ConsignmentTestBase {

    private FCInboundConsignmentActivity openConsignment() throws Exception {
        NormalTripListActivity list = returnTrips("fcuser", "fc@123");
        FCInboundConsignmentActivity screen = openTrip(list, "PTR-3000", FCInboundConsignmentActivity.class);
        // The consignment loads over the network, so the test waits until the start button shows
        // and at least one row is bound.
        waitFor(() -> screen.binding.label1.getVisibility() == View.VISIBLE && rows(screen).size() > 0);
        return screen;
    }

    private void start(FCInboundConsignmentActivity screen) throws Exception {
        // label1 toggles between start and pause; asserting "Start" keeps this helper to
        // consignments that are not yet started.
        assertEquals("Start", screen.binding.label1.getText().toString());
        screen.binding.label1.performClick();
        waitFor(() -> "Pause".contentEquals(screen.binding.label1.getText()));
    }

    /** Types the label into the manual entry dialog the scan button opens. */
    private static void scanManually(FCInboundConsignmentActivity screen, String label) throws Exception {
        // The scan button opens the manual entry dialog, so the label is typed instead of read by
        // the camera.
        enterManually(screen, screen.binding.scanFab, label);
    }

    private static List<ViewConsignment> rows(FCInboundConsignmentActivity screen) {
        // Only rows currently laid out are found, so a row off screen is missing until the list is
        // scrolled to it.
        return views(screen.binding.recyclerView, ViewConsignment.class);
    }

    private static ViewConsignment row(FCInboundConsignmentActivity screen, String packageId) {
        // RHU-3202 sits at adapter position 2, below the first rows; every other package is
        // searched for after scrolling back to position 0.
        screen.binding.recyclerView.scrollToPosition(packageId.equals("RHU-3202") ? 2 : 0);
        idleFor(50);
        // item may still be null on a holder that has not been bound yet, so such rows are
        // skipped.
        for (ViewConsignment row : rows(screen)) if (row.item != null && packageId.equals(row.item.getPackageId())) return row;
        throw new AssertionError("no row " + packageId);
    }

    /**
     * The next start is only checked to be the return trip list; it is not created, since the test
     * ends there.
     */
    private Intent waitForTripList() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(NormalTripListActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Job 40: start, scan a package (manual entry), hub statistics, pause back to the list. */
    @Test
    public void startScanHubStatisticsAndPause() throws Exception {
        FCInboundConsignmentActivity screen = openConsignment();
        assertTrue(texts(screen.getWindow().getDecorView()).toString().contains("RTOTE-3101"));
        start(screen);
        // Starting the parent consignment moves both of its child trips to UnloadingInProgress on
        // the backend.
        assertEquals("UnloadingInProgress", backend.tripStatus("TRF-3003"));
        assertEquals("UnloadingInProgress", backend.tripStatus("TRF-3004"));

        scanManually(screen, "RTOTE-3101");
        // A popup naming the scanned label confirms the scan was taken.
        waitFor(() -> popupTexts().toString().contains("RTOTE-3101"));
        waitFor(() -> "Unloaded".equals(row(screen, "RTOTE-3101").item.getViewStatus()));

        screen.binding.actionBarHeader.secondImage.performClick();
        idleFor(300);
        View stats = screen.getSupportFragmentManager().findFragmentByTag("ConsignmentDialogFragment").getView();
        // The statistics dialog loads asynchronously; it must name both trips and the hub HUB01.
        waitFor(() -> texts(stats).contains("TRF-3003") && texts(stats).contains("TRF-3004") && texts(stats).contains("HUB01"));

        // A second tap on label1, which now reads Pause, pauses the unload and returns to the
        // list.
        screen.binding.label1.performClick();
        Intent list = waitForTripList();
        assertEquals(1003, list.getIntExtra("RESULT_VALUE", 0));
        assertTrue(list.getStringExtra("TRIP_MESSAGE").contains("PTR-3000"));
        assertEquals("UnloadingPaused", backend.tripStatus("TRF-3003"));
        // Both packages of TRF-3003 are stored as Unloaded, although only RTOTE-3101 was scanned.
        assertEquals("Unloaded", backend.packageStatus("TRF-3003", "RTOTE-3101"));
        assertEquals("Unloaded", backend.packageStatus("TRF-3003", "RBAG-3102"));
    }

    /** Job 41: the missing and damaged marks on rows, sent with complete (after its confirmation). */
    @Test
    public void rowMarksAreSentOnComplete() throws Exception {
        FCInboundConsignmentActivity screen = openConsignment();
        start(screen);
        // In these rows, linearLayout2 sets the missing mark and linearLayout sets the damaged
        // mark.
        row(screen, "RTOTE-3101").binding.linearLayout2.performClick();
        waitFor(() -> row(screen, "RTOTE-3101").item.isMissing());
        row(screen, "RHU-3201").binding.linearLayout.performClick();
        waitFor(() -> row(screen, "RHU-3201").item.isDamaged());
        row(screen, "RHU-3202").binding.linearLayout2.performClick();
        waitFor(() -> row(screen, "RHU-3202").item.isMissing());

        // label2 is complete; it asks for confirmation first, and nothing is sent until "Complete"
        // is tapped.
        screen.binding.label2.performClick();
        waitFor(() -> !dialogTexts().isEmpty());
        tapInDialog("Complete");
        Intent list = waitForTripList();
        assertTrue(list.getStringExtra("TRIP_MESSAGE").contains("PTR-3000"));
        assertEquals("UnloadingComplete", backend.tripStatus("TRF-3003"));
        // The marks are sent per trip: RTOTE-3101 under TRF-3003, and both RHU rows under
        // TRF-3004.
        assertEquals("Missing", backend.packageStatus("TRF-3003", "RTOTE-3101"));
        assertEquals("Damaged", backend.packageStatus("TRF-3004", "RHU-3201"));
        assertEquals("Missing", backend.packageStatus("TRF-3004", "RHU-3202"));
    }

    /** Rules: no marks before start; unknown labels; damaged needs a status; no complete with HUs pending. */
    @Test
    public void guardsOnRowsAndScans() throws Exception {
        FCInboundConsignmentActivity screen = openConsignment();
        // Tapped before start, the mark only brings up a dialog offering Start, and the row stays
        // unmarked.
        row(screen, "RTOTE-3101").binding.linearLayout2.performClick();
        idleFor(300);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Start"));
        assertTrue(!row(screen, "RTOTE-3101").item.isMissing());
        // Dismissed so that dialogTexts is empty again, and the wait for the pending-HUs dialog
        // below sees a new dialog.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();

        start(screen);
        // An unknown label still brings up a popup that names it.
        scanManually(screen, "NOPE-1");
        waitFor(() -> popupTexts().toString().contains("NOPE-1"));
        row(screen, "RTOTE-3101").binding.linearLayout.performClick();
        idleFor(300);
        assertEquals(View.VISIBLE, row(screen, "RTOTE-3101").binding.damagedCheck.getVisibility());
        // For this row the damaged tap only shows the damaged check; the mark needs a status
        // chosen first.
        assertTrue(!row(screen, "RTOTE-3101").item.isDamaged());

        screen.binding.label2.performClick();
        waitFor(() -> dialogTexts().contains("View pending HUs"));
        // Completing while HUs are pending only offers to view them; the trip stays
        // UnloadingInProgress on the backend.
        assertEquals("UnloadingInProgress", backend.tripStatus("TRF-3003"));
    }

    /** Job 25: a package's info icon opens its articles. */
    @Test
    public void packageInfoShowsArticles() throws Exception {
        FCInboundConsignmentActivity screen = openConsignment();
        row(screen, "RTOTE-3101").binding.imageView5.performClick();
        // The info icon starts ArticleInfoActivity; follow fails if the app starts any other
        // screen.
        ArticleInfoActivity articles = follow(ArticleInfoActivity.class);
        // The articles arrive from the backend after the screen opens, hence the wait.
        waitFor(() -> texts(articles.getWindow().getDecorView()).contains("Steel bottle"));
        assertTrue(texts(articles.getWindow().getDecorView()).toString().contains("RTOTE-3101"));
    }
}
