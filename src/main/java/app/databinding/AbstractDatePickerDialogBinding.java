/*
 * Declares the binding for the date picker dialog: it exposes the cancel and OK texts, the
 * DatePicker and the title, plus one bound value, the header text, which a subclass must write
 * into titleText. Callers set the header through setHeaderText and read the widgets through the
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDatePickerDialogBinding extends ViewDataBinding {

    public static final int layoutIndex = 0;

    /**
     * Set through setHeaderText. It reaches titleText only when the binding next runs executeBindings.
     */
    public String mHeaderText;

    public final TextView cancelButton;

    public final TextView okButton;

    public final DatePicker datePicker;

    public final TextView titleText;

    public AbstractDatePickerDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                              TextView cancelButton, TextView okButton, DatePicker datePicker,
                                              TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.datePicker = datePicker;
        this.titleText = titleText;
    }

    /**
     * DatePickerDialogBindingImpl stores the value, sets dirty bit 0x1 and requests a rebind;
     * passing null later clears a non-empty title, because the text comparison treats null and
     * "abc" as changed.
     */
    public abstract void setHeaderText(String headerText);
}
