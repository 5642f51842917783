package app.repository;

import androidx.lifecycle.p_2;

import app.net.Response;

public abstract class BaseViewModel {

    private p_2<Response> sessionErrorHandling;

    public BaseViewModel() {
        this.sessionErrorHandling = new p_2<>();
    }

    public String getSessionId() {
       return Navigator.getInstance().getSessionId();
    }


    public p_2<Response> getSessionErrorHandling() {
        return sessionErrorHandling;
    }

    public void postSessionError(final Response response) {
        try {
            // If l throws IllegalStateException, the same response is passed to j instead.
            sessionErrorHandling.l(response);
        }catch (IllegalStateException e) {
            sessionErrorHandling.j(response);
        }
    }
}
