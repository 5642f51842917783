/*
 * A summary card for a LabelNode. It shows a destination or label-id header, the total orders and
 * HUs, the loaded orders and HUs, and the partially loaded orders and HUs. An extra line appears
 * only when some orders are partly loaded, and an order-status icon is always set. The layout, a
 * text and a second text each get an SdpClickListener. checkTripLabel reports whether an active
 * label exists and ends loading on the trip activity when none does. From attach to detach the
 * view observes the selected-label resource through a ResourceDispatcher.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding.ArticleCardBindingBase;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.ui.actions.ResourceDispatcher;
import app.ui.actions.SdpClickListener;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.BaseTripLabelActivity;

public class ViewSDP extends BaseCustomView {

    public LabelNode item;
    public ArticleCardBindingBase binding;
    public BaseActivity activity;
    public Observer<ResourceDP<LabelStatusInfo, LabelDataManager>> observer;

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_sdp, this, true, null);
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }
        binding.relativeLayout.setOnClickListener(new SdpClickListener(this, 0));
        binding.textView2.setOnClickListener(new SdpClickListener(this, 1));
        binding.textView.setOnClickListener(new SdpClickListener(this, 2));

    }

    public static final int DEFAULT_VALUE12 = 0;


    public ViewSDP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDataBound(final Object obj) {
        if (obj == null)
            return;
        if (obj instanceof LabelNode)
            item = (LabelNode) obj;
        updateViews();
    }

    @Override
    public void setData(Object obj) {
        onDataBound(obj);
    }


    /**
     * Returns false when the toolbar config has an active label. Otherwise returns true, after
     * calling onLoadingEnd when the host is a BaseTripLabelActivity.
     */
    public final boolean checkTripLabel() {

        boolean isFullTrip = activity.getToolbarConfig().hasActiveLabel();
        if (isFullTrip) {
            return false;
        } else if ((activity instanceof BaseTripLabelActivity)) {
            ((BaseTripLabelActivity) activity).onLoadingEnd();

        }

        return true;

    }

    public final void updateViews() {
        // Only the item is checked; the binding is expected to exist already from initView.
        if (item == null)
            return;

        // An empty destination node falls back to the raw label id. Otherwise the destination goes
        // into the view_label_sdp string, which is read through the application instance rather
        // than this view's context.
        binding.textView6.setText(TextUtils.isEmpty(item.getDestinationNode()) ? item.getLabelId() :
                RILApp.instance.getString(R.string.view_label_sdp, item.getDestinationNode()));
        binding.textView16.setText(String.valueOf(item.getTotalOrders()));
        binding.textView14.setText(item.getHusText());

        /**partially loaded HU details*/
        binding.textView9.setText(String.valueOf(item.getLoadedOrders()));
        binding.textView8.setText(item.getLoadedHusText());
        binding.textView13.setText(String.valueOf(item.getPartiallyLoadedOrder()));
        binding.textView12.setText(item.getPartialHusText());

        // Example: with 2 partially loaded orders, the total text shows the marked and pending HUs
        // of those orders; with 0, it is hidden.
        if (item.getPartiallyLoadedOrder() > 0) {
            binding.totalText.setVisibility(VISIBLE);
            binding.totalText.setText(getContext().getString(R.string.partial_order_hus,
                    item.getPartiallyOrderMarkedHUS(), item.getPartiallyOrderPendingHUS()));
        } else {
            binding.totalText.setVisibility(GONE);
        }
        binding.imageView2.setImageResource(item.getOrderStatusIcon());
    }


    public ArticleCardBindingBase getBinding() {
        return binding;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Made once and reused, so detach removes the same observer.
        if (observer == null)
            observer = new ResourceDispatcher(this, 0);
        if (activity != null && observer != null) {
            activity.getToolbarConfig().getSelectedLabelResource().observe(activity, observer);
        }


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (activity != null && observer != null)
            activity.getToolbarConfig().getSelectedLabelResource().removeObserver(observer);
    }

}
