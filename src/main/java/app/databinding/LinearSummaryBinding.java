package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/***
 This class is for showing a simple summary row
 with a header and a value
 ***/
public abstract class LinearSummaryBinding extends ViewDataBinding {

  public static final int NONE;

  public final LinearLayout summaryLayout;

    static {
        NONE = 0;
    }

    /**
     * The header and value texts are accepted but not stored; only the summary layout is kept as a
     * field.
     */
    public LinearSummaryBinding(Object component, View root, int index, TextView headerText, TextView valueText, LinearLayout summaryLayout) {
        super(component, root, index);
        this.summaryLayout = summaryLayout;
    }


}
