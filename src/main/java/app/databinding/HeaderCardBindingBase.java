/*
 * Holds the views of a header card layout as public final fields: the card, a LinearLayout and a
 * sub-header TextView. A subclass passes all mapped views to the constructor in parameter order.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderCardBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CardView cardView;

  public final LinearLayout stagingZoneView;

  public final TextView subHeader;

  static {
    DEFAULT_VALUE = 0;
  }

  public HeaderCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout stagingZoneView, TextView txtHeader, TextView subHeader,
      RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.stagingZoneView = stagingZoneView;
    this.subHeader = subHeader;
  }
}
