package com.vallelia.loader.labelstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;


import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.service.LabelStatusService;
import com.vallelia.loader.view.activity.LabelStatusActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.data.LabelStatusRepository;
import app.dialogs.MultipleTripDialog;
import trip.label.TripLabel;
import trip.label.TripRecord;

/**
 * Label status (jobs 18-22): an FC user picks at most two days, the trip list is stored, the
 * background service fetches each trip's labels into the local database, labels are searched
 * there, and resetting the dates deletes the local data.
 */
public class LabelStatusTest extends AppTestBase {

    @Before
    public void clearLocalData() throws Exception {
        // the repository singleton outlives a test in this JVM: start each test without rows
        db(() -> LabelStatusRepository.getInstance().deleteAllData());
    }

    @Test
    public void fetchStoresTripsAndServiceFetchesEachTripsLabels() throws Exception {
        LabelStatusActivity screen = openLabelStatus();
        assertTrue(texts(screen.binding.getRoot()).containsAll(List.of("From date", "To date", "Continue scan")));

        screen.binding.txtHeader.performClick();
        Intent start = startedService();
        assertEquals("com.vallelia.loader.label.ACTION_FETCH_LABEL", start.getAction());
        assertEquals(List.of("TRF-3006:", "TRF-3007:", "TRF-3008:"), tripRows());
        waitFor(() -> "3".contentEquals(screen.binding.txtDetailFour.getText()));
        assertTrue(texts(screen.binding.summaryLayout).containsAll(List.of("Downloading trip labels", "Trips", "3", "Pending", "Failed", "0")));

        LabelStatusService service;
        synchronized (backend) { // the stand-in answers under its lock: the first label call waits here
            service = Robolectric.buildService(LabelStatusService.class, start).create().startCommand(0, 1).get();
            waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
            Notification progress = shadowOf(service).getLastForegroundNotification();
            assertEquals(1991, shadowOf(service).getLastForegroundNotificationId());
            assertEquals("Downloading trip labels: 0 of 3", progress.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(List.of("Delete"), List.of(progress.actions[0].title.toString()));
        }
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(List.of("TRF-3006:LABEL_STATUS_TRIP_SUCCESS", "TRF-3007:LABEL_STATUS_TRIP_SUCCESS",
                "TRF-3008:LABEL_STATUS_TRIP_SUCCESS"), tripRows());
        assertEquals(List.of("HU-3702@TRF-3007:FC01/B2B/ORD-3702>TRF-3001", "HU-3702@TRF-3008:FC01/B2B/ORD-3801>",
                "TOTE-3701@TRF-3007:ZONE-7/B2C/ORD-3701>"), labelRows("HU-3702", "TOTE-3701"));

        Notification summary = notifications().getNotification(1991);
        assertEquals("Trip labels downloaded: 3 of 3", summary.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        waitFor(() -> screen.binding.completedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.binding.summaryLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.scannerView.getVisibility());
    }

    @Test
    public void searchingALabelShowsItsDetailsOrNotFound() throws Exception {
        LabelStatusActivity screen = openAndFetch();

        search(screen, "TOTE-3701");
        assertEquals("TOTE-3701", screen.binding.txtDetailOne.getText().toString());
        List<String> shown = texts(screen.binding.scrollLeft);
        assertTrue(shown.toString(), shown.containsAll(List.of("ZONE-7", "B2C", "ORD-3701", "-")));
        assertEquals(View.GONE, screen.binding.txtDividerTwo.getVisibility()); // a tote has no parent label row

        search(screen, "NOPE-1");
        assertEquals(List.of("Label NOPE-1 is not in the downloaded trips."), popupTexts());
        assertEquals("", screen.binding.txtDetailOne.getText().toString());
        assertEquals(View.GONE, screen.binding.layoutSummary.getVisibility());
    }

    @Test
    public void severalTripsDialogShowsThePickedTripsLabelOrClosesTheSearch() throws Exception {
        LabelStatusActivity screen = openAndFetch();

        search(screen, "HU-3702");
        MultipleTripDialog dialog = (MultipleTripDialog) screen.getSupportFragmentManager().findFragmentByTag("MultipleTripDialog");
        assertTrue(texts(dialog.getView()).containsAll(List.of("Label HU-3702 is on several trips", "TRF-3007", "TRF-3008")));
        for (int i = 0; i < dialog.binding.viewDetail.getChildCount(); i++) {
            if (texts(dialog.binding.viewDetail.getChildAt(i)).contains("TRF-3008")) {
                dialog.binding.viewDetail.getChildAt(i).performClick(); // the card of trip TRF-3008
            }
        }
        idleFor(500);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("MultipleTripDialog"));
        assertTrue(texts(screen.binding.scrollLeft).containsAll(List.of("FC01", "B2B", "-", "ORD-3801")));

        search(screen, "HU-3702");
        dialog = (MultipleTripDialog) screen.getSupportFragmentManager().findFragmentByTag("MultipleTripDialog");
        dialog.binding.imgClose.performClick();
        idleFor(500);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("MultipleTripDialog"));
        assertEquals("", screen.binding.txtDetailOne.getText().toString());
        assertEquals(View.GONE, screen.binding.layoutSummary.getVisibility());
    }

    @Test
    public void resettingTheDatesDeletesTheLocalData() throws Exception {
        LabelStatusActivity screen = openAndFetch();

        Intent delete = confirmDateReset(screen);
        assertEquals("com.vallelia.loader.label.ACTION_DELETE_ALL", delete.getAction());
        Robolectric.buildService(LabelStatusService.class, delete).create().startCommand(0, 1).destroy();

        waitFor(() -> db(() -> LabelStatusRepository.getInstance().getAllTripData().isEmpty()
                && LabelStatusRepository.getInstance().getLabelStatusById("HU-3702").isEmpty()));
        waitFor(() -> screen.binding.dateSelector.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.binding.txtHeader.getVisibility());
        assertEquals(View.GONE, screen.binding.resultLayout.getVisibility());
        assertNull(notifications().getNotification(1991));
    }

    /**
     * On a device in UTC the stored trips give back the dates that were fetched: the selector shows
     * them again after a reset and the next fetch finds the same trips.
     */
    @Test
    public void fetchedDatesSurviveAResetOnADeviceInUtc() throws Exception {
        TimeZone machine = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            LabelStatusActivity screen = openLabelStatus();
            List<String> dates = texts(screen.binding.dateSelector); // yesterday to today
            fetch(screen);
            List<String> trips = tripRows();

            Robolectric.buildService(LabelStatusService.class, confirmDateReset(screen)).create().startCommand(0, 1).destroy();
            waitFor(() -> screen.binding.dateSelector.getVisibility() == View.VISIBLE);
            assertEquals(dates, texts(screen.binding.dateSelector));
            fetch(screen);
            assertEquals(trips, tripRows());
        } finally {
            TimeZone.setDefault(machine);
        }
    }

    /**
     * More than two days, or a from date after the to date, is refused before any call; trips whose labels cannot be fetched (the session
     * expired) count as failed and are offered retry, delete and cancel; cancel drops the notification only.
     */
    @Test
    public void rangeAboveTwoDaysIsRefusedAndFailedTripsOfferRetryDeleteCancel() throws Exception {
        LabelStatusActivity screen = openLabelStatus();
        pickFromDate(screen, 3);
        screen.binding.txtHeader.performClick();
        idleFor(500);
        assertEquals(List.of("The dates span 4 days; pick at most 2."), popupTexts());
        assertNull(shadowOf(app()).getNextStartedService());
        pickFromDate(screen, -1); // a from date one day after the to date
        screen.binding.txtHeader.performClick();
        idleFor(500);
        assertEquals(List.of("The from date must not be after the to date (at most 2 days)."), popupTexts());
        assertNull(shadowOf(app()).getNextStartedService());

        pickFromDate(screen, 1);
        screen.binding.txtHeader.performClick();
        Intent fetch = startedService();
        backend.expireSessions();
        runService(fetch);

        assertEquals(List.of("TRF-3006:LABEL_STATUS_TRIP_ERROR", "TRF-3007:LABEL_STATUS_TRIP_ERROR",
                "TRF-3008:LABEL_STATUS_TRIP_ERROR"), tripRows());
        Notification failed = notifications().getNotification(1991);
        assertEquals("Trip labels failed: 3 of 3", failed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        List<String> actions = new ArrayList<>();
        for (Notification.Action action : failed.actions) {
            actions.add(action.title.toString());
        }
        assertEquals(List.of("Retry", "Delete", "Cancel"), actions);
        // nothing is pending any more, so the screen leaves the progress summary for the search
        waitFor(() -> screen.binding.completedLayout.getVisibility() == View.VISIBLE);

        failed.actions[2].actionIntent.send();
        Intent cancel = startedService();
        assertEquals("com.vallelia.loader.label.ACTION_CANCEL", cancel.getAction());
        Robolectric.buildService(LabelStatusService.class, cancel).create().startCommand(0, 1);
        assertNull(notifications().getNotification(1991));
        assertEquals(3, (int) db(() -> LabelStatusRepository.getInstance().getAllTripData().size()));
    }

    // ---- steps ----

    private LabelStatusActivity openLabelStatus() throws Exception {
        tapDrawerItem(loginAs("fcuser", "fc@123"), R.id.nav_label_status);
        return follow(LabelStatusActivity.class);
    }

    private LabelStatusActivity openAndFetch() throws Exception {
        return fetch(openLabelStatus());
    }

    /** Taps fetch and runs the service the app starts until the screen shows the fetch completed. */
    private static LabelStatusActivity fetch(LabelStatusActivity screen) throws Exception {
        screen.binding.txtHeader.performClick();
        runService(startedService());
        waitFor(() -> screen.binding.completedLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Taps the date reset icon and confirms the dialog; returns the intent the app sends its service. */
    private static Intent confirmDateReset(LabelStatusActivity screen) throws Exception {
        screen.binding.actionBarHeader.secondImage.performClick();
        idleFor(500);
        assertEquals(List.of("Warning", "Reset the dates? The data shown will be cleared.", "Cancel", "Yes"), dialogTexts());
        tapInDialog("Yes");
        idleFor(500);
        return startedService();
    }

    /** Taps the from date and picks the day that many days back in the date picker. */
    private static void pickFromDate(LabelStatusActivity screen, int daysBack) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysBack);
        screen.binding.dateSelector.findViewById(R.id.from_container).performClick();
        idleFor(500);
        View picker = screen.getSupportFragmentManager().findFragmentByTag("DatePickerDialogFragment").getView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.button_ok).performClick();
        idleFor(500);
    }

    /** Runs the service the way the system does with the intent the app sent, until it stops itself. */
    private static LabelStatusService runService(Intent intent) throws Exception {
        LabelStatusService service = Robolectric.buildService(LabelStatusService.class, intent).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        return service;
    }

    private static Intent startedService() throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app()).getNextStartedService()) != null);
        return next[0];
    }

    /** Types the label into the manual entry dialog opened by the search icon. */
    private static void search(LabelStatusActivity screen, String label) {
        enterManually(screen, screen.binding.imgSearch, label);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private static List<String> tripRows() throws Exception {
        return db(() -> {
            List<String> rows = new ArrayList<>();
            for (TripRecord record : LabelStatusRepository.getInstance().getAllTripData()) {
                rows.add(record.getTripId() + ":" + record.getTripDataStatusOrEmpty());
            }
            rows.sort(null);
            return rows;
        });
    }

    private static List<String> labelRows(String... labelIds) throws Exception {
        return db(() -> {
            List<String> rows = new ArrayList<>();
            for (String id : labelIds) {
                for (TripLabel l : LabelStatusRepository.getInstance().getLabelStatusById(id)) {
                    rows.add(l.getLabelId() + "@" + l.getTripId() + ":" + l.getDeliveryZone() + "/" + l.getOrderType()
                            + "/" + l.getOrderIdOrEmpty() + ">" + l.getNextTripIdOrEmpty());
                }
            }
            rows.sort(null);
            return rows;
        });
    }

    /** Room refuses the main thread: local rows are read on a worker, as the app does. */
    private static <T> T db(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }
}
