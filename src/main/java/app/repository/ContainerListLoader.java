/*
 * Loads one page of containers for the current node and turns it into a ConsignmentResponse for
 * display. createCall sends the filters and paging values from the ContainerRequest.
 * processResponse wraps the containers as packages and sets top labels. For a return trip it
 * builds one LABEL_TOP group holding a label for each package whose type is in the tote list.
 * Statuses from an earlier response carried on the request are then copied onto the new UI tree.
 */
package app.repository;

import app.api.ApiCall;
import app.api.ApiResponse;
import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerList;
import app.consignment3.ContainerRequest;
import app.consignment3.PackageNode;
import app.consignment3.UiPackage;
import app.label.LabelHelper;
import app.util.TreeUtils;
import app.util2.CollectionUtils;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;
import com.vallelia.loader.utils.TripStatusLists;

import java.util.ArrayList;
import java.util.HashMap;

public class ContainerListLoader extends NetworkProcessor {

    private final ConsignmentRepository repository;
    private final ContainerRequest request;

    public ContainerListLoader(ConsignmentRepository repository, String dataKey,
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
        // Created up front so every path returns a non-null response, empty when the body is
        // missing or has no containers.
        ConsignmentResponse iResponse = new ConsignmentResponse();
        if (apiResponse != null && apiResponse.body != null
                && !CollectionUtils.isEmpty(((ContainerList) apiResponse.body).getContainers())) {
           ContainerList response = (ContainerList) apiResponse.body;
           // initContainers runs before the list is handed over, so the packages are set from the
           // prepared containers.
           response.initContainers();
           iResponse.setPackages(response.getContainers());

            TreeUtils.applyTopLabel(iResponse);

            // A trip must be selected at this point, because the result of getSelectedTrip is used
            // directly.
            if (TripRepository.getInstance().getSelectedTrip().isReturnTrip())
            {
                // With no consignment packages, the UI tree is cleared.
                if (iResponse.getConsignmentPackages()==null){
                    iResponse.setUiPackages(null);
                }
               else
            {
                // Only packages that collectMatching finds with a type in toteTypes become
                // children. If none match, the group is still set, with an empty child list.
                UiPackage label = new UiPackage("LABEL_TOP", "APP_TYPE", null);
                ArrayList<UiPackage> packageList = new ArrayList<>();
                ArrayList<PackageNode> packageNodeList = new ArrayList<>();
                LabelHelper.collectMatching(iResponse.getConsignmentPackages(), packageNodeList, TripStatusLists.toteTypes);
                if (!CollectionUtils.isEmpty(packageNodeList)) {
                    for (PackageNode node1 : packageNodeList) {
                        packageList.add(LabelHelper.toLabel("LABEL_TOP",
                                node1));
                    }
                }
                label.setChildPackages(packageList);
                iResponse.setUiPackages(label);
            }
            }

            // The earlier response's UI nodes are gathered into a map keyed by string, and their
            // statuses are applied to the new tree, so choices made before a refresh carry over.
            // This is skipped when either tree or the map is empty.
            if (request.getResponse() != null) {
                ConsignmentResponse dataKey = request.getResponse();
                if (dataKey != null && dataKey.getUiPackages() != null) {
                    HashMap<String, UiPackage> packageNodeMap = new HashMap<>();
                    LabelHelper.collectNodes(dataKey.getUiPackages(), packageNodeMap);
                    if (iResponse.getUiPackages() != null && !CollectionUtils.isMapEmpty(packageNodeMap)) {
                        LabelHelper.applyStatusFrom(iResponse.getUiPackages(), packageNodeMap);
                    }
                }
            }

        }
        return iResponse;
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

}
