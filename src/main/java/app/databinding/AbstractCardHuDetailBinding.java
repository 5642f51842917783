/*
 * Declares the view holder for the handling-unit detail card, which keeps direct references to
 * eight of the card's views so callers can fill them without calling findViewById. It holds only
 * views and defines no bound values, so CardHuDetailBindingImpl supplies the views and does just
 * the flag bookkeeping. Fields are final and are set once, in the constructor, from the array that
 * subclass maps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardHuDetailBinding extends ViewDataBinding {

    public static final int layoutIndex = 0;

    public final CardView cardView;

    public final ImageView fcIcon;

    public final TextView actionPartialHusTitle;

    public final TextView completedHusTitle;

    public final TextView headerText;

    public final TextView partiallyLoadedHusTitle;

    public final TextView rflHuValue;

    public final RelativeLayout childLayout;

    /**
     * Takes twenty views, matching the twenty slots CardHuDetailBindingImpl maps, and keeps eight
     * as public fields. Every argument is passed by position, so the parameter order must match
     * the casts in that subclass's super call exactly, or views of the same type would be swapped
     * without any error.
     */
    public AbstractCardHuDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                          CardView cardView, ImageView imgArrow, ImageView fcIcon,
                                          TextView actionPartialHusTitle, TextView completedHusTitle,
                                          TextView completedHusDivider, TextView dividerThree, TextView dividerTwo,
                                          TextView headerText, TextView loadedTitle, TextView partiallyLoadedTitle,
                                          TextView partiallyLoadedHusTitle, TextView rflHuTitle, TextView rflHuValue,
                                          RelativeLayout childLayout, View viewLineOne, LinearLayout loadedLayout,
                                          RelativeLayout parentLayout, LinearLayout partiallyLoadedLayout,
                                          RelativeLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.fcIcon = fcIcon;
        this.actionPartialHusTitle = actionPartialHusTitle;
        this.completedHusTitle = completedHusTitle;
        this.headerText = headerText;
        this.partiallyLoadedHusTitle = partiallyLoadedHusTitle;
        this.rflHuValue = rflHuValue;
        this.childLayout = childLayout;
    }
}
