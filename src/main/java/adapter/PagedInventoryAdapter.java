/*
 * Base for lists fed from a LabelNode that show shimmer placeholders until data arrives.
 * showPlaceholders and setData switch between the two states by setting loaded and dataCount, and
 * getItemCount and getItemViewType derive every row from those two fields. Subclasses create and
 * bind the rows of dataViewType and pass types 6 and 7 back to this class.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FooterItemBinding;
import app.databinding.ShimmerCardBaseBinding;
import app.label2.LabelNode;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

public abstract class PagedInventoryAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public LabelNode dataSource;

    public int dataViewType;

    /**
     * Number of child labels counted by the last setData; showPlaceholders resets it to 0.
     */
    public int dataCount = 0;

    /**
     * Starts false, so before any call the list shows placeholderCount rows, that is 10 shimmer
     * rows.
     */
    public boolean loaded = false;
    public int placeholderCount = 10;

    public PagedInventoryAdapter(BaseActivity activity, int viewType) {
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

    public void setData(LabelNode dataSource) {
        this.dataSource = dataSource;
        this.loaded = true;
        // A null node or an empty child list gives 0 rows once loaded; otherwise there is one row
        // per child label.
        this.dataCount = (this.dataSource == null || this.dataSource.isChildListEmpty()) ? 0 : this.dataSource.getChildLabels().size();
        // Counts and types change for every position at once, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    public void showPlaceholders(int placeholderCount) {
        this.loaded = false;
        this.placeholderCount = placeholderCount;
        this.dataCount = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Placeholders count only while not loaded: showPlaceholders(4) gives 0 + 4 = 4 rows, and
        // setData with 3 labels gives 3 + 0 = 3.
        return dataCount + (loaded ? 0 : placeholderCount);
    }

    @Override
    public int getItemViewType(int position) {
        // With dataCount 0, every position exceeds -1 and gets 6 or 7; positions past the data get
        // the footer type once loaded and the shimmer type before.
        if (position > this.dataCount - 1) {
            return loaded ? 7 : 6;
        }
        return this.dataViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Rows of dataViewType are not bound here; subclasses bind them.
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
