// Stand-in for Crashlytics' CommonUtils (firebase-crashlytics, not served), minified: e =
// getMappingFileId, l = sha1, g = getSharedPrefs, c = getBooleanResourceValue.
package u3;

import android.content.Context;
import android.content.SharedPreferences;

public class e_2 {
    public static String e(Context context) {
        return null;
    }

    public static String l(String value) {
        return null;
    }

    public static SharedPreferences g(Context context) {
        return null;
    }

    public static boolean c(Context context, String key, boolean defaultValue) {
        return defaultValue;
    }
}
