/*
 * Abstract binding that keeps a date-range row's two containers, its two value TextViews and the
 * outer LinearLayout as fields for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DateRangeBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LinearLayout fromContainer;

  @NonNull
  public final LinearLayout toContainer;

  @NonNull
  public final TextView txtFromDateValue;

  @NonNull
  public final TextView txtToDateValue;

  @NonNull
  public final LinearLayout viewDateRange;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The argument order must match the casts in DateRangeFormBinding, which passes slots 1, 4, 2,
   * 3, 5, 6 and 0 in that order.
   */
  public DateRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fromContainer, LinearLayout toContainer, TextView txtFromDate,
      TextView txtFromDateValue, TextView txtToDate, TextView txtToDateValue,
      LinearLayout viewDateRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromContainer = fromContainer;
    this.toContainer = toContainer;
    this.txtFromDateValue = txtFromDateValue;
    this.txtToDateValue = txtToDateValue;
    this.viewDateRange = viewDateRange;
  }
}
