/*
 * Dispatches clicks on the pending-consignment screen by a mode fixed at construction. Mode 0
 * reloads the handling units, and any other mode sends event 0 to the activity.
 */
package app.consignment;

import android.view.View;

import com.vallelia.loader.view.activity.FluidFCPendingConsignmentActivity;

/**
 * Click listeners for {@link FluidFCPendingConsignmentActivity} widgets.
 */

public final class FluidFcPendingClickListener implements View.OnClickListener {
    /**
     * Read on every click; one listener instance always performs the same action.
     */
    public final int mode;
    public final FluidFCPendingConsignmentActivity activity;

    public FluidFcPendingClickListener(FluidFCPendingConsignmentActivity activity, int flag) {
        this.mode=flag;
        this.activity=activity;
    }

    private void onRefreshCleared() {
        FluidFCPendingConsignmentActivity activity = this.activity;
        final int DEFAULT_VALUE = FluidFCPendingConsignmentActivity.DEFAULT_VALUE5;
        activity.loadHandlingUnits();
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onRefreshCleared();
                break;

            default:
                // Every mode other than 0 takes this branch and sends the same event.
                FluidFCPendingConsignmentActivity activity = this.activity;
                final int defaultValue = FluidFCPendingConsignmentActivity.DEFAULT_VALUE5;
                activity.sendEvent(0);
                break;
        }
    }
}
