package app.repository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import okhttp3.Response;

public abstract class BaseViewModel extends ViewModel {

    private MutableLiveData<Response> sessionErrorHandling;
    // The screen a view model serves, set by its constructor before initialize().
    public String screenName, activityName, key;

    public BaseViewModel() {
        this.sessionErrorHandling = new MutableLiveData<>();
    }

    public BaseViewModel(Application application) {
        this();
    }

    public void initialize() {
    }

    public String getSessionId() {
       return NodeRepository.getInstance().getAccessToken();
    }


    public MutableLiveData<Response> getSessionErrorHandling() {
        return sessionErrorHandling;
    }

    public void postSessionError(final Response response) {
        try {
            // If setValue throws IllegalStateException (off the main thread), the same response is posted instead.
            sessionErrorHandling.setValue(response);
        }catch (IllegalStateException e) {
            sessionErrorHandling.postValue(response);
        }
    }
}
