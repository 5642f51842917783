// Stand-in for Firebase Remote Config's ConfigFetchHandler (firebase-config, not served),
// minified: j = backoff intervals, a_3 = FetchResponse.
package com.google.firebase.remoteconfig.internal;

public class a_2 {
    public static int[] j;

    public static class a_3 {
    }
}
