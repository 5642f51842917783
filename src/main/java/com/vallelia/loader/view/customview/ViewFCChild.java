/*
 * Renders one UiPackage as a summary card: destination node, counts for loaded, damaged, missing,
 * vehicle full and pending (unmarked) handling units, and a marked-status icon. Data reaches
 * bindItemViews through onDataBound, from setData or, while attached, from COMPLETED results on
 * the scanner view model's package LiveData. Taps on cardView go to ClickDispatcher with code 8.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageActionState;
import app.consignment3.UiPackage;
import app.databinding.CardStatusBindingBase;
import app.consignment.ClickDispatcher;

public class ViewFCChild extends BaseCustomView {

    public static final int STATE_NONE = 0;
    public CardStatusBindingBase binding;
    public UiPackage item;
    public BaseActivity activity;
    public Observer<ResourceDP<PackageActionState, ConsignmentResponse>> observer;

    public ViewFCChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_fc_child, this, true, null);
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }
        binding.cardView.setOnClickListener(new ClickDispatcher(this, 8));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created once so observe and removeObserver act on the same instance across attach and
        // detach.
        if (observer == null) {
            observer = it-> {
                if (it != null && (it.status == ResourceDP.DPStatus.COMPLETED)) {
                    // A payload that is not a UiPackage leaves item unchanged, and the card
                    // redraws its current values.
                    onDataBound(it.data);
                }
            };
        }
        if (activity != null && observer != null) {
            activity.getScannerViewModel().getPackageLiveData().observe(activity, observer);
        }
    }

    @Override
    public void onDataBound(Object obj) {
        if (obj == null) {
            return;
        }
        // Null input returns early above; other non-matching input keeps the previous item.
        if (obj instanceof UiPackage){
            item = (UiPackage)obj;
        }
        bindItemViews();
    }

    /**
     * Numbers go through String.valueOf because TextView.setText(int) treats an int as a string
     * resource id; a loaded count of 3 shows as "3" rather than looking up resource 3.
     */
    public final void bindItemViews() {
        if (item == null) {
            return;
        }
        binding.txtHeader.setText(item.getDestinationNode());
        binding.txtLoadedValue.setText(String.valueOf(item.getLoadedCount()));
        binding.txtDamagedValue.setText(String.valueOf(item.getDamagedCount()));
        binding.txtMissingValue.setText(String.valueOf(item.getMissingCount()));
        binding.txtVehicleFullValue.setText(String.valueOf(item.getVehicleFull()));
        binding.txtPendingLoadedValue.setText(String.valueOf(item.getUnmarkedHUs()));
        binding.imgFcChildIcon.setImageResource(item.getMarkedStatusIcon());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the same observer registered on attach, so a detached card gets no further
        // package updates.
        if (activity != null && observer != null) {
            activity.getScannerViewModel().getPackageLiveData().removeObserver(observer);
        }
    }

    @Override
    public void setData(Object data) {
        onDataBound(data);
    }

    /**
     * Null until initView has run.
     */
    public CardStatusBindingBase getBinding() {
        return binding;
    }
}
