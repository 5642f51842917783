/*
 * Declares the binding for a staging zone row that shows a zone id and a pending tote text inside
 * a RelativeLayout. Fields are final and filled once from StagingZoneBindingImpl's mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractStagingZoneBinding extends ViewDataBinding {

    public static final int layoutIndex = 0;

    public final TextView zoneLabelId;

    public final TextView pendingTote;

    public final RelativeLayout rootLayout;
    /**
     * Same object as rootLayout, since the constructor assigns both from one argument; a change
     * made through either field shows on the other.
     */
    public final RelativeLayout subHeader;

    public AbstractStagingZoneBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgArrow,
                                         TextView zoneLabel, TextView zoneLabelId, TextView pendingTote,
                                         RelativeLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.zoneLabelId = zoneLabelId;
        this.pendingTote = pendingTote;
        this.rootLayout = rootLayout;
        this.subHeader = rootLayout;
    }
}
