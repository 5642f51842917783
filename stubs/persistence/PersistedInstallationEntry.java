// Stand-in for Firebase Installations' PersistedInstallationEntry (firebase-installations, not
// served).
package persistence;

public class PersistedInstallationEntry extends PersistedInstallation {
    public int registrationStatus;
    public String fid;
}
