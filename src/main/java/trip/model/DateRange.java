/*
 * Builds a pair of date-picker models for a from/to range that ends today. ofLastDays sets the
 * to-picker to now with time 23:59:59 and today's millis as its maximum, and sets the from-picker
 * dayCount minus one days earlier with time 00:00:00. The int constructor copies those pickers and
 * also records dayCount, which ofLastDays itself leaves at zero.
 */
package trip.model;

import com.vallelia.loader.R;
import com.vallelia.loader.model.datamodel.DatePickerModel;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateRange {

    private int dateIntervalCount;

    private DatePickerModel fromDatePickerModel;

    private DatePickerModel toDatePickerModel;

    public DateRange(int dayCount) {
        // Builds a range through ofLastDays and copies its two pickers; that temporary range is
        // then discarded.
        DateRange lastXDaysDateRange = ofLastDays(dayCount);
        this.dateIntervalCount = dayCount;
        this.fromDatePickerModel = lastXDaysDateRange.getFromDatePickerModel();
        this.toDatePickerModel = lastXDaysDateRange.getToDatePickerModel();
    }

    public static DateRange ofLastDays(int dayCount) {
        DatePickerModel fromDatePickerModel = new DatePickerModel();
        DatePickerModel toDatePickerModel = new DatePickerModel();
        fromDatePickerModel.setTitleRes(R.string.from_date);
        toDatePickerModel.setTitleRes(R.string.to_date);
        fromDatePickerModel.setTimeText("00:00:00");
        toDatePickerModel.setTimeText("23:59:59");


        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        long timeInMillis = calendar.getTimeInMillis();
        fromDatePickerModel.setTodayMillis(timeInMillis);
        toDatePickerModel.setTodayMillis(timeInMillis);
        toDatePickerModel.setDate(calendar.getTime());
        toDatePickerModel.setMaxDateMillis(timeInMillis);

        // Subtracting dayCount - 1 counts today as a day: dayCount 7 on the 10th gives a from-date
        // of the 4th, and dayCount 1 gives today.
        calendar.add(Calendar.DATE, -dayCount + 1);
        fromDatePickerModel.setDate(calendar.getTime());

        // The no-arg constructor leaves dateIntervalCount at 0, so only the int constructor
        // reports a non-zero count.
        DateRange dateRange = new DateRange();
        dateRange.fromDatePickerModel = fromDatePickerModel;
        dateRange.toDatePickerModel = toDatePickerModel;

        return dateRange;
    }

    public DateRange() {
    }

    public int getDateIntervalCount() {
        return dateIntervalCount;
    }

    public DatePickerModel getFromDatePickerModel() {
        return fromDatePickerModel;
    }

    public DatePickerModel getToDatePickerModel() {
        return toDatePickerModel;
    }

    public void setFromDatePickerModel(DatePickerModel fromDatePickerModel) {
        this.fromDatePickerModel = fromDatePickerModel;
    }

    public void setToDatePickerModel(DatePickerModel toDatePickerModel) {
        this.toDatePickerModel = toDatePickerModel;
    }
}
