package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.TaskDispatcher;

import com.vallelia.loader.view.activity.BaseActivity;

/**
 * it represents the abstraction of custom view which support data binding
 */
public class BaseCustomView extends RelativeLayout
{
    public static final int DEFAULT_STATE = 0;
    public Context context;
    public MutableLiveData<Object> liveData;


    /**
     * constructor used when creating the view from code
     *
     * @param context the context the view is running in
     */
    public BaseCustomView(Context context)
    {
        super(context);
        initView(context, null);
    }

    /**
     * constructor used when inflating the view from XML
     *
     * @param context the context the view is running in
     * @param attrs   the attributes of the XML tag that is inflating the view
     */
    public BaseCustomView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * constructor used when inflating the view from XML with a default style
     *
     * @param context      the context the view is running in
     * @param attrs        the attributes of the XML tag that is inflating the view
     * @param defStyleAttr the default style attribute
     */
    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void onDataBound(Object data)
    {

    }

    /**
     * Runs from the constructor, before subclass field initializers. A subclass field with an
     * initializer would overwrite what its initView set. Inside a BaseActivity, data is delivered
     * through liveData, bound to that activity's lifecycle. Otherwise setData calls onDataBound
     * directly.
     */
    public void initView(Context context, AttributeSet attributeSet)
    {
        this.context = context;
        if (this.context instanceof BaseActivity)
        {
            liveData = new MutableLiveData<>();
            liveData.observe((BaseActivity) this.context, new TaskDispatcher(this, 19));
        }
    }


    /**
     * On the liveData path, passing the same instance again is skipped, and null hides the view.
     * On the direct path, null goes to onDataBound.
     */
    public void setData(Object data)
    {
        if (null != liveData)
        {
            if (data != null && data != liveData.getValue())
            {
                liveData.setValue(data);
            }
            else if (null == data)
            {
                setVisibility(GONE);
            }
        }
        else
        {
            onDataBound(data);
        }
    }
}
