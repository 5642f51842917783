/*
 * Holds the root LinearLayout of a two-text row, assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {
  public static final int NONE = 0;

  public final LinearLayout layoutRoot;

  /**
   * Of the three views passed in, only layoutRoot is stored.
   */
  public TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtBold, TextView txtNormal, LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
  }

}
