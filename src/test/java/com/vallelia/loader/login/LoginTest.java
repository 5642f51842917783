/*
 * Robolectric tests of the login screen, using AppTestBase helpers to open it, submit credentials
 * and read popups and dialogs. The success test checks the screen's state while the request is in
 * flight. It then checks the handoff to the trip list and that the stored access token is one the
 * test backend maps back to the user. The other tests cover the password visibility toggle, the
 * two links inside the terms text, and the refusals. Blank fields and unticked terms fail locally
 * with a popup, while a wrong password is refused with a dialog after the call returns.
 */
package com.vallelia.loader.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallelia.loader.AppTestBase;
import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.LoginActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;
import com.vallelia.loader.view.activity.WebViewActivity;

import org.junit.Test;

import app.repository.NodeRepository;

/** Jobs 2-4: the login screen. */
public class LoginTest extends AppTestBase {

    @Test
    public void loginShowsSpinnerStoresSessionAndOpensTheUsersTrips() throws Exception {
        LoginActivity login = openLogin();
        // These are checked right after submit, before the reply arrives: the spinner is showing
        // and the button is disabled so it cannot be tapped again.
        submitLogin(login, "hubuser", "hub@123", true);
        assertEquals(View.VISIBLE, login.findViewById(R.id.progressBar).getVisibility());
        assertFalse(login.findViewById(R.id.buttonLogin).isEnabled());
        NavTripListActivity list = follow(NavTripListActivity.class);
        assertTrue(login.isFinishing());
        // The stored token carries a "Bearer " prefix; stripping it gives the raw token that the
        // backend resolves to its user.
        assertEquals("hubuser", backend.sessionUser(NodeRepository.getInstance().getAccessToken().replace("Bearer ", "")));
        // The trips load after the list opens, so the test waits for a trip of this user to
        // appear.
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("TRH-1001"));
    }

    @Test
    public void eyeIconShowsAndHidesThePassword() throws Exception {
        LoginActivity login = openLogin();
        EditText password = login.findViewById(R.id.password);
        password.setText("hub@123");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.img_pwd_toggle).performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // 7 is the length of "hub@123", so revealing the password keeps the cursor at the end of
        // the text.
        assertEquals(7, password.getSelectionEnd());
        login.findViewById(R.id.img_pwd_toggle).performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() throws Exception {
        LoginActivity login = openLogin();
        // Both links live in the same checkbox text; each one is found by its visible words.
        tapLink(login.findViewById(R.id.chk_terms_conditions), login.getString(R.string.terms_conditions));
        WebViewActivity terms = follow(WebViewActivity.class);
        assertEquals(login.getString(R.string.terms_url), shadowOf(terms.binding.webView).getLastLoadedUrl());
        assertTrue(texts(terms.getWindow().getDecorView()).contains(login.getString(R.string.terms_amp_services)));
        tapLink(login.findViewById(R.id.chk_terms_conditions), login.getString(R.string.privacy_policy));
        WebViewActivity privacy = follow(WebViewActivity.class);
        assertEquals(login.getString(R.string.privacy_policy_url), shadowOf(privacy.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void emptyFieldsUntickedTermsAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = openLogin();
        // A user name of only spaces is refused as empty, so the check trims the input first.
        submitLogin(login, "  ", "hub@123", true);
        assertEquals(login.getString(R.string.user_error), popupTexts().get(0));
        submitLogin(login, "hubuser", "", true);
        assertEquals(login.getString(R.string.password_error), popupTexts().get(0));
        // The last argument false leaves the terms box unticked.
        submitLogin(login, "hubuser", "hub@123", false);
        assertEquals(login.getString(R.string.tc_pp_validation), popupTexts().get(0));
        submitLogin(login, "hubuser", "wrong", true);
        // A wrong password passes the local checks, so the refusal comes from the server's reply,
        // as a dialog, after an async wait.
        waitFor(() -> dialogTexts().contains(login.getString(R.string.invalid_login)));
        // After a refusal the button is enabled again and the screen stays open.
        assertTrue(login.findViewById(R.id.buttonLogin).isEnabled());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Taps the clickable words of a text, as a finger on that link does. */
    private static void tapLink(TextView view, String words) {
        Spanned text = (Spanned) view.getText();
        // If the words are missing, indexOf gives -1, the span lookup finds nothing and the count
        // check below fails.
        int start = text.toString().indexOf(words);
        ClickableSpan[] spans = text.getSpans(start, start + words.length(), ClickableSpan.class);
        // Exactly one clickable span must cover the words; calling its onClick runs the link's
        // handler as a tap would.
        assertEquals(1, spans.length);
        spans[0].onClick(view);
    }
}
