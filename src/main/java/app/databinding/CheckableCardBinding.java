/*
 * Holds the views of a card row that combines a checkbox, an icon, a title, a subtitle and three
 * further text lines. The constructor receives the views by position and stores them in public
 * final fields, so a concrete subclass must pass them in the declared argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/***
 This class is for a checkable card view
 ***/
public abstract class CheckableCardBinding extends ViewDataBinding {

    /**
     * Fixed at 0 by the static block below.
     */
    public static final int NONE;

    public final CardView cardView;
    public final AppCompatCheckBox checkBox;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView countText;
    public final TextView statusText;

    static {
        NONE = 0;
    }

    //constructor
    public CheckableCardBinding(Object object, View view, int index, CardView card, AppCompatCheckBox checkBox, ImageView imageView, TextView titleText, TextView subtitleText, TextView oneText, TextView numberText, TextView twoText, RelativeLayout viewEnable) {
        super(object, view, index);
        this.cardView = card;
        this.checkBox = checkBox;
        this.iconImage = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The arguments named oneText, numberText and twoText land in priceText, countText and
        // statusText. Argument position, not name, decides which view fills which field.
        this.priceText = oneText;
        this.countText = numberText;
        this.statusText = twoText;
    }
}
