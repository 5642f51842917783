/*
 * Receives the result requested by SecondaryTripLabelClickListener. A non-empty String is passed
 * with this callback to an ActionRunnable tagged 20, posted on the scanner view 400 ms later;
 * failures are ignored.
 */
package app.consignment;

import android.text.TextUtils;

import com.vallelia.loader.view.activity.SecondaryTripLabelL3Activity;

import app.callback.ResultCallback;
import app.motion.ActionRunnable;

public class SecondaryTripLabelCallback implements ResultCallback {
    public final SecondaryTripLabelL3Activity activity;

    @Override
    public void onFailure(Object obj) {
    }

    public SecondaryTripLabelCallback(SecondaryTripLabelL3Activity SecondaryTripLabel) {
        this.activity = SecondaryTripLabel;
    }


    @Override
    public void onSuccess(Object obj) {
        if ((obj instanceof String) && !TextUtils.isEmpty((String) obj)) {
            this.activity.binding.scannerView.postDelayed(new ActionRunnable(this, obj, 20), 400L);
        }
    }
}
