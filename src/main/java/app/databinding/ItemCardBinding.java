/*
 * Abstract binding for a card item that stores the card, three images, four texts and two linear
 * layouts, all passed in by a subclass.
 */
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
  public final CardView cardView;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView txtThree;

  @NonNull
  public final TextView txtFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Parameter and field names do not line up for the images: imgWarning becomes imageOne, imgOne
   * becomes imageTwo and imgTwo becomes imageThree. Anyone matching images by parameter name must
   * therefore shift the number by one. txtOne to txtFour, viewOne and viewTwo map to fields with
   * the same numbers.
   */
  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView txtLabelName, TextView txtLabelValue, ImageView imgWarning,
      ImageView imgOne, ImageView imgTwo, RelativeLayout viewSecond, TextView txtOne,
      TextView txtTwo, TextView txtThree, TextView txtFour, LinearLayout viewOne,
      LinearLayout viewTwo, RelativeLayout viewFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = card;
    this.imageOne = imgWarning;
    this.imageTwo = imgOne;
    this.imageThree = imgTwo;
    this.textOne = txtOne;
    this.textTwo = txtTwo;
    this.txtThree = txtThree;
    this.txtFour = txtFour;
    this.layoutOne = viewOne;
    this.layoutTwo = viewTwo;
  }
}
