/*
 * Receives scanner results for the zone label screen. Failures are ignored, and a non-empty string
 * result is posted to the scanner view as an ActionRunnable that runs after 400 ms.
 */
package app.consignment;

import android.text.TextUtils;

import app.callback.ResultCallback;
import app.motion.ActionRunnable;
import com.vallelia.loader.view.activity.FluidZoneLabelActivity;

public class ZoneSearchCallback implements ResultCallback {
    @Override
    public void onFailure(Object event) {

    }

    @Override
    public void onSuccess(Object result) {
        // Non-string, null or empty results are dropped, since instanceof is false for null.
        if (!(result instanceof String) || TextUtils.isEmpty((String) result)) {
            return;
        }
        // Hands the non-empty result on after a short delay
        activity.binding.scannerView.postDelayed(new ActionRunnable(this, result, 18), 400L);
    }

    public ZoneSearchCallback(FluidZoneLabelActivity activity) {
        super();
        this.activity = activity;
    }

    public final FluidZoneLabelActivity activity;
}
