/*
 * Hands a non-empty string success result on: it schedules an ActionRunnable carrying the result
 * and code 17 on the activity's scanner view, to run 400 ms later. Failures are ignored.
 */
package app.consignment;

import android.text.TextUtils;
import android.view.View;

import app.motion.ActionRunnable;
import app.callback.ResultCallback;
import com.vallelia.loader.view.activity.FluidFCChildConsignmentActivity;

public class FluidFcChildCallback implements ResultCallback
{
    public final FluidFCChildConsignmentActivity activity;

    public FluidFcChildCallback(FluidFCChildConsignmentActivity instance) {
        this.activity=instance;
    }

    @Override
    public void onSuccess(Object result) {
        // Null, non-string and empty results are dropped, so only a real value is scheduled.
        if(result instanceof  String && !TextUtils.isEmpty((String)result)) {
            final View inputView = activity.binding.scanner;
            Runnable invoker = new ActionRunnable(this, result, 17);
            inputView.postDelayed(invoker, 400);
        }
    }

    @Override
    public void onFailure(Object result) {
    }
}
