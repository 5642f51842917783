package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final Button cancelButton;
    public final Button actionButton;
    public final Button okButton;
    public final LinearLayout buttonRow;
    public final TextView descriptionText;
    public final TextView headerText;

    public ErrorDialogBinding(Object obj, View view, int i, Button button, Button okButton, Button actionButton, LinearLayout linearLayout, TextView descriptionText, TextView headerText) {
        super(obj, view, i);
        this.cancelButton = button;
        // Parameter names differ from the fields. The second button goes to actionButton and the
        // third to okButton, and callers pass views by position.
        this.actionButton = okButton;
        this.okButton = actionButton;
        this.buttonRow = linearLayout;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
    }
}
