package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtTwo;

  @NonNull
  public final TextView txtThree;

  @NonNull
  public final TextView txtFour;

  @NonNull
  public final LinearLayout viewOne;

  @NonNull
  public final LinearLayout viewTwo;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Fifteen positional arguments. imgWarning comes before imgOne and imgTwo, unlike the field
   * order. Neighbours share TextView, ImageView or RelativeLayout types, so a misordered call
   * still compiles.
   */
  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView txtLabelName, TextView txtLabelValue, ImageView imgWarning,
      ImageView imgOne, ImageView imgTwo, RelativeLayout viewSecond, TextView txtOne,
      TextView txtTwo, TextView txtThree, TextView txtFour, LinearLayout viewOne,
      LinearLayout viewTwo, RelativeLayout viewFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.imgWarning = imgWarning;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.txtOne = txtOne;
    this.txtTwo = txtTwo;
    this.txtThree = txtThree;
    this.txtFour = txtFour;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }
}
