/*
 * Shows trips as cards with their id, title, vehicle number and planned time, plus remove and scan
 * actions. Each bind tags both action views with the trip's load trip id and makes the adapter
 * their click listener. onClick reads that tag back and finds the matching trip in the list.
 * Depending on which action view was clicked, it then either passes the trip to the menu config's
 * selectTrip or sets it as the selected trip value.
 */
package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TripCardBinding2;
import app.trip.TripActivity;
import app.util2.CollectionUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.BaseTripListActivity;

import java.util.ArrayList;

import trip.model.TripLabelData;

public class TripClientAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    public ArrayList<TripLabelData> trips;

    /**
     * Cached from the list size in the constructor, 0 for a null or empty list; onClick also
     * checks it.
     */
    public int itemCount = 0;

    public BaseTripListActivity activity;

    public TripClientAdapter(BaseTripListActivity activity, ArrayList<TripLabelData> trips) {
        super(activity);
        this.activity = activity;
        this.trips = trips;
        if (!CollectionUtils.isEmpty(this.trips)) {
            this.itemCount = this.trips.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final TripCardBinding2 itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_trip_client_data, parent, false);
        return new TripClientViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TripLabelData data = trips.get(position);
        // Rows with no entry or no trip data are hidden; the else branch restores visibility for
        // recycled holders.
        TripActivity trip = data != null ? data.getTripData() : null;
        if (data == null || trip == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            TripClientViewHolder viewHolder = (TripClientViewHolder) holder;
            holder.itemView.setVisibility(View.VISIBLE);
            TripCardBinding2 binding = viewHolder.binding;
            try {
                binding.tripIdText.setText(trip.getLoadTripId());
                binding.txtTripType.setText(trip.getTitle());
                binding.txtVehicleNo.setText(trip.getVehicleNo());
                // The output pattern gives the day, the short month name and the year, then 12
                // hour time with an AM/PM marker.
                binding.txtTripDate.setText(ViewUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS","dd-MMM-yyyy, hh:mm a",trip.getPlannedTime()));
                // Completed trips show their id in dark green and others in black; both branches
                // set the color because holders are reused.
                if (trip.isCompleted()) {
                    binding.tripIdText.setTextColor(context.getResources().getColor(R.color.green_dark));
                } else {
                    binding.tripIdText.setTextColor(context.getResources().getColor(R.color.black));
                }
                // The id travels with the view under the tags_url key, so one listener serves
                // every row.
                binding.actionRemoveText.setTag(R.string.tags_url, trip.getLoadTripId());
                binding.actionScanText.setTag(R.string.tags_url, trip.getLoadTripId());
                binding.actionRemoveText.setOnClickListener(this);
                binding.actionScanText.setOnClickListener(this);
                // The scan label reads start loading for outbound trips, start unloading for
                // inbound trips, and continue scan for anything else.
                if (trip.isOutBound()) {
                    binding.actionScanText.setText(context.getResources().getString(R.string.start_loading));
                } else if (trip.isInbound()) {
                    binding.actionScanText.setText(context.getResources().getString(R.string.start_unloading));
                } else {
                    binding.actionScanText.setText(context.getResources().getString(R.string.continue_scan));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // A view without the tag, or with a non String tag, gives a null id, and the click is
        // ignored.
        String id = view.getTag(R.string.tags_url) != null && view.getTag(R.string.tags_url) instanceof String ? (String) view.getTag(R.string.tags_url) : null;
        if (!TextUtils.isEmpty(id) && this.itemCount != 0) {
            TripLabelData data = null;
            TripActivity tripData = null;
            // data takes every entry in turn, so after a loop with no match it holds the last
            // trip; only tripData, set on a match, proves the id was found, which is why both are
            // checked below.
            for (TripLabelData trip : trips) {
                data = trip;
                if (trip != null && trip.getTripData() != null && id.equals(trip.getTripData().getLoadTripId())) {
                    tripData = data.getTripData();
                    break;
                }
            }
            if (data != null && tripData != null) {
                // Remove passes the TripActivity and scan passes the whole TripLabelData; any
                // other view id does nothing.
                switch (view.getId()) {
                    case R.id.txt_action_remove:
                        activity.getMenuConfig().selectTrip(tripData);
                        break;
                    case R.id.txt_action_scan:
                        activity.getMenuConfig().selectedTrip.setValue(data);
                        break;
                }
            }
        }
    }


    public static class TripClientViewHolder extends RecyclerView.ViewHolder {
        public TripCardBinding2 binding;

        public TripClientViewHolder(TripCardBinding2 viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }


}
