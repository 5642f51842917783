// Stand-in for Crashlytics' SettingsController (firebase-crashlytics, not served), minified: a =
// context, b = request, g = arbiter, h = settings, i = app settings task source, a(int) = cached
// settings.
package b4;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public Context a;
    public c4.e_2 b;
    public u3.z g;
    public AtomicReference<c4.d_2> h;
    public AtomicReference<n2.i_2> i;

    public b_2(Context context, c4.e_2 request, w.d_2 timeProvider, f5.c_2 parser, e4.a_2 cache,
            androidx.viewpager2.widget.d_2 spiCall, u3.z arbiter) {
    }

    public c4.d_2 a(int behavior) {
        return null;
    }
}
