package app.consignment2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.x;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.ResourceDP;

import app.repository.BaseViewModel;
import app.dialog.ActionDialog;
import app.factory.BaseViewModelFactory;

public class ActionViewModel extends BaseViewModel {

    /**
     * Every dialog from this class goes to resultLiveData. errorLiveData and successFlag are not
     * written here.
     */
    public p_2<ActionDialog> resultLiveData = new p_2<>();
    public p_2<ActionDialog> errorLiveData = new p_2<>();

    public p_2<Boolean> successFlag = new p_2<>();
    public LiveData<ResourceDP<Void, Boolean>> deleteResult;

    public ActionViewModel(Application application, String key) {
        super(application);
        // Keep this assignment ahead of initialize(), which runs with whatever key holds at that
        // point.
        this.key = key;
        initialize();
    }

    public static class ViewModelFactory extends BaseViewModelFactory {

        public final String key;

        public ViewModelFactory(String key) {
            this.key = key;
        }

        @Override
        public <T extends x> T create(Class<T> modelClass) {
            // modelClass is ignored, so this factory always yields an ActionViewModel built from
            // RILApp.instance and the factory's key.
            return (T) new ActionViewModel(RILApp.instance, key);
        }
    }

    /**
     * Posts a message with no button, content type or payload, and with messageId and errorCode
     * both 0.
     */
    public void postSimple(String title, String msg) {
        postMessage(title, msg, null, 0, null, 0, null);
    }

    /**
     * Differs from postMessage only by setting showNotice instead of showMessage, so observers of
     * the one LiveData can tell the two apart.
     */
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
            dialog.setShowNotice(true);
            resultLiveData.l(dialog);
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
            resultLiveData.l(dialog);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
