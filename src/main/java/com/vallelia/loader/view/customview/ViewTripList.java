/*
 * Shows a paged list of trips in a RecyclerView, or a message when there is nothing to show.
 * onDataBound takes a TripListRequest, moves the two observers from the previous cache key's data
 * to the new key's, and then either reuses a cached page after a language change or starts again
 * from page -1. loadPage writes the page index into the request and asks the activity's view model
 * to load it; tripListObserver, registered by onDataBound for the same key, clears the loading
 * flag, rolls the index back on error and passes pages to showTrips. The scroll listener requests
 * further pages, and searchObserver shows search results for a matching activity type.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TripAdapter;

import app.databinding.AbstractMessageListBinding;
import app.repository.TripRepository;
import app.trip.TripActivity;
import app.trip.TripActivityPage;
import app.trip.TripListRequest;
import app.ui.actions.PopupHelper;
import app.ui.actions.TripListObserver;
import app.util2.CollectionUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseTripListActivity;

import java.util.List;

public class ViewTripList extends BaseCustomView {
    public static final int DEFAULT_INDEX = 0;
    public BaseTripListActivity activity;
    public AbstractMessageListBinding binding;
    /**
     * Stops a second page request while one is in flight; the scroll listener sets it and
     * tripListObserver clears it on any non-LOADING status.
     */
    public boolean loading = false;
    public TripActivityPage tripResponse;
    public TripListRequest searchRequest;
    public String requestKey;
    public TripAdapter adapter;
    /**
     * The value -1 (DEFAULT_INDEX - 1) marks the first request and makes loadPage reset the
     * adapter; each scroll-triggered load pre-increments it, so pages go -1, 0, 1 and so on.
     */
    public  int pageIndex =-1;

    public ViewTripList(Context context) {
        super(context);
    }

    public ViewTripList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = AbstractMessageListBinding.inflate(inflater, this, true);
        // activity stays null when the host context is not a BaseTripListActivity, and loadPage
        // and the observer moves in onDataBound then do nothing.
        if (getContext() instanceof BaseTripListActivity) {
            activity =  ((BaseTripListActivity) getContext());
        }


        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls (positive dy) can trigger the next page.
                if (dy > 0) {

                    int visibleItemCount = binding.list.getLayoutManager().getChildCount();
                    int totalItemCount = binding.list.getLayoutManager().getItemCount();
                    int firstVisibleItem = ((LinearLayoutManager) binding.list.getLayoutManager()).findFirstVisibleItemPosition();

                    // Request the next page once the list is scrolled within six items of its end.
                    if (tripResponse != null && !loading &&  !tripResponse.isLastPage()) {
                        // Example: 10 children visible, first visible position 35, 50 items in
                        // total gives 45 >= 44, so the next page is requested.
                        if ((visibleItemCount + firstVisibleItem) >= totalItemCount - 6) {
                            // Set before the request so the many scroll events that follow cannot
                            // send a duplicate request before the response arrives.
                            loading = true;
                            loadPage(++pageIndex);
                        }
                    }
                }
            }
        });


        // These observers are bound to the activity's lifecycle, not to this view's attachment;
        // each TripListObserver gets this view and its own tag.
        TripRepository.getInstance().getSelectedTripData().observe(activity, new TripListObserver(this, 0));
        activity.getMainViewModel().getItemsResults().observe(activity, new TripListObserver(this, 1));
        activity.getMainViewModel().detailKey.observe(activity, new TripListObserver(this, 2));
    }

    @Override
    public void onDataBound(Object data) {
        setVisibility(VISIBLE);
        // Any payload that is not a TripListRequest keeps the previous searchRequest, so the first
        // bind must pass a request or the next line has nothing to read.
        if (data instanceof TripListRequest) {
            searchRequest = (TripListRequest) data;
        }
        String previousKey = requestKey;
        requestKey = searchRequest.getCacheKey();

        // Removes both observers from the old key's data so results for a previous request stop
        // reaching this list; when the key is unchanged they are removed and then added back.
        if (activity != null && !TextUtils.isEmpty(previousKey)) {
            activity.getMainViewModel().loadDetail(previousKey, null).removeObserver(tripListObserver);
            activity.getMainViewModel().loadList(previousKey, null).removeObserver(searchObserver);
        }

        if (activity != null && !TextUtils.isEmpty(requestKey)) {

            activity.getMainViewModel().loadDetail(requestKey, null).observe(activity, tripListObserver);
            activity.getMainViewModel().loadList(requestKey, null).observe(activity, searchObserver);
        }

        // After a language change, the cached page for this list type is shown again with its page
        // index restored, so scrolling carries on from there with no new request; the flag is
        // cleared so the next bind loads normally.
        if(searchRequest.isLanguageChanged()){

            searchRequest.setLanguageChange(false);
            TripActivityPage mTripActivityPage =  TripRepository.getInstance().getTripListByType(searchRequest.getTripListType());

            if(mTripActivityPage != null && !CollectionUtils.isEmpty(mTripActivityPage.getLoadActivities())) {
                pageIndex = mTripActivityPage.getPageIndex();
                searchRequest.setPageIndex(pageIndex);
                tripResponse = mTripActivityPage;
                showTrips(mTripActivityPage);
                return;
            }
        }

        // In every other case the index resets to -1, and loadPage clears the adapter before
        // asking for the first page.
        pageIndex = DEFAULT_INDEX -1;
        loadPage(pageIndex);

    }

    public void updateTrip(TripActivity mTrip) {
        // Only an update whose activity type matches the current request, ignoring case, is
        // applied.
        if (mTrip == null || searchRequest == null || !mTrip.getActivityType().equalsIgnoreCase(searchRequest.getActivityType())) {
            return;
        }
        if (adapter == null || adapter.page == null) {
            return;
        }
        List<TripActivity> mTripActivities = adapter.page.getLoadActivities();

        if (CollectionUtils.isEmpty(mTripActivities)) {
            return;
        }

        try {
            // The first row with the same load trip id, compared ignoring case, gets the new
            // status, and only that row is redrawn; any exception in the loop is printed and
            // ignored.
            for (int position = 0; position < mTripActivities.size(); position++) {

                TripActivity activity = mTripActivities.get(position);

                if (activity.getLoadTripId().equalsIgnoreCase(mTrip.getLoadTripId())) {
                    activity.setActivityStatus(mTrip.getActivityStatus());
                    adapter.notifyItemChanged(position);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Observer<Resource<TripActivityPage>> tripListObserver = new Observer<Resource<TripActivityPage>>() {
        @Override
        public void onChanged(Resource<TripActivityPage> resource) {
            Resource.APIStatus status = resource.status;
            if (status == Resource.APIStatus.LOADING) {
                return;
            }
            // A failed scroll-triggered load undoes the increment so the next scroll asks for the
            // same page again: a failure on page 2 sets the index back to 1, and the next scroll
            // requests 2. The lower bound keeps the index from going below -1.
            if (status == Resource.APIStatus.ERROR && loading && pageIndex > DEFAULT_INDEX - 1) {
                pageIndex--;
            }
            loading = false;
            if (status == Resource.APIStatus.ERROR) {
                PopupHelper.showMessage(activity, resource.getMessage());
            } else if (status == Resource.APIStatus.SUCCESS) {
                tripResponse = resource.data;
                showTrips(tripResponse);
            }
        }
    };

    public Observer<ResourceDP<TripListRequest, TripActivityPage>> searchObserver = new Observer<ResourceDP<TripListRequest, TripActivityPage>>() {
        @Override
        public void onChanged(ResourceDP<TripListRequest, TripActivityPage> resource) {
            if (resource.status == ResourceDP.DPStatus.COMPLETED) {
                // Results are applied only when their request has the same activity type as the
                // current one, ignoring case, so search results for another list type do not show
                // here.
                if (resource.req != null && searchRequest != null &&
                        resource.req.getActivityType().equalsIgnoreCase(searchRequest.getActivityType())) {

                    if (resource.data != null &&
                            !CollectionUtils.isEmpty(resource.data.getLoadActivities()))
                        showTrips(resource.data);
                    else   showEmptyMessage(getContext().getString(R.string.search_empty_result), resource.req.getSearchTerm());

                }
            }
        }
    };

    private void setupAdapter(TripActivityPage data){
        // The layout manager and adapter are built on the first call, or again if the RecyclerView
        // has no adapter; later calls only push data.
        if (adapter == null || binding.list.getAdapter() == null) {
            LinearLayoutManagerSmoothScroll layoutManager = new LinearLayoutManagerSmoothScroll(getContext());
            adapter = new TripAdapter((BaseTripListActivity) getContext());
            binding.list.setLayoutManager(layoutManager);
            binding.list.setAdapter(adapter);
        }

        // A null page is passed to the adapter as not-last with no data, which is how loadPage(-1)
        // empties the list.
        if (data != null)
            adapter.updateData(data.isLastPage(), data);
        else adapter.updateData(false, null);
    }

    public final void loadPage(int pageIndex) {
        if (searchRequest != null && activity != null) {

            // The first request clears the list before the request goes out.
            if(pageIndex == DEFAULT_INDEX - 1){
                setupAdapter(null);
            }

            searchRequest.setPageIndex(pageIndex);
            activity.getMainViewModel().loadDetail(requestKey, searchRequest);
        }
    }

    public final void showEmptyMessage(String message, String searchTerm) {
        // An empty message falls back to the generic no-items text.
        message = TextUtils.isEmpty(message) ? getContext().getString(R.string.no_item_error_message) : message;
        binding.list.setVisibility(GONE);
        binding.message.setVisibility(VISIBLE);
        binding.message.setText(message);
        if (!TextUtils.isEmpty(searchTerm)) {
            binding.messageTwo.setVisibility(VISIBLE);
            binding.messageTwo.setText(searchTerm);
        } else binding.messageTwo.setVisibility(GONE);
    }

    public final void showTrips(TripActivityPage data) {

        // The empty state is shown only while on the first request; an empty later page still goes
        // to the adapter, which receives its last-page flag.
        if ((data == null || CollectionUtils.isEmpty(data.getLoadActivities())) && pageIndex == DEFAULT_INDEX - 1) {
            showEmptyMessage(getContext().getString(R.string.no_item_error_message), null);
        } else {
            binding.message.setVisibility(GONE);
            binding.messageTwo.setVisibility(GONE);
            binding.list.setVisibility(VISIBLE);
            setupAdapter(data);
        }
    }

    public TripAdapter getAdapter() {
        return adapter;
    }
}
