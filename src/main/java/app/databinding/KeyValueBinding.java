/*
 * Abstract binding for a key/value row, holding the key and value TextViews and the LinearLayout
 * that contains them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class KeyValueBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView keyText;
    public final TextView valueText;
    public final LinearLayout rowLayout;

    /**
     * Views are taken by position, so callers must pass the key view, then the value view, then
     * the row layout.
     */
    public KeyValueBinding(Object obj, View view, int i, TextView keyText, TextView valueText, LinearLayout linearLayout) {
        super(obj, view, i);
        this.keyText = keyText;
        this.valueText = valueText;
        this.rowLayout = linearLayout;
    }

}
