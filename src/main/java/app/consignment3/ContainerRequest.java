/*
 * Query for a page of containers, filtered by destination node, date range and statuses. It also
 * holds the response received for it.
 */
package app.consignment3;

import android.text.TextUtils;

import app.request.BaseRequest;
import app.util2.CollectionUtils;

import java.util.ArrayList;

public class ContainerRequest extends BaseRequest {

    public static final int CONTAINER_PAGE_SIZE = 20;
    public static final int INIT_CONTAINER_PAGE_NO = 1;

    private String destinationNode;
    private String startDate;
    private String endDate;
    private ArrayList<String> containerStatus;
    /**
     * Pages are numbered from 1, so a new request targets the first page, and isFirstPage stays
     * true until the index changes.
     */
    private int pageIndex = INIT_CONTAINER_PAGE_NO;
    private int pageSize;
    /**
     * transient keeps the response out of Java serialization and out of serializers that honor the
     * modifier.
     */
    private transient ConsignmentResponse response;

    public String getContainerStatusString() {
        if (CollectionUtils.isEmpty(containerStatus)) {
            return null;
        }
        // Statuses are joined with commas, so ["ReadyForLoading", "Loaded"] becomes
        // "ReadyForLoading,Loaded". An empty or null list returns null.
        return TextUtils.join(",", containerStatus);

    }

    public String getDestinationNode() {
        return destinationNode;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPageIndex() {
        return pageIndex;
    }


    public int getPageSize() {
        // A zero or negative size, including the unset default, falls back to 20 per page.
        return pageSize <= 0 ? CONTAINER_PAGE_SIZE : pageSize;
    }

    public ConsignmentResponse getResponse() {
        return response;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isFirstPage() {
        return pageIndex == INIT_CONTAINER_PAGE_NO;
    }

    public void setContainerStatus(ArrayList<String> containerStatus) {
        this.containerStatus = containerStatus;
    }

    public void setDestinationNode(String destinationNode) {
        this.destinationNode = destinationNode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResponse(ConsignmentResponse response) {
        this.response = response;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
