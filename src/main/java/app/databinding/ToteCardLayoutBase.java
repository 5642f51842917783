/*
 * Stores the CardView and two TextViews of a tote card as final fields for a binding subclass.
 * They are assigned once in the constructor after ViewDataBinding is built with the local field
 * count, and the field toteImage takes the TextView argument of the same name.
 */
package app.databinding;

import android.view.View;

public abstract class ToteCardLayoutBase extends androidx.databinding.ViewDataBinding {

    public final androidx.cardview.widget.CardView toteCard;
    public final android.widget.TextView toteImage;
    public final android.widget.TextView txtHeader;
    public ToteCardLayoutBase(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView toteCard
        , android.widget.ImageView toteIcon
        , android.widget.TextView toteImage
        , android.widget.TextView txtHeader
        , android.widget.RelativeLayout headerLayout
        , android.widget.RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toteCard = toteCard;
        this.toteImage = toteImage;
        this.txtHeader = txtHeader;
    }

    public static final int sLayoutVariant = 0;

}
