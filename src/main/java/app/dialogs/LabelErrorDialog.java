/*
 * Dialog that observes the host ActionViewModel's resultLiveData through ResourceDispatcher kind 6
 * and sizes its window in onStart. Clicking btn_action_one replies with pendingAction's cancel
 * action, clicking btn_action_two replies with its ok action, and any other view leaves the action
 * unset. The reply is posted to errorLiveData and then resultLiveData is cleared.
 */
package app.dialogs;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.model.ActionDialog;
import app.consignment2.ActionViewModel;
import app.databinding.BottomActionBindingBase;
import app.ui.actions.ResourceDispatcher;

public class LabelErrorDialog extends BaseDialogFragment implements View.OnClickListener {
	
	public BottomActionBindingBase binding;
	public ActionViewModel viewModel;
	public ActionDialog pendingAction;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		viewModel = ((BaseActivity) getActivity()).getViewModel();
		
		if (viewModel == null) {
			dismiss();
			return;
		}
		
		viewModel.resultLiveData.observe(getViewLifecycleOwner(), new ResourceDispatcher(this, 6));
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getDialog().getWindow() != null) {
			getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
		}
		binding = ViewDataBinding.inflateInternal(LayoutInflater.from(requireContext()),
				R.layout.dialog_label_error, container, false, null);
		return binding.getRoot();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Example: a 1080 x 2340 pixel screen gives a 972 x 1638 window; intValue drops any
		// fractional part.
		Double width = metrics.widthPixels * 0.90d;
		Double height = metrics.heightPixels * 0.70d;
		// This runs on every start, so the 90% by 70% size is applied again each time the dialog
		// becomes visible.
		getDialog().getWindow().setLayout(width.intValue(), height.intValue());
	}
	
	@Override
	public void onClick(View v) {
		if (pendingAction == null || viewModel == null) {
			dismiss();
			return;
		}
		
		ActionDialog result = new ActionDialog();
		result.setData(pendingAction.getData());
		
		if (v.getId() == R.id.btn_action_one) {
			result.setAction(pendingAction.getCancelAction());
		} else if (v.getId() == R.id.btn_action_two) {
			result.setAction(pendingAction.getOkAction());
		}
		
		viewModel.errorLiveData.setValue(result);
		viewModel.resultLiveData.setValue(null);
	}
}
