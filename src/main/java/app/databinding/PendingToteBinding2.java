/*
 * Holds a single ViewPendingTote custom view for the pending tote layout. A subclass supplies it
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewPendingTote;

/***
This class is for the pending tote view.
***/
public abstract class PendingToteBinding2 extends ViewDataBinding {

    public static final int NONE;

 public final ViewPendingTote pendingTote;

    static {
        NONE = 0;
    }

    /**
     * The tote view is the only view reference kept.
     */
    public PendingToteBinding2(Object component, View root, int index, ViewPendingTote pendingTote) {
        super(component, root, index);
        this.pendingTote = pendingTote;
    }
}
