/*
 * Observer for the zone label screen, whose kind, fixed at construction, decides how each LiveData
 * value is read. Kind 0 shows or hides the toolbar scan, search and refresh actions. Kind 1 opens
 * child pallets for a label or reports that it has none. Kind 2 takes the zone label load result,
 * stores it on the view model, sets the SDP code, and shows either the label or a no-zone message.
 * Kind 3 handles a scan response by showing the scanned label or an error, possibly as a warning
 * with cancel and OK actions. Any other kind clears results and lists removed shipments.
 */
package app.consignment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.label2.LabelNode;
import app.model.BaseModel;
import app.trip.LabelScanState;
import app.trip.ShipmentScanInfo;
import app.ui.actions.BottomPopupHelper;
import app.ui.actions.PopupHelper;
import app.util2.CollectionUtils;
import com.vallelia.loader.R;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.FluidZoneLabelActivity;

import java.util.Objects;
import java.util.TreeSet;

/**
 * Generic implementation of {@link Observer}
 */
@SuppressWarnings("unchecked")
public final class ZoneLabelCallback implements Observer {
    /**
     * Selects the branch: 0 to 3 explicitly, and any other value takes the last branch.
     */
    public final int kind;
    public final FluidZoneLabelActivity activity;

    public ZoneLabelCallback(FluidZoneLabelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        FluidZoneLabelActivity zoneActivity;

        switch (i) {
            case 0:
                zoneActivity = this.activity;
                // The value must be a non-null Boolean; unboxing null throws a
                // NullPointerException.
                boolean visible = (Boolean) obj;
                // 8 and 0 are the values of View.GONE and View.VISIBLE.
                int visibility = 8;
                if (visible) {
                    visibility = 0;
                }

                zoneActivity.binding.toolbar.actionScan.setVisibility(visibility);
                zoneActivity.binding.toolbar.actionSearch.setVisibility(visibility);
                zoneActivity.binding.toolbar.actionRefresh.setVisibility(visibility);
                return;

            case 1:
                i = FluidZoneLabelActivity.DEFAULT_VALUE7;
                zoneActivity = this.activity;
                LabelNode label = (LabelNode) obj;
                Objects.requireNonNull(zoneActivity);
                if (label != null) {
                    // A label without child labels gets a bottom message naming its id instead of
                    // opening the child pallet screen.
                    if (CollectionUtils.isEmpty(label.getChildLabels())) {
                        String message = zoneActivity.getString(R.string.no_child_pallet, label.getLabelId());
                        BottomPopupHelper.showBottomMessage(zoneActivity, message);
                    } else {
                        AppServices services = AppServices.getInstance(zoneActivity);
                        String labelId = label.getLabelId();
                        services.openChildPallets(zoneActivity, labelId);
                    }
                }

                return;

            case 2:
                i = FluidZoneLabelActivity.DEFAULT_VALUE7;
                zoneActivity = this.activity;
                ResourceDP dpResource = (ResourceDP) obj;
                Objects.requireNonNull(zoneActivity);
                if (dpResource.status == ResourceDP.DPStatus.LOADING) {
                    zoneActivity.onLoadingStart();
                } else {
                    // The action text is re-enabled once loading ends, whatever the outcome.
                    zoneActivity.binding.actionOneText.setEnabled(true);
                    // Statuses other than LOADING and COMPLETED change nothing beyond re-enabling
                    // the action.
                    if (dpResource.status == ResourceDP.DPStatus.COMPLETED) {
                        LabelNode zoneLabel = (LabelNode) dpResource.data;
                        // The loaded label is stored even when null; ZoneLabelClickListener reads
                        // it for its partial orders check.
                        zoneActivity.fluidViewModel.itemSource = zoneLabel;
                        String destination = null;
                        if (zoneLabel != null) {
                            destination = zoneLabel.getDestinationNode();
                        }

                        // The SDP code is set to the label's destination node, or to null when no
                        // label came back.
                        zoneActivity.setSdpCode(destination);
                        if (zoneLabel != null) {
                            // Only a label with child labels shows the list; a null label or an
                            // empty child list falls through to the no-zone message.
                            if (!CollectionUtils.isEmpty(zoneLabel.getChildLabels())) {
                                zoneActivity.binding.listView.setVisibility(View.VISIBLE);
                                zoneActivity.binding.errorText.setVisibility(View.GONE);
                                zoneActivity.showLabel(zoneLabel);
                                return;
                            }
                        }

                        // The message names the view model's statusText when it is non-empty and
                        // uses a separate text when it is empty.
                        String sdpCode = zoneActivity.fluidViewModel.statusText;
                        String message;
                        if (TextUtils.isEmpty(sdpCode)) {
                            message = zoneActivity.getString(R.string.no_zone_avail_msg_sdp_empty);
                        } else {
                            message = zoneActivity.getString(R.string.no_zone_avail_msg, sdpCode);
                        }

                        zoneActivity.showMessage(message);
                        return;
                    }
                }

                return;

            case 3:
                i = FluidZoneLabelActivity.DEFAULT_VALUE7;
                zoneActivity = this.activity;
                Resource resource = (Resource) obj;
                Objects.requireNonNull(zoneActivity);
                if (resource.status == Resource.APIStatus.LOADING) {
                    zoneActivity.showLoading(false);
                } else {
                    zoneActivity.hideShimmerLoading();
                    // Success with data shows the scan result; any other finished response falls
                    // through to the error handling below.
                    if (resource.status == Resource.APIStatus.SUCCESS && resource.data != null) {
                        LabelScanState scanState = (LabelScanState) resource.data;
                        // Without UI label data, a popup names the scanned label id.
                        if (scanState.getUiLabelData() == null) {
                            String scannedLabelId = scanState.getScannedLabelId();
                            String message = zoneActivity.getString(R.string.no_labels_error_message, scannedLabelId);
                            PopupHelper.showMessage(zoneActivity, message);
                        } else {
                            // The SDP code is only taken from the scanned label when none is set
                            // yet, so later scans do not overwrite it.
                            if (TextUtils.isEmpty(zoneActivity.fluidViewModel.statusText)) {
                                zoneActivity.setSdpCode(scanState.getUiLabelData().getDestinationNode());
                            }

                            zoneActivity.onLabelScanned(scanState.getScannedLabelId(), scanState.getUiLabelData());
                        }

                        // Label info is applied whenever the response carries it, whether or not
                        // UI label data was present.
                        if (scanState.getLabelResponse() != null) {
                            zoneActivity.setLabelInfo(scanState.getLabelResponse());
                        }

                        return;
                    }

                    // Here the status is not SUCCESS or the data is null; any data is still read
                    // as a LabelScanState to look for a coded error.
                    BaseModel data = (LabelScanState) resource.data;
                    String message = resource.getMessage();
                    if (data != null) {
                        int errorCode = data.getErrorCode();
                        ShipmentScanInfo scanInfo = (ShipmentScanInfo) data.getPayload();
                        // A positive error code with a ShipmentScanInfo payload and a non-empty
                        // message for that code is posted as a warning with cancel and OK actions
                        // carrying the scan info. Otherwise the resource's own message is shown.
                        if (errorCode > 0 && scanInfo != null) {
                            String errorMessage = scanInfo.getErrorMessage(errorCode);
                            if (!TextUtils.isEmpty(errorMessage)) {
                                zoneActivity.viewModel.postMessage(zoneActivity.getString(R.string.label_warning), errorMessage,
                                        zoneActivity.getString(R.string.cancel), R.string.action_cancel,
                                        zoneActivity.getString(R.string.ok), R.string.action_add_shipment_order_ok, scanInfo);
                                return;
                            }
                        }
                    }

                    PopupHelper.showMessage(zoneActivity, message);
                }
                return;

            default:
                i = FluidZoneLabelActivity.DEFAULT_VALUE7;
                zoneActivity = this.activity;
                Resource response = (Resource) obj;
                Objects.requireNonNull(zoneActivity);
                if (response.status == Resource.APIStatus.LOADING) {
                    zoneActivity.showLoading(false);
                } else {
                    zoneActivity.hideShimmerLoading();
                    String text;
                    if (response.status == Resource.APIStatus.SUCCESS && response.data != null) {
                        // On success, results and trip selection are cleared before label info is
                        // applied.
                        zoneActivity.tripLabelViewModel.clearResults();
                        zoneActivity.tripLabelViewModel.setTripSelection(null);
                        if (((LabelScanState) response.data).getLabelResponse() != null) {
                            zoneActivity.setLabelInfo(((LabelScanState) response.data).getLabelResponse());
                        }
                        TreeSet<String> removedShipments = ((LabelScanState) response.data).getRemovedOrderNo();
                        // Nothing is shown when no shipments were removed. Otherwise the removed
                        // order numbers are listed one per line, in the TreeSet's sorted order.
                        if (CollectionUtils.isNullOrEmpty(removedShipments)) {
                            return;
                        }
                        text = zoneActivity.getString(R.string.shipment_removed_msg, TextUtils.join("\n", removedShipments));
                    } else {
                        // A response without success or without data shows its own message.
                        text = response.getMessage();
                    }
                    PopupHelper.showMessage(zoneActivity, text);
                }
        }
    }
}
