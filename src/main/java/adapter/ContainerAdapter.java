/*
 * Adds one card kind to PagedInventoryAdapter. Rows of type 21 are created as a ContainerHolder
 * around an inflated item_zone_sdp binding, and bound by handing the child label at the same
 * position to its zoneSdp view. Creation and binding each test the view type, and every other type
 * goes to the superclass, so both overrides must test the same value.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.AbstractZoneSdpBinding;

/**
 * Rows of view type 21 (zone SDP cards of a loaded trip) are drawn here; every other type is
 * created and bound by PagedInventoryAdapter.
 */
public class ContainerAdapter extends PagedInventoryAdapter {

    public static class ContainerHolder extends RecyclerView.ViewHolder {
        public final AbstractZoneSdpBinding binding;

        public ContainerHolder(AbstractZoneSdpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ContainerAdapter(BaseActivity activity) {
        // Passes 21 to the superclass as the card type; both overrides below compare against this
        // same value.
        super(activity, 21);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 21) {
            final LayoutInflater layoutInflater = LayoutInflater.from(context);
            // attachToParent is false because the RecyclerView adds the row view itself.
            final AbstractZoneSdpBinding binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_zone_sdp, parent, false, null);
            return new ContainerHolder(binding);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 21) {
            ContainerHolder containerHolder = (ContainerHolder) holder;
            // The adapter position indexes getChildLabels() directly, so that list needs an entry
            // at every position whose type is 21.
            containerHolder.binding.zoneSdp.setData(dataSource.getChildLabels().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
