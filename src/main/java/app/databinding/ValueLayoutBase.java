/*
 * Holds the value TextView and the root LinearLayout of a value row as final fields, assigned once
 * in the constructor after ViewDataBinding is built with the local field count.
 */
package app.databinding;

import android.view.View;

public abstract class ValueLayoutBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView txtValue;
    public final android.widget.LinearLayout rootLayout;
    public ValueLayoutBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView txtValue
        , android.widget.LinearLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.txtValue = txtValue;
        this.rootLayout = rootLayout;
    }

    public static final int sLayoutVariant = 0;

}
