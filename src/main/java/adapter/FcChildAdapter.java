/*
 * Shows each child package of a UiPackage as a child view row with view type 27, reusing the paged
 * order adapter for placeholder and footer rows and for any other type.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChildViewBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

public class FcChildAdapter extends PagedOrderAdapter {
    public FcChildAdapter(BaseActivity activity) {
        super(activity, 27);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Other types go to the parent, which builds 6 and 7 and throws for the rest.
        if (viewType == 27) {
            final ChildViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_fc_child, parent, false);
            return new FcChildViewHolder(binding);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Type 27 is returned only for positions below dataCount, the child package count taken in
        // setData, so indexing getChildPackages() here stays in range.
        if (getItemViewType(position) == 27) {
            ((FcChildViewHolder) holder).binding.childView.setData(this.dataSource.getChildPackages().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public static class FcChildViewHolder extends RecyclerView.ViewHolder {

        public final ChildViewBinding binding;

        public FcChildViewHolder(ChildViewBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

    }

}
