/*
 * Holds a layout's single ViewZone as a public final field. It is set after the constructor
 * forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.view.customview.ViewZone;

public abstract class ZoneBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ViewZone viewZone;

  static {
    DEFAULT_VALUE = 0;
  }

  public ZoneBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ViewZone viewZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewZone = viewZone;
  }
}
