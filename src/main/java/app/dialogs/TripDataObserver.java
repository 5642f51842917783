package app.dialogs;

import android.text.TextUtils;

import androidx.lifecycle.q_2;

import com.vallelia.loader.model.network.ResourceDP;

import app.consignment2.MainViewModel;
import app.repository.TripRepository;
import app.util2.CollectionUtils;
import records.LabelItem;
import records.LocalTrip;
import trip.model.TripLabelData;

import java.util.HashMap;

/**
 * One observer type serves every TripListDialog stream. The kind passed in must match the stream
 * it is registered on, because it decides how the data is cast.
 */
public final class TripDataObserver implements q_2 {
	
	public final int kind;
	public final TripListDialog owner;
	
	public TripDataObserver(TripListDialog owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public final void g(Object data) {
		switch (kind) {
			// Kinds 0 and 1 show the activity loader while LOADING, and hide it before handing any
			// other status to showTrips.
			case 0: {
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
			// Kinds 2 and 3 pass every status straight to showTrips, with no loader handling.
			case 2:
			case 3:
				owner.showTrips((ResourceDP<String, HashMap<String, TripLabelData>>) data);
				break;
			// Any other kind expects a TripLabelData. A null value does nothing and leaves the
			// dialog open.
			default: {
				TripLabelData trip = (TripLabelData) data;
				if (trip != null) {
					MainViewModel viewModel = owner.activity.getMenuConfig();
					LabelItem label = trip.getLabel();
					if (label != null && !TextUtils.isEmpty(label.getLabelId())
							&& !TextUtils.isEmpty(label.getTripId())) {
						LocalTrip localTrip = TripRepository.getInstance().getTrip(label.getTripId());
						if (localTrip != null && !CollectionUtils.isEmpty(localTrip.getLabels())) {
							LabelItem selected = localTrip.findLabel(label.getLabelId());
							// If the stored trip does not hold this label, the picked label itself
							// is used, after its current trip id and name are copied into the
							// last-trip fields.
							if (selected == null) {
								label.setLastTripId(label.getTripId());
								label.setLastTripName(label.getTripName());
								selected = label;
							}
							// In both cases the quantity comes from the picked label, and the
							// state is set to 1001 before publishing.
							selected.setQuantity(label.getQuantity());
							selected.setState(1001);
							viewModel.selectedLabel.l(selected);
						}
					}
					// The dialog closes for any non-null trip, even when nothing was published.
					owner.dismissSafely();
				}
				break;
			}
		}
	}
}
