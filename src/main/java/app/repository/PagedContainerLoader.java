package app.repository;

import api.ApiCall;
import api.ApiResponse;
import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerList;
import app.consignment3.ContainerRequest;
import app.util2.CollectionUtils;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

/**
 * Adds each fetched page to the previous response's packages, unless the request asks for a
 * refresh.
 */
public class PagedContainerLoader extends NetworkProcessor {

    private final ConsignmentRepository repository;
    private final ContainerRequest request;

    public PagedContainerLoader(ConsignmentRepository repository, String dataKey,
                                Object callbackKey, ContainerRequest request) {
        super(dataKey, callbackKey);
        this.repository = repository;
        this.request = request;
    }

    @Override
    public ApiCall<ContainerList> createCall() {
        return RestClient.getAPIInterface().fetchContainerList(
                repository.getSessionId(),
                NodeRepository.getInstance().getNodeId(),
                request.getTripId(),
                request.getActivityType(),
                request.getPackageId(),
                request.getStatusFilter(),
                request.getPageSize(),
                request.getPageNumber());
    }

    @Override
    public Object processResponse(ApiResponse apiResponse) {
        // The previous response is reused, and its package list is appended to. A new response is
        // started on refresh, or when there is no usable earlier data.
        ConsignmentResponse iResponse = request.getPreviousResponse();
        if (request.isRefresh() || iResponse == null || CollectionUtils.isEmpty(iResponse.getPackages())) {
            iResponse = new ConsignmentResponse();
        }
        if (apiResponse != null && apiResponse.body != null
                && !CollectionUtils.isEmpty(((ContainerList) apiResponse.body).getPackages())) {
            ContainerList response = (ContainerList) apiResponse.body;
            if (CollectionUtils.isEmpty(iResponse.getPackages())) {
                iResponse.setPackages(response.getPackages());
            } else {
                iResponse.getPackages().addAll(response.getPackages());
            }
            // The page number is recorded only when this page returned packages.
            iResponse.setPageNumber(request.getPageNumber());
            // A full page means more data may follow.
            if (response.getPackages().size() >= request.getPageSize()) {
                return iResponse;
            }
        }
        // Reached for an empty or missing body, or for a short page, e.g. 12 packages with a page
        // size of 20. This page is then recorded as the last one.
        iResponse.setLastPageNumber(request.getPageNumber());
        return iResponse;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

}
