// Stand-in for Firebase Installations' FirebaseInstallations (firebase-installations, not served):
// the members TaskRunnable's registration branches use.
package installations.internal;

import java.util.Set;

import app.api.ApiClient;
import listeners.TokenListener;
import persistence.PersistedInstallation;

/**
 * Both fetch methods return null without a server call, unlike Firebase Installations, which
 * returns an updated entry or throws.
 */
public class InstallationsImpl {
    public static final Object LOCK = new Object();
    public ApiClient apiClient;
    public PersistedInstallation persistence;
    public Utils utils;
    public Set<TokenListener> fidListeners;
    public String cachedFid;

    public PersistedInstallation registerFid(PersistedInstallation entry) throws FirebaseInstallationsException {
        return null;
    }

    public PersistedInstallation fetchAuthToken(PersistedInstallation entry) throws FirebaseInstallationsException {
        return null;
    }

    public void triggerOnException(Exception exception) {
    }

    public void triggerOnStateReached(PersistedInstallation entry) {
    }

    public void doRegistrationOrRefresh(boolean forceRefresh) {
    }

    public static class Utils {
        public boolean isAuthTokenExpired(PersistedInstallation entry) {
            return false;
        }
    }
}
