/*
 * Shows zone rows in a paged inventory list. The constructor fixes view type 24 for the base
 * class. Rows of that type are inflated from item_zone and filled from the data source's child
 * labels. Any other type is created and bound by PagedInventoryAdapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.ZoneBindingBase;

public class ZoneAdapter extends PagedInventoryAdapter {

    public static class ZoneHolder extends RecyclerView.ViewHolder {
        public final ZoneBindingBase binding;

        public ZoneHolder(ZoneBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ZoneAdapter(BaseActivity activity) {
        // 24 is handed to the base class as this adapter's item type, and both overrides below
        // test for it.
        super(activity, 24);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 24) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final ZoneBindingBase binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_zone, parent, false, null);
            return new ZoneHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 24) {
            ZoneHolder sdpHolder = (ZoneHolder) holder;
            // Position indexes getChildLabels() directly, so it must be a valid index in that
            // list.
            sdpHolder.binding.viewZone.setData(dataSource.getChildLabels().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
