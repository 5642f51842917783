// Stand-in for OkHttp 4's RealConnectionPool (not served; OkHttp 3.14's takes no TaskRunner),
// minified name.
package l7;

import java.util.concurrent.TimeUnit;

public class i_2 {
    public i_2(k7.d_2 taskRunner, int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
    }
}
