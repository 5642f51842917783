package com.vallelia.loader.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.LoginActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import app.repository.NodeRepository;

/** Job 5 (a 401 on a later call asks for the mandatory login) and back on the mandatory login. */
public class SessionExpiryTest extends AppTestBase {

    @Test
    public void expiredSessionAsksForMandatoryLoginThenReturnsToTheList() throws Exception {
        NavTripListActivity list = loginAs("hubuser", "hub@123");
        idleFor(1000);
        backend.expireSessions();
        list.findViewById(R.id.img_refresh).performClick();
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
        shadowOf(list).receiveResult(asked.intent, Activity.RESULT_OK, null);
        NavTripListActivity again = follow(NavTripListActivity.class);
        waitFor(() -> texts(again.getWindow().getDecorView()).contains("TRH-1001"));
    }

    /** Waits for the login screen started for a result; plain starts (without one) are passed over. */
    private static ShadowActivity.IntentForResult waitForLoginRequest(Activity activity) throws Exception {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            asked[0] = shadowOf(activity).getNextStartedActivityForResult();
            while (asked[0] != null && (asked[0].requestCode < 0
                    || !LoginActivity.class.getName().equals(asked[0].intent.getComponent().getClassName()))) {
                asked[0] = shadowOf(activity).getNextStartedActivityForResult();
            }
            return asked[0] != null;
        });
        return asked[0];
    }
}
