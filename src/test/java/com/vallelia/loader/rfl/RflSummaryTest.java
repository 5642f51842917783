package com.vallelia.loader.rfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.ArticleInfoActivity;
import com.vallelia.loader.view.activity.RFLContainerListActivity;
import com.vallelia.loader.view.activity.RFLSummaryActivity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import adapter.RflSummaryAdapter;
import adapter.TripContainerAdapter;
import app.dialogs.DatePickerDialogFragment;
import app.ui.actions.BottomPopupHelper;
import backend.BackendServer;

/**
 * Jobs 23-25: the RFL summary of the last seven days (per destination FC), an FC's paged
 * containers and a container's articles, reached by an FC user (label status and return enabled)
 * through the drawer.
 */
public class RflSummaryTest extends AppTestBase {

    private RFLSummaryActivity openSummary() throws Exception {
        tapDrawerItem(loginAs("fcuser", "fc@123"), R.id.nav_rfl_summary);
        return follow(RFLSummaryActivity.class);
    }

    private static RFLSummaryActivity load(RFLSummaryActivity summary) throws Exception {
        summary.binding.txtError.performClick();
        waitFor(() -> summary.binding.rvList.getVisibility() == View.VISIBLE || summary.binding.txtContinue.getVisibility() == View.VISIBLE);
        return summary;
    }

    private static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
        return list;
    }

    private RFLContainerListActivity openContainers(RFLSummaryActivity summary, int row) throws Exception {
        RecyclerView list = laidOut(summary.binding.rvList, 1920);
        ((RflSummaryAdapter.RflSummaryHolder) list.findViewHolderForAdapterPosition(row)).binding.toteCard.performClick();
        RFLContainerListActivity containers = follow(RFLContainerListActivity.class);
        waitFor(() -> containers.loadViewModel.labelDetail != null);
        return containers;
    }

    private ArticleInfoActivity openArticles(RFLContainerListActivity containers, int row) throws Exception {
        RecyclerView list = laidOut(containers.binding.recyclerList, 1920);
        ((TripContainerAdapter.ContainerListHolder) list.findViewHolderForAdapterPosition(row)).binding.imgIcon.performClick();
        ArticleInfoActivity articles = follow(ArticleInfoActivity.class);
        waitFor(() -> articles.articleViewModel != null || articles.binding.textOne.length() > 0);
        return articles;
    }

    /** Job 23: the ready-for-loading containers of the last seven days, counted per FC. */
    @Test
    public void summaryCountsReadyContainersPerFc() throws Exception {
        RFLSummaryActivity summary = openSummary();
        String today = String.format("%1$td-%1$tm-%1$tY", Calendar.getInstance());
        String weekAgo = String.format("%1$td-%1$tm-%1$tY", LocalDate.now().minusDays(6));
        assertEquals(Arrays.asList("RFL summary", "From date", weekAgo, "To date", today, "Get summary"), texts(summary.binding.getRoot()));

        load(summary);
        // The seed holds FC01's containers CNT-4001/4002 for FC02 and CNT-4003 for FC03.
        assertEquals(Arrays.asList("RFL: 2", "FC: FC02", "RFL: 1", "FC: FC03"), texts(laidOut(summary.binding.rvList, 1920)));
        assertEquals("ReadyForLoading", backend.containerStatus("C-4003"));
    }

    /** Job 24: an FC's containers come a page (20) at a time; scrolling to the end loads the next. */
    @Test
    public void containerListLoadsTheNextPageOnScroll() throws Exception {
        addReadyContainersForFc02(22);
        RFLContainerListActivity containers = openContainers(load(openSummary()), 0);
        String week = String.format("From %1$td-%1$tm-%1$tY to %2$td-%2$tm-%2$tY", LocalDate.now().minusDays(6), LocalDate.now());
        assertEquals(Arrays.asList("RFL containers: FC02", week), texts(containers.binding.getRoot()).subList(0, 2));
        TripContainerAdapter adapter = containers.adapter;
        assertEquals(20, adapter.count);
        assertTrue(!adapter.hasFooter);

        laidOut(containers.binding.recyclerList, 400).scrollBy(0, 100000);
        waitFor(() -> adapter.count == 24);
        assertEquals(2, containers.loadViewModel.labelLevel);
        assertTrue(adapter.hasFooter);
        List<String> rows = texts(laidOut(containers.binding.recyclerList, 8000));
        assertEquals("Tote CNT-5022", rows.get(23));
        assertEquals("No more containers", rows.get(24));
    }

    /** Job 25: a container's articles, from its info icon in the container list; none: a message. */
    @Test
    public void containerShowsItsArticles() throws Exception {
        RFLContainerListActivity containers = openContainers(load(openSummary()), 0);
        ArticleInfoActivity articles = openArticles(containers, 0);
        assertEquals(Arrays.asList("Article details", "Tote CNT-4001", "Desk lamp", "Quantity: 2"),
                texts(laidOut(articles.binding.recyclerView, 1920).getRootView()));

        articles.onBackPressed();
        assertTrue(articles.isFinishing());
        ArticleInfoActivity empty = openArticles(containers, 1);
        assertEquals(Arrays.asList("Article details", "No articles found for Hu CNT-4002."), texts(empty.binding.getRoot()));
    }

    /**
     * Rules: a range over seven days, or a from date after the to date, is refused with a bottom
     * message and nothing is asked; a range without containers shows the no-data message.
     */
    @Test
    public void rangeAndEmptyResultRules() throws Exception {
        RFLSummaryActivity summary = openSummary();
        LocalDate start = LocalDate.now().minusDays(20);
        pickDate(summary, R.id.from_container, start);
        summary.binding.txtError.performClick();
        idleFor(100);
        assertEquals("The dates span 21 days; pick at most 7.", texts(BottomPopupHelper.bottomPopup.getContentView()).get(0));
        assertNull(summary.loadViewModel.consignmentRequest.getValue());

        pickDate(summary, R.id.from_container, LocalDate.now().plusDays(1)); // one day after the to date
        summary.binding.txtError.performClick();
        idleFor(100);
        assertEquals("The from date must not be after the to date (at most 7 days).", texts(BottomPopupHelper.bottomPopup.getContentView()).get(0));
        assertNull(summary.loadViewModel.consignmentRequest.getValue());

        pickDate(summary, R.id.from_container, start);
        pickDate(summary, R.id.to_container, null); // the end picker caps the range at start + 6
        load(summary);
        assertEquals(Arrays.asList("Nothing found for the chosen dates."), texts(summary.binding.txtContinue));
    }

    /** Opens the from/to date picker and confirms the given date (null: the one it offers). */
    private static void pickDate(RFLSummaryActivity summary, int containerId, LocalDate date) {
        summary.binding.dateFilter.findViewById(containerId).performClick();
        idleFor(100);
        DatePickerDialogFragment picker = (DatePickerDialogFragment) summary.getSupportFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.class.getSimpleName());
        if (date != null) {
            picker.binding.datePicker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        }
        picker.binding.okButton.performClick();
        idleFor(100);
    }

    /** Restarts the backend (same port) with n more ready containers CNT-5001.. at FC01 for FC02. */
    private void addReadyContainersForFc02(int n) throws Exception {
        JsonObject seed = backend.state();
        JsonArray all = seed.getAsJsonArray("containers");
        JsonObject model = null;
        for (int i = 0; i < all.size(); i++) {
            if ("CNT-4001".equals(all.get(i).getAsJsonObject().get("labelId").getAsString())) {
                model = all.get(i).getAsJsonObject();
            }
        }
        for (int i = 1; i <= n; i++) {
            JsonObject c = model.deepCopy();
            String id = String.format("CNT-5%03d", i);
            c.addProperty("packageId", id);
            c.addProperty("labelId", id);
            c.addProperty("containerId", "C-" + id.substring(4));
            c.addProperty("createdTime", LocalDate.now() + "T07:00:00.000");
            all.add(c);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port, file);
    }
}
