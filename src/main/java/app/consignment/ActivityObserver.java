/*
 * Passes observed LiveData values on to a BaseActivity, and the constructor's mode decides how
 * each value is read. Mode 0 takes an HTTP response and may switch the activity to offline mode.
 * Mode 1 shows a dialog for an action. Any other mode handles an action message and then clears
 * the error value. Each branch casts the observed value to the type that its mode expects.
 */
package app.consignment;

import androidx.lifecycle.Observer;

import app.model.ActionDialog;
import okhttp3.Response;

import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.LoginActivity;

import java.util.Objects;

public final class ActivityObserver implements Observer {
    public final int mode;
    public final BaseActivity activity;

    public ActivityObserver(BaseActivity activity, int type) {
        mode = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (mode) {
            case 0: {
                BaseActivity baseActivity = activity;
                Response response = (Response) object;
                int defaultState = BaseActivity.DEFAULT_STATE;
                Objects.requireNonNull(baseActivity);
                try {
                    // Login screens never go offline, and a null response is ignored, so only a
                    // non-null unsuccessful response sets the flag; any exception or error here is
                    // printed and swallowed.
                    if (!(baseActivity instanceof LoginActivity) && response != null && !response.isSuccessful()) {
                        baseActivity.setOfflineMode(true);
                    }
                }
                catch (Exception | Error throwable) {
                    throwable.printStackTrace();
                }
                return;
            }
            case 1: {
                activity.showDialogFor((ActionDialog) object);
                return;
            }
        }
        BaseActivity baseActivity = activity;
        ActionDialog actionDialog = (ActionDialog) object;
        int defaultState = BaseActivity.DEFAULT_STATE;
        Objects.requireNonNull(baseActivity);
        // Only a dialog with a positive count is handled. Afterwards errorLiveData is reset to
        // null so it no longer holds the handled message, and a null value arriving at this branch
        // fails this check.
        if (actionDialog != null && actionDialog.getCount() > 0) {
            baseActivity.handleMessage(actionDialog);
            baseActivity.getViewModel().errorLiveData.setValue(null);
        }
    }
}
