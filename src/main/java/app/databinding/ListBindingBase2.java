/*
 * Holds the views of a list screen layout as public final fields, including an included header
 * binding and a RecyclerView. The same RecyclerView is stored under both rvList and contentView,
 * so the two names always refer to one view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase2 extends ViewDataBinding {
  public final ImageCardBinding actionbarHeader;

  public final RecyclerView rvList;
  public final RecyclerView contentView;

  public final TextView txtActionOne;

  public final TextView txtActionTwo;

  public ListBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCardBinding actionbarHeader, RecyclerView rvList, TextView txtActionOne,
      TextView txtActionTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarHeader = actionbarHeader;
    this.rvList = rvList;
    this.contentView = rvList;
    this.txtActionOne = txtActionOne;
    this.txtActionTwo = txtActionTwo;
  }
}
