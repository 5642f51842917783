/*
 * Contract for logging messages, looking up and checking sessions by a string key, recording
 * events and reporting readiness.
 */
package app.crashlytics;

import app.crashlytics.c_2;

import app.diagnostics.c0_2;

public interface CrashlyticsBridge {

    void log(String str);

    c_2 lookupSession(String str);

    boolean hasSession(String str);


    void recordEvent(String str, String str2, long j, c0_2 data);

    boolean isReady();

}
