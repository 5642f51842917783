/*
 * Keeps a single final reference to the ViewFCParent view that a subclass constructor passes in,
 * after ViewDataBinding has been initialized with the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FcParentBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final com.vallelia.loader.view.customview.ViewFCParent fcParent;

    public FcParentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.vallelia.loader.view.customview.ViewFCParent fcParent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fcParent = fcParent;
    }
}
