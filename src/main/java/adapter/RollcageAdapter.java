/*
 * Shows roll cage rows in a paged inventory list. The constructor fixes view type 4 for the base
 * class. Rows of that type are inflated from item_rollcage and filled from the data source's child
 * labels. Any other type is created and bound by PagedInventoryAdapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.RollCageViewBinding;

public class RollcageAdapter extends PagedInventoryAdapter {

    public static class RollcageHolder extends RecyclerView.ViewHolder {
        public final RollCageViewBinding binding;

        public RollcageHolder(RollCageViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RollcageAdapter(BaseActivity activity) {
        // 4 is handed to the base class as this adapter's item type, and both overrides below test
        // for it.
        super(activity, 4);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 4) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final RollCageViewBinding binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rollcage, parent, false, null);
            return new RollcageHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 4) {
            RollcageHolder sdpHolder = (RollcageHolder) holder;
            // Position indexes getChildLabels() directly, so it must be a valid index in that
            // list.
            sdpHolder.binding.rollCageView.setData(dataSource.getChildLabels().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
