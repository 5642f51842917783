// Stand-in for Firebase Performance Monitoring's NetworkRequestMetricBuilderUtil (firebase-perf,
// not served).
package network;

import metrics.NetworkRequestMetric;

import org.apache.http.HttpResponse;

/**
 * Every helper here does nothing or returns null, unlike firebase-perf's, which reads the
 * response.
 */
public class ConsignmentLabelResponse {
    public static void logFailure(NetworkRequestMetric metric) {
    }

    public static Long getContentLength(HttpResponse response) {
        return null;
    }

    public static String getContentType(HttpResponse response) {
        return null;
    }
}
