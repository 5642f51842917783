// Stand-in for Firebase Installations' FirebaseInstallationsException (firebase-installations,
// not served).
package installations.internal;

public class FirebaseInstallationsException extends Exception {
    public FirebaseInstallationsException(int status) {
    }
}
