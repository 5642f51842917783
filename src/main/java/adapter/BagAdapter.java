/*
 * Shows bag rows in a paged inventory list. Rows of view type 26 are inflated from item_bag and
 * filled from the data source's child labels. Every other type is created and bound by
 * PagedInventoryAdapter. The view type is chosen by whoever builds the adapter and is passed on to
 * the base class.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.ViewBagBinding;

public class BagAdapter extends PagedInventoryAdapter {

    public static class BagHolder extends RecyclerView.ViewHolder {
        public final ViewBagBinding binding;

        public BagHolder(ViewBagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BagAdapter(BaseActivity activity, int viewType) {
        super(activity, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 26 gets this layout, so a caller that passes another viewType to the
        // constructor leaves row creation here to the base class.
        if (viewType == 26) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final ViewBagBinding binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_bag, parent, false, null);
            return new BagHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 26) {
            BagHolder sdpHolder = (BagHolder) holder;
            // Position indexes getChildLabels() directly, so it must be a valid index in that
            // list.
            sdpHolder.binding.viewBag.setData(dataSource.getChildLabels().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
