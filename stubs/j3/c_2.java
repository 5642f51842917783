// Stand-in for Firebase Common's FirebaseApp as the Crashlytics factory reads it (firebase-common,
// not served), minified: a() = checkNotDeleted, a = context, c.b = options' application id.
package j3;

import android.content.Context;

public class c_2 {
    public Context a;
    public Options c;

    public void a() {
    }

    public static class Options {
        public String b;
    }
}
