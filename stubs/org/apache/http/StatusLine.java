// Stand-in for Apache HttpCore's StatusLine (httpcore, not served).
package org.apache.http;

public interface StatusLine {
    int getStatusCode();
}
