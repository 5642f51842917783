// Stand-in for Crashlytics' LogFileManager (firebase-crashlytics, not served), minified.
package v3;

import android.content.Context;

public class b_2 {
    public b_2(Context context, u3.u_2.b_2 directoryProvider) {
    }
}
