// Stand-in for Apache HttpCore's HttpResponse (httpcore, not served).
package org.apache.http;

public interface HttpResponse {
    StatusLine getStatusLine();
}
