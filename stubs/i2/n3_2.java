// Stand-in for the Google Analytics measurement ContentProvider flag store
// (play-services-measurement, not served), minified: a = resolver, b = uri, h = projection.
package i2;

import android.content.ContentResolver;
import android.net.Uri;

public class n3_2 {
    public static String[] h;
    public ContentResolver a;
    public Uri b;
}
