// Stand-in for a Crashlytics session file filter (firebase-crashlytics, not served), minified.
package z3;

import java.io.File;
import java.io.FilenameFilter;

public class b_2 implements FilenameFilter {
    public b_2(String sessionId) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
