/*
 * Carries one page of consignment package data: the package nodes, per-package label counts, and
 * the paging position used to decide when the last page has been reached.
 */
package app.consignment3;

import app.label2.LabelCounts;
import app.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ConsignmentResponse extends BaseModel {

    private PackageNode consignmentPackages;
    private ArrayList<PackageNode> packages;
    private HashMap<String, LabelCounts> packageStaticData = new HashMap<>();
    private int pageIndex = 0;
    /**
     * Starts at Integer.MAX_VALUE, so isLastPage stays false until setTotalPage supplies the real
     * count.
     */
    private int totalPage = 0x7fffffff;
    private boolean isRecordCompleted;

    private UiPackage UIPackages;

    public boolean isLastPage() {
        // A negative index counts as the last page. Otherwise the index must equal the total:
        // pageIndex 3 with totalPage 3 is last, and 2 with 3 is not.
        if (pageIndex < 0) return true;
        return pageIndex == totalPage;
    }

    public void setUiPackages(UiPackage uiPackages) {
        UIPackages = uiPackages;
    }

    public ArrayList<PackageNode> getPackages() {
        return this.packages;
    }

    public HashMap<String, LabelCounts> getPackageStaticData() {
        return this.packageStaticData;
    }

    public LabelCounts getLabelCounts(String packageId) {
        // A missing id, or any exception such as a null map set through setPackageStaticData,
        // yields a fresh LabelCounts for that id instead of null.
        try {
            LabelCounts counts = this.packageStaticData.get(packageId);
            if (counts == null) return new LabelCounts(packageId);
            return counts;
        } catch (Exception e) {
            return new LabelCounts(packageId);
        }
    }

    public PackageNode getConsignmentPackages() {
        return this.consignmentPackages;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public UiPackage getUiPackages() {
        return this.UIPackages;
    }

    public void setPackages(ArrayList<PackageNode> packages) {
        this.packages = packages;
    }

    public void setPackageStaticData(HashMap<String, LabelCounts> packageStaticData) {
        this.packageStaticData = packageStaticData;
    }

    public void setConsignmentPackages(PackageNode consignmentPackages) {
        this.consignmentPackages = consignmentPackages;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
