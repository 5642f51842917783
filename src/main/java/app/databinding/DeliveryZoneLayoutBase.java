/*
 * Holds the ViewDeliveryZone of the delivery zone binding as a final field, set once in the
 * constructor after ViewDataBinding is built with the given local field count.
 */
package app.databinding;

import android.view.View;

public abstract class DeliveryZoneLayoutBase extends androidx.databinding.ViewDataBinding {

    public final com.vallelia.loader.view.customview.ViewDeliveryZone deliveryZone;
    public DeliveryZoneLayoutBase(Object bindingComponent, View root, int localFieldCount
        , com.vallelia.loader.view.customview.ViewDeliveryZone deliveryZone
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deliveryZone = deliveryZone;
    }

    public static final int sLayoutVariant = 0;

}
