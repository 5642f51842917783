/*
 * Shows a tote number in a small view and hides the whole view when there is no text; the text
 * arrives only through setData.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

import app.databinding.ToteIconBinding;

public class ViewPendingTote extends BaseCustomView {

    public ToteIconBinding binding;
    public String text;


    public ViewPendingTote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_pending_tote, this, true, null);
        if (getContext() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getContext();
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
        // Non-null input that is not a String keeps the previous text and re-evaluates visibility
        // from it.
        if (obj instanceof String)
            text = (String)obj;
        // An empty string sets this whole view to GONE; a later non-empty string makes it VISIBLE
        // again and updates toteNumberText.
        if (TextUtils.isEmpty(text)){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            binding.toteNumberText.setText(text);
        }

    }

    @Override
    public void setData(Object data) {
        onDataBound(data);
    }
}
