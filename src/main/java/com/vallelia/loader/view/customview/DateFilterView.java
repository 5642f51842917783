package com.vallelia.loader.view.customview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.ui.actions.DateFilterClickListener;
import app.ui.actions.DatePickerCallback;
import app.databinding.DateRangeBinding;
import app.dialogs.DatePickerDialogFragment;
import trip.model.DateRange;

import com.vallelia.loader.R;
import com.vallelia.loader.model.datamodel.DatePickerModel;
import com.vallelia.loader.view.activity.BaseActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * it represents the date filter view
 */
public class DateFilterView extends BaseCustomView
{
    /**
     * it represents the binding object
     */
    public DateRangeBinding binding;

    /**
     * it represents the activity for context reference
     */
    public BaseActivity activity;

    /**
     * it represents the dates ranges in days
     */
    public int dateIntervalDaysCount = 0;

    /**
     * it represents the start date model of range
     */
    public DatePickerModel startModel;

    /**
     * it represents the end date model of range
     */
    public DatePickerModel endModel;

    /**
     * it represents the filter info
     */
    public DateRange filterInfo;

    /**
     * it represents the filter change listener
     */
    public DateFilterChangeListener dateFilterChangeListener;

    /**
     * Only the XML-inflation constructor exists, so this view is created from layouts.
     */
    public DateFilterView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public DateFilterChangeListener getDateFilterChangeListener()
    {
        return dateFilterChangeListener;
    }

    /**
     * it sets the data
     *
     * @param data the filter
     */
    @Override
    public void setData(Object data)
    {
        // Skips the base liveData path. Null data is ignored here instead of hiding the view.
        onDataBound(data);
    }

    public void setDateFilterChangeListener(DateFilterChangeListener dateFilterChangeListener)
    {
        this.dateFilterChangeListener = dateFilterChangeListener;
    }

    public void setDateIntervalDaysCount(int dateIntervalDaysCount)
    {
        this.dateIntervalDaysCount = dateIntervalDaysCount;
    }

    /**
     * it handles the data bound updates
     *
     * @param data the data
     */
    @Override
    public void onDataBound(Object data)
    {
        if (data == null)
        {
            return;
        }

        // Data that is not a DateRange only re-renders the current models. This needs a DateRange
        // to have been bound before.
        if (data instanceof DateRange)
        {
            filterInfo = (DateRange) data;
            startModel = filterInfo.getFromDatePickerModel();
            endModel = filterInfo.getToDatePickerModel();
        }
        binding.txtFromDateValue.setText(startModel.getFormattedDate());
        binding.txtToDateValue.setText(endModel.getFormattedDate());
    }

    /**
     * initialize the view of date filter view
     *
     * @param context   the context of activity
     * @param attrsAttr the attribute set
     */
    @Override
    public void initView(Context context, AttributeSet attrsAttr)
    {
        super.initView(context, attrsAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_date_selector, this, true);
        if (getContext() instanceof BaseActivity)
        {
            // Stays null outside a BaseActivity, and showDatePicker then throws when showing the
            // dialog.
            this.activity = (BaseActivity) getContext();
        }
        binding.fromContainer.setOnClickListener(new DateFilterClickListener(this, 0));
        binding.toContainer.setOnClickListener(new DateFilterClickListener(this, 1));
    }

    /**
     * it re-renders the dates of the bound range
     */
    public void refresh()
    {
        onDataBound(filterInfo);
    }

    /**
     * it re-renders the bound range once the caller has finished updating its dates
     */
    public void reset()
    {
        post(this::refresh);
    }

    /**
     * it shows the date picker
     */
    public final void showDatePicker()
    {
        // The end date may not be before the selected start.
        endModel.setMinDate(startModel.getSelectedDate().getTime());

        GregorianCalendar defaultStartDate = new GregorianCalendar();
        defaultStartDate.setTime(startModel.getSelectedDate());
        // Caps the range at dateIntervalDaysCount days, counting the start day and keeping its
        // time of day. For example, a start on the 1st with a count of 7 gives a maximum on the
        // 7th.
        defaultStartDate.add(Calendar.DAY_OF_MONTH, dateIntervalDaysCount - 1);
        // The maximum never passes the current time. With a start two days ago and a count of 7,
        // the maximum is now.
        long endDate = Math.min(defaultStartDate.getTimeInMillis(), new GregorianCalendar().getTimeInMillis());
        endModel.setMaxDate(endDate);

        long defaultEndDate = endModel.getSelectedDate().getTime();
        // An end date left outside the new bounds, for example one before a newly picked start, is
        // moved to the maximum.
        if (defaultEndDate < endModel.getMinDate() || defaultEndDate > endModel.getMaxDate()) // default end date is valid or not
        {
            endModel.setSelectedDate(new Date(endModel.getMaxDate()));
        }
        else
        {
            endModel.setSelectedDate(new Date(defaultEndDate));
        }
        DatePickerCallback callback = new DatePickerCallback(this, 1);
        Bundle bundle = new Bundle();
        // Only the end model is passed, so this picker always edits the end date.
        bundle.putParcelable("model", endModel);
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.activity = activity;
        fragment.listener = callback;
        fragment.setArguments(bundle);
        fragment.show(fragment.activity.getSupportFragmentManager(), DatePickerDialogFragment.class.getSimpleName());
    }

    /**
     * it represents the interface to contract with parent views
     */
    public interface DateFilterChangeListener
    {
        /**
         * when start date of date range changes
         *
         * @param startModel the start date model
         */
        void onStartDateChanged(DatePickerModel startModel);

        /**
         * when end date of date range changes
         *
         * @param endModel the end date model
         */
        void onEndDateChanged(DatePickerModel endModel);

        /**
         * it updates whether start is valid for proceed or not
         *
         * @return the validity of start
         */
        boolean isStartDateValid();


        /**
         * it updates whether end is valid for proceed or not
         *
         * @return the validity of end
         */
        boolean isEndDateValid();
    }

}
