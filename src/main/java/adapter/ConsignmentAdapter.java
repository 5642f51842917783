/*
 * Adds consignment rows on top of the paged order adapter's loading and footer rows. View type 5
 * inflates the inbound consignment item and 29 the pending consignment item, and each is handed
 * the child package at the row's position. Creation and binding fall back to the parent for every
 * other type, so shimmer and footer rows keep working.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ConsignmentBinding;
import app.databinding.PendingConsignmentBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

public class ConsignmentAdapter extends PagedOrderAdapter {

    /**
     * Without a type argument, data rows use view type 5.
     */
    public ConsignmentAdapter(BaseActivity activity) {
        super(activity, 5);
    }

    public ConsignmentAdapter(BaseActivity activity, int dataViewType) {
        super(activity, dataViewType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 5) {
            final ConsignmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_inbound_consignment, parent, false);
            return new InboundViewHolder(binding);
        } else if (viewType == 29) {
            final PendingConsignmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fc_pending_consignment, parent, false);
            return new PendingViewHolder(binding);
        }
        // Any dataViewType besides 5 and 29 reaches the parent, which accepts only 6 and 7 and
        // throws otherwise.
        return super.onCreateViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The parent reports the data type only for positions below dataCount, which setData took
        // from getChildPackages().size(), so the get below stays in range while the package is
        // unchanged.
        int viewType = getItemViewType(position);
        if(viewType == 5){
            ((InboundViewHolder)holder).binding.ctl.setData(this.dataSource.getChildPackages().get(position));
        }else if (viewType == 29) {
            ((PendingViewHolder)holder).binding.viewPendingConsignment.setData(this.dataSource.getChildPackages().get(position));
        }else {
            super.onBindViewHolder(holder, position);
        }
    }

    public static class InboundViewHolder extends RecyclerView.ViewHolder {
        public final ConsignmentBinding binding;

        public InboundViewHolder(ConsignmentBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
    public static class PendingViewHolder extends RecyclerView.ViewHolder {
        public final PendingConsignmentBinding binding;

        public PendingViewHolder(PendingConsignmentBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

}
