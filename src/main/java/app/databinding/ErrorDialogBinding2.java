/*
 * Holds final references to an error dialog's label, message text, button row and three buttons,
 * all filled once from arguments passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorDialogBinding2 extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final android.widget.Button btnSecondary;
    public final android.widget.Button btnPrimary;
    public final android.widget.Button btnOk;
    public final android.widget.LinearLayout layoutButtons;
    public final android.widget.TextView txtMessage;
    public final android.widget.TextView textViewErrorLabel;

    public ErrorDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnOk
        , android.widget.Button buttonOk
        , android.widget.LinearLayout okCancelLyt
        , android.widget.TextView textViewDesc
        , android.widget.TextView textViewErrorLabel
        , android.widget.ScrollView viewDescScroll
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters are renamed on assignment: btnCancel becomes btnSecondary, btnOk becomes
        // btnPrimary, buttonOk becomes the btnOk field, okCancelLyt becomes layoutButtons and
        // textViewDesc becomes txtMessage, so the btnOk field is not the btnOk argument.
        this.btnSecondary = btnCancel;
        this.btnPrimary = btnOk;
        this.btnOk = buttonOk;
        this.layoutButtons = okCancelLyt;
        this.txtMessage = textViewDesc;
        this.textViewErrorLabel = textViewErrorLabel;
    }
}
