/*
 * Decides which action dialog, if any, a trip screen should show when loading or unloading stops.
 * Callers first set its flags and counts through the setters, and for inbound return trips call
 * buildKeyValuePairs, which fills the per-hub pending map. buildDialog then checks that state in a
 * fixed order and returns a configured ActionDialog, or null when nothing needs showing. The
 * fluid-loading flag is only stored here and read back through its getter.
 */
package app.consignment3;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.model.ActionDialog;
import app.repository.TripDataStore;
import app.trip.TripActivity;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class LoadingDialogFactory {

    /**
     * Any value above 0 makes hasPendingPackages true. That case takes priority over the
     * partial-inbound and scan-pause dialogs.
     */
    private int pendingPackageCount = 0;

    private boolean isSuccess;

    private boolean isMorePackagePresent;

    private boolean isFluidLoadingEnabled;

    private boolean isFluidPendingHUsCheckDone;

    private PackageActionRequest updatePackageRequest;

    /**
     * Maps each hub ID to its pending count, held as a decimal string. It stays null until
     * buildKeyValuePairs finds statuses for an inbound return trip. Only with a non-empty map does
     * buildDialog offer the partial-inbound dialog.
     */
    private HashMap<String, String> keyValuePair;

    /**
     * Returns the first case that matches, in this order. Null when there is no activity, or when
     * success, a request and the fluid check are all set. The complete confirmation when success
     * and a request are set. Null when nothing needs attention. Otherwise the pending dialog, or
     * for trips that are neither outbound nor inbound a dialog with only its title set, or the
     * partial-inbound dialog, or the scan-pause dialog.
     */
    public ActionDialog buildDialog(TripActivity activity) {
        if (activity == null)
            return null;

        // This check must come before the confirmation branch below, which tests the same two
        // conditions without the fluid check. In the other order, the confirmation would still
        // show after the fluid check is done.
        if (isSuccess && updatePackageRequest != null && isFluidPendingHUsCheckDone) {
            return null;
        }

        if (isSuccess && updatePackageRequest != null) {
            ActionDialog dialog = new ActionDialog();
            dialog.setTitle(RILApp.a(R.string.app_name));
            // The warning text is chosen by trip direction and filled in with the load trip ID.
            dialog.setMessage(RILApp.b(activity.isInbound() ? R.string.complete_unload_warning : R.string.complete_load_warning, activity.getLoadTripId()));
            dialog.setNegativeText(RILApp.a(R.string.cancel));
            dialog.setNegativeAction(R.string.action_cancel);
            dialog.setPositiveText(RILApp.a(R.string.complete));
            dialog.setPositiveAction(R.string.action_complete);
            dialog.setListener(this);
            dialog.setDismissible(true);
            return dialog;
        }

        if (!needsAttention())
            return null;

        ActionDialog dialog = new ActionDialog();
        ArrayList<String> items = new ArrayList<>();

        // Default title. The pending branch replaces it, and the partial-inbound branch replaces
        // it too; the title-only and scan-pause dialogs keep it.
        dialog.setTitle(RILApp.a(R.string.app_name));

        // Pending packages take priority over isMorePackagePresent. For example, a count of 3 with
        // more packages present still gives this pause-or-view dialog, with 3 filled into both
        // texts.
        if (hasPendingPackages()) {
            dialog.setTitle(RILApp.a(R.string.loading_pending));
            dialog.setMessage(RILApp.b(R.string.outbound_pending_package_message, pendingPackageCount));
            items.add(RILApp.b(R.string.outbound_pending_package_message_second, pendingPackageCount));
            dialog.setNegativeAction(R.string.action_pause);
            dialog.setNegativeText(RILApp.a(R.string.pause));
            dialog.setPositiveAction(R.string.action_consignment_view_pending_hu);
            dialog.setPositiveText(RILApp.a(R.string.view_pending_hu));
            dialog.setItems(items);
            dialog.setListener(this);
            dialog.setPauseFlag(true);
            return dialog;
        }

        if (!isMorePackagePresent)
            return dialog;

        // Outbound trips go straight to the scan-pause setup. A trip that is neither outbound nor
        // inbound gets the dialog with only its title set. An inbound trip with no hub map also
        // falls through to scan-pause.
        if (!activity.isOutBound()) {
            if (!activity.isInbound())
                return dialog;

            if (!CollectionUtils.isEmpty(keyValuePair)) {
                dialog.setTitle(RILApp.a(R.string.partial_inbound_header));
                dialog.setMessage(RILApp.a(R.string.unloading_pending_hus));
                dialog.setPositiveAction(R.string.action_ok);
                dialog.setPositiveText(RILApp.a(R.string.view_pending_hu));
                dialog.setKeyValuePairs(keyValuePair);
                dialog.setDialogType(28);
                dialog.setListener(this);
                dialog.setInfoOnly(true);
                return dialog;
            }
        }

        populateScanPauseDialog(dialog);
        return dialog;
    }

    public boolean needsAttention() {
        return isMorePackagePresent || hasPendingPackages();
    }

    /**
     * Overwrites the message, both actions and the items of a dialog whose title the caller has
     * already set. Items are cleared to null so that no list from an earlier setup remains.
     * Declared final, so subclasses cannot change this setup.
     */
    public final void populateScanPauseDialog(ActionDialog dialog) {
        dialog.setMessage(RILApp.a(R.string.scan_error_pause_continue));
        dialog.setNegativeAction(R.string.action_pause);
        dialog.setNegativeText(RILApp.a(R.string.pause));
        dialog.setPositiveAction(R.string.action_label_scan);
        dialog.setPositiveText(RILApp.a(R.string.continue_scan));
        dialog.setItems(null);
        dialog.setListener(this);
        dialog.setDismissible(true);
    }

    public PackageActionRequest getUpdatePackageRequest() {
        return updatePackageRequest;
    }

    public boolean isFluidLoadingEnabled() {
        return isFluidLoadingEnabled;
    }

    public boolean hasPendingPackages() {
        return pendingPackageCount > 0;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setFluidLoadingEnabled(boolean fluidLoadingEnabled) {
        isFluidLoadingEnabled = fluidLoadingEnabled;
    }

    public void setFluidPendingHUsCheckDone(boolean fluidPendingHUsCheckDone) {
        isFluidPendingHUsCheckDone = fluidPendingHUsCheckDone;
    }

    public void setMorePackagePresent(boolean morePackagePresent) {
        isMorePackagePresent = morePackagePresent;
    }

    public void setPendingPackageCount(int pendingPackageCount) {
        this.pendingPackageCount = pendingPackageCount;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setUpdatePackageRequest(PackageActionRequest updatePackageRequest) {
        this.updatePackageRequest = updatePackageRequest;
    }

    /**
     * Sums the pending counts per hub from the trip data store's label counts, but only for
     * inbound return trips. Entries with an empty hub ID are skipped. Repeated hubs are added
     * together, e.g. two entries for one hub with 2 and 5 pending give "7". For any other trip, or
     * an empty status list, the existing map is left as it is.
     */
    public void buildKeyValuePairs(TripActivity activity) {

        if (activity == null) {
            return;
        }

        if (activity.isInbound() && activity.isReturnTrip()) {

            ArrayList<HubUnloadStatus> statuses = TripDataStore.getInstance().getLabelCounts();

            if (CollectionUtils.isEmpty(statuses)) {
                return;
            }

            // A new map on each qualifying call, so totals from an earlier call are not carried
            // over.
            keyValuePair = new HashMap<>();

            for (HubUnloadStatus tmp : statuses) {
                if (TextUtils.isEmpty(tmp.getHubId())) {
                    continue;
                }
                if (keyValuePair.containsKey(tmp.getHubId())) {
                    // Every stored value was written by this loop as a decimal string, so parsing
                    // it back gives the running total. containsKey has already confirmed the entry
                    // exists.
                    int labelCount = Integer.parseInt(Objects.requireNonNull(keyValuePair.get(tmp.getHubId())));
                    keyValuePair.put(tmp.getHubId(), String.valueOf(tmp.getPendingToBeUnloadedCount() + labelCount));
                } else {
                    keyValuePair.put(tmp.getHubId(), String.valueOf(tmp.getPendingToBeUnloadedCount()));
                }
            }

        }
    }
}
