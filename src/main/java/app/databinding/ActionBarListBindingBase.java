/*
 * Holds this layout's header binding and RecyclerView as public final fields, so both can be read
 * without a view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionBarListBindingBase extends ViewDataBinding {

    public final ImageCardBinding actionbarHeader;
    public final ImageCardBinding actionBarHeader;

    public final RecyclerView recyclerView;

    /**
     * actionbarHeader and actionBarHeader both receive the same imageCardBinding, so either name
     * reaches one object.
     */
    public ActionBarListBindingBase(Object obj, View view, int i, ImageCardBinding imageCardBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        this.actionbarHeader = imageCardBinding;
        this.actionBarHeader = imageCardBinding;
        this.recyclerView = recyclerView;
    }
}
