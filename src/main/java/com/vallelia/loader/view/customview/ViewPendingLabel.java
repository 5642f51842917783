/*
 * Renders a PendingLabelData as a card: an optional sub-header plus one PendingOrderSDPZoneView
 * per zone, stacked in stagingZoneView with alternating row backgrounds. Each onDataBound call
 * rebuilds the zone list from scratch. No LiveData observer is used, so content changes only
 * through setData.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.HeaderCardBindingBase;
import app.pending.PendingLabelData;
import app.pending.PendingZoneData;
import app.util2.CollectionUtils;

public class ViewPendingLabel extends BaseCustomView {

    public HeaderCardBindingBase binding;
    public BaseActivity activity;
    public PendingLabelData item;

    public ViewPendingLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_pending_label, this, true, null);
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

     @Override
    public void onDataBound(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof PendingLabelData){
            item = (PendingLabelData) obj;
        }

        // The first non-null value must be a PendingLabelData, because item is dereferenced here.
        // subHeader is shown when there is header text and hidden otherwise.
        if (!TextUtils.isEmpty(item.getHeaderText())){
            binding.subHeader.setText(item.getHeaderText());
            binding.subHeader.setVisibility(View.VISIBLE);
        }else{
            binding.subHeader.setVisibility(View.GONE);

        }


        // Clearing happens before the empty check, so a null or empty zone list leaves the
        // container empty rather than still showing the previous label's zones.
        binding.stagingZoneView.removeAllViews();

        if (CollectionUtils.isEmpty(item.getZones())){
            return;
        }

        for (int i= 0; i< item.getZones().size() ; i++){
            // Each zone entry is cast to PendingZoneData; an entry of another type throws
            // ClassCastException and stops the loop.
            PendingZoneData zoneData = (PendingZoneData) item.getZones().get(i);
            // Uses activity as the zone view's context, and activity is assigned only for a
            // BaseActivity host.
            PendingOrderSDPZoneView zoneView = new PendingOrderSDPZoneView(activity);
            zoneView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            // Even indices get white and odd ones get layout_background; three zones come out
            // white, layout_background, white.
            if (i%2==0){
                zoneView.binding.subHeader.setBackgroundColor(zoneView.getResources().getColor(R.color.white));

            }else{
                zoneView.binding.subHeader.setBackgroundColor(zoneView.getResources().getColor(R.color.layout_background));

            }
            // Data is set before addView, so the zone view is filled when it enters the hierarchy.
            zoneView.setData(zoneData);
            binding.stagingZoneView.addView(zoneView);

        }

    }

    @Override
    public void setData(Object data) {
        onDataBound(data);
    }

    public HeaderCardBindingBase getBinding() {
        return binding;
    }

}
