/*
 * Holds one final reference, to the ViewPendingConsignment view that a subclass constructor passes
 * in after ViewDataBinding has been given the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PendingConsignmentBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final com.vallelia.loader.view.customview.ViewPendingConsignment viewPendingConsignment;

    public PendingConsignmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.vallelia.loader.view.customview.ViewPendingConsignment viewPendingConsignment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPendingConsignment = viewPendingConsignment;
    }
}
