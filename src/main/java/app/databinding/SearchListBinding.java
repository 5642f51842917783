/*
 * Holds a list screen's logo, RecyclerView, title, subtitle and footer text as final fields set by
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public final ImageView imgLogo;

  public final RecyclerView rvList;

  public final TextView txtFooter;

  public final TextView txtSubtitle;

  public final TextView txtTitle;

  /**
   * Stores five of the six views given; the viewTitle layout gets no field.
   */
  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo, RecyclerView rvList, TextView txtFooter, TextView txtSubtitle,
      TextView txtTitle, RelativeLayout viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.rvList = rvList;
    this.txtFooter = txtFooter;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

}
