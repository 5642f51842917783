// Stand-in for Crashlytics' FileStore (firebase-crashlytics, not served), minified.
package e4;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}
