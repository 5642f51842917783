package com.vallelia.loader.model.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.loader.utils.ViewUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * One date of a date range: the selected day, its picker bounds and its title.
 */
public class DatePickerModel implements Parcelable {

    /**
     * Selected date.
     */
    private Date selectedDate = new Date();

    /**
     * Lowest date the picker offers, in milliseconds.
     */
    private long minDate;

    /**
     * Highest date the picker offers, in milliseconds; 0 means today.
     */
    private long maxDate;

    /**
     * Time of "today" when the range was made.
     */
    private long todayMillis = System.currentTimeMillis();

    /**
     * Title text; wins over titleRes.
     */
    private String title;

    /**
     * Title string resource.
     */
    private int titleRes;

    /**
     * Time of day sent to the server with the date, e.g. "00:00:00" or "23:59:59".
     */
    private String timeText = "00:00:00";

    public DatePickerModel() {
    }

    protected DatePickerModel(Parcel in) {
        selectedDate = new Date(in.readLong());
        minDate = in.readLong();
        maxDate = in.readLong();
        todayMillis = in.readLong();
        title = in.readString();
        titleRes = in.readInt();
        timeText = in.readString();
    }

    public static final Creator<DatePickerModel> CREATOR = new Creator<DatePickerModel>() {
        @Override
        public DatePickerModel createFromParcel(Parcel in) {
            return new DatePickerModel(in);
        }

        @Override
        public DatePickerModel[] newArray(int size) {
            return new DatePickerModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(selectedDate.getTime());
        dest.writeLong(minDate);
        dest.writeLong(maxDate);
        dest.writeLong(todayMillis);
        dest.writeString(title);
        dest.writeInt(titleRes);
        dest.writeString(timeText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public Date getDate() {
        return selectedDate;
    }

    public void setDate(Date date) {
        this.selectedDate = date;
    }

    /**
     * Sets the date from the picker's values; month counts from 0.
     */
    public void setDate(int day, int month, int year) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(selectedDate);
        calendar.set(year, month, day);
        this.selectedDate = calendar.getTime();
    }

    private int getField(int field) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(selectedDate);
        return calendar.get(field);
    }

    public int getYear() {
        return getField(Calendar.YEAR);
    }

    public int getMonth() {
        return getField(Calendar.MONTH);
    }

    public int getDay() {
        return getField(Calendar.DAY_OF_MONTH);
    }

    public long getMinDate() {
        return minDate;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public long getMaxDate() {
        return maxDate != 0 ? maxDate : todayMillis;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }

    public void setMaxDateMillis(long maxDate) {
        setMaxDate(maxDate);
    }

    public void setTodayMillis(long todayMillis) {
        this.todayMillis = todayMillis;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    /**
     * Date as shown and stored by the app: dd-MM-yyyy.
     */
    public String getFormattedDate() {
        return ViewUtils.getDateFormat("dd-MM-yyyy").format(selectedDate);
    }

    public String getDisplayText() {
        return getFormattedDate();
    }

    public String getLabel() {
        return getFormattedDate();
    }

    /**
     * Date with its time of day as the server reads it: yyyy-MM-dd'T'HH:mm:ss.SSS.
     */
    public String getServerDate() {
        return ViewUtils.getDateFormat("yyyy-MM-dd").format(selectedDate) + "T" + timeText + ".000";
    }
}
