/*
 * Holds the per-label counters and total weight for one label, keyed by the string given to the
 * constructor. Every counter and the weight start at zero and change only through their setters.
 */
package app.label2;

public class LabelCounts {

    private int    loadedLabel;
    private int    markedLabel;
    private int    totalLabel;
    private int    missingLabel;
    private int    damagedLabel;
    private int    unLoadedLabel;
    private int    vehicleLabel;
    private double totalWeight;
    private String tripNodeId;
    private String dataKey;

    /**
     * The key is stored only here and is never changed afterwards.
     * LabelDataManager.getLabelStaticInfo builds a default instance by passing the label id as
     * this key when it has no stored counts for that label.
     */
    public LabelCounts(String dataKey) {
        this.dataKey = dataKey;
    }

    public int getDamagedLabel() {
        return damagedLabel;
    }

    public int getLoadedLabel() {
        return loadedLabel;
    }

    public int getMarkedLabel() {
        return markedLabel;
    }

    public int getMissingLabel() {
        return missingLabel;
    }

    public int getTotalLabel() {
        return totalLabel;
    }

    /**
     * The weight is a double, unlike the int counters, so fractional weights are kept as set.
     */
    public double getTotalWeight() {
        return totalWeight;
    }

    public int getUnLoadedLabel() {
        return unLoadedLabel;
    }

    public int getVehicleLabel() {
        return vehicleLabel;
    }

    public void setDamagedLabel(int damagedLabel) {
        this.damagedLabel = damagedLabel;
    }

    public void setLoadedLabel(int loadedLabel) {
        this.loadedLabel = loadedLabel;
    }

    public void setMarkedLabel(int markedLabel) {
        this.markedLabel = markedLabel;
    }

    public void setMissingLabel(int missingLabel) {
        this.missingLabel = missingLabel;
    }

    public void setTotalLabel(int totalLabel) {
        this.totalLabel = totalLabel;
    }

    public void setTotalWeight(double totalWeight) {
        this.totalWeight = totalWeight;
    }

    public void setUnLoadedLabel(int unLoadedLabel) {
        this.unLoadedLabel = unLoadedLabel;
    }

    public void setVehicleLabel(int vehicleLabel) {
        this.vehicleLabel = vehicleLabel;
    }
}
