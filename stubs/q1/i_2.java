// Stand-in for a Crashlytics deferred-handler lambda that records a session
// (firebase-crashlytics, not served), minified name.
package q1;

import app.diagnostics.c0_2;

public class i_2 implements m4.a_2.a_3 {
    public i_2(String sessionId, String generator, long startedAt, c0_2 data) {
    }

    @Override
    public void e(m4.b_2 provider) {
    }
}
