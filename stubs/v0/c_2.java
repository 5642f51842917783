// Stand-in for a Crashlytics deferred-handler lambda that writes a log line (firebase-crashlytics,
// not served), minified name.
package v0;

public class c_2 implements m4.a_2.a_3 {
    public c_2(String message) {
    }

    @Override
    public void e(m4.b_2 provider) {
    }
}
