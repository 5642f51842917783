/*
 * Lists the packages of one ConsignmentResponse page as container rows, followed by five shimmer
 * loader rows, or one footer row once hasFooter is set. setData stores the page, recounts the
 * packages and chooses between a range insert and a full refresh. Each row's icon gets a
 * ClickHandler of kind 0. That handler reads activity and the PackageNode to show container
 * details.
 */
package adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageNode;
import app.databinding.FooterItemBinding;
import app.databinding.ReplanCardBinding;
import app.databinding.ShimmerCardAltBaseBinding;
import app.util2.CollectionUtils;

public class TripContainerAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public static class ContainerListHolder extends RecyclerView.ViewHolder {
        public final ReplanCardBinding binding;

        public ContainerListHolder(ReplanCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ContainerFooterHolder extends RecyclerView.ViewHolder {
        public final FooterItemBinding binding;

        public ContainerFooterHolder(FooterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class ContainerLoaderHolder extends RecyclerView.ViewHolder {
        public final ShimmerCardAltBaseBinding binding;

        public ContainerLoaderHolder(ShimmerCardAltBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Counts package rows only; loader and footer rows are added in getItemCount().
     */
    public int count = 0;
    /**
     * Read by ClickHandler to look up AppServices.
     */
    public final BaseActivity activity;
    public boolean hasFooter = false;
    public ConsignmentResponse data;

    public TripContainerAdapter(BaseActivity activity) {
        super(activity);

        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 29 is a container card, 2 a loader and 3 the footer; any other type is rejected.
        if (viewType == 29) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final ReplanCardBinding binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rfl_container_list, parent, false, null);
            return new ContainerListHolder(binding);
        } else if (viewType == 2) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            final ShimmerCardAltBaseBinding loaderBinding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_trip_loader, parent, false, null);
            return new ContainerLoaderHolder(loaderBinding);
        } else if (viewType == 3) {
            final FooterItemBinding binding = FooterItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ContainerFooterHolder(binding);
        } else {
            throw new IllegalArgumentException("Invalid View Type : " + viewType);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(boolean hasFooter, ConsignmentResponse page) {
        // Kept before recounting because the old count is where the new rows start.
        int curCount = count;
        this.data = page;
        this.count = (data != null && !CollectionUtils.isEmpty(data.getPackages()) ? data.getPackages().size() : 0);
        this.hasFooter = hasFooter;
        if (data != null) {
            // An empty package list, or page index 1, triggers a full refresh, since that page
            // replaces whatever was shown.
            if (CollectionUtils.isEmpty(data.getPackages())) {
                notifyDataSetChanged();
            } else if (data.getPageIndex() == 1) {
                notifyDataSetChanged();
            } else {
                int fromIndex = curCount;
                // For example, 10 containers before and 20 after with no footer give
                // notifyItemRangeInserted(10, 10); the loader rows move down. With a footer the
                // loader rows become the footer, so notifyDataSetChanged() runs.
                if (!hasFooter && fromIndex < count) {
                    notifyItemRangeInserted(fromIndex, count - fromIndex);
                } else {
                    notifyDataSetChanged();
                }
            }
        } else {
            // A null page drops all container rows, leaving only the trailing rows.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 29) {
            // Indexed directly by position, so data must be set whenever count is non-zero.
            PackageNode packageNode = (PackageNode) data.getPackages().get(position);

            // Null packages hide the row; the visibility reset below undoes that on recycled
            // holders.
            if (packageNode == null) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }

            ContainerListHolder contHolder = (ContainerListHolder) holder;
            contHolder.itemView.setVisibility(View.VISIBLE);
            contHolder.binding.txtTitle.setText(packageNode.getViewLabel());
            // The listener goes on the icon only, not on the whole card.
            contHolder.binding.imgIcon.setOnClickListener(new ClickHandler(this, packageNode, 0));
            return;
        }
        if (getItemViewType(position) == 2) {
            ContainerLoaderHolder loaderHolder = (ContainerLoaderHolder) holder;
            // The shimmer is started on every bind of a loader row.
            loaderHolder.binding.shimmerLayout.startShimmerAnimation();
        } else if (getItemViewType(position) == 3) {
            ContainerFooterHolder footHolder = (ContainerFooterHolder) holder;
            footHolder.binding.titleText.setText(context.getText(R.string.container_footer));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With count 4, positions 0 to 3 are containers, and the rest are loaders or the footer.
        if (position > (count - 1)) {
            return (!hasFooter) ? 2 : 3;
        } else {
            return 29;
        }
    }

    @Override
    public int getItemCount() {
        // Adds five loader rows without a footer or one footer row with it; 10 packages give 15 or
        // 11 rows.
        return count + (!hasFooter ? 5 : 1);
    }
}
