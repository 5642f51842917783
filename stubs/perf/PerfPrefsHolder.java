// Stand-in for Firebase Performance Monitoring's DeviceCacheManager (firebase-perf, not served).
package perf;

import android.content.SharedPreferences;

public class PerfPrefsHolder {
    public SharedPreferences preferences;
}
