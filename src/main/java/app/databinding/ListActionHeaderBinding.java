/*
 * Declares a binding with an included ImageCardBinding header, a RecyclerView and two texts, all
 * stored once from the constructor's positional arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListActionHeaderBinding extends ViewDataBinding {

    public final ImageCardBinding actionBarHeader;

    public final RecyclerView list;
    /**
     * Same RecyclerView as list; both fields are assigned from one argument, so either name
     * reaches the same view.
     */
    public final RecyclerView recyclerView;

    public final TextView textOne;

    public final TextView textTwo;

    public ListActionHeaderBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageCardBinding actionBarHeader, RecyclerView list, TextView textOne,
                                      TextView textTwo) {
        super(bindingComponent, root, localFieldCount);
        this.actionBarHeader = actionBarHeader;
        this.list = list;
        this.recyclerView = list;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }
}
