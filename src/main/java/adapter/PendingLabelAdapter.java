/*
 * Lists pending labels from an OrderInfoHolder. The row count comes from the public count field,
 * which is set apart from items. Each row of type 25 is filled from the holder's order information
 * list at the same position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.AbstractPendingLabelBinding;
import app.label2.OrderInfoHolder;

public class PendingLabelAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public static class PendingLabelHolder extends RecyclerView.ViewHolder {
        public AbstractPendingLabelBinding binding;

        public PendingLabelHolder(AbstractPendingLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class PendingHolder extends RecyclerView.ViewHolder {
        public static final int type = 0;

        protected PendingHolder() {
            super(null);
        }
    }

    /**
     * Must hold at least count entries in getOrderInformationList() before count is raised, since
     * binding indexes that list by position.
     */
    public OrderInfoHolder items;
    /**
     * The only source of getItemCount(); it is not derived from items.
     */
    public int count = 0;

    public PendingLabelAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets a PendingLabelHolder here.
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final AbstractPendingLabelBinding binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_pending_label, parent, false, null);
        return new PendingLabelHolder(binding);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 25) {
            PendingLabelHolder pendingHolder = (PendingLabelHolder) holder;
            pendingHolder.binding.pendingLabel.setData(items.getOrderInformationList().get(position));
        } else if (getItemViewType(position) == 9) {
            PendingHolder pendingHolder = (PendingHolder) holder;
            // placeholder rows carry no binding to fill
            throw new NullPointerException();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from count upward get 9 and the rest get 25; with count 3, positions 0 to 2
        // are 25 and position 3 would be 9.
        if (position > (count - 1)) {
            return 9;
        }
        return 25;
    }
}
