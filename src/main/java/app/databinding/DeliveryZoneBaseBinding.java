/*
 * Keeps final references to a delivery zone card's views for a generated subclass, which resolves
 * them and passes them in. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores the card, two images and two texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DeliveryZoneBaseBinding
        extends ViewDataBinding {
    public static final int sDefault = 0;
    public final CardView cardView;
    public final ImageView imgDeliveryZoneIcon;
    public final ImageView imgArrow;
    public final TextView txtHeader;
    public final TextView txtSubHeader;

    public DeliveryZoneBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imgDeliveryZoneIcon, ImageView imgArrow, TextView txtHeader, TextView txtSubHeader, RelativeLayout viewTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imgDeliveryZoneIcon = imgDeliveryZoneIcon;
        this.imgArrow = imgArrow;
        this.txtHeader = txtHeader;
        this.txtSubHeader = txtSubHeader;
    }
}
