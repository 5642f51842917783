/*
 * Abstract binding for a card row that holds the card, the arrow and icon images, and the header
 * and sub-header texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RollCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final ImageView arrowImage;
    public final CardView cardView;
    public final ImageView iconImage;
    public final TextView headerText;
    public final TextView subHeaderText;

    public RollCardBinding(Object obj, View view, int i, CardView cardView, ImageView imageView, ImageView imageView2, TextView headerText, TextView subHeaderText, RelativeLayout relativeLayout) {
        super(obj, view, i);
        this.cardView = cardView;
        // The first ImageView parameter becomes arrowImage and the second becomes iconImage, so
        // callers must pass the arrow first.
        this.arrowImage = imageView;
        this.iconImage = imageView2;
        this.headerText = headerText;
        this.subHeaderText = subHeaderText;
    }

}
