/*
 * Base class for a card binding that keeps the card view and two text views, and exposes each text
 * view under two field names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final CardView cardView;

    public final TextView textView2;

    public final TextView textView4;
    public final TextView keyText;
    public final TextView valueText;

    /**
     * keyText and textView4 are the same object, and valueText and textView2 are the same object.
     */
    public CardBindingBase(Object obj, View view, int i, CardView cardView, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.cardView = cardView;
        this.textView2 = textView2;
        this.textView4 = textView4;
        this.keyText = textView4;
        this.valueText = textView2;
    }
}
