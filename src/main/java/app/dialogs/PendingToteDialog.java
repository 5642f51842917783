/*
 * Bottom sheet that shows the pending totes from the host toolbar config's PendingZoneData. It
 * displays order and zone values, a tote count line and a RecyclerView fed by PendingToteAdapter.
 * The sheet closes at once when there is no data or no totes. Its close image is routed through
 * ClickDispatcher kind 14.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.view.activity.BaseActivity;

import adapter.PendingToteAdapter;
import app.consignment.ClickDispatcher;
import app.databinding.ListHeaderBindingBase2;
import app.util2.CollectionUtils;
import app.pending.PendingZoneData;

public class PendingToteDialog extends BaseBottomSheetDialog implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;
	
	public ListHeaderBindingBase2 binding;
	public PendingToteAdapter adapter;
	public BaseActivity activity;
	public PendingZoneData tote;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		activity = (BaseActivity) getActivity();
		
		tote = activity.getToolbarConfig().pendingZoneData;
		
		// A null PendingZoneData or an empty tote list closes the sheet before any view is filled.
		if (tote == null || CollectionUtils.isEmpty(tote.getTotes())) {
			dismissSafely();
			return;
		}
		
		binding.txtOrderValue.setText(tote.getOrderValue());
		
		binding.txtZoneValue.setText(tote.getZoneValue());
		
		// The count is passed to the format string as text; for example, 3 totes becomes "3".
		binding.txtSubHeader.setText(getString(R.string.totes_to_be_loaded_value, tote.getTotes().size() + ""));
		
		binding.imgClose.setOnClickListener(new ClickDispatcher(this, 14));
		
		PendingZoneData tote_ = tote;
		int count = 0;
		
		if (tote_ != null && !CollectionUtils.isEmpty(tote_.getTotes())) {
			count = tote_.getTotes().size();
		}
		PendingToteAdapter adapter = this.adapter;
		
		// The adapter and layout manager are created and attached only when no adapter is held or
		// the list has none; otherwise the existing adapter is reused and only its data is
		// replaced.
		if (adapter == null || binding.rvList.getAdapter() == null) {
			
			adapter = new PendingToteAdapter(activity);
			
			LinearLayoutManagerSmoothScroll layoutManager =
					new LinearLayoutManagerSmoothScroll(requireContext());
			binding.rvList.setLayoutManager(layoutManager);
			
			binding.rvList.setAdapter(adapter);
			this.adapter = adapter;
		}
		
		adapter.source = tote_;
		adapter.count = count;
		// source and count are set before notifyDataSetChanged, so the list rebinds with the new
		// data; count equals the size of the tote list.
		adapter.notifyDataSetChanged();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ViewDataBinding.inflateInternal(LayoutInflater.from(requireContext()),
				R.layout.dialog_pending_tote, container, false, null);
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
