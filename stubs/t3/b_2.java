// Stand-in for Crashlytics' AnalyticsEventReceiver (firebase-crashlytics, not served), minified.
package t3;

import android.os.Bundle;

public interface b_2 {
    void c(String name, Bundle params);
}
