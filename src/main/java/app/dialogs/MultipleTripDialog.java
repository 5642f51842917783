/*
 * Bottom sheet that lists the trips held by the host LabelStatusActivity's item view model.
 * onActivityCreated sets the header from the view model's trip id. It then inflates one
 * view_trip_id card per TripLabel into viewDetail, tags each card with its list index and routes
 * the card's clicks through ClickDispatcher kind 13. The close image reports onFailure(null) to
 * the listener before the sheet is dismissed.
 */
package app.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.LabelStatusActivity;

import java.util.List;

import app.consignment.ClickDispatcher;
import app.consignment2.ItemViewModel;
import app.databinding.TripCardBindingBase2;
import app.databinding.TripDetailBaseBinding;
import app.util2.CollectionUtils;
import app.callback.ResultCallback;
import trip.label.TripLabel;

public class MultipleTripDialog extends BaseBottomSheetDialog implements View.OnClickListener {
	
	public TripDetailBaseBinding binding;
	public ResultCallback listener;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() == null) {
			dismissSafely();
			return;
		}
		
		ItemViewModel itemViewModel =
				((LabelStatusActivity) getActivity()).viewModel2;
		
		if (itemViewModel == null) {
			return;
		}
		
		List<TripLabel> items = itemViewModel.items;
		
		if (CollectionUtils.isEmpty(items)) {
			dismissSafely();
		}
		
		String tripId =
				TextUtils.isEmpty(itemViewModel.tripId) ? "-" : itemViewModel.tripId;
		
		binding.txtHeader.setText(getString(R.string.multiple_trip_header, tripId));
		binding.imgClose.setOnClickListener(this);
		// Earlier cards are removed so the container holds exactly one card per item after the
		// loop.
		binding.viewDetail.removeAllViews();
		
		if (!CollectionUtils.isEmpty(items)) {
			for (int i = 0; i < items.size(); i++) {
				LayoutInflater inflater = getLayoutInflater();
				TripCardBindingBase2 localBinding = ViewDataBinding.inflateInternal(inflater,
						R.layout.view_trip_id, null, false, null);
				TripLabel item = items.get(i);
				localBinding.txtTripId.setText(item.getTripId());
				// The tag is the card's position in items; for example, the third trip is tagged
				// 2.
				localBinding.getRoot().setTag(Integer.valueOf(i));
				String plannedDate = item.getPlannedDate();
				if (TextUtils.isEmpty(plannedDate)) {
					localBinding.txtPlannedDate.setText("");
				} else {
					
					// The planned date is parsed with the yyyy-MM-dd'T'HH:mm:ss.SSS pattern and
					// shown as day, short month name, year and 12-hour time with an AM/PM marker.
					localBinding.txtPlannedDate.setText(ViewUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
							"dd-MMM-yyyy, hh:mm a",
							plannedDate));
				}
				localBinding.getRoot().setOnClickListener(new ClickDispatcher(this, 13));
				binding.viewDetail.addView(localBinding.getRoot());
			}
			// After all cards are added, the scroll container is moved back to the top.
			binding.viewContent.smoothScrollTo(0, 0);
		}
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater,
	              ViewGroup container,
	              Bundle savedInstanceState) {
		binding = ViewDataBinding.inflateInternal(LayoutInflater.from(requireContext()), R.layout.dialog_multiple_trip,
				container, false, null);
		return binding.getRoot();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onClick(View v) {
		// Without a listener no result is reported and the sheet just closes.
		if (listener == null) {
			dismissSafely();
			return;
		}
		switch (v.getId()) {
			case R.id.img_close:
				listener.onFailure(null);
				break;
		}
		// Every click that reaches this point ends in dismissal, whether or not onFailure was
		// called.
		dismissSafely();
	}
}
