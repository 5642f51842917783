/*
 * Shows replan shipments, with shimmer placeholders after them until loading ends. getItemCount
 * adds placeholderCount extra rows while loaded is false. getItemViewType gives 27 below itemCount
 * and 6 at or beyond it, and that value picks both the holder created and how it is bound. The
 * public fields are written from outside, so itemCount and orderSet must agree before the list is
 * notified.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.ReplanBinding;
import app.databinding.ShimmerCardBaseBinding;
import app.model.LabelListResponse;

/**
 * Shipments of a replan (type 27 rows), or placeholder rows (type 6) until the list is loaded.
 * TripReplanActivity.updateList fills orderSet, loaded and itemCount.
 */
public class ReplanAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Source of the type 27 rows: its items list is indexed by adapter position, so it needs at
     * least itemCount entries.
     */
    public LabelListResponse orderSet;

    public int itemCount = 0;

    public boolean loaded = false;
    /**
     * Number of shimmer rows appended while loaded is false.
     */
    public int placeholderCount = 10;

    public static class ReplanHolder extends RecyclerView.ViewHolder {
        public final ReplanBinding binding;

        public ReplanHolder(ReplanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ReplanAdapter(BaseActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 27) {
            final ReplanBinding binding = ViewDataBinding.inflateInternal(LayoutInflater.from(context), R.layout.item_replan, parent, false, null);
            return new ReplanHolder(binding);
        }
        // Every type other than 27 gets the loader card, wrapped in PagedInventoryAdapter's
        // LoaderViewHolder.
        final ShimmerCardBaseBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_label_loader, parent, false);
        return new PagedInventoryAdapter.LoaderViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // orderSet is read only for positions below itemCount; later positions just start their
        // shimmer.
        if (getItemViewType(position) == 27) {
            ((ReplanHolder) holder).binding.replanView.setData(orderSet.getItems().get(position));
        } else {
            ((PagedInventoryAdapter.LoaderViewHolder) holder).binding.shimmerLayout.startShimmerAnimation();
        }
    }

    @Override
    public int getItemCount() {
        // Example: itemCount 3 with loaded false gives 13 rows, 3 shipments and then 10
        // placeholders; once loaded is true it gives 3.
        return itemCount + (loaded ? 0 : placeholderCount);
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholders always follow the shipments, because every position at or past itemCount is
        // type 6.
        return position < itemCount ? 27 : 6;
    }
}
