// Stand-in for Crashlytics' AnalyticsEventLogger (firebase-crashlytics, not served), minified.
package s3;

import android.os.Bundle;

public interface a_2 {
    void f(String name, Bundle params);
}
