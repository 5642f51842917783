/*
 * Bottom sheet listing the trips supplied through the host activity's menu config.
 * onActivityCreated sets the title and a subtitle count of 0. It then attaches TripDataObserver
 * kinds 0 to 4 to the feed, search, news and ranks results and to selectedTrip. Those results
 * reach showTrips, which fills a TripClientAdapter list or closes the sheet.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.BaseTripListActivity;

import adapter.TripClientAdapter;
import app.databinding.ListHeaderBinding2;
import app.ui.actions.PopupHelper;
import app.util2.CollectionUtils;
import trip.model.TripLabelData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TripListDialog extends BaseBottomSheetDialog implements View.OnClickListener {
	
	public static final int DEFAULT_FLAG = 0;
	
	public ListHeaderBinding2 binding;
	public BaseActivity activity;
	public TripClientAdapter adapter;
	public HashMap<String, TripLabelData> tripsById;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ViewDataBinding.inflateInternal(LayoutInflater.from(requireContext()), R.layout.dialog_trip_local_data,
				container, false, null);
		return binding.getRoot();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		activity = (BaseActivity) getActivity();
		
		binding.titleText.setText(getString(R.string.client_trip_header));
		
		binding.subtitleText.setText(getString(R.string.client_trip_sub_header, 0));
		
		binding.closeImage.setOnClickListener(this);
		
		activity.getMenuConfig().getFeedResults().observe(getViewLifecycleOwner(), new TripDataObserver(this, 0));
		
		activity.getMenuConfig().getSearchResults().observe(getViewLifecycleOwner(), new TripDataObserver(this, 1));
		
		activity.getMenuConfig().getNewsResults().observe(getViewLifecycleOwner(), new TripDataObserver(this, 2));
		
		activity.getMenuConfig().getRanksResults().observe(getViewLifecycleOwner(), new TripDataObserver(this, 3));
		
		// Kind 4 is the selection path: once a selected trip is handled, the observer dismisses
		// this sheet.
		activity.getMenuConfig().selectedTrip.observe(getViewLifecycleOwner(), new TripDataObserver(this, 4));
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onClick(View v) {
		dismissSafely();
	}
	
	public final void showTrips(ResourceDP<String, HashMap<String, TripLabelData>> trips) {
		
		// Only a COMPLETED result is listed. Any other status reaching here shows the
		// local_removed_message popup and closes the sheet, including LOADING when it arrives
		// through kinds 2 or 3.
		if (trips.status == ResourceDP.DPStatus.COMPLETED) {
			
			tripsById = trips.data;
			
			// An empty result map closes the sheet instead of showing an empty list.
			if (CollectionUtils.isEmptyMap(tripsById)) {
				dismissSafely();
			} else {
				binding.subtitleText.setText(getString(R.string.client_trip_sub_header,
						tripsById.size()));
				// The map's values are copied into a list in HashMap iteration order, which does
				// not follow insertion or key order.
				ArrayList<TripLabelData> trips_ = new ArrayList<>();
				
				for (Map.Entry<String, TripLabelData> data: tripsById.entrySet()) {
					trips_.add(data.getValue());
				}
				
				// The adapter and layout manager are created once; later results reuse the adapter
				// and only swap its trips list.
				if (adapter == null || binding.itemList.getAdapter() == null) {
					// This cast requires a BaseTripListActivity host, while onActivityCreated
					// needs only a BaseActivity.
					adapter = new TripClientAdapter((BaseTripListActivity) getActivity(), trips_);
					LinearLayoutManagerSmoothScroll layoutManager =
							new LinearLayoutManagerSmoothScroll(requireContext());
					
					binding.itemList.setLayoutManager(layoutManager);
					binding.itemList.setAdapter(adapter);
				}
				
				adapter.trips = trips_;
				adapter.notifyDataSetChanged();
			}
		} else {
			PopupHelper.showMessage(requireContext(), getString(R.string.local_removed_message));
			dismissSafely();
		}
	}
}
