/*
 * Stores the views of the replan screen in final fields for its binding subclass. The constructor
 * passes the local field count to ViewDataBinding, then copies each view argument into a field,
 * renaming several of them along the way.
 */
package app.databinding;

import android.view.View;

/**
 * Fields are final and set once from the constructor arguments, in the order given. ReplanBinding2
 * supplies them from its slot array, so shipmentText gets slot 7.
 */
public abstract class ReplanLayoutBase extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView actionbarHeader;
    public final android.widget.LinearLayout labelStatusContainer;
    public final android.widget.LinearLayout toteContainer;
    public final android.widget.TextView titleText;
    public final android.widget.TextView txtSubHeaderTwo;
    public final android.widget.TextView shipmentText;
    public final android.widget.TextView stagingText;
    public final android.widget.TextView completedText;
    public ReplanLayoutBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView actionbarHeader
        , android.widget.LinearLayout labelStatusContainer
        , android.widget.TextView txtSubHeaderOne
        , android.widget.TextView txtSubHeaderTwo
        , android.widget.TextView txtOrderId
        , android.widget.TextView txtOrderType
        , android.widget.TextView txtStagedStatus
        , android.widget.RelativeLayout viewHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionbarHeader = actionbarHeader;
        this.labelStatusContainer = labelStatusContainer;
        // toteContainer and labelStatusContainer refer to the same LinearLayout, the one that
        // holds the included tote layouts in ReplanBinding2, so code using either field reaches
        // that one view.
        this.toteContainer = labelStatusContainer;
        // titleText is filled from the txtSubHeaderOne argument, which ReplanBinding2 takes from
        // slot 6, the txt_order_id view.
        this.titleText = txtSubHeaderOne;
        this.txtSubHeaderTwo = txtSubHeaderTwo;
        this.shipmentText = txtOrderId;
        this.stagingText = txtOrderType;
        this.completedText = txtStagedStatus;
    }

    public static final int sLayoutVariant = 0;

}
