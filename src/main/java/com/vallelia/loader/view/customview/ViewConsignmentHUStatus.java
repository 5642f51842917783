/*
 * Inflates a handling-unit statistics card and, when hosted by a BaseActivity with a scanner view
 * model, subscribes to ConsignmentRepository's consignment response LiveData. Each emitted value
 * goes to a new TaskDispatcher built from this view and the code 22. The subscription is made in
 * initView with the activity as lifecycle owner, so its lifetime follows the activity rather than
 * the view's attach and detach.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.ToteCardBindingBase;
import app.repository.ConsignmentRepository;

import java.util.Objects;

public class ViewConsignmentHUStatus extends BaseCustomView {

    public static final int STATE_NONE = 0;
    public ToteCardBindingBase binding;
    public BaseActivity activity;

    public ViewConsignmentHUStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding =
                DataBindingUtil.inflate(inflater, R.layout.view_consignment_hu_statistic,
                        this, true, null);


        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }


        if (activity != null && activity.getScannerViewModel() != null) {
            Objects.requireNonNull(activity.getScannerViewModel());
            ConsignmentRepository.getInstance().getConsignmentResponse().observe(activity, consignmentResponseResourceDP -> {
                // A fresh dispatcher is created for each emission, including null values, since
                // nothing filters by status before it is called.
                new app.dispatch.TaskDispatcher(this, 22).onChanged(consignmentResponseResourceDP);
            });
        }
    }


}
