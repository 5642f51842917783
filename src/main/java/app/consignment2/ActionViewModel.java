/*
 * Keeps a snapshot of the session state (language plus login id) taken when the model is built,
 * and builds ActionDialog objects that it publishes through resultLiveData. The constructor stores
 * the key and then calls initialize(), which copies getCurrentState() into pendingAction. Later
 * calls to getCurrentState() read preferences and the node repository again, so comparing the two
 * shows whether language or user changed since construction. The nested factory builds every
 * instance with the app-wide Application and its fixed key.
 */
package app.consignment2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.ResourceDP;

import app.repository.BaseViewModel;
import app.repository.AppPreferences;
import app.repository.NodeRepository;
import auth.UserProfile;
import model.ActionState;
import app.model.AppSettings;
import app.model.ActionDialog;
import app.factory.BaseViewModelFactory;

public class ActionViewModel extends BaseViewModel {

    /**
     * Every dialog from this class goes to resultLiveData. errorLiveData and requestData are not
     * written here.
     */
    public MutableLiveData<ActionDialog> resultLiveData = new MutableLiveData<>();
    public MutableLiveData<ActionDialog> errorLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> requestData = new MutableLiveData<>();
    public LiveData<ResourceDP<Void, Boolean>> resultData;
    // The saved settings, mirrored back by the settings screen when it saves them.
    public AppSettings settings = AppPreferences.getInstance().getSettings();
    // The session state this model was built for, taken by initialize(); BaseActivity compares it
    // with getCurrentState() when the settings screen returns.
    public ActionState pendingAction;

    public ActionViewModel(Application application, String key) {
        super(application);
        this.key = key;
        // Runs last, so pendingAction is already filled when the constructor returns.
        initialize();
    }

    @Override
    public void initialize() {
        pendingAction = getCurrentState();
    }

    /**
     * The saved language and the signed-in user's login id (null before sign-in).
     */
    public ActionState getCurrentState() {
        UserProfile profile = NodeRepository.getInstance().getUserNodeData();
        // Reads the settings from AppPreferences again instead of the settings field, so a
        // language saved after construction shows up here.
        return new ActionState(AppPreferences.getInstance().getSettings().getLanguage(),
                profile != null ? profile.getLoginId() : null);
    }

    /**
     * create ignores modelClass and returns an ActionViewModel through an unchecked cast, so this
     * factory should only be asked for ActionViewModel; any other class fails with
     * ClassCastException where the caller uses the result.
     */
    public static class ViewModelFactory extends BaseViewModelFactory {

        public final String key;

        public ViewModelFactory(String key) {
            this.key = key;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ActionViewModel(RILApp.instance, key);
        }
    }

    public void postSimple(String title, String msg) {
        // Zero and null for every optional field leave a dialog with only a title and a message,
        // flagged as a message.
        postMessage(title, msg, null, 0, null, 0, null);
    }

    public void postNotice(String title, String msg) {
        try {
            ActionDialog dialog = new ActionDialog();
            dialog.setTitle(title);
            dialog.setMessage(msg);
            dialog.setButtonTitle(null);
            dialog.setMessageId(0);
            dialog.setNoticeContentType(null);
            dialog.setErrorCode(0);
            dialog.setExtraPayload(null);
            // This flag and the fixed null or zero optional fields are the only differences from
            // postMessage, which sets the message flag instead.
            dialog.setShowNotice(true);
            // LiveData.setValue must run on the main thread; from any other thread it throws, the
            // catch only prints the trace, and the dialog is dropped.
            resultLiveData.setValue(dialog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void postMessage(String title, String msg,
                     String buttonTitle, int messageId, String noticeContentType, int errorCode, Object extraPayload) {

        try {
            ActionDialog dialog = new ActionDialog();
            dialog.setTitle(title);
            dialog.setMessage(msg);
            dialog.setButtonTitle(buttonTitle);
            dialog.setMessageId(messageId);
            dialog.setNoticeContentType(noticeContentType);
            dialog.setErrorCode(errorCode);
            dialog.setExtraPayload(extraPayload);
            dialog.setShowMessage(true);
            // The same main-thread rule as in postNotice applies; a failure here is printed and no
            // dialog is posted.
            resultLiveData.setValue(dialog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
