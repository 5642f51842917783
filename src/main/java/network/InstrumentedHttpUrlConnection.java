/*
 * Wraps an HttpURLConnection so that calls passed through to it also record the request's start
 * time, method, response code, content type and length into one NetworkRequestMetric. The first
 * connect or response-side call stamps the start time once, and connectStartTime and
 * responseStartTime start at -1 and serve as set-once flags shared by all methods. Bodies are
 * handed back wrapped in InstrumentedInputStream or InstrumentedOutputStream with the same metric
 * and timer. When the connection throws IOException, the timer.a() value is stored as the
 * completion time, the metric is passed to ConsignmentLabelResponse.logFailure, and the exception
 * is rethrown.
 */
package network;

import app.util2.ReportManager;
import com.google.firebase.perf.util.Timer;
import metrics.NetworkRequestMetric;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.security.Permission;
import java.util.Objects;

/**
 * Delegates to an HttpURLConnection and captures metrics about the underlying network call.
 */
public class InstrumentedHttpUrlConnection {

  public static final ReportManager reportManager = ReportManager.getInstance();
  public final HttpURLConnection connection;
  public final NetworkRequestMetric metric;
  public final Timer timer;
  /**
   * -1 means no start has been taken yet; connect and recordRequestStart both test and set it, so
   * the start is recorded at most once.
   */
  public long connectStartTime = -1L;
  /**
   * Set by whichever of getResponseCode or getResponseMessage runs first; later calls leave the
   * initiated time unchanged.
   */
  public long responseStartTime = -1L;

  /**
   * Creates an instrumented HttpUrlConnection which monitors http protocol events and logs them
   * into the metric provided.
   *
   * @param connection HttpUrlConnection to be instrumented
   * @param timer Timer used to measure the request
   * @param metric Metric which captures information about the http request/response
   */
  public InstrumentedHttpUrlConnection(
      final HttpURLConnection connection,
      final Timer timer,
      final NetworkRequestMetric metric) {
    this.connection = connection;
    this.metric = metric;
    this.timer = timer;
    // The URL is recorded at construction, so a null connection or a null URL fails here with
    // NullPointerException.
    this.metric.setUrl(this.connection.getURL().toString());
  }

  public void connect() throws IOException {
    if (connectStartTime == -1L) {
      // The start is stamped only on the first connect; a repeated connect still reaches the
      // connection but keeps the first stamp.
      timer.c();
      this.connectStartTime = timer.n;
      metric.setRequestStartTime(this.connectStartTime);
    }
    try {
      connection.connect();
    } catch (IOException e) {
      metric.setTimeToRequestCompleted(timer.a());

      ConsignmentLabelResponse.logFailure(metric);
      throw e;
    }
  }

  @Override
  public boolean equals(final Object object) {
    return connection.equals(object);
  }

  public Object getContent() throws IOException {
    // Runs first so the start time and method are in the metric before any response data is
    // recorded.
    recordRequestStart();
    metric.setHttpResponseCode(connection.getResponseCode());
    Object content;
    try {
      content = connection.getContent();
    } catch (IOException e) {
      metric.setTimeToRequestCompleted(timer.a());

      ConsignmentLabelResponse.logFailure(metric);
      throw e;
    }
    // A stream body is wrapped with the same metric and timer instead of completing the metric
    // here; any other content completes it at once with type, length and the timer.a() value.
    if (content instanceof InputStream) {
      metric.setResponseContentType(connection.getContentType());
      content = new InstrumentedInputStream(
          (InputStream) content,
          metric,
          timer);
    } else {
      metric.setResponseContentType(connection.getContentType());
      metric.setResponseContentLength(connection.getContentLength());
      metric.setTimeToRequestCompleted(timer.a());
      metric.complete();
    }
    return content;
  }

  /**
   * Same flow as getContent(), passing the requested classes through to the connection.
   */
  public Object getContent(
      final Class[] classes) throws IOException {
    recordRequestStart();
    metric.setHttpResponseCode(connection.getResponseCode());
    Object content;
    try {
      content = connection.getContent(classes);
    } catch (IOException e) {
      metric.setTimeToRequestCompleted(timer.a());

      ConsignmentLabelResponse.logFailure(metric);
      throw e;
    }
    if (content instanceof InputStream) {
      metric.setResponseContentType(connection.getContentType());
      content = new InstrumentedInputStream(
          (InputStream) content,
          metric,
          timer);
    } else {
      metric.setResponseContentType(connection.getContentType());
      metric.setResponseContentLength(connection.getContentLength());
      metric.setTimeToRequestCompleted(timer.a());
      metric.complete();
    }
    return content;
  }

  public InputStream getErrorStream() {
    recordRequestStart();
    // A failure to read the response code is caught and not rethrown, so the error stream is still
    // fetched.
    try {
      metric.setHttpResponseCode(connection.getResponseCode());
    } catch (IOException e) {
      ReportManager manager = InstrumentedHttpUrlConnection.reportManager;
      if (manager.enabled) {
        Objects.requireNonNull(manager.collectionUtils);
      }
    }
    final InputStream in = connection.getErrorStream();
    // A null error stream is returned as is, without a wrapper.
    if (in != null) {
      return new InstrumentedInputStream(in, metric, timer);
    }
    return in;
  }

  public boolean isDoOutput() {
    return connection.getDoOutput();
  }

  public InputStream getInputStream() throws IOException {
    recordRequestStart();
    metric.setHttpResponseCode(connection.getResponseCode());
    // Code and content type are recorded before the stream is requested, so they reach the metric
    // even when getInputStream throws.
    metric.setResponseContentType(connection.getContentType());
    try {
      InputStream in = connection.getInputStream();
      return new InstrumentedInputStream(in, metric, timer);
    } catch (IOException e) {
      metric.setTimeToRequestCompleted(timer.a());

      ConsignmentLabelResponse.logFailure(metric);
      throw e;
    }
  }

  /**
   * No start time or method is recorded here; that happens on the first connect or response-side
   * call.
   */
  public OutputStream getOutputStream() throws IOException {
    try {
      OutputStream out = connection.getOutputStream();
      return new InstrumentedOutputStream(out, metric, timer);
    } catch (IOException e) {
      metric.setTimeToRequestCompleted(timer.a());

      ConsignmentLabelResponse.logFailure(metric);
      throw e;
    }
  }

  public Permission getPermission() throws IOException {
    try {
      return connection.getPermission();
    } catch (IOException e) {
      metric.setTimeToRequestCompleted(timer.a());

      ConsignmentLabelResponse.logFailure(metric);
      throw e;
    }
  }

  public String getRequestMethod() {
    return connection.getRequestMethod();
  }

  public int getResponseCode() throws IOException {
    recordRequestStart();
    // Shares responseStartTime with getResponseMessage, so whichever call comes first fixes the
    // initiated time.
    if (responseStartTime == -1L) {
      responseStartTime = timer.a();
      metric.setTimeToResponseInitiated(responseStartTime);
    }
    try {
      int results = connection.getResponseCode();
      metric.setHttpResponseCode(results);
      return results;
    } catch (IOException e) {
      metric.setTimeToRequestCompleted(timer.a());

      ConsignmentLabelResponse.logFailure(metric);
      throw e;
    }
  }

  public String getResponseMessage() throws IOException {
    recordRequestStart();
    if (responseStartTime == -1L) {
      responseStartTime = timer.a();
      metric.setTimeToResponseInitiated(responseStartTime);
    }
    try {
      String results = connection.getResponseMessage();
      metric.setHttpResponseCode(connection.getResponseCode());
      return results;
    } catch (IOException e) {
      metric.setTimeToRequestCompleted(timer.a());

      ConsignmentLabelResponse.logFailure(metric);
      throw e;
    }
  }

  @Override
  public int hashCode() {
    return connection.hashCode();
  }

  @Override
  public String toString() {
    return connection.toString();
  }

  /**
   * Records the request start time once and sets the http method, falling back to POST or GET
   * depending on whether the connection does output.
   */
  public final void recordRequestStart() {
    if (connectStartTime == -1L) {
      timer.c();
      connectStartTime = timer.n;
      metric.setRequestStartTime(connectStartTime);
    }

    // A null method falls back on the output flag: with doOutput true and no method set, the
    // metric gets POST, otherwise GET.
    final String method = getRequestMethod();
    if (method != null) {
      metric.setHttpMethod(method);
    } else if (isDoOutput()) {
      metric.setHttpMethod("POST");
    } else {
      metric.setHttpMethod("GET");
    }
  }
}
