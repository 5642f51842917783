/*
 * Renders one HubUnloadStatus as a summary card: hub id, secondary trip id, unloaded, damaged,
 * missing and pending counts, and a status icon. Data arrives only through setData; no observer is
 * registered, and the attach and detach overrides only call super.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallelia.loader.R;

import app.consignment3.HubUnloadStatus;
import app.databinding.ExtendedSummaryBinding;

public class ViewHUBStatics extends BaseCustomView {

    public ExtendedSummaryBinding binding;
    public HubUnloadStatus item;

    public ViewHUBStatics(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_hub_statics, this, true, null);
    }

    @Override
    public void onDataBound(Object obj){
        if (obj == null) {
            return;
        }
        if (obj instanceof HubUnloadStatus){
            item = (HubUnloadStatus)obj;
        }
        // The card stays GONE until a HubUnloadStatus has been received. After that, non-null
        // input of another type redraws the last one instead of hiding it.
        if (item == null){
            binding.cardView.setVisibility(GONE);
        }else {
            binding.cardView.setVisibility(View.VISIBLE);
            // View ids do not name their contents: loadedValueText holds the hub id, footerText
            // the unloaded count, labelText the missing count and valueText the pending count.
            // Keep this mapping in mind when editing the layout.
            binding.loadedValueText.setText(item.getHubId());
            binding.detailText.setText(item.getSecondaryTripId());
            // String.valueOf is needed because setText(int) would be read as a string resource id.
            binding.footerText.setText(String.valueOf(item.getUnloadedCount()));
            binding.damagedValueText.setText(String.valueOf(item.getDamagedCount()));
            binding.labelText.setText(String.valueOf(item.getMissingCount()));
            binding.valueText.setText(String.valueOf(item.getPendingToBeUnloadedCount()));
            binding.iconImage.setImageResource(item.getStatusIcon());

        }

    }


    @Override
    public void setData(Object data) {
        onDataBound(data);
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public ExtendedSummaryBinding getBinding() {
        return binding;
    }

}
