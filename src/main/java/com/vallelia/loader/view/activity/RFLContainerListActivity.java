/*
 * Lists return containers for the node and date range passed in the FC_CODE,
 * FROM_DATE_LABEL_SERVICE and TO_DATE_LABEL_SERVICE extras, loading them page by page. onCreate
 * stores the extras in the LoadViewModel and shows an error when any is missing. It then links
 * infoData to detailResource through a switchMap observed by a TaskDispatcher. loadPage writes a
 * request for a page index into infoData, and the scroll listener asks for the next page near the
 * end of the list. The view model's enabled flag blocks further requests while one is set.
 * showContainers and showError switch between the list and the error text.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TripContainerAdapter;
import app.consignment.ClickDispatcher;
import app.consignment3.ConsignmentResponse;
import app.consignment3.ContainerRequest;
import app.databinding.ActionBarListBinding2;
import app.model.ActionDialog;
import app.dispatch.TaskDispatcher;
import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.LoadViewModel;
import app.consignment2.ResourceMapper2;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.utils.ViewUtils;

public class RFLContainerListActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_PAGE = 0;
    public ActionBarListBinding2 binding;
    public TripContainerAdapter adapter;
    /**
     * Obtained at the start of onCreate. It holds the extras, the current page in labelLevel, the
     * latest response in labelDetail and the enabled flag.
     */
    public LoadViewModel loadViewModel = null;

    @Override
    public void handleMessage(ActionDialog dialog) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        loadViewModel = LoadViewModel.obtainLoadViewModel(this, "RFLContainerListActivity");
        super.onCreate(bundle);
        boolean hasExtras = false;
        if (getIntent() != null && getIntent().getExtras() != null) {
            String forwardNode, fromDate, toDate;
            Bundle extras = getIntent().getExtras();
            forwardNode = extras.getString("FC_CODE");
            fromDate = extras.getString("FROM_DATE_LABEL_SERVICE");
            toDate = extras.getString("TO_DATE_LABEL_SERVICE");

            // The extras are stored before validation, so empty values still reach the view model.
            loadViewModel.labelText = forwardNode;
            loadViewModel.labelId = fromDate;
            loadViewModel.labelName = toDate;

            // All three extras must be non-empty; otherwise the error replaces the list and no
            // page is loaded.
            if (TextUtils.isEmpty(forwardNode)
                    || TextUtils.isEmpty(fromDate)
                    || TextUtils.isEmpty(toDate)) {
                showError(getString(R.string.destination_node_missing_error));
            } else {
                hasExtras = true;
                binding.actionBar.titleText
                        .setText(getString(R.string.rfl_containers, forwardNode));
                binding.dateRangeText
                        .setText(getString(R.string.rfl_date_range, fromDate, toDate));
                // Both dates inside the range text are highlighted in the primary dark color.
                ViewUtils.applyHighlight(this, binding.dateRangeText, fromDate, R.color.colorPrimaryDark,
                        true, false, false, null);

                ViewUtils.applyHighlight(this, binding.dateRangeText, toDate, R.color.colorPrimaryDark,
                        true, false, false, null);

                binding.dateRangeText.setVisibility(View.VISIBLE);
            }

        } else {
            showError(getString(R.string.destination_node_missing_error));
        }

        // Starts from page 1 with enabled cleared, so scrolling can request pages.
        loadViewModel.labelLevel = 1;
        loadViewModel.enabled = false;

        // The switchMap is created once per view model; each new infoData value is mapped by
        // ResourceMapper2 to a source that the TaskDispatcher observes.
        if (loadViewModel.detailResource == null)
            loadViewModel.detailResource =
                    Transformations.switchMap(loadViewModel.infoData,
                            new ResourceMapper2(loadViewModel, 1));

        loadViewModel.detailResource
                .observe(this, new TaskDispatcher(this, 15));

        // Only valid extras trigger the first load, which here is loadPage(1).
        if (hasExtras)
            loadPage(loadViewModel.labelLevel);
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rfl_container_list);

        imageView = binding.actionBar.firstImage;
        // Title without the node code. onCreate replaces it with the formatted title when all three
        // extras are present.
        binding.actionBar.titleText
                .setText(getString(R.string.rfl_containers, ""));
        binding.actionBar.thirdImage.setVisibility(View.VISIBLE);
        // The third image uses dispatcher action 3.
        binding.actionBar.thirdImage.setOnClickListener(new ClickDispatcher(this, 3));
        binding.recyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy <= 0) return;
                if (binding.recyclerList.getLayoutManager() != null) {
                    int visibleItemCount = binding.recyclerList.getLayoutManager().getChildCount();
                    int totalItemCount = binding.recyclerList.getLayoutManager().getItemCount();
                    int firstVisibleItem =
                            ((LinearLayoutManager) binding.recyclerList.getLayoutManager()).findFirstVisibleItemPosition();
                    // No request is made before the first response, while enabled is true, or once
                    // the last page has arrived.
                    ConsignmentResponse labelResponse = loadViewModel.labelDetail;
                    if (labelResponse != null) {
                        if (!loadViewModel.enabled) {
                            if (!labelResponse.isLastPage()) {
                                // Load the next page when close to the end of the list
                                if (!(visibleItemCount + firstVisibleItem
                                        < totalItemCount - 6)) {
                                    // The next page loads once visible count plus first visible
                                    // position reaches total minus 6. With 50 items and 5 visible,
                                    // first position 39 gives 44 and loads, while 38 gives 43 and
                                    // waits. Setting enabled first stops later scroll events from
                                    // repeating the request.
                                    loadViewModel.enabled = true;
                                    loadPage(loadViewModel.labelLevel + 1);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    public final void loadPage(int page) {
        // Records the requested page so the next scroll asks for the page after it.
        loadViewModel.labelLevel = page;
        // Page 1 starts over: the list is shown, the error hidden and the adapter emptied.
        if (page == 1) {
            binding.recyclerList.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.GONE);
            showContainers(null);
        }
        LoadViewModel model = loadViewModel;
        ContainerRequest request = model.getLabelInfo();
        // Setting infoData triggers the switchMap, which starts the load for this page index.
        request.setPageIndex(model.labelLevel);
        model.infoData.setValue(request);
    }

    public final void showContainers(ConsignmentResponse labels) {
        // The adapter and layout manager are created on first use, or again when the list has no
        // adapter.
        if (adapter == null || binding.recyclerList.getAdapter() == null) {
            adapter = new TripContainerAdapter(this);
            LinearLayoutManagerSmoothScroll linearLayout = new LinearLayoutManagerSmoothScroll(this);
            binding.recyclerList.setLayoutManager(linearLayout);
            binding.recyclerList.setAdapter(adapter);
        }
        // A null response empties the adapter and marks it as not the last page.
        if (labels != null)
            adapter.setData(labels.isLastPage(), labels);
        else
            adapter.setData(false, null);
    }

    /**
     * Hides the list in favour of the message; loadPage(1) shows the list again.
     */
    public final void showError(String message) {
        binding.recyclerList.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(message);
    }

    @Override
    public boolean shouldHandleBack() {
        return true;
    }

    @Override
    public ActionViewModel getViewModel() {
        return viewModel;
    }
}
