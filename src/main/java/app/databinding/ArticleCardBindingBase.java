/*
 * Base class that keeps typed references to the views of an article card. The constructor takes
 * the card, two images, sixteen text views and seven layouts and views. It passes obj, view and i
 * to ViewDataBinding and copies selected arguments into the final fields below.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleCardBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final CardView cardView;

    public final ImageView imageView2;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView6;

    public final TextView textView8;

    public final TextView textView9;

    /**
     * totalText takes the textView10 argument, while the other text fields take the argument with
     * the same name.
     */
    public final TextView totalText;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView16;

    /**
     * Takes the first RelativeLayout argument, relativeLayout.
     */
    public final RelativeLayout relativeLayout;

    /**
     * Callers must pass the arguments in this exact order. Many share a type, so swapping two of
     * them still compiles but puts the wrong view in a field.
     */
    public ArticleCardBindingBase(Object obj, View view, int i, CardView cardView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, LinearLayout linearLayout, RelativeLayout relativeLayout, View view2, LinearLayout linearLayout2, RelativeLayout relativeLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout3) {
        super(obj, view, i);
        this.cardView = cardView;
        this.imageView2 = imageView2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView6 = textView6;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.totalText = textView10;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView16 = textView16;
        this.relativeLayout = relativeLayout;
    }
}
