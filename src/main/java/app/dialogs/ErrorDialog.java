/*
 * Bottom sheet that turns a button press into a reply for the host activity's ActionViewModel. It
 * observes resultLiveData through ResourceDispatcher kind 5. On a click it copies pendingAction's
 * data into a new ActionDialog, sets the action chosen by the pressed button's id, posts it to
 * errorLiveData and then clears resultLiveData.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.model.ActionDialog;
import app.consignment2.ActionViewModel;
import app.databinding.ErrorDialogBinding;
import app.ui.actions.ResourceDispatcher;

public class ErrorDialog extends BaseBottomSheetDialog implements View.OnClickListener {
	
	public ErrorDialogBinding binding;
	public ActionViewModel viewModel;
	public ActionDialog pendingAction;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		viewModel = ((BaseActivity) getActivity()).getViewModel();
		
		if (viewModel == null) {
			dismissSafely();
			return;
		}
		
		viewModel.resultLiveData.observe(getViewLifecycleOwner(), new ResourceDispatcher(this, 5));
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ViewDataBinding.inflateInternal(LayoutInflater.from(requireContext()), R.layout.dialog_error,
				container, false, null);
		return binding.getRoot();
	}
	
	@Override
	public void onClick(View v) {
		// With no pending action or view model there is no reply to send, so a click only closes
		// the sheet.
		if (pendingAction == null || viewModel == null) {
			dismissSafely();
			return;
		}
		
		ActionDialog result = new ActionDialog();
		result.setData(pendingAction.getData());
		
		if (v.getId() == R.id.buttonOk) {
			result.setAction(pendingAction.getCancelAction());
		} else if (v.getId() == R.id.btn_cancel) {
			result.setAction(pendingAction.getCancelAction());
		} else if (v.getId() == R.id.btn_ok) {
			result.setAction(pendingAction.getOkAction());
		}
		
		viewModel.errorLiveData.setValue(result);
		viewModel.resultLiveData.setValue(null);
	}
}
