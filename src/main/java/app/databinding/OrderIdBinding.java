/*
 * Abstract binding for an order ID row. The constructor receives the order ID TextView and the
 * containing LinearLayout but keeps only the layout as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderIdBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final LinearLayout orderLayout;

    public OrderIdBinding(Object obj, View view, int i, TextView orderIdText, LinearLayout linearLayout) {
        super(obj, view, i);

        this.orderLayout = linearLayout;
    }

}
