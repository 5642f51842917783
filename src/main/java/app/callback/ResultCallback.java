package app.callback;

/**
 * Answer of a dialog or scanner: onSuccess with the entered or picked value, onFailure when it is
 * closed without one.
 */
public interface ResultCallback {

    void onSuccess(Object result);

    void onFailure(Object result);
}
