/*
 * Holds the card, the tote image and three texts of a tote count layout (order id, total tote
 * count and scanned tote count), each a final field set once from the constructor. ReplanBinding2
 * keeps its three included tote layouts as this type and forwards its binding calls to them.
 */
package app.databinding;

import android.view.View;

public abstract class ToteCountLayoutBase extends androidx.databinding.ViewDataBinding {

    public final androidx.cardview.widget.CardView toteCard;
    public final android.widget.ImageView toteImage;
    public final android.widget.TextView txtOrderId;
    public final android.widget.TextView txtTotalTote;
    public final android.widget.TextView txtScannedTote;
    public ToteCountLayoutBase(Object bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView toteCard
        , android.widget.ImageView toteImage
        , android.widget.TextView txtOrderId
        , android.widget.TextView txtTotalTote
        , android.widget.TextView txtScannedTote
        , android.widget.RelativeLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toteCard = toteCard;
        this.toteImage = toteImage;
        this.txtOrderId = txtOrderId;
        this.txtTotalTote = txtTotalTote;
        this.txtScannedTote = txtScannedTote;
    }

    public static final int sLayoutVariant = 0;

}
