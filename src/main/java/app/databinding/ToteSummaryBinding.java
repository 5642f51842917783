/*
 * Abstract binding for a tote summary row that keeps three TextViews and a LinearLayout as fields
 * filled by a subclass such as ToteSummaryFormBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToteSummaryBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView pendingToteText;

  @NonNull
  public final TextView totalToteText;

  @NonNull
  public final LinearLayout viewSummary;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * txtOrderId, txtPendingTote and txtTotalTote are stored as orderIdText, pendingToteText and
   * totalToteText; viewSummary keeps its name.
   */
  public ToteSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtOrderId, TextView txtPendingTote, TextView txtTotalTote,
      LinearLayout viewSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderIdText = txtOrderId;
    this.pendingToteText = txtPendingTote;
    this.totalToteText = txtTotalTote;
    this.viewSummary = viewSummary;
  }
}
