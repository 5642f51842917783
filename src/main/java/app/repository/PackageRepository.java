/*
 * Singleton that owns the return-trip label store used by the package processors and builds
 * package action requests. createRequest stamps the action and the logged-in user's login id onto
 * a new request and fills its packages from a consignment response.
 */
package app.repository;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageActionRequest;
import app.data.ReturnTripLabelRepository;
import source.ReturnLabelSource;

public class PackageRepository extends BaseViewModel {

    private final ReturnLabelSource iLocalPackageHelper;
    /**
     * volatile together with the double check in getInstance keeps construction to one instance
     * and makes it visible to all threads.
     */
    private static volatile PackageRepository sInstance = null;

    public PackageRepository() {
        iLocalPackageHelper = ReturnTripLabelRepository.getInstance();
    }

    public static PackageRepository getInstance() {
        if (sInstance == null) {
            synchronized (PackageRepository.class) {
                if (sInstance == null) {
                    sInstance = new PackageRepository();
                }
            }
        }
        return sInstance;
    }

    public static ReturnLabelSource getLocalPackageHelper(PackageRepository repository) {
        return repository.iLocalPackageHelper;
    }

    public PackageActionRequest createRequest(ConsignmentResponse iResponse, String action) {
        PackageActionRequest iRequest = new PackageActionRequest();
        iRequest.setAction(action);
        // User node data must be present, because its login id is read directly.
        iRequest.setUser(NodeRepository.getInstance().getUserNodeData().getLoginId());
        iRequest.loadPackagesFromResponse(iResponse);
        return iRequest;
    }

}
