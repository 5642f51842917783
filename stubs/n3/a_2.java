// Stand-in for Firebase Analytics' AnalyticsConnector (firebase-analytics, not served), minified:
// e = logEvent.
package n3;

import android.os.Bundle;

public interface a_2 {
    void e(String origin, String name, Bundle params);
}
