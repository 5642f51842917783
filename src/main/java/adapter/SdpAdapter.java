/*
 * Shows SDP rows in a paged inventory list. The constructor fixes view type 23 for the base class.
 * Rows of that type are inflated from item_sdp and filled from the data source's child labels. Any
 * other type is created and bound by PagedInventoryAdapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.SdpViewBinding;

public class SdpAdapter extends PagedInventoryAdapter {

    public static class SdpHolder extends RecyclerView.ViewHolder {
        public final SdpViewBinding binding;

        public SdpHolder(SdpViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public SdpAdapter(BaseActivity activity) {
        // 23 is handed to the base class as this adapter's item type, and both overrides below
        // test for it.
        super(activity, 23);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 23) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final SdpViewBinding binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_sdp, parent, false, null);
            return new SdpHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 23) {
            SdpHolder sdpHolder = (SdpHolder) holder;
            // Position indexes getChildLabels() directly, so it must be a valid index in that
            // list.
            sdpHolder.binding.sdpView.setData(dataSource.getChildLabels().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
