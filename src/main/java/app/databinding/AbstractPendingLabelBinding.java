/*
 * Declares a binding whose layout is a single ViewPendingLabel, held in pendingLabel;
 * PendingLabelBindingImpl passes the root view itself as that label.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewPendingLabel;

public abstract class AbstractPendingLabelBinding extends ViewDataBinding {

    public static final int layoutIndex = 0;

    public final ViewPendingLabel pendingLabel;

    public AbstractPendingLabelBinding(Object bindingComponent, View root, int localFieldCount, ViewPendingLabel pendingLabel) {
        super(bindingComponent, root, localFieldCount);
        this.pendingLabel = pendingLabel;
    }
}
