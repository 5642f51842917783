/*
 * A flat record for one package in a PackageActionRequest, holding its ID, container, status and
 * classification as filled in by collectPackages. parentPackageId and childPackages have no
 * setters.
 */
package app.consignment3;

import java.util.ArrayList;

public class PackageSnapshot {

    private String packageId;
    private String parentPackageId;
    private String containerId;
    private String status;
    private String classification;

    private ArrayList<PackageSnapshot> childPackages;

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
