/*
 * Turns request values into LiveData results for trip lists and trip details. The searchKey,
 * feedKey, newsKey, ranksKey and tagsRequest inputs each feed a result getter. On first use that
 * getter wraps its input once in Transformations.switchMap with a ResultMapper, whose request id
 * picks the repository call, so each new input value replaces the previous source. loadList and
 * loadDetail go through LiveDataCache instead, keyed by load trip id. buildList picks which list
 * requests to issue from direction and from the node type that NodeRepository reports.
 */
package app.consignment2;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.repository.BaseViewModel;
import app.cache.LiveDataCache;
import app.repository.NodeRepository;
import app.trip.InboundResourceMerger;
import app.trip.TripActionRequest;
import app.trip.TripActivity;
import app.trip.TripActivityPage;
import app.trip.TripGroup;
import app.trip.TripListRequest;
import trip.model.TripLabelData;

import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;

import java.util.ArrayList;
import java.util.HashMap;

public class MainViewModel extends BaseViewModel {

    public final MutableLiveData<TripActivity> selectedItem = new MutableLiveData<>();
    public final MutableLiveData<TripListRequest> selectedFilter = new MutableLiveData<>();
    public final LiveDataCache<Resource<TripActivityPage>, TripListRequest> detailSource = new LiveDataCache<>();
    public final LiveDataCache<ResourceDP<TripListRequest, TripActivityPage>,
            TripListRequest> listSource = new LiveDataCache<>();
    public final MutableLiveData<String> detailKey = new MutableLiveData<>();
    public final MutableLiveData<String> newsKey = new MutableLiveData<>();
    public final MutableLiveData<String> ranksKey = new MutableLiveData<>();
    public final MutableLiveData<TripLabelData> selectedTrip = new MutableLiveData<>();
    /**
     * Copied onto every request that buildList creates, through setLanguageChange.
     */
    public boolean includeTopics = false;
    public boolean loading = false;
    /**
     * Starts as Forward, so buildList returns the forward requests until something changes it.
     */
    public TripGroup direction = TripGroup.Forward;
    /**
     * A hub node gets an inbound request and then an outbound request, and an FC node gets an FTL
     * request and then a shuttle request. The hub check comes first, and a node that is neither
     * gets an empty list. includeTopics is read once, so every request in one list carries the
     * same flag.
     */
    public final ArrayList<TripListRequest> buildForwardList() {
        ArrayList<TripListRequest> list = new ArrayList<>();
        boolean lang = includeTopics;

        if(NodeRepository.getInstance().isHubNode()) {
            list.add(TripListRequest.createInboundTripRequest());
            list.get(list.size()-1).setLanguageChange(lang);

            list.add(TripListRequest.createOutboundRequest());
            list.get(list.size()-1).setLanguageChange(lang);
        } else if(NodeRepository.getInstance().isFCNode()) {
            list.add(TripListRequest.createFtlRequest());
            list.get(list.size()-1).setLanguageChange(lang);

            list.add(TripListRequest.createShuttleRequest());
            list.get(list.size()-1).setLanguageChange(lang);
        }
        return list;
    }

    /**
     * Return gives one request: to-FC for a hub, from-hub for an FC node. Every other direction,
     * including null, falls through to the forward list, so the last line is the same as the first
     * branch.
     */
    public ArrayList<TripListRequest> buildList() {
        if(direction == TripGroup.Forward)
            return buildForwardList();
        else if(direction == TripGroup.Return) {
            ArrayList<TripListRequest> list = new ArrayList<>();
            boolean lang = includeTopics;

            if (NodeRepository.getInstance().isHubNode()) {
                list.add(TripListRequest.createToFcRequest());
                list.get(list.size() - 1).setLanguageChange(lang);
            } else if (NodeRepository.getInstance().isFCNode()) {
                list.add(TripListRequest.createFromHubRequest());
                list.get(list.size() - 1).setLanguageChange(lang);
            }
            return list;
        }
        return buildForwardList();
    }



    public LiveData<Resource<InboundResourceMerger>> tagsResult;
    public LiveData<Resource<TripActivity>> detailResult;
    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> searchData;
    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> feedData;
    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> newsResults;
    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> ranksResults;

    public MainViewModel(Application application, String key) {
        super(application);
        this.key = key;
        initialize();
    }

    public MutableLiveData<TripActionRequest> tagsRequest = new MutableLiveData<>();

    public MutableLiveData<TripActivity> detailTrigger = new MutableLiveData<>();


    public MutableLiveData<String> searchKey = new MutableLiveData<>();
    public MutableLiveData<String> feedKey = new MutableLiveData<>();

    /**
     * Built once and then reused, so every observer shares one switchMap. Each new tagsRequest
     * value runs ResultMapper id 4, which builds a CheckInOutProcessor from TripRepository.
     */
    public LiveData<Resource<InboundResourceMerger>> getItemsResults() {
        if(tagsResult == null)
            tagsResult = Transformations.switchMap(tagsRequest,
                    new ResultMapper(this, 4));
        return tagsResult;
    }

    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> getFeedResults() {
        if(feedData == null) {
            // Id 9 treats each feedKey value as a load trip id and builds a LabelMapProcessor from
            // PackageRepository.
            feedData = Transformations.switchMap(feedKey, new ResultMapper(this, 9));
        }

        return feedData;
    }

    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> getSearchResults() {
        if (searchData == null)
            searchData = Transformations.switchMap(searchKey, new ResultMapper(this, 11));
        return searchData;
    }


    /**
     * A forward trip's load trip id goes to newsKey and feeds getNewsResults (id 7). Any other
     * trip's id goes to ranksKey and feeds getRanksResults (id 8). Only one of the two inputs
     * changes per call, and neither selectedTrip nor selectedItem is touched.
     */
    public void selectTrip(TripActivity tripActivity) {
        if (tripActivity.isForwardTrip()) {
            newsKey.setValue(tripActivity.getLoadTripId());
        }
          else {
            ranksKey.setValue(tripActivity.getLoadTripId());
        }
    }

    public LiveData<Resource<TripActivityPage>> loadDetail(String loadTrip, TripListRequest request) {
        // A null or empty id returns null, not a LiveData, so callers must check before observing;
        // the same holds for loadList.
        if(TextUtils.isEmpty(loadTrip)) {
            return null;
        }

        // The cache is keyed by loadTrip, and request and a ResultMapper with id 6 are passed
        // along as its source.
        return detailSource.load(loadTrip, request, new ResultMapper(this, 6));
    }

    public LiveData<ResourceDP<TripListRequest, TripActivityPage>> loadList(String loadTrip
            , TripListRequest request) {
        if(TextUtils.isEmpty(loadTrip)) {
            return null;
        }

        return listSource.load(loadTrip, request, new ResultMapper(this, 5));

    }

    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> getNewsResults() {
        if (newsResults == null)
            newsResults = Transformations.switchMap(newsKey, new ResultMapper(this, 7));
        return newsResults;
    }


    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> getRanksResults() {
        if (ranksResults == null)
            ranksResults = Transformations.switchMap(ranksKey, new ResultMapper(this, 8));
        return ranksResults;
    }

    public void postTaggedNodes(TripActivity activity, int status) {
        // Changes the passed activity itself before posting it, so anyone holding the same object
        // also sees the new calledFor status. The setValue after it must run on the main thread.
        activity.setCalledFor(status);
        detailTrigger.setValue(activity);
    }

}
