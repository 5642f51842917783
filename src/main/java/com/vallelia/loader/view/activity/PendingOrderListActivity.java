/*
 * Lists the pending orders for one SDP code passed in the SDP_CODE extra. onCreate obtains the
 * LabelViewModel before super.onCreate and finishes at once when the code is missing. Otherwise it
 * attaches a TaskDispatcher observer to the view model's trip info resource, shows an empty list,
 * sets the subtitle from the selected label, and then writes the code into errorData. updateOrders
 * creates the adapter on first use and swaps in each new OrderInfoHolder with its order count.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapter.PendingLabelAdapter;
import app.databinding.ActionBarListBindingBase;
import app.model.ActionDialog;
import app.dispatch.TaskDispatcher;
import app.label2.OrderInfoHolder;
import app.trip.TripActivity;
import app.util2.CollectionUtils;
import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.LabelViewModel;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;

public class PendingOrderListActivity extends BaseActivity {
    /**
     * The order count shown in the title before any orders arrive.
     */
    public static final int INITIAL_STATE = 0;
    public ActionBarListBindingBase binding;
    public PendingLabelAdapter adapter;
    public OrderInfoHolder orderList;
    public LabelViewModel labelViewModel;
    /**
     * Set from the intent in onCreate; holds an empty string until then.
     */
    public String sdpCode = "";

    /**
     * Sets up the recycler view and adapter only when either is missing, then replaces the
     * adapter's items and count and refreshes it.
     */
    public final void updateOrders(OrderInfoHolder orders) {
        if (adapter == null || binding.recyclerView.getAdapter() == null) {
            adapter = new PendingLabelAdapter(this);
            LinearLayoutManagerSmoothScroll linearLayout = new LinearLayoutManagerSmoothScroll(this);
            binding.recyclerView.setLayoutManager(linearLayout);
            binding.recyclerView.setAdapter(adapter);
        }
        PendingLabelAdapter labelAdapter = adapter;
        labelAdapter.items = orders;
        // count is 0 when orders is null or holds no orders.
        labelAdapter.count = orders != null && !CollectionUtils.isEmpty(orders.getOrderInformationList())
                ? labelAdapter.items.getOrderInformationList().size() : 0;
        // Tell the adapter's observers that the data changed
        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(ActionDialog dialog) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Obtained before super.onCreate and keyed by this class's simple name.
        labelViewModel = LabelViewModel.obtainLabelViewModel(this, getClass().getSimpleName());
        super.onCreate(bundle);
        sdpCode = getIntent().getStringExtra("SDP_CODE");
        // A null or empty code ends the screen before the view model is wired.
        if (TextUtils.isEmpty(sdpCode)) {
            finish();
            return;
        }

        LabelViewModel model = labelViewModel;
        // The resource is created only once per view model, so a retained model keeps its existing
        // one.
        if (model.tripInfoResource == null) {
            model.tripInfoResource = android.support.v4.media.a_2.j(model, 17, model.errorData);
        }

        model.tripInfoResource
                .observe(this, new TaskDispatcher(this, 14));
        // Shows an empty list right away, with a count of 0.
        updateOrders(null);
        TripActivity trip = labelViewModel.getSelectedLabel();
        // Without a selected label, the subtitle shows "-" in place of the load trip id.
        if (trip == null)
            binding.actionBarHeader.subtitleText
                    .setText(getString(R.string.sdp_label, "-", sdpCode));
        else
            binding.actionBarHeader.subtitleText
                    .setText(getString(R.string.sdp_label, trip.getLoadTripId(), sdpCode));
        // Written after the observer is attached.
        labelViewModel.errorData.setValue(sdpCode);
    }

    @Override
    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public LabelViewModel getToolbarConfig() {
        return labelViewModel;
    }

    @Override
    public DownloadViewModel getTracker() {
        return tracker;
    }

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pending_list);
        imageView = binding.actionBarHeader.firstImage;
        // The title starts at 0 pending orders.
        binding.actionBarHeader.titleText
                .setText(getString(R.string.partial_pending_order, INITIAL_STATE));
        binding.actionBarHeader.subtitleText
                .setVisibility(View.VISIBLE);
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
