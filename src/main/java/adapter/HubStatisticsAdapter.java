/*
 * Shows the entries of a string map as rows, one per key, in one of three layouts chosen by the
 * viewType passed to the constructor and reported for every position. The constructor copies the
 * keys into a list so positions can index them. onBindViewHolder looks up each key's value in the
 * map and hides any row it cannot show instead of failing.
 */
package adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KeyValueBinding;
import app.databinding.KeyValueBinding2;
import app.databinding.TextRowBinding;
import app.util2.CollectionUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This Adapter is for the HubStatistics List.
 */
public class HubStatisticsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    public HashMap<String, String> valueMap;
    /**
     * Key order follows the HashMap key set iteration, which has no defined order, so rows need
     * not appear in insertion order.
     */
    public ArrayList<String> keys;
    /**
     * Equals keys.size() at construction; stays 0 for a null or empty map, which leaves keys
     * empty.
     */
    public int itemCount = 0;
    public int viewType = 0;


    /**
     * A null map leaves valueMap null, but with itemCount 0 no bind ever reads it.
     */
    public HubStatisticsAdapter(BaseActivity activity, HashMap<String, String> dataSet, int viewType) {
        super(activity);
        this.valueMap = dataSet;
        this.viewType = viewType;
        this.keys = new ArrayList<>();
        if (!CollectionUtils.isEmpty(this.valueMap)) {
            this.itemCount = this.valueMap.size();
            this.keys.addAll(this.valueMap.keySet());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 18 and 20 share the single column layout and show only the key; any type other than 17,
        // 18, 20 or 28 throws below when the first row is created.
        if (viewType == 18 || viewType == 20) {
            final TextRowBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_item_label_single_column, parent, false  );
            return new SingleColumnViewHolder(itemBinding);
        } else if (viewType == 17) {
            final KeyValueBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_item_label_two_column, parent, false);
            return new TwoColumnViewHolder(itemBinding);
        } else if (viewType == 28) {
            final KeyValueBinding2 itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.view_fc_return_hub_statis_value_, parent, false);
            return new StatValueViewHolder(itemBinding);
        }
        throw new IllegalArgumentException("Invalid View Type : " + viewType);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public static class StatValueViewHolder extends RecyclerView.ViewHolder {
        public KeyValueBinding2 binding;

        public StatValueViewHolder(KeyValueBinding2 viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public static class SingleColumnViewHolder extends RecyclerView.ViewHolder {
        public TextRowBinding binding;

        public SingleColumnViewHolder(TextRowBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public static class TwoColumnViewHolder extends RecyclerView.ViewHolder {
        public KeyValueBinding binding;

        public TwoColumnViewHolder(KeyValueBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    /**
     * Ignores position, so every row uses the holder created for the constructor's viewType and
     * the casts in onBindViewHolder match it.
     */
    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception raised while binding hides the row instead of propagating.
        try {
            String key = keys.get(position);
            String value = valueMap.get(key);
            // A null or empty key (HashMap permits one null key) hides the row; the visible branch
            // resets visibility because a recycled holder may have been hidden before.
            if (TextUtils.isEmpty(key)) {
                holder.itemView.setVisibility(View.GONE);
                return;
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
            }

            // In the two column layouts a missing or empty value shows as blank text.
            if (this.viewType == 18 || this.viewType == 20) {
                ((SingleColumnViewHolder) holder).binding.txtValue.setText(key);
            } else if (this.viewType == 17) {
                ((TwoColumnViewHolder) holder).binding.keyText.setText(key);
                ((TwoColumnViewHolder) holder).binding.valueText.setText(TextUtils.isEmpty(value)? "" : value);
            } else if (this.viewType == 28) {
                ((StatValueViewHolder)holder).binding.keyText.setText(key);
                ((StatValueViewHolder)holder).binding.valueText.setText(TextUtils.isEmpty(value)? "" : value);
            }
        }catch (Exception e){
            holder.itemView.setVisibility(View.GONE);
        }
    }
}
