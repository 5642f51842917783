package app.api;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * A Retrofit response read with field syntax: body (also data) and errorBody, with the raw
 * OkHttp response behind it.
 */
public class ApiResponse<T> {
    public final T body;
    public final T data;
    public final ResponseBody errorBody;
    public final okhttp3.Response raw;

    public ApiResponse(Response<T> response) {
        body = response.body();
        data = body;
        errorBody = response.errorBody();
        raw = response.raw();
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public int code() {
        return raw.code();
    }

    public okhttp3.Response getHttpResponse() {
        return raw;
    }
}
