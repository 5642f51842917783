/*
 * Abstract binding for a layout whose only bound view is a ViewRollCage, held in rollCageView.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewRollCage;

public abstract class RollCageViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ViewRollCage rollCageView;

    public RollCageViewBinding(Object obj, View view, int i, ViewRollCage rollCageView) {
        super(obj, view, i);
        this.rollCageView = rollCageView;
    }

}
