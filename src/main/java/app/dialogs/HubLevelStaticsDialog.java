/*
 * Bottom sheet that needs a BaseConsignmentActivity host and dismisses itself for any other host.
 * It puts the consignment status text in the header and creates the view model's itemsResult
 * stream if it is absent. It then observes that stream through ResourceDispatcher kind 8 and sets
 * submittedFlag to true.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseConsignmentActivity;

import adapter.HubStaticsAdapter;
import app.consignment2.ConsignmentViewModel;
import app.databinding.ListHeaderBindingBase;
import app.ui.actions.ResourceDispatcher;

public class HubLevelStaticsDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public static final int DEFAULT_ARG = 0;
	
	public ListHeaderBindingBase binding;
	public HubStaticsAdapter adapter;
	public BaseConsignmentActivity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
	              ViewGroup container,
	              Bundle savedInstanceState) {
		binding = ViewDataBinding.inflateInternal(LayoutInflater.from(requireContext()),
				R.layout.dialog_hub_level_statics, container, false, null);
		return binding.getRoot();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof BaseConsignmentActivity) {
			activity = (BaseConsignmentActivity) getActivity();
			binding.imgClose.setOnClickListener(this);
			ConsignmentViewModel viewModel = activity.consignmentViewModel;
			// With no view model the sheet stays open with its close button wired, but with no
			// header text and no items.
			if (viewModel == null) {
				return;
			}
			binding.txtHeader.setText(viewModel.getConsignmentStatusText());
			if (viewModel.itemsResult ==
					null) {
				// itemsResult is built once and kept on the view model, so reopening the sheet
				// reuses the same stream instead of creating another.
				viewModel.itemsResult = android.support.v4.media.a_2.i(viewModel, 18, viewModel.submittedFlag);
			}
			viewModel.itemsResult.observe(getViewLifecycleOwner(), new ResourceDispatcher
					(this, 8));
			activity.consignmentViewModel.submittedFlag.setValue(Boolean.TRUE);
		} else {
			dismissSafely();
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onClick(View v) {
		dismissSafely();
	}
}
