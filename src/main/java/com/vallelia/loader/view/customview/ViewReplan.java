/*
 * A card that shows one Shipment: its order and shipment numbers, its order type, a staging label,
 * a status text and icon, and a checkbox for the replanned flag. initView inflates the layout,
 * takes the host BaseActivity from the context and sets the card's click handler. onDataBound
 * (which setData also calls) fills every field from the item. From attach to detach, a
 * TaskDispatcher watches the toolbar config's replan data; the activity is the lifecycle owner,
 * and the watcher is removed again on detach.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.consignment.ClickDispatcher;
import app.consignment.SettingsToggleListener;
import app.databinding.CheckableCardBinding;
import app.dispatch.TaskDispatcher;
import app.label2.Shipment;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;

import java.util.HashMap;

public class ViewReplan extends BaseCustomView {
    public Shipment item;
    public BaseActivity activity;
    public CheckableCardBinding binding;
    /**
     * Created the first time the view is attached, then kept, so that the instance removed in
     * onDetachedFromWindow is the one that was registered.
     */
    public Observer<ResourceDP<String, HashMap<String, Shipment>>> observer;

    /**
     * Kept in a field so onDataBound can take the checkbox listener off and then put this same
     * instance back.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new SettingsToggleListener(this, 2);

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToParent is true, so the inflated layout becomes a child of this view, and the
        // binding is used for every later update.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_replan, this, true, null);
        // activity stays null when the context is not a BaseActivity; onDetachedFromWindow guards
        // against that case.
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }

        binding.cardView.setOnClickListener(new ClickDispatcher(this, 9));

    }

    public static final int DEFAULT_VALUE9 = 0;

    public ViewReplan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDataBound(final Object obj) {
        if (obj == null)
            return;
        // A non-null object of some other type leaves the item that was bound before in place.
        if (obj instanceof Shipment)
            item = (Shipment) obj;
        // When both numbers exist, the title shows the order number and the second line shows the
        // shipment number. When either is missing, the title shows only the shipment number and
        // the second line is hidden.
        if (!TextUtils.isEmpty(item.getOrderNo()) && !TextUtils.isEmpty(item.getShipmentNo())) {
            binding.titleText.setText(getContext().getString(R.string.order_label_two, item.getOrderNo()));
            binding.priceText.setText(getContext().getString(R.string.shipment_label_two, item.getShipmentNo()));
            binding.priceText.setVisibility(VISIBLE);
        } else {
            binding.titleText.setText(getContext().getString(R.string.shipment_label_two, item.getShipmentNo()));
            binding.priceText.setVisibility(GONE);
        }
        binding.subtitleText.setText(getResources().getString(R.string.order_type, item.getOrderTypeLabel()));
        String slabel = item.getShipmentStagingLabel();
        // The staging label is shown only while the trip is loaded and the label is non-empty; in
        // every other case the count text is hidden.
        if (activity.getToolbarConfig().isTripLoaded() && !TextUtils.isEmpty(slabel)) {
            binding.countText.setText(slabel);
            binding.countText.setVisibility(VISIBLE);
        } else
            binding.countText.setVisibility(GONE);
        updateItemInfo();
        // detach the listener while restoring the checked state so it does not fire
        binding.checkBox.setOnCheckedChangeListener(null);
        binding.checkBox.setChecked(item.isReplanned());
        // The listener goes back on only after setChecked, so only later user taps reach it.
        binding.checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setData(Object obj) {
        onDataBound(obj);
    }

    /**
     * Refreshes only the status text and icon, so a caller can update status without a full
     * rebind. Before the first bind it does nothing.
     */
    public final void updateItemInfo() {
        if (item == null)
            return;

        binding.statusText.setText(item.getCompletedDisplay());
        binding.iconImage.setImageResource(item.getStatusIconRes());

    }

    public CheckableCardBinding getBinding() {
        return binding;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (observer == null)
            observer = new TaskDispatcher(this, 27);

        // The activity is the lifecycle owner of this registration; on detach it is removed
        // explicitly.
        activity.getToolbarConfig().getReplanData().observe(activity, observer);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Both are checked because activity may never have been set and the observer may not yet
        // exist.
        if (activity != null && observer != null)
            activity.getToolbarConfig().getReplanData().removeObserver(observer);

    }


}
