/*
 * Holds the order id text, the pending tote text and the root LinearLayout of a pending tote row.
 * Each is a final field, assigned once from the constructor arguments after ViewDataBinding is
 * built with the local field count.
 */
package app.databinding;

import android.view.View;

public abstract class PendingToteLayoutBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView txtOrderId;
    public final android.widget.TextView txtPendingTote;
    public final android.widget.LinearLayout rootLayout;
    public PendingToteLayoutBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView txtOrderId
        , android.widget.TextView txtPendingTote
        , android.widget.LinearLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.txtOrderId = txtOrderId;
        this.txtPendingTote = txtPendingTote;
        this.rootLayout = rootLayout;
    }

    public static final int sLayoutVariant = 0;

}
