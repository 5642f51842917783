/*
 * Holds the root LinearLayout of a three-text row; the constructor keeps only that layout as a
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final LinearLayout layoutRoot;

  /**
   * txtBold, txtNormal and txtArrow are taken as parameters but not assigned to fields.
   */
  public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtBold, TextView txtNormal, TextView txtArrow, LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
  }

}
