/*
 * Shows tote rows in a paged inventory list. The constructor fixes view type 5 for the base class.
 * Rows of that type are inflated from item_tote and filled from the data source's child labels.
 * Any other type is created and bound by PagedInventoryAdapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.ToteBindingBase;

public class ToteAdapter extends PagedInventoryAdapter {

    public static class ToteHolder extends RecyclerView.ViewHolder {
        public final ToteBindingBase binding;

        public ToteHolder(ToteBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ToteAdapter(BaseActivity activity) {
        // 5 is handed to the base class as this adapter's item type, and both overrides below test
        // for it.
        super(activity, 5);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 5) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final ToteBindingBase binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_tote, parent, false, null);
            return new ToteHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 5) {
            ToteHolder sdpHolder = (ToteHolder) holder;
            // Position indexes getChildLabels() directly, so it must be a valid index in that
            // list.
            sdpHolder.binding.tote.setData(dataSource.getChildLabels().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
