/*
 * Renders one pending UiPackage as a row: label text, tote status icon, and check boxes for
 * missing and vehicle full. Only a BaseFluidConsignmentActivity host sets activity; with any other
 * host, nothing is observed and only setData updates the row. Three views pass taps to
 * PendingConsignmentClickListener with indices 0 to 2. While the view is attached, every value
 * from the fluid view model's results goes to a new TaskDispatcher with code 26, and COMPLETED
 * ones then redraw the row.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseFluidConsignmentActivity;

import app.consignment3.PackageActionState;
import app.consignment3.UiPackage;
import app.databinding.VehicleItemBaseBinding;
import app.ui.actions.PendingConsignmentClickListener;

public class ViewPendingConsignment extends BaseCustomView {

    public VehicleItemBaseBinding binding;
    public UiPackage item;
    public BaseFluidConsignmentActivity activity;
    /**
     * The payload type is String, so it.data is never a UiPackage; COMPLETED results redraw the
     * stored item without replacing it.
     */
    public Observer<ResourceDP<PackageActionState, String>> observer;


    public ViewPendingConsignment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_pending_consignment, this, true, null);
        if (getContext() instanceof BaseFluidConsignmentActivity) {
            activity = (BaseFluidConsignmentActivity) getContext();
        }

        binding.viewMissing.setOnClickListener(new PendingConsignmentClickListener(this, 0));
        binding.viewVehicleFull.setOnClickListener(new PendingConsignmentClickListener(this, 1));
        binding.imgInfo.setOnClickListener(new PendingConsignmentClickListener(this, 2));




    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (observer == null) {
            observer = it-> {
                // Runs before the status check, so null and non-COMPLETED values reach the
                // dispatcher as well.
                new app.dispatch.TaskDispatcher(this, 26).onChanged(it);
                if (it != null && (it.status == ResourceDP.DPStatus.COMPLETED)) {
                    // Because data is a String here, onDataBound keeps the current item and only
                    // refreshes its label and boxes.
                    onDataBound(it.data);
                }
            };
        }
        if (activity != null && observer != null) {
            activity.getFluidViewModelInstance().getResults().observe(activity, observer);
        }
    }

    @Override
    public void onDataBound(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof UiPackage){
            item = (UiPackage)obj;
        }

        // Nothing is drawn until a UiPackage has been received at least once.
        if (item == null) {
            return;
        }

        binding.txtToteNumber.setText(item.getLabelText());
        updateCheckboxes(item);
    }

    /**
     * Missing takes priority over vehicle full: a package that is both shows only imgMissing
     * marked. Every branch sets both images, so marks from an earlier item are cleared. The
     * parameter must be non-null.
     */
    public final void updateCheckboxes(UiPackage Package) {

        if (Package.isMissing()) {
            binding.imgVehicleFull.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.imgMissing.setImageResource(R.drawable.vec_check_box_marked);

        }else if (Package.isVehicleFull()) {
            binding.imgMissing.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.imgVehicleFull.setImageResource(R.drawable.vec_check_box_marked);

        }else{
            binding.imgMissing.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.imgVehicleFull.setImageResource(R.drawable.vec_check_box_unmarked);

        }
        // The tote icon is updated in every case, after the boxes.
        binding.imgToteIcon.setImageResource(Package.getStatusIconForViewStatus());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (activity != null && observer != null) {
            // Removes the observer registered on attach so the row stops reacting to results once
            // detached.
            activity.getFluidViewModelInstance().getResults().removeObserver(observer);
        }
    }

    @Override
    public void setData(Object data) {
        onDataBound(data);
    }
}
