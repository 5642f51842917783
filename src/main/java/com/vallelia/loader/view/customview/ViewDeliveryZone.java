/*
 * Renders one LabelNode delivery zone as a card: a header coloured by label id, a completed-count
 * sub-header, an arrow icon, and a zone icon shown only when the node has children. Taps on
 * cardView go to ClickDispatcher with code 7. While the view is attached, it observes the toolbar
 * config's selected-label resource and redraws on each COMPLETED result. That observer ignores the
 * payload, so the stored item changes only through setData or onDataBound.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.DeliveryZoneBaseBinding;
import app.consignment.ClickDispatcher;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;

public class ViewDeliveryZone extends BaseCustomView {

    public static final int STATE_NONE = 0;
    public DeliveryZoneBaseBinding binding;
    public LabelNode item;
    public BaseActivity activity;
    public Observer <ResourceDP<LabelStatusInfo, LabelDataManager>> observer;

    public ViewDeliveryZone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_delivery_zone, this, true, null);
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }
        binding.cardView.setOnClickListener(new ClickDispatcher(this, 7));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Built once and reused, so the same instance is removed in onDetachedFromWindow.
        if (observer == null) {
            observer = it-> {
                if (it != null && (it.status == ResourceDP.DPStatus.COMPLETED)) {
                    // The redraw uses the stored item, so a change of selected label can recolour
                    // or retext the card without new data.
                    updateZoneViews();
                }
            };
        }
        if (activity != null && observer != null) {
            // Needs getToolbarConfig() to return a value while attached to a BaseActivity host.
            activity.getToolbarConfig().getSelectedLabelResource().observe(activity, observer);
        }
    }

    @Override
    public void onDataBound(Object obj) {
        if (obj == null) {
            return;
        }
        // Input that is not a LabelNode keeps the previous item and still redraws it.
        if (obj instanceof LabelNode){
            item = (LabelNode)obj;
        }
        updateZoneViews();

    }

    public final void updateZoneViews() {
        // Returns silently when there is no item or no binding yet, so the observer may fire
        // before any data has arrived.
        if ((item != null) && (binding!=null)) {

            // Matches that exact label id, ignoring case, and colours the header red. Requires a
            // non-null label id.
            if (item.getLabelId().equalsIgnoreCase("Default-Delivery Zone")){
                binding.txtHeader.setTextColor(getContext().getResources().getColor(R.color.red));

            }else {
                binding.txtHeader.setTextColor(getContext().getResources().getColor(R.color.text));
            }
            binding.txtHeader.setText(item.getDisplayLabelWithZone());
            binding.txtSubHeader.setText(item.getCompletedText());
            binding.imgArrow.setImageResource(item.getChildStatusIcon());
            // GONE removes the icon from layout, so a node with an empty child list takes no space
            // for it.
            binding.imgDeliveryZoneIcon.setVisibility(item.isChildListEmpty() ? GONE : View.VISIBLE);

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (activity != null && observer != null) {
            // Pairs with observe in onAttachedToWindow so a detached card stops reacting to label
            // selection.
            activity.getToolbarConfig().getSelectedLabelResource().removeObserver(observer);
        }
    }

    @Override
    public void setData(Object data) {
        onDataBound(data);
    }

    /**
     * Returns null until initView has inflated the layout.
     */
    public DeliveryZoneBaseBinding getBinding() {
        return binding;
    }

}
