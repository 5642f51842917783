/*
 * A tote card for a ShipmentLabel. It shows the scanned tote text and an order-id line whose
 * content depends on whether the trip is loaded, plus a status text and icon. Binding, click
 * wiring and the attach/detach observation of the toolbar config's replan data follow the same
 * order as the shipment card: inflate, take the activity, bind, then observe only while attached.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.consignment.ClickDispatcher;
import app.databinding.ToteCountLayoutBase;
import app.dispatch.TaskDispatcher;
import app.label2.Shipment;
import app.label2.ShipmentLabel;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;

import java.util.HashMap;

public class ViewReplanTote extends BaseCustomView {
    public ShipmentLabel item;
    public BaseActivity activity;
    public ToteCountLayoutBase binding;
    public Observer<ResourceDP<String, HashMap<String, Shipment>>> observer;

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_replan_tote, this, true, null);
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }

        // Only the tote image gets a click handler; the rest of the card does not respond to
        // clicks.
        binding.toteImage.setOnClickListener(new ClickDispatcher(this, 10));

    }

    public static final int DEFAULT_VALUE10 = 0;

    public ViewReplanTote(Context context) {
        super(context);
    }

    public ViewReplanTote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDataBound(final Object obj) {
        if (obj == null)
            return;
        // An object of another type keeps the earlier item, which the next line then reads.
        if (obj instanceof ShipmentLabel)
            item = (ShipmentLabel) obj;

        binding.txtScannedTote.setText(item.getViewLabelText());
        // When the trip is loaded, the display label is always shown. Otherwise the parent label
        // is shown, and the line is hidden when that label is empty.
        if (activity.getToolbarConfig().isTripLoaded()){
            binding.txtOrderId.setVisibility(VISIBLE);
            binding.txtOrderId.setText(item.getDisplayLabel());
        }else {
            String storeNo=item.getParentLabelForDisplay();
            if (TextUtils.isEmpty(storeNo)){
                binding.txtOrderId.setVisibility(GONE);
            }else {
                binding.txtOrderId.setVisibility(VISIBLE);
                binding.txtOrderId.setText(storeNo);
            }
        }
        updateItemInfo();
    }

    @Override
    public void setData(Object obj) {
        onDataBound(obj);
    }

    /**
     * No-op until an item is bound; safe to call on its own to refresh the status text and icon.
     */
    public final void updateItemInfo() {
        if (item == null)
            return;

        String status=item.getViewStatus();
        // An empty status hides the status text rather than showing a blank line.
        binding.txtTotalTote.setVisibility(TextUtils.isEmpty(status)?GONE:VISIBLE);
        binding.txtTotalTote.setText(status);
        binding.toteImage.setImageResource(item.getStatusIconRes());

    }

    public ToteCountLayoutBase getBinding() {
        return binding;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Created once on first attach and reused, so the later removeObserver call matches the
        // registered instance.
        if (observer == null)
            observer = new TaskDispatcher(this, 28);

        activity.getToolbarConfig().getReplanData().observe(activity, observer);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Guards against a context that was not a BaseActivity and a detach that happens before
        // any attach.
        if (activity != null && observer != null)
            activity.getToolbarConfig().getReplanData().removeObserver(observer);

    }

}
