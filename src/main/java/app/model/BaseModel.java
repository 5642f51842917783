package app.model;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.api.ApiResponse;
import okhttp3.ResponseBody;

/**
 * Base of every response body. The server sends success, message, title and errorCode; status
 * (a client-side state; FeatureResponse and ContainerDetail read their own "status"), the HTTP
 * code and the request that produced the body are kept on the client only.
 */
public class BaseModel {
    private boolean success;
    private transient String status;
    private String message;
    private String title;
    private int errorCode;
    private transient int statusCode;
    private transient Object request;

    /**
     * Reads the error body of a failed call into a new instance of the processor's first type
     * argument, e.g. ConsignmentResponse for NetworkProcessor&lt;ConsignmentResponse, ..&gt;
     * (for a raw processor, the type argument of its createCall's ApiCall).
     * Gives null when that type is not a BaseModel or the body cannot be read.
     */
    public static BaseModel fromResponse(Class<?> processorClass, ApiResponse<?> response) {
        try {
            Type generic = processorClass.getGenericSuperclass();
            // A raw processor (its type arguments lost) is read from its createCall's ApiCall<T>.
            if (!(generic instanceof ParameterizedType)) generic = processorClass.getMethod("createCall").getGenericReturnType();
            Class<?> type = (Class<?>) ((ParameterizedType) generic).getActualTypeArguments()[0];
            return parseError((BaseModel) type.getConstructor().newInstance(), response.errorBody);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies the fields of a JSON error body into model and returns it. An unreadable body leaves
     * the model as it was.
     */
    public static BaseModel parseError(BaseModel model, ResponseBody errorBody) {
        if (model == null || errorBody == null) return model;
        try {
            BaseModel error = new Gson().fromJson(errorBody.string(), BaseModel.class);
            if (error != null) {
                model.success = error.success;
                model.message = error.message;
                model.title = error.title;
                model.errorCode = error.errorCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public static BaseModel populateError(BaseModel model, ResponseBody errorBody) {
        return parseError(model, errorBody);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return success;
    }

    public boolean isValid() {
        return success;
    }

    /**
     * A body is valid when it reports success; an error body (success false, with its message)
     * never is. A model the app builds itself (e.g. the repository's cached trip page a processor
     * hands back for a successful call) carries neither and counts as valid.
     */
    public boolean isValidModel() {
        return success || message == null;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSuccessful(boolean success) {
        this.success = success;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setErrorMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setResponseCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /** The request the body answers, e.g. the ShipmentScanInfo sent with an add-shipment call. */
    public Object getPayload() {
        return request;
    }

    public void setRequest(Object request) {
        this.request = request;
    }
}
