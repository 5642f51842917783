/*
 * Drives two dialogs through their buttons and checks what each answer does to the screen or the
 * trip. The RFL summary test fills the list first, then opens the reset warning twice, once for
 * each button. The label test starts unloading so that Complete raises the pending-labels dialog.
 * findDialog looks up a dialog fragment by its class's simple name used as the tag, and
 * waitForDialog polls until that lookup returns a dialog.
 */
package com.vallelia.loader.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.RFLSummaryActivity;
import com.vallelia.loader.view.activity.TripLabelActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.dialogs.ErrorPopupDialog;
import app.dialogs.LabelErrorDialog;

/**
 * Job 45: a dialog's buttons answer through errorLiveData, and the screen's handleMessage acts on
 * the answer's action id. (The check-in ErrorDialog and the logout / exit ErrorPopupDialogs of the
 * trip list are covered by triplist.TripActionsTest.)
 */
@Config(qualifiers = "w360dp-h900dp")
public class DialogTest extends AppTestBase {

    /** The RFL summary's reset warning: Cancel keeps the summary, Yes resets the screen. */
    @Test
    public void resetWarningAnswersWithTheTappedButton() throws Exception {
        tapDrawerItem(loginAs("fcuser", "fc@123"), R.id.nav_rfl_summary);
        RFLSummaryActivity summary = follow(RFLSummaryActivity.class);
        // Tapping the error text brings the list up here; the reset check later needs the list
        // visible so that hiding it shows an effect.
        summary.binding.txtError.performClick();
        waitFor(() -> summary.binding.rvList.getVisibility() == View.VISIBLE);

        ErrorPopupDialog warning = openResetWarning(summary);
        // The list is compared in order, so this also fixes the order: title, message, Cancel,
        // Yes.
        assertEquals(Arrays.asList("Warning", "Reset the dates? The data shown will be cleared.", "Cancel", "Yes"), texts(warning.binding.getRoot()));
        warning.binding.btnSecondary.performClick();
        // The idle lets the dismissal finish; until then the fragment would still be found by its
        // tag.
        idleFor(100);
        assertNull(findDialog(summary, ErrorPopupDialog.class));
        assertEquals(View.VISIBLE, summary.binding.rvList.getVisibility());

        // A fresh warning is opened because Cancel dismissed the first one.
        openResetWarning(summary).binding.btnPrimary.performClick();
        idleFor(100);
        assertNull(findDialog(summary, ErrorPopupDialog.class));
        assertEquals(View.GONE, summary.binding.rvList.getVisibility());
        assertEquals(View.VISIBLE, summary.binding.txtError.getVisibility());
    }

    /** The pending-labels LabelErrorDialog on Complete: Continue scan keeps the trip, Pause pauses it. */
    @Test
    public void labelErrorDialogAnswersWithTheTappedButton() throws Exception {
        TripLabelActivity screen = openTrip(loginAs("hubuser", "hub@123"), "TRH-1005", TripLabelActivity.class);
        // Both the label info and at least one trip row must be loaded before the first action is
        // tapped.
        waitFor(() -> screen.labelInfo != null && screen.tripState.getItemCount() > 0);
        screen.binding.txtLabelOne.performClick();
        waitFor(() -> "UnloadingInProgress".equals(backend.tripStatus("TRH-1005")) && screen.binding.txtLabelTwo.getVisibility() == View.VISIBLE);

        screen.binding.txtLabelTwo.performClick();
        LabelErrorDialog pending = waitForDialog(screen, LabelErrorDialog.class);
        assertEquals("Continue scan", pending.binding.btnPrimary.getText().toString());
        pending.binding.btnPrimary.performClick();
        idleFor(100);
        assertNull(findDialog(screen, LabelErrorDialog.class));
        // Only the Pause answer sets loadingData, so it stays null here.
        assertNull(screen.tripLabelViewModel.loadingData.getValue()); // no pause was asked
        assertEquals("UnloadingInProgress", backend.tripStatus("TRH-1005"));

        screen.binding.txtLabelTwo.performClick();
        pending = waitForDialog(screen, LabelErrorDialog.class);
        assertEquals("Pause", pending.binding.btnSecondary.getText().toString());
        pending.binding.btnSecondary.performClick();
        // This is checked straight after the tap, with no idle, so the flag is already set before
        // the backend shows the trip paused.
        assertEquals(Boolean.TRUE, screen.tripLabelViewModel.loadingData.getValue());
        waitFor(() -> "UnloadingPaused".equals(backend.tripStatus("TRH-1005")));
    }

    private static ErrorPopupDialog openResetWarning(RFLSummaryActivity summary) throws Exception {
        summary.binding.actionBarHeader.secondImage.performClick();
        return waitForDialog(summary, ErrorPopupDialog.class);
    }

    private static <T> T findDialog(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        // This expects each dialog to be added with its simple class name as the tag; type.cast
        // returns null when no fragment has that tag and throws if a fragment of another type
        // holds it.
        return type.cast(screen.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    private static <T> T waitForDialog(androidx.fragment.app.FragmentActivity screen, Class<T> type) throws Exception {
        // Polling is needed because the dialog fragment is not yet in the fragment manager when
        // the tap returns.
        waitFor(() -> findDialog(screen, type) != null);
        return findDialog(screen, type);
    }
}
