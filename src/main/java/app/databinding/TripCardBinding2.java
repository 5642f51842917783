/*
 * Abstract binding for a trip card that holds the CardView and six TextViews, filled by a
 * subclass. The texts cover the trip id, type, vehicle number and date, plus the remove and scan
 * actions.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TripCardBinding2 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView actionRemoveText;

  @NonNull
  public final TextView actionScanText;

  @NonNull
  public final TextView txtTripDate;

  @NonNull
  public final TextView tripIdText;

  @NonNull
  public final TextView txtTripType;

  @NonNull
  public final TextView txtVehicleNo;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * txtActionRemove, txtActionScan and txtTripId become actionRemoveText, actionScanText and
   * tripIdText, while the CardView and the other texts keep their names. The argument order must
   * match the casts in TripDetailBinding.
   */
  public TripCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView txtActionRemove, TextView txtActionScan, TextView txtTripDate,
      TextView txtTripId, TextView txtTripType, TextView txtVehicleNo, LinearLayout viewAction,
      RelativeLayout viewTripDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.actionRemoveText = txtActionRemove;
    this.actionScanText = txtActionScan;
    this.txtTripDate = txtTripDate;
    this.tripIdText = txtTripId;
    this.txtTripType = txtTripType;
    this.txtVehicleNo = txtVehicleNo;
  }
}
