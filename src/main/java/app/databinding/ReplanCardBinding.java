/*
 * Holds a replan card's CardView, title text and icon as final fields assigned once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ReplanCardBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final CardView cardView;

  public final TextView txtTitle;

  public final ImageView imgIcon;

  /**
   * Takes a viewTitle layout but keeps no field for it; only the card, title and icon are stored.
   */
  public ReplanCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView txtTitle, ImageView imgIcon, RelativeLayout viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.txtTitle = txtTitle;
    this.imgIcon = imgIcon;
  }

}
