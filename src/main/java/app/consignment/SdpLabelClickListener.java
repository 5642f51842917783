/*
 * Handles clicks on the SDP label screen by kind. Kind 0 marks the trip complete, and kind 1
 * resumes or assigns through the base trip label activity. Any other kind posts true to the view
 * model's loadedData.
 */
package app.consignment;

import android.view.View;

import com.vallelia.loader.view.activity.BaseTripLabelActivity;
import com.vallelia.loader.view.activity.FluidSDPLabelActivity;

/**
 * A generic implementation of {@link android.view.View.OnClickListener}.
 */
public final class SdpLabelClickListener implements android.view.View.OnClickListener {
    /**
     * 0 marks complete, 1 resumes or assigns, and any other value posts the loaded flag.
     */
    public final int kind;
    public final FluidSDPLabelActivity activity;

    public SdpLabelClickListener(FluidSDPLabelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = FluidSDPLabelActivity.DEFAULT_VALUE6;
                FluidSDPLabelActivity sdpActivity = this.activity;
                sdpActivity.updateCompleteFlag(true);
                return;
            case 1:
                i = FluidSDPLabelActivity.DEFAULT_VALUE6;
                // resumeOrAssign is reached through the BaseTripLabelActivity supertype.
                BaseTripLabelActivity tripActivity = this.activity;
                tripActivity.resumeOrAssign();
                return;
            default:
                tripActivity = this.activity;
                i = FluidSDPLabelActivity.DEFAULT_VALUE6;
                // Completion is only posted once both the label info and the trip are loaded;
                // otherwise the click does nothing.
                if (tripActivity.labelInfo != null && tripActivity.trip != null) {
                    tripActivity.tripLabelViewModel.loadedData.setValue(Boolean.TRUE);
                }
        }
    }
}
