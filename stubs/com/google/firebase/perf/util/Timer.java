// Stand-in for Firebase Performance Monitoring's Timer (firebase-perf, not served), minified
// members: c() = reset, n = start time in microseconds, a() = getDurationMicros.
package com.google.firebase.perf.util;

public class Timer {
    public long n;

    public void c() {
    }

    public long a() {
        return 0L;
    }
}
