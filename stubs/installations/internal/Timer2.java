// Stand-in for Firebase Installations' FirebaseInstallationsApi as Perf's module injects it
// (firebase-installations, not served).
package installations.internal;

public class Timer2 {
}
