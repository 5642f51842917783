/*
 * Holds a placeholder layout's CardView and ShimmerLayout as public final fields. The constructor
 * sets them once, after it forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class PlaceHolderBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CardView cardView;

  public final ShimmerLayout shimmerLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public PlaceHolderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.shimmerLayout = shimmerLayout;
  }
}
