/*
 * Fetches the article list for one container over the network. createCall builds the request from
 * the repository's session id, the request's container id and the current node id. processResponse
 * hands the body back as a ContainerDetail, and the base NetworkProcessor routes it under the data
 * and callback keys.
 */
package app.repository;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.consignment3.ContainerDetail;
import app.consignment3.ContainerInfo;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

public class ArticleListLoader extends NetworkProcessor {

    private final ConsignmentRepository repository;
    private final ContainerInfo request;

    public ArticleListLoader(ConsignmentRepository repository, String dataKey,
                             Object callbackKey, ContainerInfo request) {
        super(dataKey, callbackKey);
        this.repository = repository;
        this.request = request;
    }

    @Override
    public ApiCall<ContainerDetail> createCall() {
        return RestClient.getAPIInterface().fetchArticleList(
                repository.getSessionId(),
                request.getContainerId(),
                NodeRepository.getInstance().getNodeId());
    }

    @Override
    public Object processResponse(ApiResponse apiResponse) {
        // A null body comes back as null. A body of another type throws ClassCastException.
        return (ContainerDetail) apiResponse.body;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

}
