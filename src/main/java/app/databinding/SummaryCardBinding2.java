/*
 * Holds the views of a summary card showing loaded, damaged, missing and pending values with an
 * icon and header. The constructor takes twenty-five arguments by position and keeps seven of the
 * views in public final fields. The static inflate method creates a binding from the view_zone
 * layout through the library's inflateInternal.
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
This class is for the summary card
***/
public abstract class SummaryCardBinding2 extends ViewDataBinding {

    public static final int NONE;

    public final CardView cardView;
    public final ImageView iconImage;
    public final TextView damagedValueText;
    public final TextView headerText;
    public final TextView loadedValueText;
    public final TextView missingText;
    public final TextView missingValueText;

    static {
        NONE = 0;
    }

    /**
     * The positional order must match exactly. For example, the argument after missingLabelText is
     * stored as missingText, and the one after pendingLoadedText as missingValueText.
     */
    public SummaryCardBinding2(Object component, View root, int index, CardView cardView, ImageView imageArrow, ImageView iconImage, TextView damagedText, TextView damagedValueText, TextView txtDividerDamaged, TextView txtDividerMissing, TextView threeDividerText, TextView txtDividerTwo, TextView headerText, TextView loadedText, TextView loadedValueText, TextView missingLabelText, TextView missingText, TextView pendingLoadedText, TextView missingValueText, RelativeLayout childLayout, LinearLayout damagedLayout, View lineOneView, LinearLayout loadedLayout, LinearLayout missingLayout, RelativeLayout titleLayout) {
        super(component, root, index);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.damagedValueText = damagedValueText;
        this.headerText = headerText;
        this.loadedValueText = loadedValueText;
        this.missingText = missingText;
        this.missingValueText = missingValueText;
    }

    /**
     * The layout is fixed to view_zone. Passing true for attachToParent adds the inflated view to
     * viewGroup.
     */
    public static SummaryCardBinding2 inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, boolean attachToParent) {
        // A null binding component is passed, so no custom component is used during inflation.
        return ViewDataBinding.inflateInternal(layoutInflater, com.vallelia.loader.R.layout.view_zone, viewGroup, attachToParent, null);
    }
}
