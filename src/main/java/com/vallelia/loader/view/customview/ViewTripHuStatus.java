/*
 * A trip HU status panel. initView inflates the layout, registers a ResourceDispatcher on the
 * toolbar config's trip status data for the lifetime of the activity, and hides the reason section
 * in secondary mode. updateStatusCounts reads five LabelCounts from a LabelDataManager, each
 * looked up by a resource-string key. It adds them into order, bag, missing, damaged and weight
 * totals, then writes the count texts and picks a green, gold or white tick for orders and for
 * bags.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.databinding.ToteDetailBaseBinding;
import app.label2.LabelCounts;
import app.label2.LabelDataManager;
import app.ui.actions.ResourceDispatcher;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.BaseActivity;

public class ViewTripHuStatus extends BaseCustomView {


    public BaseActivity activity;
    public ToteDetailBaseBinding binding;

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_trip_hu_status, this, true, null);
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
        }
        // Unlike the card views, this registration is made once at setup with the activity as
        // owner and is not tied to window attach or detach.
        if (activity.getToolbarConfig() != null)
            activity.getToolbarConfig().getTripStatusData().observe(activity,
                    new ResourceDispatcher(this, 2));

        // Secondary mode also hides txtEight, the text that updateStatusCounts fills with the
        // weight.
        if (activity.getToolbarConfig() != null && activity.getToolbarConfig().isSecondaryMode()) {
            /**hide reason layout and its upper divider*/
            binding.layReason.setVisibility(GONE);
            binding.viewDivider.setVisibility(GONE);
            binding.txtEight.setVisibility(GONE);
        } else {
            /**else show reason layout and its upper divider*/
            binding.layReason.setVisibility(VISIBLE);
            binding.viewDivider.setVisibility(VISIBLE);
        }

    }

    public static final int DEFAULT_VALUE14 = 0;


    public ViewTripHuStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Orders add up the B2B, B2C and store-B2C counts; bags come only from the L3 B2C count.
     * Missing, damaged and weight add up B2B, B2C HU, bags and store-B2C, leaving out the B2C
     * order count. Example: B2B 3/5, B2C 1/2, store 0/1 → 4/6 orders.
     */
    public final void updateStatusCounts(final LabelDataManager labelData) {
        // Any exception while reading counts or setting views is printed and swallowed. Views
        // written before the failure keep their new values.
        try {
            LabelCounts totalTrips;
            LabelCounts missingDamagedTrips;
            int totalOrders;
            int markedOrders;
            int missingTotes;
            int damageTotes;
            int totalTotes;
            int markedTotes;

            /**get details of received tags on trip details screen*/
            totalTrips = labelData.getLabelStaticInfo(
                    getResources().getString(R.string.label_static_key_label_l2_b2b));

            missingDamagedTrips = labelData.getLabelStaticInfo(
                    getResources().getString(R.string.label_static_key_label_l2_b2c_hu));
            LabelCounts b2cOrderCount = labelData.getLabelStaticInfo(
                    getResources().getString(R.string.label_static_key_label_l2_b2c));
            LabelCounts store_b2cOrderCount = labelData.getLabelStaticInfo(
                    getResources().getString(R.string.label_static_key_label_l2_store_b2c));

            /**get bags details on trip details screen*/
            LabelCounts bagsCount = labelData.getLabelStaticInfo(
                    getResources().getString(R.string.label_static_key_label_l3_b2c));

            /**calculate marked and total orders*/
            markedOrders = totalTrips.getMarkedLabel()+
                    b2cOrderCount.getMarkedLabel()+ store_b2cOrderCount.getMarkedLabel();
            totalOrders = totalTrips.getTotalLabel()+
                    b2cOrderCount.getTotalLabel()+store_b2cOrderCount.getTotalLabel();

            /**calculate marked and total bags*/
            markedTotes = bagsCount.getMarkedLabel();
            totalTotes=bagsCount.getTotalLabel();

            /**calculate missing and damaged HUs*/
            missingTotes = totalTrips.getMissingLabel() + missingDamagedTrips.getMissingLabel()
                    + bagsCount.getMissingLabel() + store_b2cOrderCount.getMissingLabel();
            damageTotes = totalTrips.getDamagedLabel() + missingDamagedTrips.getDamagedLabel()
                    + bagsCount.getDamagedLabel() + store_b2cOrderCount.getDamagedLabel();

            double totalWeight =  totalTrips.getTotalWeight()+
                    missingDamagedTrips.getTotalWeight()+ bagsCount.getTotalWeight()+
                    store_b2cOrderCount.getTotalWeight();

            binding.txtFour.setText(R.string.tote);
            binding.txtThree.setText(getContext().getString(R.string.status_values,
                    markedOrders, totalOrders));

            // Green when the marked count reaches or passes the total, gold when at least one is
            // marked, white otherwise. Example: 4/6 → gold; 0/0 → green, since 0 >= 0.
            if (markedOrders >= totalOrders)
                binding.imgOne.setImageResource(R.drawable.vec_right_mark_green);
            else if (markedOrders > 0)
                binding.imgOne.setImageResource(R.drawable.vec_right_mark_gold);
            else
                binding.imgOne.setImageResource(R.drawable.vec_right_mark_white);


            binding.txtSeven.setText(R.string.bags);
            binding.txtSix.setText(getContext().getString(R.string.status_values,
                    markedTotes,
                    totalTotes));

            // The same rule applies to bags, so a trip with no bags (0/0) shows a green tick.
            if (markedTotes >= totalTotes)
                binding.imgTwo.setImageResource(R.drawable.vec_right_mark_green);
            else if (markedTotes > 0)
                binding.imgTwo.setImageResource(R.drawable.vec_right_mark_gold);
            else
                binding.imgTwo.setImageResource(R.drawable.vec_right_mark_white);

            binding.txtTwo.setText(getContext().getString(R.string.satis_missing, missingTotes));

            binding.txtOne.setText(getContext().getString(R.string.satis_damaged, damageTotes));
            // The weight is printed through String.valueOf(double), so 12 appears as "12.0" and no
            // rounding is done.
            binding.txtEight.setText(getContext().getString(R.string.satis_weight, String.valueOf(totalWeight)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
