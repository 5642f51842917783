package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the error dialog's views. It has no local fields.
 */
public abstract class ErrorDialogBinding2 extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnOk;
    public final android.widget.Button buttonOk;
    public final android.widget.LinearLayout okCancelLyt;
    public final android.widget.TextView textViewDesc;
    public final android.widget.TextView textViewErrorLabel;

    /**
     * Parameter order must match the casts in ErrorDialogBindingImpl2. Swapping two Button
     * arguments still compiles but binds the wrong views. viewDescScroll is accepted but kept in
     * no field.
     */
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
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.buttonOk = buttonOk;
        this.okCancelLyt = okCancelLyt;
        this.textViewDesc = textViewDesc;
        this.textViewErrorLabel = textViewErrorLabel;
    }
}
