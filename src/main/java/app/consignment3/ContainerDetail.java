/*
 * Container record with its ids, nodes, type, status and version; only the list of contained items
 * can be read from outside.
 */
package app.consignment3;

import app.model.BaseModel;

import java.util.ArrayList;

public class ContainerDetail extends BaseModel {

    private String containerId;
    private String destinationNode;
    private String sourceNode;
    private String labelId;
    private String containerType;
    private String status;
    private String qcStatus;
    private String version;

    private ArrayList<ContainerItem> containerItems;

    public ArrayList<ContainerItem> getContainerItems() {
        return containerItems;
    }

}
