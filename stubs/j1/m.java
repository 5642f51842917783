// Stand-in for datatransport CCT's LogResponse (transport-backend-cct, not served), minified: a =
// next request wait millis.
package j1;

public class m {
    public long a;
}
