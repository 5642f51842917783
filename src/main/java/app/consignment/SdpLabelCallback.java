/*
 * Observer and link listener for the SDP label screen; the kind fixed at construction decides what
 * a LiveData value means. Kind 0 opens details for a selected label, and kind 1 stores label info
 * and resets scanning. Kind 2 handles the trip totals response by feeding the current trip into
 * one of two view model LiveData. Any other kind handles a plain response by ending the scan and
 * showing errors. The link click ignores the kind and opens label details only while the view
 * model has an active label.
 */
package app.consignment;

import android.view.View;

import androidx.lifecycle.Observer;

import app.callback.LinkListener;
import app.consignment2.LabelViewModel;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.trip.TripActivity;
import app.trip.TripDataEvent;
import app.trip.TripSdpTotals;
import app.ui.actions.PopupHelper;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.FluidSDPLabelActivity;

import java.util.Objects;

/**
 * Generic implementation of {@link Observer}
 */
@SuppressWarnings("unchecked")
public final class SdpLabelCallback implements Observer, LinkListener {
    /**
     * Selects the onChanged branch: 0 to 2 are handled explicitly, and 3 or any other value share
     * the last branch; onClick does not read it.
     */
    public final int kind;
    public final FluidSDPLabelActivity activity;

    public SdpLabelCallback(FluidSDPLabelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = FluidSDPLabelActivity.DEFAULT_VALUE6;
        FluidSDPLabelActivity sdpActivity = this.activity;
        LabelViewModel viewModel = sdpActivity.tripLabelViewModel;
        // With no active label, the link only ends the loading state.
        if (viewModel.hasActiveLabel()) {
            AppServices services = AppServices.getInstance(sdpActivity);
            // Details open with a null label id, unlike kind 0, which passes the selected label's
            // id.
            services.openLabelDetails(null, false);
        } else {
            sdpActivity.onLoadingEnd();
        }

    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                int i = FluidSDPLabelActivity.DEFAULT_VALUE6;
                FluidSDPLabelActivity sdpActivity = this.activity;
                LabelNode label = (LabelNode) obj;
                Objects.requireNonNull(sdpActivity);
                // A null label is ignored, so clearing the selection opens nothing.
                if (label != null) {
                    AppServices services = AppServices.getInstance(sdpActivity);
                    String labelId = label.getLabelId();
                    services.openLabelDetails(labelId, false);
                }
                return;
            case 1:
                i = FluidSDPLabelActivity.DEFAULT_VALUE6;
                sdpActivity = this.activity;
                LabelDataManager labelInfo = (LabelDataManager) obj;
                // Kind 1 stores the new label info on the activity before the scan reset runs.
                sdpActivity.setLabelInfo(labelInfo);
                sdpActivity.onScanReset();
                return;
            case 2:
                i = FluidSDPLabelActivity.DEFAULT_VALUE6;
                sdpActivity = this.activity;
                Resource resource = (Resource) obj;
                Objects.requireNonNull(sdpActivity);
                // LOADING starts the loading state; any other status with null data does nothing.
                if (resource.status == Resource.APIStatus.LOADING) {
                    sdpActivity.onLoadingStart();
                } else if (resource.data != null) {
                    Object data = resource.data;
                    // The data must be a TripSdpTotals whose payload is a TripDataEvent, or the
                    // casts throw ClassCastException.
                    TripSdpTotals totals = (TripSdpTotals) data;
                    Object payload = totals.getPayload();
                    TripDataEvent event = (TripDataEvent) payload;
                    // A missing event stops the scan without posting anything to the view model.
                    if (event == null) {
                        sdpActivity.onScanStop();
                    } else {
                        boolean isRefresh = event.isRefreshCall();
                        TripActivity trip = sdpActivity.trip;
                        // Without a current trip, nothing is posted.
                        if (trip != null) {
                            // A non-client trip outside a refresh goes to labelSourceData; a
                            // client trip or any refresh call goes to labelStatusData. For
                            // example, a non-client trip with isRefreshCall true goes to
                            // labelStatusData.
                            if (!trip.isClientTrip() && !isRefresh) {
                                LabelViewModel viewModel = sdpActivity.tripLabelViewModel;
                                TripActivity currentTrip = sdpActivity.trip;
                                viewModel.labelSourceData.setValue(currentTrip);
                            } else {
                                LabelViewModel viewModel = sdpActivity.tripLabelViewModel;
                                TripActivity currentTrip = sdpActivity.trip;
                                viewModel.labelStatusData.setValue(currentTrip);
                            }
                        }
                    }
                }

                return;
            case 3:
            default:
                i = FluidSDPLabelActivity.DEFAULT_VALUE6;
                sdpActivity = this.activity;
                Resource response = (Resource) obj;
                Objects.requireNonNull(sdpActivity);
                if (response.status == Resource.APIStatus.LOADING) {
                    sdpActivity.onLoadingStart();
                } else {
                    // Every finished response, success or not, stops the scan; only ERROR also
                    // shows the response message.
                    sdpActivity.onScanStop();
                    Resource.APIStatus status = response.status;
                    Resource.APIStatus errorStatus = Resource.APIStatus.ERROR;
                    if (status == errorStatus) {
                        String message = response.getMessage();
                        PopupHelper.showMessage(sdpActivity, message);
                    }
                }

        }
    }
}
