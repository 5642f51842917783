/*
 * Observes the login flow for LoginActivity and opens its legal pages, with one mode value serving
 * both roles. In onChanged, mode 0 reads a network Resource from the sign-in call and any other
 * mode reads a node configuration. onClick opens the terms page for mode 2 and the privacy policy
 * otherwise. A successful sign-in with a user starts tracker.reloadAll, and an instance in another
 * mode closes the screen when the node configuration reports ready.
 */
package app.consignment;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.callback.LinkListener;
import app.model.NodeConfiguration;
import app.trip.TripGroup;

import auth.AuthResult;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.LoginActivity;

import java.util.Objects;

public final class LoginEventHandler implements Observer, LinkListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginEventHandler(LoginActivity activity, int type) {
        mode = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (mode) {
            case 0: {
                LoginActivity loginActivity = activity;
                Resource resource = (Resource) object;
                int initialValue = LoginActivity.INITIAL_VALUE;
                Objects.requireNonNull(loginActivity);
                // LOADING only shows the progress view. Every other status hides it first, and
                // statuses other than SUCCESS, ERROR and SESSION_EXPIRED end there.
                if (resource.status.equals(Resource.APIStatus.LOADING)) {
                    loginActivity.showLoading(false);
                } else {
                    loginActivity.hideLoading();
                    if (resource.status.equals(Resource.APIStatus.SUCCESS)) {
                        AuthResult authResult = (AuthResult) resource.data;
                        // A success without a user is treated as missing app permission: a toast
                        // is shown and nothing reloads.
                        if (authResult != null && authResult.getUser() != null) {
                            loginActivity.tracker.reloadAll();
                        } else {
                            Toast.makeText(loginActivity.getApplicationContext(), loginActivity.getString(R.string.user_does_not_have_app_permission), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (resource.status.equals(Resource.APIStatus.ERROR)) {
                            // A server message containing "login failed" in any letter case is
                            // replaced by the localized invalid_login text. Other error messages,
                            // like session-expired ones, are shown as received.
                            String message = resource.getMessage().toLowerCase().contains("login failed") ? loginActivity.getString(R.string.invalid_login) : resource.getMessage();
                            loginActivity.viewModel.postSimple(loginActivity.getString(R.string.label_error), message);
                        } else if (resource.status.equals(Resource.APIStatus.SESSION_EXPIRED)) {
                            String message = resource.getMessage();
                            loginActivity.viewModel.postSimple(loginActivity.getString(R.string.label_error), message);
                        }
                    }
                }
                return;
            }
        }
        LoginActivity loginActivity = activity;
        NodeConfiguration nodeConfiguration = (NodeConfiguration) object;
        int initialValue = LoginActivity.INITIAL_VALUE;
        Objects.requireNonNull(loginActivity);
        if (nodeConfiguration == null) return;
        if (!nodeConfiguration.isReady()) return;
        // The ready checks run before the lock is taken. Inside it, a mandatory login returns
        // result code -1 to the caller, otherwise the trip group is set to Forward. The activity
        // finishes in both cases.
        synchronized (loginActivity) {
            if (loginActivity.isLoginMandatory()) {
                loginActivity.setResult(-1);
            } else {
                AppServices appServices = AppServices.get(loginActivity);
                Objects.requireNonNull(appServices);
                appServices.setTripGroup(TripGroup.Forward);
            }
            loginActivity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 2: {
                LoginActivity loginActivity = activity;
                int initialValue = LoginActivity.INITIAL_VALUE;
                Objects.requireNonNull(loginActivity);
                AppServices appServices = AppServices.get(loginActivity);
                // The key names the web page to open: mode 2 gets terms and conditions, and any
                // other mode gets the privacy policy.
                String page = "WEB_VIEW_TERMS_CONDITIONS";
                appServices.openWebView(page);
                return;
            }
        }
        LoginActivity loginActivity = activity;
        int initialValue = LoginActivity.INITIAL_VALUE;
        Objects.requireNonNull(loginActivity);
        AppServices appServices = AppServices.get(loginActivity);
        String page = "WEB_VIEW_PRIVACY_POLICY";
        appServices.openWebView(page);
    }
}
