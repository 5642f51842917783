/*
 * A card for a roll-cage LabelNode. It shows a header label, coloured red for the "Non-Palletized"
 * id, a completion text, a child-status icon, and an arrow only when the node has children. The
 * card and its icon each get a RollCageClickListener. checkPalletState decides, from the
 * active-label state and the node's children, whether to return false, to end loading on the trip
 * activity, or to post an error. From attach to detach the view observes the toolbar config's
 * selected-label resource.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding.RollCardBinding;
import app.dispatch.TaskDispatcher;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.ui.actions.RollCageClickListener;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.BaseTripLabelActivity;

public class ViewRollCage extends BaseCustomView {

    public LabelNode item;
    public RollCardBinding binding;
    public BaseActivity activity;
    public Observer<ResourceDP<LabelStatusInfo, LabelDataManager>> observer;

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_roll_cage, this, true, null);
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }
        // The icon is made non-clickable first, before its click listener is attached below.
        binding.iconImage.setClickable(false);
        binding.cardView.setOnClickListener(new RollCageClickListener(this, 0));
        binding.iconImage.setOnClickListener(new RollCageClickListener(this, 1));

    }

    public static final int DEFAULT_VALUE11 = 0;

    public ViewRollCage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDataBound(final Object obj) {
        if (obj == null)
            return;
        if (obj instanceof LabelNode)
            item = (LabelNode) obj;
        updateViews();
    }

    @Override
    public void setData(Object obj) {
        onDataBound(obj);
    }


    /**
     * Returns false only when there is an active label and the item has child labels. With no
     * active label and a BaseTripLabelActivity host, it calls onLoadingEnd and returns true.
     * Otherwise, when the child list is empty, it posts a label error naming the item through the
     * view model. Example: active label, no children → error posted, returns true.
     */
    public final boolean checkPalletState() {

        boolean isFullTrip = activity.getToolbarConfig().hasActiveLabel();
        if (isFullTrip && item.hasChildLabels()) {
            return false;
        } else if (!isFullTrip && (activity instanceof BaseTripLabelActivity)) {
            ((BaseTripLabelActivity) activity).onLoadingEnd();
            return true;
        } else if (item.isChildListEmpty())
            activity.getViewModel().postSimple(activity.getString(R.string.label_error),
                    activity.getString(R.string.no_child_pallet, item.getViewLabel()));

        return true;

    }

    public final void updateViews() {
        // Both the item and the binding must exist, since this method is public and could run
        // before initView or the first bind.
        if (item == null || binding == null)
            return;

        // Compared ignoring case against a fixed id, so "non-palletized" also turns red.
        // getLabelId must not return null here.
        if (item.getLabelId().equalsIgnoreCase("Non-Palletized")) {
            binding.headerText.setTextColor(activity.getResources().getColor(R.color.red));
        } else
            binding.headerText.setTextColor(activity.getResources().getColor(R.color.text));

        binding.headerText.setText(item.getViewLabel());
        binding.subHeaderText.setText(item.getCompletedText());
        binding.iconImage.setImageResource(item.getChildStatusIcon());
        // The arrow appears only when there are children to open.
        binding.arrowImage.setVisibility(item.isChildListEmpty() ? View.GONE : View.VISIBLE);


    }

    public RollCardBinding getBinding() {
        return binding;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created lazily, so one instance serves every attach/detach cycle.
        if (observer == null)
            observer = new TaskDispatcher(this, 29);
        // Registration is skipped when the context was not a BaseActivity.
        if (activity != null && observer != null) {
            activity.getToolbarConfig().getSelectedLabelResource().observe(activity, observer);
        }


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (activity != null && observer != null)
            activity.getToolbarConfig().getSelectedLabelResource().removeObserver(observer);
    }

}
