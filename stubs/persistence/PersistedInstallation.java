// Stand-in for Firebase Installations' PersistedInstallation store and entry
// (firebase-installations, not served).
package persistence;

public class PersistedInstallation {
    public PersistedInstallation read() {
        return null;
    }

    public void write(PersistedInstallation entry) {
    }

    public boolean isNotGenerated() {
        return false;
    }

    public boolean isRegistered() {
        return false;
    }

    public boolean isErrored() {
        return false;
    }
}
