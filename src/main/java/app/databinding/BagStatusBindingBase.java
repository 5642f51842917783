package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Of the 17 views passed in, only the 11 assigned below become fields. Callers reach the other six
 * only through the layout itself.
 */
public abstract class BagStatusBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final CardView cardView;

    public final ImageView imageView;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final TextView textView4;

    public final TextView textView5;

    public final LinearLayout linearLayout;

    public final ImageView imageView5;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout4;

    public BagStatusBindingBase(Object obj, View view, int i, CardView cardView, TextView textView, TextView textView2, TextView textView3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, TextView textView4, TextView textView5, LinearLayout linearLayout, ImageView imageView5, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout2, LinearLayout linearLayout4) {
        super(obj, view, i);
        this.cardView = cardView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.linearLayout = linearLayout;
        this.imageView5 = imageView5;
        this.linearLayout2 = linearLayout2;
        this.linearLayout4 = linearLayout4;
    }
}
