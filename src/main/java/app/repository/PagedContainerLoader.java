/*
 * Loads containers page by page and gathers them into one ConsignmentResponse carried on the
 * request. Each call either adds the new page to the earlier response or starts a fresh one, then
 * records the page index. When a page comes back short or empty, it sets the total page count to
 * mark the last page.
 */
package app.repository;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerList;
import app.consignment3.ContainerRequest;
import app.util2.CollectionUtils;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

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
                request.getDestinationNode(),
                request.getContainerStatusString(),
                request.getStartDate(),
                request.getEndDate(),
                request.getPageSize(),
                request.getPageIndex());
    }

    @Override
    public Object processResponse(ApiResponse apiResponse) {
        // The previous response is reused, and its package list is appended to. A new response is
        // started for the first page, or when there is no usable earlier data.
        ConsignmentResponse iResponse = request.getResponse();
        if (request.isFirstPage() || iResponse == null || CollectionUtils.isEmpty(iResponse.getPackages())) {
            iResponse = new ConsignmentResponse();
        }
        if (apiResponse != null && apiResponse.body != null
                && !CollectionUtils.isEmpty(((ContainerList) apiResponse.body).getContainers())) {
            ContainerList response = (ContainerList) apiResponse.body;
            // The first page's containers become the package list. Later pages go after the
            // earlier ones, in arrival order.
            if (CollectionUtils.isEmpty(iResponse.getPackages())) {
                iResponse.setPackages(response.getContainers());
            } else {
                iResponse.getPackages().addAll(response.getContainers());
            }
            // The index is recorded on every page that has data, so the caller can tell which page
            // the gathered list reaches.
            iResponse.setPageIndex(request.getPageIndex());
            // A full page means more data may follow.
            if (response.getContainers().size() >= request.getPageSize()) {
                return iResponse;
            }
        }
        // Reached for a missing or empty page, or one smaller than pageSize, which marks the
        // current index as the last page. For example, with pageSize 20 a page of 20 containers
        // returns above, while a page of 7 at index 3 sets the total pages to 3.
        iResponse.setTotalPage(request.getPageIndex());
        return iResponse;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

}
