package app.consignment2;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;
import androidx.lifecycle.w_2;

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

    public final p_2<TripActivity> selectedItem = new p_2<>();
    public final p_2<TripListRequest> selectedFilter = new p_2<>();
    public final LiveDataCache<Resource<TripActivityPage>, TripListRequest> detailSource = new LiveDataCache<>();
    public final LiveDataCache<ResourceDP<TripListRequest, TripActivityPage>,
            TripListRequest> listSource = new LiveDataCache<>();
    public final p_2<String> detailKey = new p_2<>();
    public final p_2<String> newsKey = new p_2<>();
    public final p_2<String> ranksKey = new p_2<>();
    public final p_2<TripLabelData> selectedTag = new p_2<>();
    /**
     * Copied into each request only when a list is built. Changing it later does not touch
     * requests already built.
     */
    public boolean includeTopics = false;
    public boolean loading = false;
    public TripGroup direction = TripGroup.Forward;
    /**
     * Hub nodes get inbound then outbound, and FC nodes get FTL then shuttle. A node that is
     * neither gets an empty list.
     */
    public final ArrayList<TripListRequest> buildForwardList() {
        ArrayList<TripListRequest> list = new ArrayList<>();
        boolean lang = includeTopics;

        if(NodeRepository.getInstance().isHubNode()) {
            list.add(TripListRequest.createInboundTripRequest());
            // The last element is the request just added, which takes the language flag.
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
     * Any direction other than Forward or Return, including null, falls back to the forward list.
     * Return yields at most one request.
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



    public LiveData<Resource<InboundResourceMerger>> itemsResults;
    public LiveData<Resource<TripActivity>> detailResource;
    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> searchResults;
    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> feedResults;
    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> newsResults;
    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> ranksResults;

    public MainViewModel(Application application, String key) {
        super(application);
        this.key = key;
        initialize();
    }

    public p_2<TripActionRequest> tagsRequest = new p_2<>();

    public p_2<TripActivity> statusUpdates = new p_2<>();


    public p_2<String> searchKey = new p_2<>();
    public p_2<String> feedKey = new p_2<>();

    /**
     * Created on first call and reused, so every caller observes the same LiveData. Id 4 builds a
     * TripActionResource for each request.
     */
    public LiveData<Resource<InboundResourceMerger>> getItemsResults() {
        if(itemsResults == null)
            itemsResults = w_2.a(tagsRequest,
                    new ResultMapper(this, 4));
        return itemsResults;
    }

    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> getFeedResults() {
        if(feedResults == null) {
            // Id 9 builds the same PackageLabelMapResource as id 3.
            feedResults = w_2.a(feedKey, new ResultMapper(this, 9));
        }

        return feedResults;
    }

    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> getSearchResults() {
        if (searchResults == null)
            searchResults = w_2.a(searchKey, new ResultMapper(this, 11));
        return searchResults;
    }


    /**
     * Forward trips feed newsKey (id 7, TripLabelResource), and all others feed ranksKey (id 8,
     * PackageTripLabelResource). A null trip throws.
     */
    public void selectItem(TripActivity tripActivity) {
        if (tripActivity.isForwardTrip()) {
            newsKey.l(tripActivity.getLoadTripId());
        }
          else {
            ranksKey.l(tripActivity.getLoadTripId());
        }
    }

    public LiveData<Resource<TripActivityPage>> loadDetail(String loadTrip, TripListRequest request) {
        // A null or empty loadTrip returns null without touching the cache, so callers must handle
        // null.
        if(TextUtils.isEmpty(loadTrip)) {
            return null;
        }

        // Id 6 has no case in ResultMapper and takes its default path.
        return detailSource.load(loadTrip, request, new ResultMapper(this, 6));
    }

    public LiveData<ResourceDP<TripListRequest, TripActivityPage>> loadList(String loadTrip
            , TripListRequest request) {
        if(TextUtils.isEmpty(loadTrip)) {
            return null;
        }

        // Id 5 likewise takes ResultMapper's default path.
        return listSource.load(loadTrip, request, new ResultMapper(this, 5));

    }

    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> getNewsResults() {
        if (newsResults == null)
            newsResults = w_2.a(newsKey, new ResultMapper(this, 7));
        return newsResults;
    }


    public LiveData<ResourceDP<String, HashMap<String, TripLabelData>>> getRanksResults() {
        if (ranksResults == null)
            ranksResults = w_2.a(ranksKey, new ResultMapper(this, 8));
        return ranksResults;
    }

    public void setItemStatus(TripActivity activity, int status) {
        // The status is set before posting, so observers receive the activity with it already
        // applied.
        activity.setCalledFor(status);
        statusUpdates.l(activity);
    }

}
