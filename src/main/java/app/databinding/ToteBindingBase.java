/*
 * Base class for a binding whose only stored view is a ViewTote, kept in the final tote field.
 * obj, view and i go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewTote;

public abstract class ToteBindingBase extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final ViewTote tote;

    public ToteBindingBase(Object obj, View view, int i, ViewTote viewTote) {
        super(obj, view, i);
        this.tote = viewTote;
    }
}
