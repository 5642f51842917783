package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final Button btnSecondary;
    public final Button btnPrimary;
    public final Button btnOk;
    public final LinearLayout layoutButtons;
    public final TextView txtMessage;
    public final TextView headerText;

    public ErrorDialogBinding(Object obj, View view, int i, Button button, Button okButton, Button actionButton, LinearLayout linearLayout, TextView descriptionText, TextView headerText) {
        super(obj, view, i);
        this.btnSecondary = button;
        // Parameter names differ from the fields. The second button goes to btnPrimary and the third
        // to btnOk, and callers pass views by position.
        this.btnPrimary = okButton;
        this.btnOk = actionButton;
        this.layoutButtons = linearLayout;
        this.txtMessage = descriptionText;
        this.headerText = headerText;
    }
}
