/*
 * Renders one UiPackage as a card showing its label, a status icon and three mutually exclusive
 * check boxes for missing, damaged and vehicle full. initView inflates the layout and derives
 * canSelect and canModify from TripRepository when the host is a BaseActivity. It also gives six
 * views a ConsignmentClickListener, each with its own index. While the view is attached, an
 * observer on the scanner view model's package LiveData sends each COMPLETED result through
 * onDataBound, which setData also uses. tryCloseActivity is a separate entry point: when the
 * scanner view model is not editable, it notifies a BaseConsignmentActivity host that the trip was
 * updated.
 */
package com.vallelia.loader.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.vallelia.loader.R;
import com.vallelia.loader.model.network.ResourceDP;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.BaseConsignmentActivity;

import app.consignment3.ConsignmentResponse;
import app.consignment3.PackageActionState;
import app.consignment3.UiPackage;
import app.databinding.BagStatusBindingBase;
import app.ui.actions.ConsignmentClickListener;
import app.repository.TripRepository;

import java.util.Objects;

public class ViewConsignment extends BaseCustomView {

    public static final int STATE_NONE = 0;
    public BagStatusBindingBase binding;
    public UiPackage item;
    public BaseActivity activity;
    public Observer<ResourceDP<PackageActionState, ConsignmentResponse>> observer;
    /**
     * initView assigns both flags in every branch, so they hold a value once it has run;
     * onDataBound unboxes canSelect and needs that to have happened.
     */
    public Boolean canSelect ;
    public Boolean canModify ;

    public ViewConsignment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        super.initView(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding =
                DataBindingUtil.inflate(inflater, R.layout.view_consignment,
                        this, true, null);
        // Only a BaseActivity host gets trip-based flags; any other context sets both to false, so
        // the card is never made clickable by onDataBound.
        if (getContext() instanceof BaseActivity) {
            activity = (BaseActivity) getContext();
            // Throws NullPointerException when the activity has no scanner view model, failing
            // before the repository is read.
            Objects.requireNonNull(activity.getScannerViewModel());
            // Shuttle or outbound trips allow selection; inbound trips allow modification. The
            // flags are read once here and are not refreshed if the trip changes later.
            canSelect = TripRepository.getInstance().isShuttleOrOutbound();
            Objects.requireNonNull(activity.getScannerViewModel());
            canModify = TripRepository.getInstance().isInbound();

            // errorView is hidden only when the tracker is active and the trip is inbound;
            // otherwise it keeps the visibility from the layout.
            if (activity.getTracker().isActive()){
                if (canModify){
                    binding.errorView.setVisibility(GONE);

                }

            }


        }else {
            canSelect = false;
            canModify = false;
        }

        // Set click listeners for views
        binding.cardView.setOnClickListener(new ConsignmentClickListener(this, 0));
        // The listener receives this view plus an index from 0 to 5, one per view, so reordering
        // these lines changes which index a view reports.
        binding.missingImage.setOnClickListener(new ConsignmentClickListener(this, 1));
        binding.linearLayout2.setOnClickListener(new ConsignmentClickListener(this, 2));
        binding.linearLayout.setOnClickListener(new ConsignmentClickListener(this, 3));
        binding.errorView.setOnClickListener(new ConsignmentClickListener(this, 4));
        binding.imageView5.setOnClickListener(new ConsignmentClickListener(this, 5));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer is built once and reused, so removeObserver in onDetachedFromWindow removes
        // the same instance that observe registered on each attach.
        if (observer == null) {
            observer = it-> {
                // Null results and any status other than COMPLETED are ignored, and the card keeps
                // its last drawn state.
                boolean success = (it != null && (it.status == ResourceDP.DPStatus.COMPLETED));
                if (success) {
                    // If the payload is not a UiPackage, onDataBound keeps the previous item and
                    // redraws from it.
                    onDataBound(it.data);
                }
            };
        }
        // Without a BaseActivity host nothing is observed, and only setData updates the card.
        if (activity != null && observer != null) {
            activity.getScannerViewModel().getPackageLiveData().observe(activity, observer);
        }
    }



    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (activity != null && observer != null) {
            // Pairs with observe in onAttachedToWindow so a detached view stops receiving package
            // updates.
            activity.getScannerViewModel().getPackageLiveData().removeObserver(observer);
        }
    }

    @Override
    public void onDataBound(Object obj) {
        // A null value is ignored completely: item is kept and nothing is redrawn.
        if (obj == null) {
            return;
        }
        // A non-null value of another type leaves item unchanged but still triggers a redraw
        // below.
        if (obj instanceof UiPackage){
            item = (UiPackage)obj;
        }
        bindItemViews();
        if (item  != null){
            if (canSelect ) {
                binding.cardView.setClickable(true);
                // Selectable cards become clickable with a selected_item_background foreground;
                // the else branch only turns clickability off and leaves any foreground already
                // set in place.
                binding.cardView.setForeground(getResources().getDrawable(R.drawable.selected_item_background , context.getTheme()));

            }else{
                binding.cardView.setClickable(false);
            }
            // missingImage is made clickable whenever an item exists, whatever canSelect or
            // canModify hold.
            binding.missingImage.setClickable(true);
            binding.missingImage.setBackgroundResource(R.drawable.selected_item_background);

        }
    }


    @Override
    public void setData(Object data) {
        onDataBound(data);
    }

    public final void setNoteText(String note) {
        // TextUtils.isEmpty is true for both null and "", so either one hides damagedCheck instead
        // of showing blank text.
        if (TextUtils.isEmpty(note)) {
            binding.damagedCheck.setVisibility(View.GONE);
            return;
        }
        binding.damagedCheck.setText(note);
        binding.damagedCheck.setVisibility(View.VISIBLE);
    }


    /**
     * Returns false with no side effect while the scanner view model is editable. Otherwise it
     * returns true, and notifies the host only when it is a BaseConsignmentActivity. activity must
     * be non-null.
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

    /**
     * Every branch sets all three icons, so marks from a previous item are cleared. Priority is
     * missing, then damaged, then vehicle full: a package that is both missing and damaged shows
     * only checkIcon marked.
     */
    public final void bindItemViews() {
        if (item == null) {
            return;
        }
        binding.textView5.setText(item.getLabelText());
        binding.missingImage.setImageResource(item.getStatusIconForViewStatus());
        if (item.isMissing()) {
            binding.damagedImage.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.bagIcon.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.checkIcon.setImageResource(R.drawable.vec_check_box_marked);
        }else if (item.isDamaged()) {
            binding.checkIcon.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.bagIcon.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.damagedImage.setImageResource(R.drawable.vec_check_box_marked);
        }else if (item.isVehicleFull()) {
            binding.checkIcon.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.damagedImage.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.bagIcon.setImageResource(R.drawable.vec_check_box_marked);
        }else {
            binding.checkIcon.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.bagIcon.setImageResource(R.drawable.vec_check_box_unmarked);
            binding.damagedImage.setImageResource(R.drawable.vec_check_box_unmarked);

        }
    }
}
