// Stand-in for Firebase Performance Monitoring's NetworkRequestMetricBuilder (firebase-perf, not
// served).
package metrics;

/**
 * Calls record nothing here, unlike Firebase Performance, which builds and sends the metric.
 */
public class NetworkRequestMetric {
    public void setUrl(String url) {
    }

    public void setHttpMethod(String method) {
    }

    public void setRequestStartTime(long time) {
    }

    public void setTimeToResponseInitiated(long time) {
    }

    public void setTimeToRequestCompleted(long time) {
    }

    public void setHttpResponseCode(int code) {
    }

    public void setResponseContentType(String contentType) {
    }

    public void setResponseContentLength(long length) {
    }

    public void complete() {
    }
}
