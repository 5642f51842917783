/*
 * Wraps a Retrofit Call. The blocking execute() returns an ApiResponse, while enqueue and cancel
 * pass straight to the wrapped call. FACTORY claims only return types whose raw class is ApiCall,
 * and reports their type argument as the body type Retrofit converts.
 */
package app.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * A Retrofit call whose execute() gives an ApiResponse. RestInterface declares its calls with
 * this type; FACTORY lets Retrofit build them.
 */
public class ApiCall<T> {
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try its other factories for any other return type.
            if (getRawType(returnType) != ApiCall.class) return null;
            // For ApiCall<List<Item>> the body type is List<Item>; the cast needs the return type
            // to be parameterized.
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiCall<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public ApiCall<Object> adapt(Call<Object> call) {
                    return new ApiCall<>(call);
                }
            };
        }
    };

    public final Call<T> call;

    public ApiCall(Call<T> call) {
        this.call = call;
    }

    public ApiResponse<T> execute() throws IOException {
        // Blocks the calling thread. A network IOException propagates, while an HTTP error status
        // still yields an ApiResponse.
        return new ApiResponse<>(call.execute());
    }

    public void enqueue(Callback<T> callback) {
        call.enqueue(callback);
    }

    public void cancel() {
        call.cancel();
    }
}
