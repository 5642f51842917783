// Stand-in for Apache HttpClient's ResponseHandler (httpclient, not served).
package org.apache.http.client;

import java.io.IOException;

import org.apache.http.HttpResponse;

public interface ResponseHandler<T> {
    T handleResponse(HttpResponse response) throws IOException;
}
