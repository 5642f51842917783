package com.vallelia.loader.consignment;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.NormalTripListActivity;

import java.util.ArrayList;
import java.util.List;

import app.repository.NodeRepository;

/** Shared steps of the consignment screen tests. */
public abstract class ConsignmentTestBase extends AppTestBase {

    /**
     * Logs in and opens the return trip list from the drawer. The finished splash screen, never
     * destroyed under Robolectric, still answers the node configuration with a second forward
     * list: that start is let through and dropped first.
     */
    protected NormalTripListActivity returnTrips(String user, String password) throws Exception {
        NavTripListActivity forward = loginAs(user, password);
        waitFor(() -> NodeRepository.getInstance().isNodeConfigured());
        idleFor(200);
        while (shadowOf(app()).getNextStartedActivity() != null) {
            idleFor(10);
        }
        tapDrawerItem(forward, R.id.nav_return);
        return follow(NormalTripListActivity.class);
    }

    /** Every view of the type under the root, in view order. */
    protected static <T> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
