/*
 * Holds a key text, a value text and the row layout containing them for a key–value line. A
 * subclass supplies them through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/***
 This class is for showing information which has key and value pairs
 ***/
public abstract class KeyValueBinding2 extends ViewDataBinding {

    public static final int NONE;

    public final TextView keyText;
    public final LinearLayout rowLayout;
    public final TextView valueText;

    static {
        NONE = 0;
    }

    /**
     * The argument order (key, value, row) differs from the field declaration order.
     */
    public KeyValueBinding2(Object component, View root, int index, TextView keyText, TextView valueText, LinearLayout rowLayout) {
        super(component, root, index);
        this.keyText = keyText;
        this.valueText = valueText;
        this.rowLayout = rowLayout;
    }
}
