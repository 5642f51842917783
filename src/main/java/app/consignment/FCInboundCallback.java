/*
 * Receives the outcome of the AppServices.requestResult call started by FCInboundClickListener. A
 * non-empty String result is passed, together with this callback, to an ActionRunnable tagged 16
 * and run 750 ms later; failures are ignored.
 */
package app.consignment;

import android.os.Handler;
import android.text.TextUtils;

import com.vallelia.loader.view.activity.FCInboundConsignmentActivity;

import app.callback.ResultCallback;
import app.motion.ActionRunnable;

public class FCInboundCallback implements ResultCallback {
    public final FCInboundConsignmentActivity activity;


    @Override
    public void onFailure(Object obj) {

    }

    public FCInboundCallback(FCInboundConsignmentActivity FCInbound) {
        this.activity = FCInbound;
    }


    @Override
    public void onSuccess(Object obj) {
        if ((obj instanceof String) && !TextUtils.isEmpty((String) obj)) {
            // A new Handler is built on each success, so each result is posted separately.
            new Handler().postDelayed(new ActionRunnable(this, obj, 16), 750L);
        }
    }
}
