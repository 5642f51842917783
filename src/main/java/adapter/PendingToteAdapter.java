/*
 * Lists pending totes from a PendingZoneData. count, set by the caller, decides how many rows
 * exist, and every row has type 25. Each row is filled from source.getItems() at its position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.PendingToteBinding2;
import app.pending.PendingZoneData;

public class PendingToteAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public static class PendingToteHolder extends RecyclerView.ViewHolder {
        public PendingToteBinding2 binding;

        public PendingToteHolder(PendingToteBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Read only at bind time, so it must be assigned before count becomes non-zero.
     */
    public PendingZoneData source;

    /**
     * Not tied to source; keep it no larger than source.getItems().size(), since binding indexes
     * that list by position.
     */
    public int count = 0;

    public PendingToteAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final PendingToteBinding2 binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_pending_tote, parent, false, null);
        return new PendingToteHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PendingToteHolder pendingHolder = (PendingToteHolder) holder;
        pendingHolder.binding.pendingTote.setData(source.getItems().get(position));
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A single type, so every holder is the PendingToteHolder built in onCreateViewHolder.
        return 25;
    }
}
