/*
 * Base for lists built from the child packages of a UiPackage, showing shimmer rows while loading
 * and the data afterwards. The loaded flag and dataCount, set by showPlaceholders and setData,
 * decide both the row count and each row's type. Subclasses inflate and bind rows of dataViewType
 * and pass types 6 and 7 back here.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.consignment3.UiPackage;
import app.databinding.FooterItemBinding;
import app.databinding.ShimmerCardBaseBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

public abstract class PagedOrderAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public UiPackage dataSource;

    /**
     * Type reported for rows that hold data; set by the subclass constructor.
     */
    public int dataViewType;

    public int dataCount = 0;

    /**
     * False until setData, so a new adapter shows the default 10 placeholder rows.
     */
    public boolean loaded = false;
    public int placeholderCount = 10;

    public PagedOrderAdapter(BaseActivity activity, int viewType) {
        super(activity);
        this.dataViewType = viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 6) {
            final ShimmerCardBaseBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_label_loader, parent, false);
            return new LoaderViewHolder(itemBinding);
        } else if (viewType == 7) {
            FooterItemBinding binding = FooterItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
            return new FooterViewHolder(binding);
        }
        throw new IllegalArgumentException("Invalid View Type : " + viewType);
    }

    public void setData(UiPackage dataSource) {
        this.dataSource = dataSource;
        this.loaded = true;
        // The row count is the child package count, or 0 when the package is null or reports no
        // children; loaded becomes true even then, so no placeholders remain.
        this.dataCount = (this.dataSource == null || this.dataSource.hasNoChildPackages()) ? 0 : this.dataSource.getChildPackages().size();
        notifyDataSetChanged();
    }

    /**
     * Switches back to the loading state and drops the data rows from the count; dataSource is
     * kept, but no position reports the data type until the next setData.
     */
    public void showPlaceholders(int placeholderCount) {
        this.loaded = false;
        this.placeholderCount = placeholderCount;
        this.dataCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 10 placeholder rows while loading, or exactly 5 rows after setData with 5
        // child packages.
        return dataCount + (loaded ? 0 : placeholderCount);
    }

    @Override
    public int getItemViewType(int position) {
        // Rows at or after dataCount get 7 once loaded and 6 before, so while loading every row is
        // a shimmer row.
        if (position > this.dataCount - 1) {
            return loaded ? 7 : 6;
        }
        return this.dataViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Starts the shimmer animation each time a placeholder row is bound; data rows are left to
        // subclasses.
        if (viewType == 6) {
            ((LoaderViewHolder) holder).binding.shimmerLayout.startShimmerAnimation();
        } else if (viewType == 7) {
            ((FooterViewHolder) holder).binding.titleText.setText(context.getText(R.string.label_footer));
        }
    }

    public static class LoaderViewHolder extends RecyclerView.ViewHolder {
        public final ShimmerCardBaseBinding binding;

        public LoaderViewHolder(ShimmerCardBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public final FooterItemBinding binding;

        public FooterViewHolder(FooterItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
