/*
 * Per-status container counts for one destination node, held as a list of status and count pairs.
 */
package app.consignment3;

import java.util.ArrayList;

public class ContainerSummary {

    private ArrayList<ContainerSummaryItem> summary;
    private String destinationNodeId;

    public String getDestinationNodeId() {
        return this.destinationNodeId;
    }

    public ArrayList<ContainerSummaryItem> getSummary() {
        return this.summary;
    }

}
