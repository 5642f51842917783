/*
 * Lists the child labels of a LabelNode as delivery zone rows on top of the paged inventory
 * adapter, whose shimmer placeholders and footer handle the other rows. Data rows use view type
 * 22; other types are created and bound by the parent.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeliveryZoneLayoutBase;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

public class DeliveryZoneAdapter extends PagedInventoryAdapter {
    public DeliveryZoneAdapter(BaseActivity activity) {
        super(activity, 22);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 22 is handled here; 6 and 7 go to the parent, and anything else throws there.
        if (viewType == 22) {
            final DeliveryZoneLayoutBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_delivery_zone, parent, false);
            return new DeliveryZoneViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Position indexes getChildLabels() directly; it stays in range because type 22 is
        // reported only below dataCount, which setData took from that list's size.
        if (viewType == 22) {
            ((DeliveryZoneViewHolder) holder).binding.deliveryZone.setData(this.dataSource.getChildLabels().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public static class DeliveryZoneViewHolder extends RecyclerView.ViewHolder {
        public final DeliveryZoneLayoutBase binding;

        public DeliveryZoneViewHolder(DeliveryZoneLayoutBase itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

}
