/*
 * Provides a MainViewModel subclass for a summary screen, plus a factory that builds it from the
 * factory's screen name and the RILApp application instance.
 */
package app.consignment2;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.vallelia.loader.app.RILApp;

import app.factory.BaseViewModelFactory;

public class SummaryViewModel extends MainViewModel {

    public SummaryViewModel(Application application, String mode) {
        super(application, mode);
    }

    public static class Factory extends BaseViewModelFactory {
        public final String screenName;

        public Factory(String screenName) {
            this.screenName = screenName;
        }

        /**
         * Ignores modelClass and always returns a new SummaryViewModel.
         */
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new SummaryViewModel(RILApp.instance, screenName);
        }
    }
}
