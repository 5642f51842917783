// Stand-in for datatransport CCT's BatchedLogRequest (transport-backend-cct, not served), minified.
package j1;

public class o_2 {
}
