/*
 * Abstract binding that holds typed references to a screen's included header binding, a
 * RecyclerView and two TextViews; a subclass finds these views in its layout and passes them to
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionBarListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageCardBinding actionBar;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final TextView errorText;

  /**
   * The txtDateRange and txtError parameters are stored as dateRangeText and errorText.
   */
  public ActionBarListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCardBinding actionBar, RecyclerView recyclerList, TextView txtDateRange,
      TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerList = recyclerList;
    this.dateRangeText = txtDateRange;
    this.errorText = txtError;
  }
}
