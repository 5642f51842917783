/*
 * Holds the views of a list header layout as public final fields: a close ImageView, a
 * RecyclerView, and TextViews for the order value, sub-header and zone value. The subclass maps
 * the views and passes them in parameter order. The constructor forwards the binding component,
 * root and local field count to ViewDataBinding before storing the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBindingBase2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView imgClose;

  public final RecyclerView rvList;

  public final TextView txtOrderValue;

  public final TextView txtSubHeader;

  public final TextView txtZoneValue;

  static {
    DEFAULT_VALUE = 0;
  }

  public ListHeaderBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, RecyclerView rvList, TextView txtOrder, TextView txtOrderValue,
      TextView txtSubHeader, TextView txtZone, TextView txtZoneValue, RelativeLayout viewHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.rvList = rvList;
    this.txtOrderValue = txtOrderValue;
    this.txtSubHeader = txtSubHeader;
    this.txtZoneValue = txtZoneValue;
  }
}
