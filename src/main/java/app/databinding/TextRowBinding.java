/*
 * Holds a single text row: its value TextView and the LinearLayout root, both set once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextRowBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final LinearLayout layoutRoot;

  public final TextView txtValue;

  public TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtValue, LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtValue = txtValue;
    this.layoutRoot = layoutRoot;
  }

}
