/*
 * Holds a trip card's CardView and two TextViews, one for a planned date and one for a trip id, as
 * public final fields. The constructor sets them after it forwards the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TripCardBindingBase2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final CardView cardView;

  public final TextView txtPlannedDate;

  public final TextView txtTripId;

  static {
    DEFAULT_VALUE = 0;
  }

  public TripCardBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView txtPlannedDate, TextView txtTripId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.txtPlannedDate = txtPlannedDate;
    this.txtTripId = txtTripId;
  }
}
