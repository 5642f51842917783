/*
 * Carries the inputs for one package status change: the chosen new status, the package and its
 * parent, and flags for fluid loading, warning confirmation, sorting and complete requests. The
 * three needs checks combine these flags, and each returns false once the warning is confirmed.
 */
package app.consignment3;

import android.text.TextUtils;

public class PackageActionState {

    private String newStatus;

    private boolean isSortRequire;
    private boolean isFluidLoadingEnabled;
    private boolean isWarningConfirmed;

    private boolean isForCompleteReq;

    private UiPackage uiPackageData;

    private UiPackage uiParentPackageData;

    /**
     * True whenever fluid loading is on and the warning is still unconfirmed, whatever newStatus
     * holds.
     */
    public boolean needsFluidConfirmation() {
        return !isWarningConfirmed && isFluidLoadingEnabled;
    }

    /**
     * Narrower than needsFluidConfirmation because it also needs newStatus to be empty. For
     * example, with fluid loading on, the warning unconfirmed and newStatus "Loaded", this is
     * false but needsFluidConfirmation is true.
     */
    public boolean needsFluidStatusUpdate() {
        return !isWarningConfirmed && TextUtils.isEmpty(newStatus) && isFluidLoadingEnabled;
    }

    /**
     * Same as needsFluidStatusUpdate except that fluid loading is not required.
     */
    public boolean needsStatusUpdate() {
        return !isWarningConfirmed && TextUtils.isEmpty(newStatus);
    }

    public String getNewStatus() {
        return newStatus;
    }

    /**
     * Returns an empty string rather than null when no package is set.
     */
    public String getPackageId() {
        return uiPackageData != null ? uiPackageData.getPackageId() : "";
    }

    public UiPackage getUiPackageData() {
        return uiPackageData;
    }

    public UiPackage getUiParentPackageData() {
        return uiParentPackageData;
    }

    /**
     * False when no package is set; otherwise compares the package's disabled reason with one
     * fixed code.
     */
    public boolean hasSpecialUiCode() {
        return uiPackageData == null ? false : uiPackageData.getDisabledReason() == 9901;
    }

    public boolean isForCompleteReq() {
        return isForCompleteReq;
    }

    public boolean isSortRequire() {
        return isSortRequire;
    }

    public void setFluidLoadingEnabled(boolean fluidLoadingEnabled) {
        isFluidLoadingEnabled = fluidLoadingEnabled;
    }

    public void setForCompleteReq(boolean forCompleteReq) {
        isForCompleteReq = forCompleteReq;
    }

    public void setNewStatus(String newStatus) {
        this.newStatus = newStatus;
    }

    public void setSortRequire(boolean sortRequire) {
        isSortRequire = sortRequire;
    }

    public void setUiParentPackageData(UiPackage uiParentPackageData) {
        this.uiParentPackageData = uiParentPackageData;
    }

    public void setUiPackageData(UiPackage uiPackageData) {
        this.uiPackageData = uiPackageData;
    }

    public void setWarningConfirmed(boolean warningConfirmed) {
        isWarningConfirmed = warningConfirmed;
    }
}
