/*
 * Closes the fluid error labels info screen from either of its buttons. Action code 0 finishes
 * with RESULT_CANCELED and any other code finishes with RESULT_OK, so the activity that started it
 * can tell the two choices apart in its result handling.
 */
package app.consignment;

import android.app.Activity;
import android.view.View;

import com.vallelia.loader.view.activity.FluidErrorLabelsInfo;

public final class FluidErrorInfoClickListener implements View.OnClickListener {
    public final int action;
    public final FluidErrorLabelsInfo activity;

    public FluidErrorInfoClickListener(FluidErrorLabelsInfo fluidError, int id) {
        this.action = id;
        this.activity = fluidError;
    }

    @Override
    public final void onClick(View view) {
        FluidErrorLabelsInfo fluidErrorLabelsInfo;
        switch (this.action) {
            case 0:
                fluidErrorLabelsInfo = this.activity;
                int i = FluidErrorLabelsInfo.UNSET_VALUE;
                // setResult has to come before finish, or the caller would not receive this code.
                fluidErrorLabelsInfo.setResult(Activity.RESULT_CANCELED);
                fluidErrorLabelsInfo.finish();
                return;
            default:
                fluidErrorLabelsInfo = this.activity;
                i = FluidErrorLabelsInfo.UNSET_VALUE;
                fluidErrorLabelsInfo.setResult(Activity.RESULT_OK);
                fluidErrorLabelsInfo.finish();
        }
    }
}
