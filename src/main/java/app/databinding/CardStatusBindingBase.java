/*
 * Holds the views of a status card layout as public final fields for an Android data binding
 * subclass to fill in. The subclass maps the inflated hierarchy once and passes every view to the
 * constructor. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding. It then keeps the card, the child icon, the header and the five value text
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardStatusBindingBase extends ViewDataBinding {
  /**
   * Constant zero, assigned in the static initializer below instead of inline.
   */
  public static final int DEFAULT_VALUE;

  public final CardView cardView;

  public final ImageView imgFcChildIcon;

  public final TextView txtDamagedValue;

  public final TextView txtHeader;

  public final TextView txtLoadedValue;

  public final TextView txtMissingValue;

  public final TextView txtPendingLoadedValue;

  public final TextView txtVehicleFullValue;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameters follow the layout's views. Callers must pass each view in exactly this order,
   * because many share the TextView type and a swapped pair would still compile but put the wrong
   * view in a field.
   */
  public CardStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgArrow, ImageView imgFcChildIcon, TextView txtDamaged,
      TextView txtDamagedValue, TextView txtDividerDamaged, TextView txtDividerMissing,
      TextView txtDividerThree, TextView txtDividerTwo, TextView txtDividerVehicleFull,
      TextView txtHeader, TextView txtLoaded, TextView txtLoadedValue, TextView txtMissing,
      TextView txtMissingValue, TextView txtPendingLoaded, TextView txtPendingLoadedValue,
      TextView txtVehicleFull, TextView txtVehicleFullValue, RelativeLayout relativeLayoutChild,
      LinearLayout damagedLayout, View lineOne, LinearLayout loadedLayout,
      LinearLayout missingLayout, RelativeLayout titleLayout, LinearLayout vehicleFullLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgFcChildIcon = imgFcChildIcon;
    this.txtDamagedValue = txtDamagedValue;
    this.txtHeader = txtHeader;
    this.txtLoadedValue = txtLoadedValue;
    this.txtMissingValue = txtMissingValue;
    this.txtPendingLoadedValue = txtPendingLoadedValue;
    this.txtVehicleFullValue = txtVehicleFullValue;
  }
}
