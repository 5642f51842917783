package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.consignment.ClickDispatcher;
import app.databinding.AbstractStagingZoneBinding;
import app.util2.CollectionUtils;
import app.pending.PendingZoneData;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

/**
 * it represents the view pending order view which staging zone
 */
public class PendingOrderSDPZoneView extends BaseCustomView
{
    /**
     * it represents the zone info
     */
    public PendingZoneData zoneInfo;
    /**
     * it represents the activity for context reference
     */
    public BaseActivity activity;
    /**
     * it represents the binding object
     */
    public AbstractStagingZoneBinding binding;

    public PendingOrderSDPZoneView(Context context)
    {
        super(context);
    }

    public PendingOrderSDPZoneView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }


    /**
     * it handles the data bound updates
     *
     * @param data the data
     */
    @Override
    public void onDataBound(Object data)
    {
        // Data of any other type keeps the previous zone and only redraws it.
        if (data instanceof PendingZoneData)
        {
            zoneInfo = (PendingZoneData) data;
        }

        // Hidden when there is no zone or it has no totes. With 3 totes, "3" is passed to the
        // format string.
        if (zoneInfo == null || CollectionUtils.isEmpty(zoneInfo.getTotes()))
        {
            setVisibility(GONE);
        }
        else
        {
            setVisibility(VISIBLE);
            binding.zoneLabelId.setText(zoneInfo.getZoneName());
            // activity is null outside a BaseActivity, so this line throws there.
            binding.pendingTote.setText(activity.getString(R.string.totes_to_be_loaded_value, String.valueOf(zoneInfo.getTotes().size())));
        }
    }

    /**
     * initialize the view of pending zone view
     *
     * @param context   the context of activity
     * @param attrsAttr the attribute set
     */
    @Override
    public void initView(Context context, AttributeSet attrsAttr)
    {
        super.initView(context, attrsAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_pending_staging_zone, this, true);
        if (getContext() instanceof BaseActivity)
        {
            this.activity = (BaseActivity) getContext();
        }
        // Every tap on the card goes through one dispatcher.
        binding.rootLayout.setOnClickListener(new ClickDispatcher(this, 6));
    }

}
