/*
 * Keeps the summary layout's LinearLayout in a final field. The constructor forwards the
 * component, root and local field count to ViewDataBinding. Of its four view arguments, only
 * summaryLayout is held by this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBindingBase extends ViewDataBinding {

    public static final int ZERO;
    @NonNull
    public final LinearLayout summaryLayout;

    static {
        ZERO = 0;
    }

    public SummaryBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextView txtHeader
            , TextView txtLabel
            , TextView txtValue
            , LinearLayout summaryLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.summaryLayout = summaryLayout;
    }

}
