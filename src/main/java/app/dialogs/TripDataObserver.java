/*
 * Observer shared by TripListDialog's five LiveData subscriptions; kind chooses the handling.
 * Kinds 0 and 1 show the activity's loader while a result is loading, and otherwise hide it and
 * pass the result to showTrips. Kinds 2 and 3 pass every result straight to showTrips. Any other
 * kind treats the value as a selected TripLabelData and requests its details through the menu
 * config's detailTrigger.
 */
package app.dialogs;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.vallelia.loader.model.network.ResourceDP;

import app.consignment2.MainViewModel;
import app.repository.TripRepository;
import app.util2.CollectionUtils;
import app.trip.TripActivity;
import app.trip.TripActivityPage;
import trip.model.TripLabelData;

import java.util.HashMap;

public final class TripDataObserver implements Observer {
	
	public final int kind;
	public final TripListDialog owner;
	
	public TripDataObserver(TripListDialog owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public final void onChanged(Object data) {
		switch (kind) {
			case 0: {
				ResourceDP<String, HashMap<String, TripLabelData>> result =
						(ResourceDP<String, HashMap<String, TripLabelData>>) data;
				// While loading, only the loader is shown; any other status hides it and leaves
				// the outcome to showTrips.
				if (result.status == ResourceDP.DPStatus.LOADING) {
					owner.activity.showLoader(false);
				} else {
					owner.activity.hideLoader();
					owner.showTrips(result);
				}
				break;
			}
			case 1: {
				ResourceDP<String, HashMap<String, TripLabelData>> result =
						(ResourceDP<String, HashMap<String, TripLabelData>>) data;
				if (result.status == ResourceDP.DPStatus.LOADING) {
					owner.activity.showLoader(false);
				} else {
					owner.activity.hideLoader();
					owner.showTrips(result);
				}
				break;
			}
			case 2:
			case 3:
				owner.showTrips((ResourceDP<String, HashMap<String, TripLabelData>>) data);
				break;
			default: {
				TripLabelData trip = (TripLabelData) data;
				// A null trip is ignored and the dialog stays open.
				if (trip != null) {
					MainViewModel viewModel = owner.activity.getMenuConfig();
					TripActivity label = trip.getTripData();
					// Details are requested only when the trip has a load trip id and a list type,
					// and the repository's list of that type has load activities; otherwise the
					// dialog closes without a request.
					if (label != null && !TextUtils.isEmpty(label.getLoadTripId())
							&& !TextUtils.isEmpty(label.getTripListType())) {
						TripActivityPage localTrip = TripRepository.getInstance().getTripListByType(label.getTripListType());
						if (localTrip != null && !CollectionUtils.isEmpty(localTrip.getLoadActivities())) {
							TripActivity selected = localTrip.fillFromLoaded(label);
							// If the loaded list does not hold this trip, the picked client trip
							// itself is used, after its parent flag is set from its own
							// associated trips.
							if (selected == null) {
								label.setClientParentTrip(label.hasAssociatedActivities());
								selected = label;
							}
							// In both cases the client flag comes from the picked trip, and
							// calledFor is set to 1001 before the details are requested.
							selected.setClientTrip(label.isClientTrip());
							selected.setCalledFor(1001);
							viewModel.detailTrigger.setValue(selected);
						}
					}
					owner.dismissSafely();
				}
				break;
			}
		}
	}
}
