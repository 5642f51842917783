// Stand-in for Firebase Installations' FirebaseInstallationsApi (firebase-installations, not
// served), minified.
package n4;

public interface d_2 {
}
