/*
 * Handles clicks on the zone label screen by kind. Kind 0 opens partial orders for the current SDP
 * id or explains why it cannot, and kind 1 goes back. Kind 2 or any other kind opens the scanner
 * and hands its result to a ZoneSearchCallback.
 */
package app.consignment;

import android.text.TextUtils;
import android.view.View;

import app.label2.LabelNode;
import app.ui.actions.BottomPopupHelper;
import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.FluidZoneLabelActivity;

import java.util.Objects;

/**
 * A generic implementation of {@link android.view.View.OnClickListener}.
 */
public final class ZoneLabelClickListener implements android.view.View.OnClickListener {
    /**
     * 0 opens partial orders, 1 goes back, and any other value opens the scanner.
     */
    public final int kind;
    public final FluidZoneLabelActivity activity;

    public ZoneLabelClickListener(FluidZoneLabelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = FluidZoneLabelActivity.DEFAULT_VALUE7;
                FluidZoneLabelActivity zoneActivity = this.activity;
                String sdpId = zoneActivity.fluidViewModel.statusText;
                int messageId;
                // An empty SDP id in statusText shows the SDP id error without further checks.
                if (TextUtils.isEmpty(sdpId)) {
                    messageId = R.string.sdp_id_error;
                } else {
                    LabelNode zoneLabel = zoneActivity.fluidViewModel.itemSource;
                    // Partial orders open when no zone label is loaded or the loaded one reports a
                    // positive partially loaded count. A loaded label with a count of 0 or less
                    // shows the empty message instead.
                    if (zoneLabel == null || zoneLabel.getPartiallyLoadedOrder() > 0) {
                        AppServices services = AppServices.getInstance(zoneActivity);
                        services.openPartialOrders(sdpId);
                        return;
                    }
                    messageId = R.string.partially_order_empty;
                }

                String message = zoneActivity.getString(messageId);
                BottomPopupHelper.showBottomMessage(zoneActivity, message);
                return;
            case 1:
                i = FluidZoneLabelActivity.DEFAULT_VALUE7;
                BaseActivity baseActivity = this.activity;
                baseActivity.onBackPressed();
                return;
            case 2:
            default:
                i = FluidZoneLabelActivity.DEFAULT_VALUE7;
                zoneActivity = this.activity;
                Objects.requireNonNull(zoneActivity);
                AppServices services = AppServices.getInstance(zoneActivity);
                // The scan result is delivered to a new ZoneSearchCallback bound to this activity.
                ZoneSearchCallback callback = new ZoneSearchCallback(zoneActivity);
                services.openScanner(zoneActivity, callback);
        }
    }
}
