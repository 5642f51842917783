package com.vallelia.loader.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.LoginActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.repository.NodeRepository;

/** Job 5 (an expired session asks for the mandatory login) and back on the mandatory login. */
public class SessionExpiryTest extends AppTestBase {

    @Test
    public void expiredStoredSessionAsksForOneLoginThenShowsTheListWithItsTrips() throws Exception {
        NavTripListActivity closed = loginAs("hubuser", "hub@123");
        waitFor(() -> texts(closed.getWindow().getDecorView()).contains("TRH-1001"));
        // The app is closed, its session ends at the backend, and it is started again.
        closed.finish();
        dropQueuedStarts();
        backend.expireSessions();
        startFromLauncher();
        NavTripListActivity list = follow(NavTripListActivity.class);
        ShadowActivity.IntentForResult asked = waitForLoginRequest(list);
        assertEquals(402, asked.requestCode);
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(login.isLoginMandatory());

        login.onBackPressed();
        waitFor(() -> dialogTexts().contains(login.getString(R.string.login_mandatory_error)));
        assertFalse(login.isFinishing());

        submitLogin(login, "hubuser", "hub@123", true);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("hubuser", backend.sessionUser(NodeRepository.getInstance().getAccessToken().replace("Bearer ", "")));
        // Both tabs got a 401 meanwhile; no second login screen was asked for.
        assertNull(nextLoginRequest(list));
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, null);
        NavTripListActivity again = backTo(list);
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("TRH-1001"));
    }

    /**
     * The list shown after the next start, as on a device: the list on top (singleTop) takes a
     * start of its class that keeps the task in onNewIntent; a start that clears the task
     * finishes it and creates a new list.
     */
    private NavTripListActivity backTo(NavTripListActivity onTop) throws Exception {
        Intent next = shadowOf(app()).peekNextStartedActivity();
        assertEquals(NavTripListActivity.class.getName(), next.getComponent().getClassName());
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            onTop.finish();
            return follow(NavTripListActivity.class);
        }
        shadowOf(app()).getNextStartedActivity();
        onTop.onNewIntent(next);
        return onTop;
    }

    /** The next login screen started for a result, or null; plain starts (without one) are passed over. */
    private static ShadowActivity.IntentForResult nextLoginRequest(Activity activity) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        while (asked != null && (asked.requestCode < 0
                || !LoginActivity.class.getName().equals(asked.intent.getComponent().getClassName()))) {
            asked = shadowOf(activity).getNextStartedActivityForResult();
        }
        return asked;
    }

    /** Waits for the login screen started for a result. */
    private static ShadowActivity.IntentForResult waitForLoginRequest(Activity activity) throws Exception {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (asked[0] = nextLoginRequest(activity)) != null);
        return asked[0];
    }
}
