/*
 * Shows one LabelNode as a summary card with its label, loaded, damaged, missing and pending-child
 * counts, and an icon. initView inflates the layout and gives the card a ClickDispatcher tagged
 * 11. While the view is attached to a window, a ResourceDispatcher tagged 3 observes the
 * selected-label resource from the activity's toolbar config, and it is removed on detach. setData
 * goes through onDataBound, which stores the node and fills the card.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import app.consignment.ClickDispatcher;
import app.databinding.SummaryCardBinding2;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.ui.actions.ResourceDispatcher;

import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;

public class ViewZone extends BaseCustomView {

    public static final int DEFAULT_INDEX = 0;

    public SummaryCardBinding2 binding;
    public LabelNode zone;
    public BaseActivity activity;
    public Observer<ResourceDP<LabelStatusInfo, LabelDataManager>> zoneObserver;

    public ViewZone(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = SummaryCardBinding2.inflate(inflater, this, true);

        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }


        binding.cardView.setOnClickListener(new ClickDispatcher(this, 11));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Created once and kept, so the instance removed on detach is the same one added back on
        // reattach.
        if (zoneObserver == null) zoneObserver = new ResourceDispatcher(this, 3);

        // Observing happens only when the host context is a BaseActivity.
        if (activity != null && zoneObserver != null) {

            activity.getToolbarConfig().getSelectedLabelResource()
                    .observe(activity,zoneObserver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (activity != null && zoneObserver != null) {

            activity.getToolbarConfig().getSelectedLabelResource().removeObserver(zoneObserver);

        }
    }

    @Override
    public void onDataBound(Object data) {

        // Null data leaves the current zone and card unchanged.
        if(data == null) return;

        // Data that is not a LabelNode re-binds the zone already stored.
        if(data instanceof LabelNode){
            zone = (LabelNode) data;
        }

        bindZone();
    }

    public final void bindZone(){

        // Nothing is drawn until a LabelNode has been bound.
        if(zone == null) return;

        binding.headerText.setText(zone.getZoneLabel());

        binding.loadedValueText.setText(String.valueOf(zone.getLoadedCount()));
        binding.damagedValueText.setText(String.valueOf(zone.getDamagedCount()));
        binding.missingText.setText(String.valueOf(zone.getMissingCount()));
        binding.missingValueText.setText(String.valueOf(zone.getPendingChildCount()));
        binding.iconImage.setImageResource(zone.getMarkIcon());
    }

    @Override
    public void setData(Object data) {
        onDataBound(data);
    }

    public SummaryCardBinding2 getBinding() {
        return binding;
    }

}
