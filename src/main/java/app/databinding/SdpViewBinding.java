/*
 * Holds a single final reference to the ViewSDP view, set by a subclass constructor after
 * ViewDataBinding receives the component, root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SdpViewBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final com.vallelia.loader.view.customview.ViewSDP sdpView;

    public SdpViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.vallelia.loader.view.customview.ViewSDP sdpView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sdpView = sdpView;
    }
}
