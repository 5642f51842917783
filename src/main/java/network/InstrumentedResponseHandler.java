/*
 * Wraps an Apache ResponseHandler so the metric is finished before the wrapped handler sees the
 * response. handleResponse stores the timer.a() value as the completion time, records the status
 * code and the content length and type read by ConsignmentLabelResponse helpers, completes the
 * metric, then delegates.
 */
package network;

import com.google.firebase.perf.util.Timer;
import metrics.NetworkRequestMetric;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class InstrumentedResponseHandler<T> implements ResponseHandler<T> {


  public final ResponseHandler<? extends T> delegate;
  public final Timer timer;
  public final NetworkRequestMetric metric;

  public InstrumentedResponseHandler(
      final ResponseHandler<? extends T> delegate,
      final Timer timer,
      final NetworkRequestMetric metric) {

    this.delegate = delegate;
    this.timer = timer;
    this.metric = metric;
  }

  @Override
  public T handleResponse(final HttpResponse response) throws IOException {
    metric.setTimeToRequestCompleted(timer.a());
    metric.setHttpResponseCode(response.getStatusLine().getStatusCode());

    Long contentLength = ConsignmentLabelResponse.getContentLength(response);
    // A null length or type leaves that field of the metric unset.
    if (contentLength != null) {
      metric.setResponseContentLength(contentLength);
    }

    String contentType = ConsignmentLabelResponse.getContentType(response);
    if (contentType != null) {
      metric.setResponseContentType(contentType);
    }
    // The metric is completed before delegation, so an exception from the delegate cannot stop it
    // from being completed.
    metric.complete();
    return delegate.handleResponse(response);
  }
}
