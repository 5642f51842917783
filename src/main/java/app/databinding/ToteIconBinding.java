/*
 * Holds the root layout and tote number text of a tote icon row. A subclass passes them through
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/***
 This class is for showing tote number and icon
 ***/
public abstract class ToteIconBinding extends ViewDataBinding {

   public static final int NONE;

   public final RelativeLayout rootLayout;
   public final TextView toteNumberText;

    static {
        NONE = 0;
    }

    /**
     * The arguments arrive as icon, root layout and number text. The root layout and number text
     * are stored.
     */
    public ToteIconBinding(Object component, View root, int index, ImageView toteIcon, RelativeLayout rootLayout, TextView toteNumberText) {
        super(component, root, index);
        this.rootLayout = rootLayout;
        this.toteNumberText = toteNumberText;
    }
}
