/*
 * Drives the app-opening screen from two observed values. In mode 0 a Boolean load result is
 * stored on the activity. False opens a network dialog. True reads the saved user profile and
 * either starts a full reload, when an access token exists, or asks the activity to finish at
 * once. Any other mode watches node configuration and calls finishIfReady only once mode 0 has set
 * isForwardPending and the configuration reports ready, so the reload path ends the screen when
 * its data is in place.
 */
package app.consignment;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import auth.UserProfile;

import app.dialogs.NetworkDialogFragment;
import app.model.NodeConfiguration;

import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.AppOpeningActivity;

import java.util.Objects;

public final class AppOpeningObserver implements Observer {
    public final int mode;
    public final AppOpeningActivity activity;

    public AppOpeningObserver(AppOpeningActivity activity, int type) {
        mode = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (mode) {
            case 0: {
                AppOpeningActivity appOpeningActivity = activity;
                Boolean loaded = (Boolean) object;
                int defaultState = AppOpeningActivity.DEFAULT_STATE;
                Objects.requireNonNull(appOpeningActivity);
                // The assignment stores the result on the activity before branching, so both paths
                // and any later reader see the same flag.
                if (!(appOpeningActivity.isDataLoaded = loaded.booleanValue())) {
                    AppServices appServices = AppServices.get(appOpeningActivity);
                    boolean dataLoaded = appOpeningActivity.isDataLoaded;
                    Objects.requireNonNull(appServices);
                    if (!dataLoaded) {
                        try {
                            NetworkDialogFragment networkDialogFragment = new NetworkDialogFragment();
                            // Any exception while creating or showing the dialog is printed and
                            // the screen is left as it is.
                            networkDialogFragment.show(appOpeningActivity.getSupportFragmentManager(), NetworkDialogFragment.class.getSimpleName());
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                } else {
                    UserProfile userProfile = appOpeningActivity.logger.getConfig();
                    appOpeningActivity.isConfigLoaded = true;
                    // A missing profile or empty token means there is nothing to reload, so the
                    // screen may finish directly. A token defers finishing to the
                    // node-configuration branch below.
                    if (userProfile != null && !TextUtils.isEmpty(userProfile.getAccessToken())) {
                        appOpeningActivity.isForwardPending = true;
                        appOpeningActivity.logger.reloadAll();
                    } else {
                        appOpeningActivity.isForwardPending = false;
                        appOpeningActivity.finishIfReady();
                    }
                }
                return;
            }
        }
        AppOpeningActivity appOpeningActivity = activity;
        NodeConfiguration nodeConfiguration = (NodeConfiguration) object;
        if (appOpeningActivity.isForwardPending && nodeConfiguration != null && nodeConfiguration.isReady()) {
            appOpeningActivity.finishIfReady();
        }
    }
}
