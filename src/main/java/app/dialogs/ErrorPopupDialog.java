/*
 * Plain dialog fragment that observes the host ActionViewModel's resultLiveData through
 * ResourceDispatcher kind 7. It answers a button press by posting a new ActionDialog to
 * errorLiveData and then clearing resultLiveData. The new ActionDialog holds pendingAction's data
 * and the action picked by the button id.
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
import app.databinding.ErrorDialogBinding2;
import app.ui.actions.ResourceDispatcher;

public class ErrorPopupDialog extends BaseDialogFragment implements View.OnClickListener {
	
	public ErrorDialogBinding2 binding;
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
		
		viewModel.resultLiveData.observe(getViewLifecycleOwner(), new ResourceDispatcher(this, 7));
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The dialog_background drawable is applied only when the dialog has a window.
		if (getDialog().getWindow() != null) {
			getDialog().getWindow().setBackgroundDrawableResource(R.drawable.dialog_background);
		}
		binding = ViewDataBinding.inflateInternal(LayoutInflater.from(requireContext()),
				R.layout.dialog_error_popup, container, false, null);
		return binding.getRoot();
	}
	
	@Override
	public void onClick(View v) {
		// With the pending action or view model missing, the dialog closes without replying.
		if (pendingAction == null || viewModel == null) {
			dismiss();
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
		// resultLiveData is reset to null only after errorLiveData has the reply, so its observers
		// are next notified with null.
		viewModel.resultLiveData.setValue(null);
	}
}
