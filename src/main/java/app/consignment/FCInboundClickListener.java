/*
 * Routes clicks on the inbound consignment screen by the action code fixed at construction. Code 0
 * shows a cancelable HubLevelStaticsDialog. Code 1 toggles the trip. Code 2 clears the unloaded
 * flag, but only when a consignment and a trip are both set. Any other code asks AppServices for a
 * result, which comes back through a new FCInboundCallback bound to the same activity.
 */
package app.consignment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.BaseConsignmentActivity;
import com.vallelia.loader.view.activity.FCInboundConsignmentActivity;

import app.dialogs.ConsignmentDialogFragment;
import app.dialogs.HubLevelStaticsDialog;

import java.util.Objects;

public final class FCInboundClickListener implements View.OnClickListener {
    public final int action;
    public final FCInboundConsignmentActivity activity;

    public FCInboundClickListener(FCInboundConsignmentActivity FCInbound , int id) {
        this.action = id;
        this.activity = FCInbound;
    }

    @Override
    public final void onClick(View view) {
        BaseConsignmentActivity baseConsignmentActivity;
        int i;
        FCInboundConsignmentActivity fCInboundConsignmentActivity;
        FragmentActivity fragmentActivity;
        Bundle args;
        switch (this.action) {
            case 0:
                fCInboundConsignmentActivity = this.activity;
                i = FCInboundConsignmentActivity.UNSET_VALUE;
                Objects.requireNonNull(fCInboundConsignmentActivity);
                AppServices.getInstance(fCInboundConsignmentActivity);
                try {
                    fragmentActivity = fCInboundConsignmentActivity;

                    i = HubLevelStaticsDialog.DEFAULT_ARG;
                    args = new Bundle();
                    HubLevelStaticsDialog consignDialogFragment = new HubLevelStaticsDialog();
                    consignDialogFragment.setArguments(args);
                    consignDialogFragment.setCancelable(true);
                    // The fragment tag is ConsignmentDialogFragment's simple name rather than
                    // HubLevelStaticsDialog's, so a findFragmentByTag lookup for this dialog has
                    // to use that name.
                    consignDialogFragment.show(fragmentActivity.getSupportFragmentManager(), ConsignmentDialogFragment.class.getSimpleName());

                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }


            case 1:
                baseConsignmentActivity = this.activity;
                i = FCInboundConsignmentActivity.UNSET_VALUE;
                baseConsignmentActivity.toggleTrip();
                return;
            case 2:
                baseConsignmentActivity = this.activity;
                i = FCInboundConsignmentActivity.UNSET_VALUE;
                // When either currentConsignment or currentTrip is null, the click is ignored and
                // unloadedFlag keeps its value. Otherwise FALSE is written, which reaches the
                // flag's observers.
                if (!(baseConsignmentActivity.currentConsignment == null || baseConsignmentActivity.currentTrip == null)) {
                    baseConsignmentActivity.consignmentViewModel.unloadedFlag.setValue(Boolean.FALSE);
                }
                return;
            default:
                fCInboundConsignmentActivity = this.activity;
                i = FCInboundConsignmentActivity.UNSET_VALUE;
                Objects.requireNonNull(fCInboundConsignmentActivity);
                // The callback is created here on each click and holds this same activity.
                AppServices.getInstance(fCInboundConsignmentActivity).requestResult(fCInboundConsignmentActivity, new FCInboundCallback(fCInboundConsignmentActivity));
        }
    }
}
