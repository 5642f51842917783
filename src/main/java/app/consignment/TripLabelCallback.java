/*
 * Hands a non-empty string success result on: it schedules an ActionRunnable carrying the result
 * and code 21 on a new Handler, to run 750 ms later. Failures are ignored.
 */
package app.consignment;

import android.os.Handler;
import android.text.TextUtils;

import app.motion.ActionRunnable;
import app.callback.ResultCallback;
import com.vallelia.loader.view.activity.TripLabelActivity;

public class TripLabelCallback implements ResultCallback
{
    public final TripLabelActivity activity;

    public TripLabelCallback(TripLabelActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onSuccess(Object result) {
        if(result instanceof String && !TextUtils.isEmpty((String) result)) {
            // new Handler() binds to the calling thread's Looper, so onSuccess must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            Runnable invoker = new ActionRunnable(this, result, 21);
            handler.postDelayed(invoker, 750);
        }
    }

    @Override
    public void onFailure(Object result) {
    }
}
