/*
 * Shows a date picker in a dialog whose starting date, allowed range and header all come from a
 * DatePickerModel passed in the fragment arguments. onCreate reads the model, onCreateView
 * inflates the layout, and onViewCreated binds the picker and buttons to it. While the dialog is
 * open, each picker change is written back to the same model through the date listener, and
 * separate click listeners are attached to the cancel and OK buttons.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.model.datamodel.DatePickerModel;

import app.databinding.AbstractDatePickerDialogBinding;

public class DatePickerDialogFragment extends BaseDialogFragment {
    public static final int NO_THEME = 0;
    public AbstractDatePickerDialogBinding binding;
    /**
     * Created once per fragment and handed to the picker in onViewCreated, so the model follows
     * the user's selection.
     */
    public final DatePicker.OnDateChangedListener dateChangedListener = new DateChangedListener(this);
    public Callback listener;
    /**
     * Cancel and OK share one listener class, told apart only by the integer passed here.
     */
    public final View.OnClickListener cancelClickListener = new DateFilterClickListener(this, 0);
    public final View.OnClickListener confirmClickListener = new DateFilterClickListener(this, 1);
    public DatePickerModel model;
    public AppCompatActivity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // onViewCreated reads model without a null check, so callers must supply a "model"
        // argument.
        if (args != null && args.containsKey("model")) {
            model = args.getParcelable("model");
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window exists only when the fragment is shown as a dialog, so both null
                // checks let the same code run when embedded.
                window.setBackgroundDrawableResource(R.drawable.dialog_background);
            }
        }

        LayoutInflater lif = LayoutInflater.from(activity);
        binding = ViewDataBinding.inflateInternal(lif, R.layout.dialog_title_date_picker_dialog,
                container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onStart() {


        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is the WRAP_CONTENT layout constant, so the dialog sizes to its content; this
                // runs in onStart because the window's layout is applied once the dialog is shown.
                window.setLayout(-2, -2);
            }
        }


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DatePickerModel model = this.model;
        // Must run after onCreateView has set binding; init sets the starting date and registers
        // the listener in one step.
        this.binding.datePicker.init(model.getYear(), model.getMonth(), model.getDay(), dateChangedListener);
        binding.datePicker.setMinDate(model.getMinDate());
        binding.datePicker.setMaxDate(model.getMaxDate());
        // A literal title wins over a string resource; a resource id of zero or less means none,
        // leaving the header unset.
        if (model.getTitle() != null) {
            binding.setHeaderText(model.getTitle());
        } else if (model.getTitleRes() > 0) {
            binding.setHeaderText(this.getString(model.getTitleRes()));
        }
        binding.cancelButton.setOnClickListener(this.cancelClickListener);
        binding.okButton.setOnClickListener(this.confirmClickListener);
    }

    public interface Callback {

    }
}
