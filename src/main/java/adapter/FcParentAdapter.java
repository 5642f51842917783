/*
 * Shows FC parent rows in a paged order list. The constructor fixes view type 26 for the base
 * class. Rows of that type are inflated from item_fc_parent and filled from the data source's
 * child packages. Other types fall back to PagedOrderAdapter.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.FcParentBinding;

public class FcParentAdapter extends PagedOrderAdapter {

    public static class FcParentHolder extends RecyclerView.ViewHolder {
        public final FcParentBinding binding;

        public FcParentHolder(FcParentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public FcParentAdapter(BaseActivity activity) {
        // 26 is handed to PagedOrderAdapter as this adapter's item type, and both overrides below
        // test for it.
        super(activity, 26);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 26) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final FcParentBinding binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_fc_parent, parent, false, null);
            return new FcParentHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 26) {
            FcParentHolder sdpHolder = (FcParentHolder) holder;
            // This reads getChildPackages() rather than child labels, indexed directly by
            // position.
            sdpHolder.binding.fcParent.setData(dataSource.getChildPackages().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
