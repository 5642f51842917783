/*
 * Holds final references to a tote card's CardView, icon image and tote-number text, assigned from
 * arguments that a subclass constructor passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ToteCardBinding extends ViewDataBinding {
    // views
    public final CardView card;
    public final ImageView markImage;
    public final TextView txtToteNumber;

    public ToteCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , ImageView imgToteIcon
        , RelativeLayout layActionHeader
        , TextView txtToteNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        // markImage holds the ImageView passed as imgToteIcon.
        this.markImage = imgToteIcon;
        this.txtToteNumber = txtToteNumber;
    }
}
