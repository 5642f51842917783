/*
 * Shows one LabelNode as a roll-cage item with its label, destination, completed text, a status
 * icon, and an arrow only when the node has children. initView inflates the layout and gives the
 * card a ClickDispatcher tagged 12. While the view is attached to a window, a ResourceDispatcher
 * tagged 4 observes the selected-label resource from the activity's toolbar config, and it is
 * removed on detach. setData goes through onDataBound, which stores the node and fills the views.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import app.consignment.ClickDispatcher;
import app.databinding.BaseItemRollCageBinding;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.ui.actions.ResourceDispatcher;

import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;

public class ViewZoneSDP extends BaseCustomView {

    public static final int DEFAULT_INDEX = 0;

    public BaseItemRollCageBinding binding;
    public LabelNode zone;
    public BaseActivity activity;
    public Observer<ResourceDP<LabelStatusInfo, LabelDataManager>> zoneObserver;

    public ViewZoneSDP(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = BaseItemRollCageBinding.inflate(inflater, this, true);

        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }


        binding.cardView.setOnClickListener(new ClickDispatcher(this, 12));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Created once and kept, so the instance removed on detach is the same one added back on
        // reattach.
        if (zoneObserver == null) zoneObserver = new ResourceDispatcher(this, 4);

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

        // Null data leaves the current zone and views unchanged.
        if(data == null) return;

        // Data that is not a LabelNode re-binds the zone already stored.
        if(data instanceof LabelNode){
            zone = (LabelNode) data;
        }

        bindZoneSdp();
    }

    public final void bindZoneSdp(){

        if(zone == null) return;

        binding.txtHeader.setText(zone.getSdpZoneLabel());

        binding.txtSubHeaderOne.setText(zone.getDestinationDisplay());
        binding.txtSubHeaderTwo.setText(zone.getCompletedText());
        binding.imgRollCageIcon.setImageResource(zone.getStatusIcon());

        // The arrow is hidden when the node has no children.
        binding.imgArrow.setVisibility(zone.isChildListEmpty() ? GONE : VISIBLE);

    }

    @Override
    public void setData(Object data) {
        onDataBound(data);
    }

    public BaseItemRollCageBinding getBinding() {
        return binding;
    }
}
