/*
 * Keeps the state of a pending-consignment screen: the consignment, the selected parent package,
 * and the editable and submitted flags. postRequest combines the parent package, a child package
 * and the editable flag into a PackageActionState and posts it to requestData. getResults passes
 * each posted request through ResultMapper2 in mode 0 to get a new result source. Instances come
 * from the nested factory, which passes the application instance and a screen key.
 */
package app.consignment2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.ResourceDP;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageActionState;
import app.consignment3.ScanPayload;
import app.consignment3.UiPackage;

import app.factory.BaseViewModelFactory;
import app.repository.BaseViewModel;

public class PendingConsignmentViewModel extends BaseViewModel {
    public ConsignmentResponse consignment;
    public UiPackage selectedItem;
    public boolean editable;
    public boolean submitted;
    public LiveData<ResourceDP<ScanPayload, ScanPayload>> consignmentResource;
    public LiveData<ResourceDP<PackageActionState, String>> resultResource;
    public String statusText = "";
    public MutableLiveData<ScanPayload> eventData;
    public MutableLiveData<PackageActionState> requestData;

    public PendingConsignmentViewModel(Application app, String key) {
        super(app);
        this.activityName = key;
        initialize();
        // key must not be null. The request sources exist only for the fluid pending screen, and
        // for any other key eventData and requestData stay null.
        if (key.equals("FluidFCPendingConsignmentActivity")) {
            eventData = new MutableLiveData<>();
            requestData = new MutableLiveData<>();
        }
    }

    /**
     * A null item is ignored. requestData must already exist, and the constructor creates it only
     * for the fluid pending screen key. The request records selectedItem as the parent of the
     * item, and editable decides whether it is marked as a complete request.
     */
    public void postRequest(UiPackage item, String status) {
        if (item == null) return;
        PackageActionState req = new PackageActionState();
        req.setUiParentPackageData(selectedItem); //parent state
        req.setUiPackageData(item); //current line
        req.setNewStatus(status);
        req.setForCompleteReq(editable);
        requestData.setValue(req);
    }

    public LiveData<ResourceDP<PackageActionState, String>> getResults() {
        // Built once, on the first call. switchMap swaps in the source that ResultMapper2 builds
        // for each new request, so observers only receive the result of the latest request. A
        // result from an earlier request that arrives late is not delivered.
        if (resultResource == null)
            resultResource = Transformations.switchMap(requestData, new ResultMapper2(this, 0));
        return resultResource;
    }

    public static class PendingConsignmentViewModelFactory extends BaseViewModelFactory {
        public final String key;

        public PendingConsignmentViewModelFactory(String key) {
            this.key = key;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored. This factory builds a PendingConsignmentViewModel from the
            // application instance and the stored key.
            return (T) new PendingConsignmentViewModel(RILApp.instance, key);
        }
    }
}
