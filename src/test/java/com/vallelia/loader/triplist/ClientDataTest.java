/*
 * Tests the drawer's client-data item, which lists trips saved in local storage in a
 * TripListDialog with continue and remove. workOnTrip opens a trip and saves its current label
 * data through the local repository, so the dialog has an entry to show. stored() reads that
 * storage off the main thread, and the tests treat null as nothing saved. The dialog is looked up
 * by fragment tag, which gives null once it is dismissed.
 */
package com.vallelia.loader.triplist;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.SecondaryTripLabelActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.data.TripLabelRepository;
import app.dialogs.TripListDialog;
import app.repository.LabelRepository2;
import app.repository.TripRepository;

/** Jobs 11 and 12: the client-data item and TripListDialog with continue and remove. */
public class ClientDataTest extends AppTestBase {

    static TripLabelRepository localStore() {
        // The local helper of the label repository singleton is cast to TripLabelRepository so the
        // tests can save and read directly.
        return (TripLabelRepository) LabelRepository2.getLocalLabelHelper(LabelRepository2.getInstance());
    }

    /** The trips saved in the local database (read off the main thread, as Room requires). */
    static Object stored() throws Exception {
        // get() blocks until the read on the worker thread finishes, and rethrows any failure
        // wrapped in an ExecutionException.
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> localStore().getAllLocalDBLabels()).get();
    }

    static TripListDialog clientDialog(NavTripListActivity list) {
        // Null before the dialog is shown and again after it is dismissed.
        return (TripListDialog) list.getSupportFragmentManager().findFragmentByTag("TripListDialog");
    }

    /** Opens the trip and stores its labels locally, as the app does after each label change on the trip screen. */
    void workOnTrip(NavTripListActivity list, String tripId) throws Exception {
        openTrip(list, tripId, SecondaryTripLabelActivity.class);
        // The current label is set only once the trip screen has loaded, so saving earlier would
        // store no label data.
        waitFor(() -> LabelRepository2.getInstance().getCurrentLabel() != null);
        localStore().saveLocalDataAsync(TripRepository.getInstance().getSelectedTrip(), LabelRepository2.getInstance().getCurrentLabel(), null);
        waitFor(() -> stored() != null);
    }

    @Test
    public void clientDataItemShowsTheSavedTripsOrSaysThereAreNone() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        tapDrawerItem(list, R.id.nav_client_data);
        // With nothing saved, the item only shows a popup and no dialog.
        waitFor(() -> popupTexts().contains(list.getString(R.string.client_no_data_message)));

        workOnTrip(list, "TRH-1003");
        tapDrawerItem(list, R.id.nav_client_data);
        waitFor(() -> clientDialog(list) != null && texts(clientDialog(list).getView()).contains("TRH-1003"));
        // The sub header carries the count of saved trips, 1 here.
        assertTrue(texts(clientDialog(list).getView()).contains(list.getString(R.string.client_trip_sub_header, 1)));
    }

    @Test
    public void savedTripCanBeRemoved() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        workOnTrip(list, "TRH-1003");
        tapDrawerItem(list, R.id.nav_client_data);
        waitFor(() -> clientDialog(list) != null && texts(clientDialog(list).getView()).contains("TRH-1003"));
        // Remove: the trip's saved data is deleted and the sheet closes.
        clientDialog(list).getView().findViewById(R.id.txt_action_remove).performClick();
        waitFor(() -> clientDialog(list) == null);
        // Remove deletes the saved trip, so reading storage afterwards gives null.
        assertNull(stored());
    }

    @Test
    public void savedTripCanBeContinued() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        workOnTrip(list, "TRH-1003");
        tapDrawerItem(list, R.id.nav_client_data);
        waitFor(() -> clientDialog(list) != null && texts(clientDialog(list).getView()).contains("TRH-1003"));
        // Continue: the saved trip's loading screen opens again.
        clientDialog(list).getView().findViewById(R.id.txt_action_scan).performClick();
        // Continue starts the loading screen for the saved trip and closes the dialog.
        follow(SecondaryTripLabelActivity.class);
        waitFor(() -> clientDialog(list) == null);
    }

    static org.robolectric.shadows.ShadowApplication shadowOfApp() {
        return org.robolectric.Shadows.shadowOf(app());
    }
}
