/*
 * Holds direct references to a card's CardView and its two text views, which a subclass
 * constructor hands in after locating them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardTextBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final CardView card;
    public final TextView txtFirst;
    public final TextView txtSecond;

    /**
     * Forwards the binding component, root and local field count to ViewDataBinding before any
     * view field is set.
     */
    public CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , TextView txtFirst
        , TextView txtSecond
        , RelativeLayout viewText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.txtFirst = txtFirst;
        this.txtSecond = txtSecond;
    }
}
