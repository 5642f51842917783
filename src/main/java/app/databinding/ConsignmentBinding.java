/*
 * Abstract binding that exposes a single ViewConsignment view as ctl; a concrete subclass finds
 * that view in the layout and passes it in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewConsignment;

public abstract class ConsignmentBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ViewConsignment ctl;

  static {
    // Assigned once, when the class loads.
    DEFAULT_VALUE = 0;
  }

  public ConsignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewConsignment ctl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctl = ctl;
  }
}
