/*
 * Wraps a ViewBag custom view in a binding whose viewBag field is set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewBag;

public abstract class ViewBagBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final ViewBag viewBag;

  public ViewBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBag viewBag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewBag = viewBag;
  }
}
