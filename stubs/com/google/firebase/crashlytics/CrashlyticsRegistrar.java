// Stand-in for Crashlytics' CrashlyticsRegistrar (firebase-crashlytics, not served).
package com.google.firebase.crashlytics;

public class CrashlyticsRegistrar {
}
