/*
 * Dispatches clicks on the parent-consignment screen by a mode fixed at construction. Mode 0 sets
 * the activity's complete flag, and mode 1 toggles the trip. Any other mode sets the unloaded flag
 * in the consignment view model to false.
 */
package app.consignment;

import android.view.View;

import com.vallelia.loader.view.activity.BaseConsignmentActivity;
import com.vallelia.loader.view.activity.FluidFCParentConsignmentActivity;

/**
 * Click listeners for {@link FluidFCParentConsignmentActivity} widgets.
 */

public final class FluidFcParentClickListener implements View.OnClickListener {
    /**
     * Read on every click to pick the action; one listener instance always performs the same
     * action.
     */
    public final int mode;
    public final FluidFCParentConsignmentActivity activity;

    public FluidFcParentClickListener(FluidFCParentConsignmentActivity activity, int flag) {
        this.mode=flag;
        this.activity=activity;
    }

    private void onClickComplete() {
        FluidFCParentConsignmentActivity activity = this.activity;
        final int defaultValue = FluidFCParentConsignmentActivity.DEFAULT_VALUE4;
        activity.updateCompleteFlag(true);
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                onClickComplete();
                break;

            case 1:
                BaseConsignmentActivity baseConsignmentActivity= this.activity;
                final int defaultValue = FluidFCParentConsignmentActivity.DEFAULT_VALUE4;
                baseConsignmentActivity.toggleTrip();
                break;

            default:
                BaseConsignmentActivity baseActivity = this.activity;
                final int DEFAULT_VALUE = FluidFCParentConsignmentActivity.DEFAULT_VALUE4;
                // The unloaded flag is reset only when both a consignment and a trip are loaded;
                // otherwise the click does nothing.
                if(baseActivity.currentConsignment != null && baseActivity.currentTrip != null) {
                    baseActivity.consignmentViewModel.unloadedFlag.setValue(Boolean.FALSE);
                }
                break;
        }
    }
}
