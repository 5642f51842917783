/*
 * Renders a UiPackage group as a header card: display id, total handling units, marked count,
 * unmarked count and a progress icon. childLayout and actionPartialHusTitle pass taps to
 * FCParentClickListener with indices 0 and 1. While the view is attached, COMPLETED results from
 * the scanner view model's package LiveData rebind the card through onDataBound, which setData
 * also uses. tryCloseActivity notifies a BaseConsignmentActivity host about a trip update only
 * when the scanner view model is not editable.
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
import com.vallelia.loader.view.activity.BaseConsignmentActivity;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageActionState;
import app.consignment3.UiPackage;
import app.databinding.AbstractCardHuDetailBinding;
import app.ui.actions.FCParentClickListener;

public class ViewFCParent extends BaseCustomView {

    public static final int STATE_NONE = 0;
    public AbstractCardHuDetailBinding binding;
    public UiPackage item;
    public BaseActivity activity;
    public Observer<ResourceDP<PackageActionState, ConsignmentResponse>> observer;

    public ViewFCParent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_fc_parent, this, true, null);
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }
        binding.childLayout.setOnClickListener(new FCParentClickListener(this, 0));
        binding.actionPartialHusTitle.setOnClickListener(new FCParentClickListener(this, 1));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // One instance is kept so the removeObserver call on detach matches the observe call on
        // attach.
        if (observer == null) {
            observer = it-> {
                if (it != null && (it.status == ResourceDP.DPStatus.COMPLETED)) {
                    // The payload goes through onDataBound; one that is not a UiPackage only
                    // redraws the stored item.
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
        // Null returns early; other types keep the previous item.
        if (obj instanceof UiPackage){
            item = (UiPackage)obj;
        }
        bindItemViews();
    }

    @Override
    public void setData(Object data) {
        onDataBound(data);
    }

    /**
     * Returns false and does nothing while editable; otherwise returns true for any host and calls
     * onTripUpdated only on a BaseConsignmentActivity. activity must be non-null.
     */
    public final boolean tryCloseActivity() {
        if (activity.getScannerViewModel().isEditable()) {
            return false;
        }
        if (activity instanceof BaseConsignmentActivity) {
            ((BaseConsignmentActivity)activity).onTripUpdated();
        }
        return true;
    }

    public final void bindItemViews() {
        if (item == null) {
            return;
        }
        // completedHusTitle shows the marked count and partiallyLoadedHusTitle the unmarked count;
        // String.valueOf stops setText from reading those ints as resource ids.
        binding.headerText.setText(item.getDisplayId());
        binding.rflHuValue.setText(String.valueOf(item.getTotalHUs()));
        binding.completedHusTitle.setText(String.valueOf(item.getMarkedCount()));
        binding.partiallyLoadedHusTitle.setText(String.valueOf(item.getUnmarkedHUs()));
        binding.fcIcon.setImageResource(item.getProgressStatusIcon());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with observe in onAttachedToWindow.
        if (activity != null && observer != null) {
            activity.getScannerViewModel().getPackageLiveData().removeObserver(observer);
        }
    }

    public AbstractCardHuDetailBinding getBinding() {
        return binding;
    }
}
