/*
 * Turns a tree of shipment labels into a request payload of label scan entries. buildLabels reads
 * the root from the LabelDataManager, creates the list, and hands the root to addLabelTree, which
 * walks the tree depth first and adds one entry per non-excluded label. The action has to be set
 * before buildLabels, because it decides the flag passed to every entry.
 */
package app.label2;

import android.text.TextUtils;

import app.repository.NodeRepository;

import app.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class LabelActionRequest extends BaseRequest {

    private String action;
    private List<LabelScanEntry> labels;
    private List<String> replannedShipments;

    private transient String user;


    public LabelActionRequest() {
    }

    public void buildLabels(LabelDataManager dm) {

        if (dm.getShipmentLabels()==null || dm.getShipmentLabels().hasNoChildren()) {
            return;
        }

        // The list is only created here, so calling addLabelTree before buildLabels builds nothing
        // (see the null check when adding).
        labels = new ArrayList<>();

        String action = TextUtils.isEmpty(this.action) ? "" : this.action;

        // Only the action "Pause" (in any case) turns the flag on; a null or empty action becomes
        // "" and gives false.
        boolean isPost = action.equalsIgnoreCase("Pause");

        addLabelTree(dm.getShipmentLabels(), NodeRepository.getInstance().getNodeId(), isPost);

    }


    public final void addLabelTree(ShipmentLabel shipmentLabel, String nodeId, boolean isUnMarkAll) {

        if (shipmentLabel == null) {
            return;
        }

        // An excluded label gets no entry, but its children are still visited below.
        if (!shipmentLabel.isExcluded()) {

            LabelScanEntry e = new LabelScanEntry();
            shipmentLabel.applyStatusTo(e, nodeId, isUnMarkAll);
            if (labels != null) {
                labels.add(e);
            }

        }

        if (shipmentLabel.hasChildren()) {
            for (ShipmentLabel childLabel : shipmentLabel.getChildShipmentLabels()) {
                addLabelTree(childLabel, nodeId, isUnMarkAll);
            }
        }
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setReplannedShipments(List<String> replannedShipments) {
        this.replannedShipments = replannedShipments;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
