// Stand-in for Crashlytics' CrashlyticsCore (firebase-crashlytics, not served), minified fields as
// the registrar reads them; b_2 = its log file directory provider.
package u3;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import androidx.appcompat.widget.l_2;

public class u_2 {
    public Context a;
    public z b;
    public l_2 d;
    public l_2 e;
    public o_2 f;
    public d0_2 g;
    public s3.a_2 i;
    public ExecutorService j;
    public f k;
    public r3.a_2 l;

    public u_2(j3.c_2 app, d0_2 idManager, r3.b_2 nativeComponent, z arbiter, q3.a_2 breadcrumbSource,
            q3.a_2 analyticsEventLogger, ExecutorService crashHandlerExecutor) {
    }

    public static class b_2 {
        public b_2(e4.a_2 fileStore) {
        }
    }
}
