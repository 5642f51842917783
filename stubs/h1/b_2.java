// Stand-in for datatransport's Encoding (transport-api, not served), minified.
package h1;

public class b_2 {
}
