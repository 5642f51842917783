// Stand-in for Crashlytics' CrashlyticsController (firebase-crashlytics, not served), minified: d
// = background worker, j = native component, n = crash handler.
package u3;

import android.content.Context;

import androidx.appcompat.widget.l_2;

public class o_2 {
    public f d;
    public r3.a_2 j;
    public y_2 n;

    public o_2(Context context, f worker, d0_2 idManager, z arbiter, e4.a_2 fileStore, l_2 crashMarker,
            a_2 appData, androidx.viewpager2.widget.d_2 userMetadata, v3.b_2 logFileManager,
            u_2.b_2 logDirectory, i0_2 reportingCoordinator, r3.a_2 nativeComponent, s3.a_2 analyticsLogger) {
    }
}
