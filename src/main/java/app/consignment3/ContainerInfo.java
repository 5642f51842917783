/*
 * Request body naming a container and a node; the container id can be read back, but the node id
 * can only be set.
 */
package app.consignment3;

import app.request.BaseRequest;

public class ContainerInfo extends BaseRequest {

    private String containerId;
    private String nodeId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }
}
