/*
 * Lists the trips of one TripActivityPage, followed by trailing rows: five shimmer loader rows
 * while more may load, or one footer row once hasFooter is set. updateData is the entry point; it
 * stores the page, recounts the trips and picks between a range insert and a full refresh. Trip
 * cards get a ClickHandler of kind 2, which hands the trip to the activity's menu config. activity
 * is kept public so that handler can reach it.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.FooterItemBinding;
import app.databinding.ShimmerCardAltBaseBinding;
import app.databinding.TripCardBindingBase;
import app.trip.TripActivity;
import app.trip.TripActivityPage;
import app.util2.CollectionUtils;

public class TripAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public static class TripFooterHolder extends RecyclerView.ViewHolder {
        public FooterItemBinding binding;

        public TripFooterHolder(FooterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class TripLoaderHolder extends RecyclerView.ViewHolder {
        public ShimmerCardAltBaseBinding binding;

        public TripLoaderHolder(ShimmerCardAltBaseBinding loaderBinding) {
            super(loaderBinding.getRoot());
            this.binding = loaderBinding;
        }
    }

    public static class TripHolder extends RecyclerView.ViewHolder {
        public TripCardBindingBase binding;

        public TripHolder(TripCardBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Read by ClickHandler to reach getMenuConfig().
     */
    public BaseActivity activity;
    public TripActivityPage page;

    /**
     * Number of trip rows; it is 0 when the page or its list is null or empty.
     */
    public int count = 0;
    public boolean hasFooter = false;


    /**
     * This is also the least growth updateData accepts for a range update instead of notifyDataSetChanged().
     */
    public int headerCount = 5;
    /**
     * Number of footer rows added by getItemCount() when hasFooter is true.
     */
    public int footerCount = 1;


    public TripAdapter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 is a trip card, 2 a loader and 3 the footer; any other type is rejected.
        if (viewType == 1) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final TripCardBindingBase binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_trip, parent, false, null);
            return new TripHolder(binding);
        } else if (viewType == 2) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final ShimmerCardAltBaseBinding loaderBinding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_trip_loader, parent, false, null);
            return new TripLoaderHolder(loaderBinding);
        } else if (viewType == 3) {
            final FooterItemBinding binding = FooterItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new TripFooterHolder(binding);
        } else {
            throw new IllegalArgumentException("Invalid View Type : " + viewType);
        }
    }

    public void updateData(boolean hasFooter, TripActivityPage page) {
        // The old count is taken before recounting because it is where the inserted range starts.
        int curCount = count;
        this.page = page;
        this.count = (this.page != null && !CollectionUtils.isEmpty(this.page.getLoadActivities()) ? this.page.getLoadActivities().size() : 0);
        this.hasFooter = hasFooter;
        if (page != null) {
            // An empty list or a first page (index 0 or below) replaces everything shown, so a
            // full refresh is used.
            if (CollectionUtils.isEmpty(this.page.getLoadActivities())) {
                notifyDataSetChanged();
            } else if (this.page.getPageIndex() <= 0) {
                notifyDataSetChanged();
            } else {
                int fromIndex = curCount;
                // For example, 10 trips before and 20 after with no footer give
                // notifyItemRangeInserted(10, 10); the loader rows move down. With a footer the
                // loader rows become the footer, so notifyDataSetChanged() runs.
                if (!hasFooter && fromIndex < count) {
                    notifyItemRangeInserted(fromIndex, count - fromIndex);
                } else {
                    notifyDataSetChanged();
                }
            }
        } else {
            // A null page drops all trip rows and leaves only loader or footer rows.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With count 10, positions 0 to 9 are trips, and position 10 onward is a loader (2) or the
        // footer (3).
        if (position > (count - 1)) {
            return (!hasFooter) ? 2 : 3;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 1) {
            // Trip rows index the page's list directly, so page must be set whenever count is
            // non-zero.
            TripActivity activity = (TripActivity) page.getLoadActivities().get(position);
            TripHolder sdpHolder = (TripHolder) holder;
            // A null entry hides the row; the next line makes a recycled hidden row visible again.
            if (activity == null) {
                sdpHolder.itemView.setVisibility(View.GONE);
                return;
            }

            sdpHolder.itemView.setVisibility(View.VISIBLE);
            // Each value goes to the view named in its call, so txtTripStatus shows the trip id
            // and is the view recolored below.
            sdpHolder.binding.txtTripStatus.setText(activity.getLoadTripId());
            sdpHolder.binding.txtVehicleNo.setText(activity.getStatusLabel());
            sdpHolder.binding.txtTripDate.setText(activity.getVehicleNo());
            // The planned time is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS and shown with
            // the pattern dd-MMM-yyyy, hh:mm a.
            sdpHolder.binding.txtTripId.setText(ViewUtils.convertDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yyyy, hh:mm a", activity.getPlannedTime()));
            // Green marks a trip that is completed or whose status equals CheckOut, ignoring case;
            // otherwise black is set, so a recycled row loses any earlier green.
            if (activity.isCompleted() || activity.getActivityStatus().equalsIgnoreCase("CheckOut")) {
                sdpHolder.binding.txtTripStatus.setTextColor(context.getResources().getColor(R.color.green_dark));
            } else {
                sdpHolder.binding.txtTripStatus.setTextColor(context.getResources().getColor(R.color.black));
            }

            sdpHolder.binding.cardTrip.setOnClickListener(new ClickHandler(this, activity, 2));
        } else if (getItemViewType(position) == 2) {
            TripAdapter.TripLoaderHolder loaderHolder = (TripAdapter.TripLoaderHolder) holder;
            // The shimmer is started on every bind of a loader row.
            loaderHolder.binding.shimmerLayout.startShimmerAnimation();
        } else if (getItemViewType(position) == 3) {
            TripAdapter.TripFooterHolder footHolder = (TripAdapter.TripFooterHolder) holder;
            footHolder.binding.titleText.setText(context.getText(R.string.footer));
        }
    }

    @Override
    public int getItemCount() {
        // With 10 trips this gives 15 rows without a footer and 11 with one; headerCount is the
        // number of loader rows.
        return count + (!hasFooter ? headerCount : footerCount);
    }
}
