/*
 * Handles clicks on the fluid child consignment screen by an action code set at construction. Code
 * 0 calls AppServices.openForResult with the fluid view model's statusText, request code 1007 and
 * false. Code 1 behaves as the back button. Any other code requests a result that is delivered to
 * a new FluidFcChildCallback bound to this activity.
 */
package app.consignment;

import android.view.View;

import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.BaseFluidConsignmentActivity;
import com.vallelia.loader.view.activity.FluidFCChildConsignmentActivity;

import java.util.Objects;

public final class FluidChildClickListener implements View.OnClickListener {
    public final int action;
    public final FluidFCChildConsignmentActivity activity;

    public FluidChildClickListener(FluidFCChildConsignmentActivity fluidFCChild, int id) {
        this.action = id;
        this.activity = fluidFCChild;
    }

    @Override
    public final void onClick(View view) {
        BaseFluidConsignmentActivity baseFluidConsignmentActivity;
        int i;
        switch (this.action) {
            case 0:
                baseFluidConsignmentActivity = this.activity;
                i = FluidFCChildConsignmentActivity.UNSET_VALUE;
                Objects.requireNonNull(baseFluidConsignmentActivity);
                // The FC code comes from the fluid view model at click time, not from when the
                // listener was built.
                AppServices.getInstance(baseFluidConsignmentActivity)
                        .openForResult(baseFluidConsignmentActivity.fluidViewModel.statusText, 1007, false);
                return;
            case 1:
                BaseActivity baseActivity = this.activity;
                i = FluidFCChildConsignmentActivity.UNSET_VALUE;
                // Going through onBackPressed means any back handling the activity overrides also
                // runs for this button.
                baseActivity.onBackPressed();
                return;
            default:
                FluidFCChildConsignmentActivity fluidFCChildConsignmentActivity = this.activity;
                i = FluidFCChildConsignmentActivity.UNSET_VALUE;
                Objects.requireNonNull(fluidFCChildConsignmentActivity);
                // A fresh callback is built on every click, so no result state is shared between
                // clicks.
                AppServices.getInstance(fluidFCChildConsignmentActivity).requestResult(fluidFCChildConsignmentActivity, new FluidFcChildCallback(fluidFCChildConsignmentActivity));
        }
    }
}
