/*
 * Holds the tote card's status icon, action header, tote number, error, reason and HU count views
 * in final fields. The constructor sets them once, after handing the component, root and local
 * field count to ViewDataBinding. Some field names differ from their parameter names, so
 * subclasses must match arguments to the parameter list.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToteCardBindingBase extends ViewDataBinding {

    public static final int ZERO;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final LinearLayout layActionHeader;
    @NonNull
    public final TextView txtToteNumber;
    @NonNull
    public final TextView txtError;
    @NonNull
    public final TextView txtReason;
    @NonNull
    public final TextView txtHus;

    static {
        ZERO = 0;
    }

    public ToteCardBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView imgToteIcon
            , LinearLayout layActionHeader
            , TextView txtToteNumber
            , TextView txtError
            , TextView txtReason
            , TextView txtHus
            , TextView txtHus1
            , TextView txtHus2
            , View viewTitle
            , LinearLayout viewParent
            , LinearLayout viewChild
    ) {
        super(bindingComponent, root, localFieldCount);
        // ivStatus receives the argument named imgToteIcon.
        this.ivStatus = imgToteIcon;
        this.layActionHeader = layActionHeader;
        this.txtToteNumber = txtToteNumber;
        this.txtError = txtError;
        this.txtReason = txtReason;
        // txtHus takes the third HU text argument, txtHus2, not the parameter named txtHus.
        this.txtHus = txtHus2;
    }

}
