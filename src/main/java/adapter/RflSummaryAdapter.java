/*
 * Shows one card per ContainerSummary, with its destination id as the header. Where counts has an
 * entry for that id, the card also shows the count and gets a click. That click opens the
 * destination's container list through ClickHandler kind 1. ClickHandler reads filter and activity
 * from this adapter, so filter must be set before cards can be clicked.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.consignment3.ContainerSummary;
import app.databinding.ToteCardLayoutBase;
import trip.model.DateRange;

public class RflSummaryAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public static class RflSummaryHolder extends RecyclerView.ViewHolder {
        public final ToteCardLayoutBase binding;

        public RflSummaryHolder(ToteCardLayoutBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ArrayList<ContainerSummary> items;
    public DateRange filter;
    /**
     * Keyed by destination node id; a missing key leaves the card without a count or a click.
     */
    public HashMap<String, Integer> counts;

    public final BaseActivity activity;

    public RflSummaryAdapter(BaseActivity activity) {
        super(activity);

        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final ToteCardLayoutBase binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rfl_summary, parent, false, null);
        return new RflSummaryHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContainerSummary summary = items.get(position);

        // Null entries hide the row rather than fail; the VISIBLE set below is needed because a
        // recycled holder may have been hidden.
        if (summary == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }

        RflSummaryHolder rflHolder = (RflSummaryHolder) holder;
        rflHolder.itemView.setVisibility(View.VISIBLE);

        ToteCardLayoutBase binding = rflHolder.binding;
        try {
            binding.txtHeader.setText(String.format(activity.getString(R.string.fc_id), summary.getDestinationNodeId()));
            if (counts != null && counts.containsKey(summary.getDestinationNodeId())) {
                Integer countValue = counts.get(summary.getDestinationNodeId());
                // A key mapped to null shows 0; a key mapped to 7 shows rfl_count formatted with
                // 7.
                int totalFcCount = countValue != null ? countValue.intValue() : 0;
                binding.toteImage.setText(activity.getString(R.string.rfl_count, totalFcCount));

                binding.toteCard.setOnClickListener(new ClickHandler(this, summary, 1));
            } else {
                // Text and listener are cleared because a recycled holder may still carry a
                // previous summary's count and click.
                binding.toteImage.setText("");
                binding.toteCard.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
