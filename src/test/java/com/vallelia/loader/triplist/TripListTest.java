/*
 * Tests the trip list's tabs, date filter and search. trips() reads the trip ids a tab's adapter
 * holds, and waitForTrips polls until the expected ids are present and the excluded ones absent.
 * On timeout it rethrows with the tab's actual ids. The node type decides the tabs: the hub user
 * gets inbound and outbound, the FC user gets FTL and shuttle. Each opens a separate return list
 * from the drawer.
 */
package com.vallelia.loader.triplist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseTripListActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.NormalTripListActivity;
import com.vallelia.loader.view.customview.ViewTripList;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.dialogs.DatePickerDialogFragment;

/** Jobs 6-8 of the trip list: tabs per node type and group, dates and search. */
public class TripListTest extends AppTestBase {

    static List<String> tabs(BaseTripListActivity list) {
        TabLayout tabs = list.findViewById(R.id.tab_layout);
        List<String> out = new ArrayList<>();
        // Tab titles in order; String.valueOf turns a tab with no text into "null".
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    /** Trip ids the tab's list shows (empty until its first load came back). */
    static List<String> trips(BaseTripListActivity list, int tab) {
        // The page, its adapter or the adapter's page can each be null before the first load
        // returns, and the loop condition then gives an empty list.
        ViewTripList page = list.tripListBinding.pages.get(tab);
        List<String> out = new ArrayList<>();
        // Reads only the first count activities of the loaded page, the number the adapter shows.
        for (int i = 0; page != null && page.adapter != null && page.adapter.page != null && i < page.adapter.count; i++) {
            out.add(page.adapter.page.getLoadActivities().get(i).getLoadTripId());
        }
        return out;
    }

    /** Waits until the tab lists the trips (and not the others). */
    static void waitForTrips(BaseTripListActivity list, int tab, List<String> listed, String... notListed) throws Exception {
        try {
            // With no excluded ids, the anyMatch part is always false, so only containsAll
            // decides.
            waitFor(() -> trips(list, tab).containsAll(listed) && !trips(list, tab).stream().anyMatch(Arrays.asList(notListed)::contains));
        } catch (AssertionError e) {
            // Replaces the bare timeout error with the ids the tab actually lists.
            throw new AssertionError("tab " + tab + " lists " + trips(list, tab) + ", expected " + listed + " without " + Arrays.asList(notListed));
        }
    }

    @Test
    public void tabsListTheTripsOfTheNodeTypeAndGroup() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        assertEquals(Arrays.asList(list.getString(R.string.title_inbound), list.getString(R.string.title_outbound)), tabs(list));
        // Inbound: open inbound statuses only (TRH-1006 is UnloadingComplete).
        waitForTrips(list, 0, Arrays.asList("TRH-1004", "TRH-1005", "TRH-1007"), "TRH-1006", "TRH-1001");
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Moving the pager to page 1 switches the view model's selected filter to Outbound.
        assertEquals("Outbound", list.getMainViewModel().selectedFilter.getValue().getTripListType());
        // Outbound: TRH-1002 is a fluid trip (the hub user has no fluid loading), TRH-1008 a return trip.
        waitForTrips(list, 1, Arrays.asList("TRH-1001", "TRH-1003"), "TRH-1002", "TRH-1008", "TRH-1004");
        // The outbound trip is also shown on screen, not only held by the adapter.
        assertTrue(texts(list.getWindow().getDecorView()).contains("TRH-1001"));

        tapDrawerItem(list, R.id.nav_return);
        NormalTripListActivity ret = follow(NormalTripListActivity.class);
        // The hub user's return list has a single to-FC tab that lists the return trip only.
        assertEquals(Arrays.asList(ret.getString(R.string.title_to_fc)), tabs(ret));
        waitForTrips(ret, 0, Arrays.asList("TRH-1008"), "TRH-1001");
    }

    @Test
    public void fcNodeGetsFtlAndShuttleTabsAndGroupedReturnTrips() throws Exception {
        NavTripListActivity list = loginAs("fcuser", "fc@123");
        assertEquals(Arrays.asList(list.getString(R.string.title_ftl), list.getString(R.string.title_shuttle)), tabs(list));
        // The FC user has fluid loading, so the fluid trip TRF-3002 is listed too.
        waitForTrips(list, 0, Arrays.asList("TRF-3001", "TRF-3002"));
        ((ViewPager) list.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The shuttle tab has no trips, so it shows the no-item message.
        waitFor(() -> texts(list.tripListBinding.pages.get(1)).contains(list.getString(R.string.no_item_error_message)));

        tapDrawerItem(list, R.id.nav_return);
        NormalTripListActivity ret = follow(NormalTripListActivity.class);
        assertEquals(Arrays.asList(ret.getString(R.string.title_from_hub)), tabs(ret));
        // The two return trips of one vehicle come under their parent trip.
        waitForTrips(ret, 0, Arrays.asList("PTR-3000"), "TRF-3003", "TRF-3004");
    }

    static DatePickerDialogFragment pickerDialog(BaseTripListActivity list) {
        return (DatePickerDialogFragment) list.getSupportFragmentManager().findFragmentByTag("DatePickerDialogFragment");
    }

    @Test
    public void fromDateReloadsTheTabAndLimitsTheToDate() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        waitForTrips(list, 0, Arrays.asList("TRH-1004", "TRH-1005", "TRH-1007"));
        Calendar today = Calendar.getInstance();
        // Same day-month-year pattern as the date label on screen, so the two can be compared as
        // text.
        String todayText = new SimpleDateFormat("dd-MM-yyyy").format(today.getTime());

        list.findViewById(R.id.from_container).performClick();
        // The pause lets the picker dialog fragment attach before its binding is read.
        idleFor(100);
        // Calendar and DatePicker both count months from zero, so the values pass straight
        // through.
        pickerDialog(list).binding.datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        pickerDialog(list).binding.okButton.performClick();
        // TRH-1007 was planned yesterday.
        waitForTrips(list, 0, Arrays.asList("TRH-1004", "TRH-1005"), "TRH-1007");
        assertEquals(todayText, ((TextView) list.findViewById(R.id.txt_from_date_value)).getText().toString());

        // The end date may lie from the start day up to now (at most the 7-day interval).
        list.findViewById(R.id.to_container).performClick();
        idleFor(100);
        DatePicker picker = pickerDialog(list).binding.datePicker;
        // Choosing a from date sets the to picker's minimum to that date.
        assertEquals(todayText, new SimpleDateFormat("dd-MM-yyyy").format(new Date(picker.getMinDate())));
        // The maximum is not later than now and not before the minimum.
        assertTrue(picker.getMaxDate() <= System.currentTimeMillis() && picker.getMaxDate() >= picker.getMinDate());
    }

    @Test
    public void searchFiltersTheTabOrSaysNothingMatched() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        waitForTrips(list, 0, Arrays.asList("TRH-1004", "TRH-1005", "TRH-1007"));
        EditText search = list.findViewById(R.id.edt_search);
        // Vehicle number MH02CD1005.
        search.setText("cd1005");
        waitForTrips(list, 0, Arrays.asList("TRH-1005"), "TRH-1004", "TRH-1007");
        // The close icon is shown only while the search holds text.
        assertTrue(list.findViewById(R.id.img_search_close).isShown());

        search.setText("zz9");
        // With no match, the page shows the empty-result message together with the query.
        waitFor(() -> texts(list.tripListBinding.pages.get(0)).containsAll(Arrays.asList(list.getString(R.string.search_empty_result), "zz9")));

        // Clearing the search shows the whole tab again.
        list.findViewById(R.id.img_search_close).performClick();
        // The close icon clears the query and hides itself, and the tab then lists all its trips
        // again.
        assertEquals("", search.getText().toString());
        assertFalse(list.findViewById(R.id.img_search_close).isShown());
        waitForTrips(list, 0, Arrays.asList("TRH-1004", "TRH-1005", "TRH-1007"));
    }
}
