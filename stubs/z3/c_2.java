// Stand-in for Crashlytics' CrashlyticsReportPersistence (firebase-crashlytics, not served),
// minified: c, d, e = report folders; e(dir, filter) = getFilesInDirectory; a(lists) = combine.
package z3;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public class c_2 {
    public File c;
    public File d;
    public File e;

    public static List<File> e(File directory, FilenameFilter filter) {
        return null;
    }

    public static List a(List[] lists) {
        return null;
    }
}
