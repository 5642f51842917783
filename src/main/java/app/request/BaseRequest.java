package app.request;

/**
 * Base of the request models sent to the server. A request's key names it for the processor
 * that handles it (the same key ContainerListLoader gets from toString()).
 */
public class BaseRequest {

    public String getKey() {
        return toString();
    }

    public String getRequestKey() {
        return getKey();
    }
}
