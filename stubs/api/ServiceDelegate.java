// Stand-in for the measurement SDK interface that Firebase Analytics forwards to
// (play-services-measurement-api, not served).
package api;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface ServiceDelegate {
    void begin(String name);

    long getTimestamp();

    Map<String, Object> fetch(String origin, String name, boolean includeInternal);

    void delete(String name);

    int count(String name);

    String getAppId();

    String getOrigin();

    String getInstanceId();

    String getSessionId();

    void setParams(Bundle params);

    void send(String origin, String name, Bundle params);

    void publish(String origin, String name, Bundle params);

    List<Bundle> getBundles(String origin, String name);
}
