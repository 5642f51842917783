/*
 * Forwards every date change from an Android DatePicker into the owning dialog fragment's model,
 * passing the values as day, month, year.
 */
package app.dialogs;

import android.widget.DatePicker;

public final class DateChangedListener implements DatePicker.OnDateChangedListener {
    public final DatePickerDialogFragment dialog;

    public DateChangedListener(DatePickerDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker hands over year, month, day, but setDate takes them in reverse order, so
        // swapping these arguments would corrupt the stored date.
        dialog.model.setDate(dayOfMonth, monthOfYear, year);
    }
}
