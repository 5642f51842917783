/*
 * Holds search screen state: an error text that starts as null, the entered text that starts
 * empty, and the found LabelNode. Its factory passes the screen name through.
 */
package app.consignment2;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.vallelia.loader.app.RILApp;

import app.factory.BaseViewModelFactory;
import app.label2.LabelNode;
import app.repository.BaseViewModel;

public class SearchViewModel extends BaseViewModel {
    public String errorText = null;
    public String text = "";
    public LabelNode label;

    public SearchViewModel(Application application, String mode) {
        super(application);
        // screenName is set before initialize() runs, so it is in place during that call.
        screenName = mode;
        initialize();
    }

    public static class Factory extends BaseViewModelFactory {

        public final String screenName;

        public Factory(String mode) {
            super();
            screenName = mode;

        }

        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new SearchViewModel(RILApp.instance, screenName);
        }


    }
}
