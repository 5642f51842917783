/*
 * Abstract data binding for a layout whose single bound view is a ViewFCChild, exposed to
 * subclasses and callers as childView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewFCChild;

public abstract class ChildViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ViewFCChild childView;

    public ChildViewBinding(Object obj, View view, int i, ViewFCChild childView) {
        super(obj, view, i);
        this.childView = childView;
    }

}
