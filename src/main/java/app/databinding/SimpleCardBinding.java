/*
 * Holds a final reference to a CardView, which a subclass constructor passes in together with a
 * header LinearLayout, two TextViews and a RelativeLayout after ViewDataBinding has received the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleCardBinding extends ViewDataBinding {
    // views
    public final CardView card;

    public SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , LinearLayout headerLayout
        , TextView txtHeader
        , TextView txtSubHeader
        , RelativeLayout viewSubHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }
}
