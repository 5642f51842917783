/*
 * Describes a trip list query: list type, activity type, status and movement filters, date range,
 * paging and transit group. Static factories build one preset per list screen, each with its title
 * from app resources. All except createInboundRequest also get a default date range from
 * initDefaultDates. getCacheKey, getStatusString and getMovementTypesString flatten the filters
 * into comma-joined text. The empty-safe getters return "" so callers can compare without null
 * checks.
 */
package app.trip;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.utils.TripStatusLists;

import app.request.BaseRequest;
import app.util2.CollectionUtils;

import trip.model.DateRange;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TripListRequest extends BaseRequest {
    public static final String TYPE_SHUTTLE = "Shuttle";
    public static final String TYPE_FTL = "Ftl";
    public static final String TYPE_FROM_HUB = "FromHub";
    public static final String TYPE_TO_FC = "ToFc";
    public static final String TYPE_OUTBOUND = "Outbound";
    public static final String TYPE_INBOUND = "Inbound";
    /**
     * Same text as TYPE_INBOUND; the inbound factories use it as the activity type.
     */
    public static final String TYPE_INBOUND_ACTIVITY = "Inbound";
    /**
     * Index of the initial page; TripActivityPage.mergePage resets its accumulated results when it
     * sees this value.
     */
    public static final int INIT_TRIP_PAGE_NO = -1;
    /**
     * Fallback size, used only when pageSize is zero or negative.
     */
    public static final int TRIP_PAGE_SIZE = 20;

    private String activityType;
    private boolean isLanguageChange;
    private List<String> status;
    private List<String> movementTypes;
    private String endDate;
    private String pageTitle;
    private int pageIndex = INIT_TRIP_PAGE_NO;
    /**
     * Returned by getPageSize unless it is not positive.
     */
    private int pageSize = 50;
    private String startDate;
    private String searchTerm;
    /**
     * Transient, as is datePickerSelection, so Java serialization leaves both out. Since the field
     * is private and has no setter, only the factories set it.
     */
    private transient String tripListType;
    private transient DateRange datePickerSelection;
    private String transitType;

    /**
     * Builds DateRange(7), copies its from and to formatted dates into startDate and endDate, and
     * keeps the range so updateDatesFromPicker can reread it.
     */
    public static void initDefaultDates(TripListRequest tripListRequest) {
        DateRange datePickerModel = new DateRange(7);
        tripListRequest.startDate = datePickerModel.getFromDatePickerModel().getFormattedDate();
        tripListRequest.endDate = datePickerModel.getToDatePickerModel().getFormattedDate();
        tripListRequest.datePickerSelection = datePickerModel;
    }

    /**
     * FTL preset: outbound, loading statuses, movement type Ftl, Forward transit.
     */
    public static TripListRequest createFtlRequest() {
        TripListRequest tripListRequest = new TripListRequest();
        tripListRequest.pageTitle = RILApp.instance.getString(R.string.title_ftl);
        tripListRequest.tripListType = TYPE_FTL;
        tripListRequest.activityType = TYPE_OUTBOUND;
        tripListRequest.status = TripStatusLists.loadingStatuses;
        tripListRequest.movementTypes = Arrays.asList(TripListRequest.TYPE_FTL);
        tripListRequest.transitType = TripGroup.Forward.toString();
        TripListRequest.initDefaultDates(tripListRequest);

        return tripListRequest;
    }

    /**
     * FromHub preset: inbound, pending unloading statuses, Return transit and no movement filter.
     * This is the combination that TripActivityPage.groupReturnActivities groups by parent trip.
     */
    public static TripListRequest createFromHubRequest() {
        TripListRequest tripListRequest = new TripListRequest();
        tripListRequest.pageTitle = RILApp.instance.getString(R.string.title_from_hub);
        tripListRequest.tripListType = TYPE_FROM_HUB;
        tripListRequest.activityType = TYPE_INBOUND;

        tripListRequest.status = TripStatusLists.unloadingPendingStatuses;
        tripListRequest.transitType = TripGroup.Return.toString();
        TripListRequest.initDefaultDates(tripListRequest);

        return tripListRequest;
    }

    /**
     * Shuttle preset: like FTL, but with movement type Shuttle and the loadingStatusesCopy status
     * list.
     */
    public static TripListRequest createShuttleRequest() {
        TripListRequest tripListRequest = new TripListRequest();
        tripListRequest.pageTitle = RILApp.instance.getString(R.string.title_shuttle);
        tripListRequest.activityType = TYPE_OUTBOUND;
        tripListRequest.tripListType = TYPE_SHUTTLE;
        tripListRequest.status = TripStatusLists.loadingStatusesCopy;
        tripListRequest.movementTypes = Arrays.asList(TripListRequest.TYPE_SHUTTLE);
        tripListRequest.transitType = TripGroup.Forward.toString();
        initDefaultDates(tripListRequest);

        return tripListRequest;
    }

    /**
     * Inbound preset without a list type or dates. startDate, endDate and datePickerSelection stay
     * null, so updateDatesFromPicker returns early and getTripListType gives "".
     */
    public static TripListRequest createInboundRequest() {
        TripListRequest tripListRequest = new TripListRequest();
        tripListRequest.pageTitle = RILApp.instance.getString(R.string.title_inbound);
        tripListRequest.activityType = TYPE_INBOUND_ACTIVITY;
        tripListRequest.status = TripStatusLists.unloadingCompleteStatuses;
        tripListRequest.transitType = TripGroup.Forward.toString();

        return tripListRequest;
    }

    /**
     * Like createInboundRequest, but with list type Inbound, pending rather than complete
     * unloading statuses, and default dates.
     */
    public static TripListRequest createInboundTripRequest() {
        TripListRequest tripListRequest = new TripListRequest();
        tripListRequest.pageTitle = RILApp.instance.getString(R.string.title_inbound);
        tripListRequest.activityType = TYPE_INBOUND_ACTIVITY;
        tripListRequest.tripListType = TYPE_INBOUND;
        tripListRequest.status = TripStatusLists.unloadingPendingStatuses;
        tripListRequest.transitType = TripGroup.Forward.toString();
        initDefaultDates(tripListRequest);

        return tripListRequest;
    }
    /**
     * ToFc preset: outbound, loading statuses, Return transit, no movement filter.
     */
    public static TripListRequest createToFcRequest() {
        TripListRequest tripListRequest = new TripListRequest();
        tripListRequest.pageTitle = RILApp.instance.getString(R.string.title_to_fc);
        tripListRequest.tripListType = TYPE_TO_FC;
        tripListRequest.activityType = TYPE_OUTBOUND;
        tripListRequest.status = TripStatusLists.loadingStatuses;
        tripListRequest.transitType = TripGroup.Return.toString();
        initDefaultDates(tripListRequest);

        return tripListRequest;
    }

    public static TripListRequest createOutboundRequest() {
        TripListRequest tripListRequest = new TripListRequest();
        tripListRequest.pageTitle = RILApp.instance.getString(R.string.title_outbound);
        tripListRequest.tripListType = TYPE_OUTBOUND;
        tripListRequest.activityType = TYPE_OUTBOUND;
        tripListRequest.status = TripStatusLists.loadingStatuses;
        tripListRequest.transitType = TripGroup.Forward.toString();
        TripListRequest.initDefaultDates(tripListRequest);

        return tripListRequest;
    }

    /**
     * Rereads both formatted dates from the kept DateRange, so edits made to that range reach the
     * request; does nothing when no range is kept.
     */
    public void updateDatesFromPicker() {
        if(datePickerSelection == null)
            return;
        this.startDate = datePickerSelection.getFromDatePickerModel().getFormattedDate();
        this.endDate = datePickerSelection.getToDatePickerModel().getFormattedDate();
    }

    public String getStartDate() {
        return startDate;
    }

    public List<String> getStatus() {
        return this.status;
    }

    public String getTransitType() {
        return TextUtils.isEmpty(transitType) ? "" : transitType;
    }

    public String getTripListType() {
        String result = TextUtils.isEmpty(tripListType) ? "" : tripListType;
        return result;
    }

    /**
     * Joins list type, statuses and movement types with colons. For example, type Ftl, statuses
     * [A, B] and movement [Ftl] give "Ftl:A,B:Ftl". When all three are empty, the key is ":" plus
     * the current date text, so it changes with the clock.
     */
    public String getCacheKey() {
        String key = getTripListType();
        if (!CollectionUtils.isNullOrEmpty(status)) {
            key += ":" + TextUtils.join(",", status);
        }
        if (!CollectionUtils.isNullOrEmpty(movementTypes)) {
            key += ":" + TextUtils.join(",", movementTypes);
        }
        if (TextUtils.isEmpty(key)) {
            key += ":" + new Date().toString();
        }
        return key;
    }

    public boolean isLanguageChanged() {
        return this.isLanguageChange;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLanguageChange(boolean languageChange) {
        this.isLanguageChange = languageChange;
    }

    public void setPageIndex(int i) {
        this.pageIndex = i;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }


    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Returns null rather than "" when there are no statuses, unlike the type getters.
     */
    public String getStatusString() {
        return CollectionUtils.isNullOrEmpty(this.status) ? null : TextUtils.join(",", this.status);
    }

    public String getActivityType() {
        return TextUtils.isEmpty(activityType) ? "" : activityType;
    }

    public DateRange getDatePickerSelection() {
        return datePickerSelection;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMovementTypesString() {
        if (CollectionUtils.isNullOrEmpty(this.movementTypes))
            return null;
        return TextUtils.join(",", this.movementTypes);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * A non-positive size falls back to TRIP_PAGE_SIZE (20); otherwise the stored size, 50 by
     * default, is returned as is.
     */
    public int getPageSize() {
        return pageSize <= 0? TRIP_PAGE_SIZE: pageSize;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getSearchTerm() {
        return searchTerm;
    }
}
