// Stand-in for datatransport's CctTransportBackend (transport-backend-cct, not served), minified:
// a = data encoder, g = read timeout; a_2 = HttpRequest (url, body, api key), b_2 = HttpResponse.
package app.dispatch;

import java.net.URL;

public class c_2 {
    public g4.a_2 a;
    public int g;

    public static class a_2 {
        public URL a;
        public j1.o_2 b;
        public String c;
    }

    public static class b_2 {
        public b_2(int code, URL redirectUrl, long nextRequestWaitMillis) {
        }
    }
}
