/*
 * A card for a tote LabelNode. It has a highlighted mode for label types listed in
 * TripStatusLists.secondaryToteTrips, which changes the status icon, hides the missing and damaged
 * options and disables the status icon's click. In initView, TripRepository sets an editable flag,
 * which together with the highlight decides whether the card can be clicked. Four ToteClickHandler
 * instances cover the card, the status icon and the two option layouts. From attach to detach the
 * view observes the selected-label resource. setInfoText shows or hides an extra count line, and
 * checkTripLabel reports whether an active label exists, as in the summary card.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.databinding.ItemCardBinding;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.LabelStatusInfo;
import app.ui.actions.ResourceDispatcher;
import app.ui.actions.ToteClickHandler;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.utils.TripStatusLists;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.BaseTripLabelActivity;

import app.repository.TripRepository;

import java.util.Objects;

public class ViewTote extends BaseCustomView {

    public LabelNode item;
    public ItemCardBinding binding;
    public BaseActivity activity;
    /**
     * A boxed Boolean, set to false in initView. onDataBound and updateViews unbox it, so they
     * rely on initView having run first.
     */
    public Boolean isHighlighted;
    /**
     * Stays false when the context is not a BaseActivity, because only that branch asks
     * TripRepository.
     */
    public Boolean isEditable;
    public Observer<ResourceDP<LabelStatusInfo, LabelDataManager>> observer;

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_tote, this, true, null);
        isHighlighted = false;
        isEditable=false;
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
            // Throws NullPointerException during setup when the activity has no toolbar config;
            // the checks that follow in this class do not re-test it.
            Objects.requireNonNull(activity.getToolbarConfig());
            isEditable=TripRepository.getInstance().isShuttleOrOutbound();
        }

        binding.cardView.setOnClickListener(new ToteClickHandler(this, 0));

        binding.imageThree.setOnClickListener(new ToteClickHandler(this, 1));

        binding.layoutTwo.setOnClickListener(new ToteClickHandler(this, 2));

        binding.layoutOne.setOnClickListener(new ToteClickHandler(this, 3));

    }

    public static final int DEFAULT_VALUE13 = 0;

    public ViewTote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDataBound(final Object obj) {
        if (obj == null)
            return;
        if (obj instanceof LabelNode)
            item = (LabelNode) obj;
        // Recomputed on every bind, before updateViews, because updateViews reads it to pick icons
        // and to show or hide the options.
        isHighlighted = item != null && TripStatusLists.secondaryToteTrips.contains(item.getLabelTypeIdentifier());
        updateViews();
        if (item != null) {
            // The card is clickable, with the selected foreground, when it is editable or
            // highlighted; otherwise it is not clickable. Example: not editable but highlighted →
            // clickable.
            if (!isEditable && !isHighlighted) {
                binding.cardView.setClickable(false);
            } else {
                binding.cardView.setClickable(true);
                binding.cardView.setForeground(getResources().getDrawable(R.drawable.selected_item_background, context.getTheme()));
            }

            // On a highlighted card the status icon cannot be clicked and gets a transparent
            // background; on other cards it is clickable with the selection background.
            if (isHighlighted) {
                binding.imageThree.setClickable(false);
                binding.imageThree.setBackgroundColor(getResources().getColor(
                        android.R.color.transparent));
            } else {
                binding.imageThree.setClickable(true);
                binding.imageThree.setBackgroundResource(R.drawable.selected_item_background);
            }

        }
    }

    @Override
    public void setData(Object obj) {
        onDataBound(obj);
    }


    public final void updateViews() {
        if (item == null)
            return;
        /**set view label to tote*/
        binding.txtFour.setText(item.getViewLabel());


        // For a card that is not highlighted, missing takes precedence over damaged: imageTwo
        // marks missing and imageOne marks damaged, and at most one of them is checked.
        if (!isHighlighted) {
            binding.imageThree.setImageResource(item.getViewStatusIcon());

            if (item.isMissing()) {
                binding.imageTwo.setImageResource(R.drawable.vec_check_box_marked);
                binding.imageOne.setImageResource(R.drawable.vec_check_box_unmarked);
            } else if (item.isDamaged()) {
                binding.imageTwo.setImageResource(R.drawable.vec_check_box_unmarked);
                binding.imageOne.setImageResource(R.drawable.vec_check_box_marked);
            } else {
                binding.imageTwo.setImageResource(R.drawable.vec_check_box_unmarked);
                binding.imageOne.setImageResource(R.drawable.vec_check_box_unmarked);
            }
        } else {
            binding.imageThree.setImageResource(item.getDisplayIcon());
        }

        // Highlighted and store-B2C items both hide the two option layouts and show textTwo in
        // their place.
        if (isHighlighted || item.isStoreB2c()) {
            /**hide missing and damage options*/
            binding.layoutTwo.setVisibility(View.GONE);
            binding.layoutOne.setVisibility(View.GONE);
            binding.textTwo.setVisibility(View.VISIBLE);
        } else {
            /**show missing and damage options*/
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.layoutOne.setVisibility(View.VISIBLE);
            binding.textTwo.setVisibility(View.GONE);
        }

        /**order type displaying here*/
        binding.txtThree.setText(getResources().getString(R.string.order_type, item.getOrderTypeLabel()));

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (observer == null)
            observer = new ResourceDispatcher(this, 1);
        if (activity != null && observer != null) {
            activity.getToolbarConfig().getSelectedLabelResource().observe(activity, observer);
        }


    }

    /**
     * Null or empty input hides the line; any other text is shown as given.
     */
    public final void setInfoText(String orderCount) {
        if (TextUtils.isEmpty(orderCount))
            binding.textOne.setVisibility(View.GONE);
        else {
            binding.textOne.setText(orderCount);
            binding.textOne.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (activity != null && observer != null)
            activity.getToolbarConfig().getSelectedLabelResource().removeObserver(observer);
    }

    /**
     * Returns false when an active label exists; otherwise calls onLoadingEnd on a
     * BaseTripLabelActivity host and returns true.
     */
    public final boolean checkTripLabel() {

        boolean isFullTrip = activity.getToolbarConfig().hasActiveLabel();
        if (isFullTrip) {
            return false;
        } else if ((activity instanceof BaseTripLabelActivity)) {
            ((BaseTripLabelActivity) activity).onLoadingEnd();

        }

        return true;

    }
}
