/*
 * Declares the binding for a list screen with two message texts above a RecyclerView, and gives a
 * static inflate entry point that creates it through the data binding library. The views arrive by
 * position from a subclass constructor and are only stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractMessageListBinding extends ViewDataBinding {

    public static final int layoutIndex = 0;

    public final RecyclerView list;

    public final TextView message;

    public final TextView messageTwo;

    public AbstractMessageListBinding(Object bindingComponent, View root, int localFieldCount,
                                         RecyclerView list, TextView message, TextView messageTwo) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.message = message;
        this.messageTwo = messageTwo;
    }

    /**
     * Inflates the view_trip_list layout with no binding component; when attachToParent is true
     * the root is added to viewGroup. The generic result is this type only if the library maps
     * that layout to a subclass of this class.
     */
    public static AbstractMessageListBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(layoutInflater, com.vallelia.loader.R.layout.view_trip_list, viewGroup, attachToParent, null);
    }
}
