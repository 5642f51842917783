/*
 * Collects consignment results and update results, each keyed by package id, then turns the
 * failures into an error dialog. The maps start null, so callers must call
 * initConsignmentResponseMap and initUpdateMaps before the matching add or get methods. The add
 * methods ignore an empty id or a null value, and a later add for the same id replaces the earlier
 * one. Each build method returns a fixed dialog for an empty map, null when every entry succeeded,
 * and otherwise an error dialog with one line per failed id.
 */
package app.consignment3;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.model.ActionDialog;
import app.util2.CollectionUtils;

import java.util.HashMap;

public class ConsignmentReportBuilder {

    private HashMap<String, ConsignmentResponse> consignmentResponseHashMap;
    private HashMap<String, ActionData> updateResponse;
    private HashMap<String, PackageActionRequest> updateRequest;

    public void addConsignmentResponse(String packageId, ConsignmentResponse consignmentResponse) {
        if (TextUtils.isEmpty(packageId) || consignmentResponse == null) {
            return;
        }
        consignmentResponseHashMap.put(packageId, consignmentResponse);
    }

    public void addUpdateRequest(String packageId, PackageActionRequest packageActionRequest) {
        if (TextUtils.isEmpty(packageId) || packageActionRequest == null) {
            return;
        }
        updateRequest.put(packageId, packageActionRequest);
    }

    public void addUpdateResponse(String packageId, ActionData data) {
        if (TextUtils.isEmpty(packageId) || data == null) {
            return;
        }
        updateResponse.put(packageId, data);
    }

    public ActionDialog buildConsignmentReport() {

        ActionDialog actionDialog = new ActionDialog();
        String message;

        // An empty map gives a fixed title and message rather than null, so callers can tell
        // "nothing was added" apart from "everything succeeded".
        if (CollectionUtils.isEmpty(consignmentResponseHashMap)) {
            actionDialog.setTitle("Error");
            message = "No Package found.";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            // HashMap iteration order is unspecified, so report lines need not follow the order of
            // the add calls.
            for (String trackingId : consignmentResponseHashMap.keySet()) {
                ConsignmentResponse consignmentResponse = consignmentResponseHashMap.get(trackingId);

                // addConsignmentResponse never stores null, so this branch covers null values put
                // straight into the map returned by getConsignmentResponseMap.
                if (consignmentResponse == null) {
                    stringBuilder.append(trackingId).append(" - ").append("No packages found for this trip");
                    stringBuilder.append("\n");

                } else if(consignmentResponse.isSuccess()) {

                    continue;

                } else {

                    stringBuilder.append(trackingId).append(" - ").append(consignmentResponse.getMessage());
                    stringBuilder.append("\n");
                }
            }

            message = stringBuilder.toString();

            // An empty message means every entry succeeded and nothing was appended. For {A:
            // success, B: failed with "Timeout"}, the message would instead be "B - Timeout"
            // followed by a newline.
            if (TextUtils.isEmpty(message)) {
                return null;
            }

            actionDialog.setTitle(RILApp.getAppString(R.string.label_error));
        }

        actionDialog.setMessage(message);

        return actionDialog;

    }

    public ActionDialog buildUpdateReport() {

        ActionDialog actionDialog = new ActionDialog();
        String message;

        if (CollectionUtils.isEmpty(updateResponse)) {
            actionDialog.setTitle("Error");
            message = "No Package found.";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (String trackingId : updateResponse.keySet()) {
                ActionData actionData = updateResponse.get(trackingId);

                if (actionData == null) {
                    stringBuilder.append(trackingId).append(" - ").append("Couldn't find update response. Please try again");
                    stringBuilder.append("\n");

                } else if(actionData.isSuccess()) {

                    // Successful updates add no line, so a map holding only successes leaves the
                    // builder empty, and the method returns null below.
                    continue;

                } else {

                    stringBuilder.append(trackingId).append(" - ").append(actionData.getMessage());
                    stringBuilder.append("\n");
                }
            }

            message = stringBuilder.toString();

            if (TextUtils.isEmpty(message)) {
                return null;
            }

            actionDialog.setTitle(RILApp.getAppString(R.string.label_error));
        }

        actionDialog.setMessage(message);

        return actionDialog;

    }

    public ConsignmentResponse getConsignmentResponse(String trackingId) {
        // An empty or null id returns null without touching the map.
        if (TextUtils.isEmpty(trackingId)) {
            return null;
        }
        return consignmentResponseHashMap.get(trackingId);
    }

    public HashMap<String, ConsignmentResponse> getConsignmentResponseMap() {
        return consignmentResponseHashMap;
    }

    public boolean isConsignmentResponseEmpty() {
        return CollectionUtils.isEmpty(consignmentResponseHashMap);
    }

    public void initConsignmentResponseMap() {
        consignmentResponseHashMap = new HashMap<>();
    }

    public void initUpdateMaps() {
        updateResponse = new HashMap<>();
        updateRequest = new HashMap<>();
    }

}
