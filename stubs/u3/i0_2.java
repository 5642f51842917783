// Stand-in for Crashlytics' SessionReportingCoordinator (firebase-crashlytics, not served),
// minified: b = report store, b(...) = create.
package u3;

import android.content.Context;

public class i0_2 {
    public z3.c_2 b;

    public static i0_2 b(Context context, d0_2 idManager, e4.a_2 fileStore, a_2 appData, v3.b_2 logFileManager,
            androidx.viewpager2.widget.d_2 userMetadata, d4.a_2 stackTraceTrimmer, b4.b_2 settings) {
        return null;
    }
}
