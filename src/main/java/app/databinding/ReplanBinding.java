/*
 * Holds the ViewReplan custom view of the replan layout, supplied by a subclass through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewReplan;

/***
This class is for showing the replan view
***/
public abstract class ReplanBinding extends ViewDataBinding {

   public static final int NONE;

   public final ViewReplan replanView;

    static {
        NONE = 0;
    }

    public ReplanBinding(Object component, View root, int index, ViewReplan replanView) {
        super(component, root, index);
        this.replanView = replanView;
    }
}
