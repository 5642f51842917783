// Stand-in for datatransport CCT's LogResponse JSON reader (transport-backend-cct, not served),
// minified.
package j1;

import java.io.Reader;

public class s_2 {
    public static m a(Reader reader) {
        return new m();
    }
}
