/*
 * Shows a list of shipments in one row style picked by the caller through viewType, which every
 * position reports, so all rows of one adapter share a holder class and layout. The constructor
 * stores the list and caches its size. onCreateViewHolder maps that viewType to a binding and
 * holder. onBindViewHolder casts the holder back to the same class and fills in the order number
 * and tote counts from the Shipment at the position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OrderIdBinding2;
import app.databinding.PendingToteLayoutBase;
import app.databinding.ToteSummaryBinding;
import app.label2.Shipment;
import app.util2.CollectionUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import java.util.ArrayList;

public class AutoReplanAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Read by position in onBindViewHolder; null entries are allowed and skipped there.
     */
    public ArrayList<Shipment> items;
    /**
     * Fixed at construction from the list size, 0 for a null or empty list; nothing in this class
     * recomputes it if the list changes afterwards.
     */
    public int itemCount = 0;
    public int viewType = 0;


    public AutoReplanAdapter(BaseActivity activity, ArrayList<Shipment> dataSet, int viewType) {
        super(activity);
        this.items = dataSet;
        this.viewType = viewType;
        this.itemCount = !CollectionUtils.isEmpty(this.items) ? this.items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 11, 12, 13, 14 and 15 are accepted; any other value throws below when the first row
        // is created, so a list with no items never reaches the throw.
        if (viewType == 11) {
            final PendingToteLayoutBase itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_auto_replan_item, parent, false);
            return new AutoReplanViewHolder(itemBinding);
        } else if (viewType == 13) {
            final OrderIdBinding2 itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_auto_replan_order_item, parent, false);
            return new ReplanOrderViewHolder(itemBinding);
        } else if (viewType == 12) {
            final ToteSummaryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_partial_label_item, parent, false);
            return new PartialLabelViewHolder(itemBinding);
        } else if (viewType == 14 || viewType == 15) {
            final ToteSummaryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_partial_label_item, parent, false);
            return new PartialLabelViewHolder(itemBinding);
        }
        throw new IllegalArgumentException("Invalid View Type : " + viewType);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Shipment data = items.get(position);
        // A null shipment returns without touching the views, so a recycled holder keeps the text
        // it last showed.
        if (data == null) {
            return;
        }
        // The pending text shows the unmarked count unless the label count is 0, which shows a
        // dash: label count 4 with 1 unmarked gives "1", and label count 0 gives "-" whatever the
        // unmarked count.
        if (this.viewType == 11) {
            ((AutoReplanViewHolder) holder).binding.txtOrderId.setText(data.getDisplayOrderNo());
            ((AutoReplanViewHolder) holder).binding.txtPendingTote.setText(data.getLabelCount() != 0 ? String.valueOf(data.getUnmarkedCount()) : "-");
        } else if (this.viewType == 13) {
            ((ReplanOrderViewHolder) holder).binding.txtOrderId.setText(data.getDisplayOrderNo());
        } else if (this.viewType == 12) {
            ((PartialLabelViewHolder) holder).binding.orderIdText.setText(data.getDisplayOrderNo());
            ((PartialLabelViewHolder) holder).binding.totalToteText.setText(data.getLabelCountText());
            ((PartialLabelViewHolder) holder).binding.pendingToteText.setText(data.getLabelCount() != 0 ? String.valueOf(data.getUnmarkedCount()) : "-");
        } else if (this.viewType == 14 || this.viewType == 15) {
            ((PartialLabelViewHolder) holder).binding.orderIdText.setText(data.getDisplayOrderNo());
            ((PartialLabelViewHolder) holder).binding.totalToteText.setText(data.getLabelCountText());
            ((PartialLabelViewHolder) holder).binding.pendingToteText.setText(data.getMarkedCountText());
        }
    }

    /**
     * Holder for view types 12, 14 and 15; it keeps the binding so onBindViewHolder can reach its
     * text views.
     */
    public static class PartialLabelViewHolder extends RecyclerView.ViewHolder {
        public ToteSummaryBinding binding;

        public PartialLabelViewHolder(ToteSummaryBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public static class ReplanOrderViewHolder extends RecyclerView.ViewHolder {
        public OrderIdBinding2 binding;

        public ReplanOrderViewHolder(OrderIdBinding2 viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public static class AutoReplanViewHolder extends RecyclerView.ViewHolder {
        public PendingToteLayoutBase binding;

        public AutoReplanViewHolder(PendingToteLayoutBase viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }
}
