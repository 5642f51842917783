/*
 * Shows the replan list for one loading trip and keeps it in step with the label view model.
 * onCreate gets the view model, reads the route and trip from it, and closes the activity if
 * either is missing. It then attaches five TripReplanObserver instances to view-model LiveData and
 * fires the success trigger to start loading. Dialog actions come back through handleMessage,
 * which writes the trip, an update request or a label id into view-model LiveData. Back navigation
 * is held behind a warning dialog while any shipment is marked as replanned.
 */
package com.vallelia.loader.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapter.ReplanAdapter;

import app.ui.actions.PopupHelper;
import app.model.ActionDialog;
import app.consignment.ClickDispatcher;
import app.consignment.TripReplanObserver;
import app.databinding.ListBindingBase;
import app.label2.LabelDataManager;
import app.label2.ScanErrorDialogFactory;
import app.label2.Shipment;
import app.label2.ShipmentLabel;
import app.repository.NodeRepository;
import app.model.LabelListResponse;
import app.trip.TripActivity;
import app.util2.CollectionUtils;
import app.consignment2.ActionViewModel;
import app.consignment2.DownloadViewModel;
import app.consignment2.LabelViewModel;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;

import java.util.Objects;

public class TripReplanActivity extends BaseActivity
{
    public static final int DEFAULT_FLAG = 0;
    public ListBindingBase binding;
    public LabelViewModel viewModel5;
    /**
     * Cast from the view model's label source; while it is null, shouldHandleBack lets back pass
     * straight through.
     */
    public TripActivity route;
    public LabelDataManager trip;
    public ReplanAdapter adapter;
    public LabelListResponse orderSet;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Obtained before super.onCreate, so viewModel5 is already set for any base-class call
        // made during it, such as getToolbarConfig.
        viewModel5 = LabelViewModel.obtainLabelViewModel(this, getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        // The cast throws if the label source holds a value that is not a TripActivity.
        route = (TripActivity) viewModel5.getLabelSource().getValue();
        trip =  viewModel5.getTrip();
        // Returning here means no observer is attached and the list is never built for an
        // incomplete activity.
        if (null == route || null == trip)
        {
            finish();
            return;
        }
        // One observer type serves all five streams; the int (0 to 4) passed with it differs per
        // source.
        viewModel5.getMessageResource().observe(this, new TripReplanObserver(this, 0));
        viewModel5.noteData.observe(this, new TripReplanObserver(this, 1));
        // the derived resources are created on first use
        if (viewModel5.tripSuccessResource == null)
        {
            // Stored on the view model once built, so a later onCreate that reuses the same view
            // model observes the existing resource instead of building a new one.
            viewModel5.tripSuccessResource = android.support.v4.media.a_2.j(viewModel5, 18, viewModel5.tripSuccessTrigger);
        }
        viewModel5.tripSuccessResource.observe(this, new TripReplanObserver(this, 2));
        if (viewModel5.rebinResource == null)
        {
            viewModel5.rebinResource = android.support.v4.media.a_2.j(viewModel5, 16, viewModel5.rebinTrigger);
        }
        viewModel5.rebinResource.observe(this, new TripReplanObserver(this, 3));
        if (viewModel5.tripPairResource == null)
        {
            viewModel5.tripPairResource = android.support.v4.media.a_2.j(viewModel5, 15, viewModel5.tripTypeData);
        }
        viewModel5.tripPairResource.observe(this, new TripReplanObserver(this, 4));
        if (null != route && null != trip)
        {
            binding.actionBarHeader.titleText.setText(getString(R.string.replan_header, route.getLoadTripId()));
            // Fires tripSuccessTrigger only after all observers are attached; the trigger was
            // passed in when tripSuccessResource was built.
            viewModel5.tripSuccessTrigger.setValue(Boolean.TRUE);
            // Passing null installs the adapter with zero items until real data arrives.
            updateList(null);
        }
    }


    @Override
    public boolean shouldHandleBack()
    {
        if (route == null)
        {
            return true;
        }
        else if (hasChanges())
        {
            // The dialog's back button carries action_replan_exit, which handleMessage turns into
            // a tripTypeData update; the replan button carries action_cancel. Returning false
            // means this press does not complete back navigation.
            viewModel.postMessage(getString(R.string.label_warning), getString(R.string.replan_warning), getString(R.string.back), R.string.action_replan_exit,
                    getString(R.string.replan), R.string.action_cancel, null);
            return false;
        }
        else
        {
            return true;
        }
    }

    @Override
    public ViewDataBinding getBinding()
    {
        return binding;
    }

    @Override
    public LabelViewModel getToolbarConfig()
    {
        return viewModel5;
    }

    @Override
    public DownloadViewModel getTracker()
    {
        return tracker;
    }

    @Override
    public void handleMessage(ActionDialog data)
    {
        try
        {
            switch(data.getAction())
            {
                case R.string.action_label_scan:
                case R.string.action_replan_exit:
                {
                    // Scan and exit both push the current trip into tripTypeData, the source of
                    // tripPairResource (observer 4).
                    viewModel5.tripTypeData.setValue(trip);
                    break;
                }
                case R.string.action_complete:
                {
                    ScanErrorDialogFactory pair = (ScanErrorDialogFactory) data.getData();
                    // A null result, a missing update request or an unsuccessful result shows the
                    // failure message and returns without touching tripSelectionData.
                    if (null == pair || null == pair.getUpdateLabelReq() || !pair.isSuccess())
                    {
                        PopupHelper.showMessage(this, RILApp.instance.getString(R.string.failure_msg));
                        return;
                    }
                    viewModel5.tripSelectionData.setValue(pair.getUpdateLabelReq());
                    break;
                }
                case R.string.action_warning_unload:
                {
                    // If data is null or of another type, the next lines throw and the catch below
                    // only logs.
                    ShipmentLabel label = (ShipmentLabel) data.getData();
                    label.setViewStatus(null);
                    Objects.requireNonNull(tracker);
                    // The label is stamped with the current node before its id goes to
                    // searchTermData, so whatever reacts to the search sees the updated label.
                    label.setViewScannedAtNode(NodeRepository.getInstance().getNodeId());
                    viewModel5.searchTermData.setValue(label.getLabelId());
                    break;
                }
            }
        }
        catch (Exception e)
        {
            // Any failure in a case is logged only; changes already made to the label are not
            // undone.
            e.printStackTrace();
        }
    }

    @Override
    public void initBinding()
    {
        // imageView takes the first header image; the other three header images are hidden.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_replan_list);
        imageView = binding.actionBarHeader.firstImage;
        binding.actionBarHeader.secondImage.setVisibility(View.GONE);
        binding.actionBarHeader.thirdImage.setVisibility(View.GONE);
        binding.actionBarHeader.fourthImage.setVisibility(View.GONE);
        binding.txtAction.setOnClickListener(new ClickDispatcher(this, 5));
    }

    @Override
    public ActionViewModel getViewModel()
    {
        return viewModel;
    }

    /**
     * Unsaved replan changes: any shipment of the trip's labels marked for replan (exit replan
     * clears these marks).
     */
    private boolean hasChanges()
    {
        if (trip != null && !CollectionUtils.isEmpty(trip.getShipments()))
        {
            for (Shipment shipment : trip.getShipments())
            {
                // Returns at the first replanned shipment; a null trip or an empty shipment list
                // counts as no changes.
                if (shipment.isReplanned())
                {
                    return true;
                }
            }
        }
        return false;
    }

    public final void updateList(LabelListResponse orderSet)
    {
        // Built once, or again if the RecyclerView has lost its adapter, so repeated calls only
        // refresh the data.
        if (null == adapter || null == binding.rvList.getAdapter())
        {
            adapter = new ReplanAdapter(this);
            LinearLayoutManagerSmoothScroll mLayoutManager = new LinearLayoutManagerSmoothScroll(this);
            binding.rvList.setLayoutManager(mLayoutManager);
            binding.rvList.setAdapter(adapter);
        }
        adapter.orderSet = orderSet;
        adapter.loaded = true;
        // A null response or an empty item list gives 0; a response with 3 items gives 3.
        adapter.itemCount = null == orderSet || CollectionUtils.isEmpty(orderSet.getItems()) ? 0 : orderSet.getItems().size();
        // Rebinds every row, since the whole response may have changed.
        adapter.notifyDataSetChanged();
    }
}
