/*
 * Holds the views of an expandable summary card with loaded and damaged values, a header, detail
 * and footer lines. The constructor takes twenty-six arguments by position and copies selected
 * ones into public final fields. A subclass must therefore pass every view in exactly the declared
 * order, or fields will point at the wrong views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/***
 This class is for the extended summary card
 ***/
public abstract class ExtendedSummaryBinding extends ViewDataBinding {

    public static final int NONE;

    public final CardView cardView;
    public final ImageView iconImage;
    public final TextView damagedValueText;
    public final TextView loadedValueText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView detailText;
    public final TextView footerText;

    static {
        NONE = 0;
    }

    /**
     * Matching is purely positional. For example, the fifth argument after index,
     * damagedValueText, is stored as damagedValueText, and the argument named headerText becomes
     * labelText.
     */
    public ExtendedSummaryBinding(Object component, View root, int index, CardView cardView, ImageView arrowExtended, ImageView iconImage, TextView damagedText, TextView damagedValueText, TextView txtDividerDamaged, TextView txtDividerMissing, TextView threeDividerText, TextView txtDividerTwo, TextView loadedValueText, TextView loadedText, TextView headerText, TextView oneText, TextView textThree, TextView missingText, TextView textFour, TextView footerText, RelativeLayout controlSummaryLayout, LinearLayout damagedLayout, View oneTone, LinearLayout loadedLayout, RelativeLayout inSummaryLayout, LinearLayout payloadSummaryLayout)  {
        super(component, root, index);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.damagedValueText = damagedValueText;
        this.loadedValueText = loadedValueText;
        this.labelText = headerText;
        // valueText and detailText take the arguments named oneText and missingText.
        this.valueText = oneText;
        this.detailText = missingText;
        this.footerText = footerText;
    }
}
