/*
 * Holds a list of container nodes and reshapes each one so it can be handled like a package.
 */
package app.consignment3;

import app.model.BaseModel;
import app.util2.CollectionUtils;

import java.util.ArrayList;

public class ContainerList extends BaseModel {

    private ArrayList<PackageNode> containers;

    public ArrayList<PackageNode> getContainers() {
        return containers;
    }

    public void initContainers() {
        if (CollectionUtils.isEmpty(containers)) {
            return;
        }
        // Each container takes its label id as package id and its type as package type, gets the
        // "Container" classification, and has its status cleared. An empty list is left unchanged.
        for (PackageNode containerData : containers) {
            containerData.setPackageId(containerData.getLabelId());
            containerData.setPackageType(containerData.getType());
            containerData.setClassification("Container");
            containerData.clearStatus(null);
        }
    }

}
