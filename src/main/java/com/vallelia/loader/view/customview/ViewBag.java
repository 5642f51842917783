/*
 * Card that shows one label node, or bag. setData passes the node straight to onDataBound, and
 * updateViews draws its label, icon, missing or damaged tick boxes, and action rows. While
 * attached to a window, the card observes the activity's selected-label resource through a
 * TaskDispatcher with tag 20. The same observer instance is removed on detach. Clicks on the icon
 * and the two rows go to ViewBagClickListener with tags 0, 1 and 2. tryNavigateBack ends loading
 * when the activity has no active label.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.ui.actions.ViewBagClickListener;
import app.databinding.SummaryCardBinding;
import app.dispatch.TaskDispatcher;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.BaseTripLabelActivity;

/**
 * it represents the abstraction of custom view which holds bag info
 */
public class ViewBag extends BaseCustomView
{
    /**
     * it represents the binding object
     */
    public SummaryCardBinding binding;
    /**
     * it represents the activity instance
     */
    public BaseActivity activity;
    /**
     * it represents the bag
     */
    public LabelNode bag;
    /**
     * it represents the bag status observer
     */
    public Observer<ResourceDP<LabelStatusInfo, LabelDataManager>> bagObserver;

    /**
     * The base constructor calls initView, so binding and activity are set before this constructor
     * returns.
     */
    public ViewBag(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    /**
     * inflate the view
     *
     * @param context    the context
     * @param attributes the attributes
     */
    @Override
    public void initView(final Context context, AttributeSet attributes)
    {
        // In a BaseActivity, the base initView also creates liveData and its observer, but this
        // class's setData never routes through liveData.
        super.initView(context, attributes);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The inflated layout is attached to this view, so its children become this view's
        // children.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_bag, this, true);

        if (getContext() instanceof BaseActivity)
        {
            activity = (BaseActivity) getContext();
        }
        binding.firstIcon.setOnClickListener(new ViewBagClickListener(this, 0));
        binding.secondLayout.setOnClickListener(new ViewBagClickListener(this, 1));
        binding.firstLayout.setOnClickListener(new ViewBagClickListener(this, 2));
    }


    /**
     * sets the message
     *
     * @param message the mesage
     */
    public final void setMessageText(String message)
    {
        // Null or empty hides the text entirely rather than showing a blank line.
        if (TextUtils.isEmpty(message))
        {
            binding.secondText.setVisibility(GONE);

        }
        else
        {
            binding.secondText.setText(message);
            binding.secondText.setVisibility(VISIBLE);
        }
    }

    /**
     * it updates the views of bag view
     */
    public final void updateViews()
    {
        if (bag == null)
        {
            return;
        }
        binding.txtFirst.setText(bag.getViewLabel());
        binding.firstIcon.setImageResource(bag.getDisplayIcon());

        // Missing is checked first. A bag flagged both missing and damaged marks only thirdIcon,
        // exactly as a bag that is only missing.
        if (bag.isMissing())
        {
            binding.thirdIcon.setImageResource(R.drawable.vec_check_box_marked);
            binding.secondIcon.setImageResource(R.drawable.vec_check_box_unmarked);
        }
        else if (bag.isDamaged())
        {
            binding.thirdIcon.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.secondIcon.setImageResource(R.drawable.vec_check_box_marked);
        }
        else
        {
            binding.thirdIcon.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.secondIcon.setImageResource(R.drawable.vec_check_box_unmarked);
        }

        // Store B2C bags hide both action rows, so the row click listeners set in initView cannot
        // fire for them.
        if (bag.isStoreB2c())
        {
            binding.secondLayout.setVisibility(GONE);
            binding.firstLayout.setVisibility(GONE);
        }
        else
        {
            binding.secondLayout.setVisibility(VISIBLE);
            binding.firstLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * this method closes the loading when there is no active label
     *
     * @return true for closing loading View
     */
    public final boolean tryNavigateBack()
    {
        // Needs the view to sit in a BaseActivity; otherwise activity is null and this call
        // throws.
        boolean hasLabel = activity.getToolbarConfig().hasActiveLabel();
        if (!hasLabel)
        {
            if (activity instanceof BaseTripLabelActivity)
            {
                BaseTripLabelActivity baseTripLabelActivity = (BaseTripLabelActivity) activity;
                // onLoadingEnd runs only for a BaseTripLabelActivity, but any activity without an
                // active label still gets true.
                baseTripLabelActivity.onLoadingEnd();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Created once and kept across attach cycles, so removeObserver on detach removes the same
        // instance that was registered.
        if (null == bagObserver)
        {
            bagObserver = new TaskDispatcher(this, 20);
        }
        if (null != activity && null != bagObserver)
        {
            // Observes with the activity as lifecycle owner, so updates stop when the activity is
            // destroyed even without a detach.
            activity.getToolbarConfig().getSelectedLabelResource().observe(activity, bagObserver);
        }
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (null != activity && null != bagObserver)
        {
            activity.getToolbarConfig().getSelectedLabelResource().removeObserver(bagObserver);
        }
    }


    /**
     * it updates the button type with model and calls update view
     *
     * @param data the model
     */
    @Override
    public void onDataBound(Object data)
    {
        // Null keeps the current bag. Data that is not a LabelNode redraws the bag already held.
        if (data == null)
        {
            return;
        }
        if (data instanceof LabelNode)
        {
            bag = (LabelNode) data;
        }
        updateViews();
    }

    @Override
    public void setData(Object data)
    {
        // Bypasses the base class's liveData path, so null never hides the card, and binding the
        // same object again still redraws it.
        onDataBound(data);
    }

}
