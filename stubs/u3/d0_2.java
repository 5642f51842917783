// Stand-in for Crashlytics' IdManager (firebase-crashlytics, not served), minified: d =
// getCrashlyticsInstallId, e = removeForwardSlashesIn.
package u3;

import android.content.Context;

public class d0_2 {
    public d0_2(Context context, String packageName, n4.d_2 installations, z arbiter) {
    }

    public String d() {
        return null;
    }

    public String e(String value) {
        return value;
    }
}
