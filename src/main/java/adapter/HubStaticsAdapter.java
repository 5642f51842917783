/*
 * Lists hub unload status rows, one per element of items. Each row is inflated from
 * item_hub_statics and filled by setData on the bound view. There is a single view type, so every
 * holder is a HubStaticsHolder.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import java.util.ArrayList;

import app.consignment3.HubUnloadStatus;
import app.databinding.HubStaticsBindingBase;

public class HubStaticsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public static class HubStaticsHolder extends RecyclerView.ViewHolder {
        public final HubStaticsBindingBase binding;

        public HubStaticsHolder(HubStaticsBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Public, and read on each count and bind; after replacing it, the caller must notify the
     * adapter for the list to refresh.
     */
    public ArrayList<HubUnloadStatus> items;

    public HubStaticsAdapter(BaseActivity activity, ArrayList<HubUnloadStatus> items) {
        super(activity);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final HubStaticsBindingBase binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_hub_statics, parent, false, null);
        return new HubStaticsHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached without items.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HubStaticsHolder staticsHolder = (HubStaticsHolder) holder;
        // The cast holds because onCreateViewHolder builds only HubStaticsHolder.
        staticsHolder.binding.hubStatics.setData(items.get(position));
    }
}
