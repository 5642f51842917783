/*
 * Lists the articles of a tote, one card per ContainerItem showing its description and a quantity
 * line built from a string resource. The items list is not passed to the constructor. It is
 * assigned to the public field and read live by getItemCount, so the caller must notify the
 * adapter after changing it.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.consignment3.ContainerItem;
import app.databinding.CardTextBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import java.util.ArrayList;

public class ToteArticleAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Null until assigned, which gives an empty list; entries may be null.
     */
    public ArrayList<ContainerItem> items;

    public BaseActivity activity;

    public ToteArticleAdapter(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one layout, so viewType is ignored and the inherited type 0 applies.
        final CardTextBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_tote_articles, parent, false);
        return new ToteArticleViewHolder(itemBinding);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContainerItem data = items.get(position);
        // Null entries collapse the row; the else branch makes it visible again because a recycled
        // holder may have been hidden.
        if (data == null) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            ToteArticleViewHolder viewHolder = (ToteArticleViewHolder) holder;
            holder.itemView.setVisibility(View.VISIBLE);
            CardTextBinding binding = viewHolder.binding;
            // A failure while setting either text is printed, and the row keeps whatever was set
            // before it.
            try {
                binding.txtSecond.setText(data.getDescription());
                binding.txtFirst.setText(activity.getString(R.string.article_qty,data.getQuantity()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static class ToteArticleViewHolder extends RecyclerView.ViewHolder {
        public CardTextBinding binding;

        public ToteArticleViewHolder(CardTextBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }
}
