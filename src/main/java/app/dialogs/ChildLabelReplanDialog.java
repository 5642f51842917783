/*
 * Bottom sheet that inflates its layout in onCreateView and, once the host activity exists, passes
 * two toolbar-config LiveData streams, note data and replan data, to OrderDialogObserver instances
 * of kind 0 and kind 1 that act on this dialog. Any click routed here dismisses it.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.ReplanLayoutBase;
import app.label2.Shipment;

public class ChildLabelReplanDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
	
	public ReplanLayoutBase binding;
	public Shipment viewModel;
	public BaseActivity activity;
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		activity = (BaseActivity) getActivity();
		// Both observers are bound to the view lifecycle owner, so they stop with the view and are
		// registered again if the view is recreated.
		activity.getToolbarConfig().noteData.observe(getViewLifecycleOwner(), new OrderDialogObserver(this, 0));
		activity.getToolbarConfig().getReplanData().observe(getViewLifecycleOwner(),
				new OrderDialogObserver(this, 1));
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ViewDataBinding.inflateInternal(LayoutInflater.from(requireContext()), R.layout.dialog_child_label_replan,
				container, false, null);
		return binding.getRoot();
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
