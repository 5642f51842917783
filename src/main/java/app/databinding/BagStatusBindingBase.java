/*
 * Base class that keeps typed references to the bag status views: the card, icons, text views and
 * layouts. The constructor passes obj, view and i to ViewDataBinding and copies its other
 * arguments into final fields by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BagStatusBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final CardView cardView;

    public final ImageView damagedImage;

    public final ImageView checkIcon;

    public final ImageView missingImage;

    public final ImageView bagIcon;

    public final TextView damagedCheck;

    public final TextView textView5;

    public final LinearLayout linearLayout;

    public final ImageView imageView5;

    public final LinearLayout linearLayout2;

    public final LinearLayout errorView;

    /**
     * Field names do not follow argument names. For example, damagedCheck takes textView4,
     * checkIcon takes imageView2 and errorView takes linearLayout4, so a change to this signature
     * must keep these pairings.
     */
    public BagStatusBindingBase(Object obj, View view, int i, CardView cardView, TextView textView, TextView textView2, TextView textView3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, TextView textView4, TextView textView5, LinearLayout linearLayout, ImageView imageView5, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout2, LinearLayout linearLayout4) {
        super(obj, view, i);
        this.cardView = cardView;
        this.damagedImage = imageView;
        this.checkIcon = imageView2;
        this.missingImage = imageView3;
        this.bagIcon = imageView4;
        this.damagedCheck = textView4;
        this.textView5 = textView5;
        this.linearLayout = linearLayout;
        this.imageView5 = imageView5;
        this.linearLayout2 = linearLayout2;
        this.errorView = linearLayout4;
    }
}
