/*
 * Reacts to a successful text result on a label status screen by scheduling a follow-up action
 * with it; failures are ignored.
 */
package app.consignment;

import android.os.Handler;
import android.text.TextUtils;

import app.callback.ResultCallback;
import app.motion.ActionRunnable;

import com.vallelia.loader.view.activity.LabelStatusActivity;

public class LabelStatusCallback implements ResultCallback {

    public final LabelStatusActivity activity;

    public LabelStatusCallback(LabelStatusActivity layoutActivity) {
        this.activity = layoutActivity;
    }

    @Override
    public void onFailure(Object object) {

    }

    /**
     * The no-argument Handler uses the calling thread's Looper, so onSuccess must run on a Looper
     * thread; the ActionRunnable receives this callback and the string after 750 ms.
     */
    @Override
    public void onSuccess(Object object) {
        // A non-empty text result is handed on after a short delay
        if (object instanceof String && !TextUtils.isEmpty((String) object))
            new Handler().postDelayed(new ActionRunnable(this, object, 19), 750);
    }
}
