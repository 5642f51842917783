/*
 * Stores the list layout's header binding, RecyclerView, action text and error text for
 * subclasses. Two views are exposed under two names each: contentView is the same RecyclerView as
 * rvList, and headerView is the same TextView as txtAction. A change made through either name
 * therefore shows in the other.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageCardBinding actionBarHeader;

    @NonNull
    public final RecyclerView rvList;
    public final RecyclerView contentView;

    @NonNull
    public final TextView txtAction;
    public final TextView headerView;

    @NonNull
    public final TextView messageText;

    public ListBindingBase(Object bindingComponent, View root, int localFieldCount
                              , ImageCardBinding actionBarHeader
                              , RecyclerView rvList
                              , TextView txtAction
                              , TextView txtError
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionBarHeader = actionBarHeader;
        this.rvList = rvList;
        this.contentView = rvList;
        this.txtAction = txtAction;
        this.headerView = txtAction;
        // messageText receives the argument named txtError.
        this.messageText = txtError;
    }

}
