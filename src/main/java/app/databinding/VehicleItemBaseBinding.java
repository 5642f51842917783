/*
 * Keeps final references to a vehicle item card's views, handed in by a subclass after it resolves
 * them. These are the card, the tote icon and number, an info image, and the missing and
 * vehicle-full containers with their images. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class VehicleItemBaseBinding
        extends ViewDataBinding {
    public static final int sDefault = 0;
    public final CardView cardView;
    public final ImageView imgToteIcon;
    public final ImageView imgMissing;
    public final ImageView imgVehicleFull;
    public final TextView txtToteNumber;
    public final ImageView imgInfo;
    public final LinearLayout viewMissing;
    public final LinearLayout viewVehicleFull;

    /**
     * Arguments arrive in the order the subclass casts them, so a new view parameter must be
     * inserted in step with VehicleItemBinding's cast list.
     */
    public VehicleItemBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, TextView chkMissing, TextView chkVehicleFull, ImageView imgToteIcon, ImageView imgMissing, ImageView imgVehicleFull, RelativeLayout layActionHeader, TextView txtError, TextView txtToteNumber, ImageView imgInfo, LinearLayout viewMissing, LinearLayout viewReason, RelativeLayout viewToteId, LinearLayout viewVehicleFull) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imgToteIcon = imgToteIcon;
        this.imgMissing = imgMissing;
        this.imgVehicleFull = imgVehicleFull;
        this.txtToteNumber = txtToteNumber;
        this.imgInfo = imgInfo;
        this.viewMissing = viewMissing;
        this.viewVehicleFull = viewVehicleFull;
    }
}
