/*
 * Declares the roll cage card's views as final fields set by the constructor, and offers a static
 * inflate that builds the binding for the zone_sdp_view layout through the data binding library.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemRollCageBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final CardView cardView;

  public final ImageView imgArrow;

  public final ImageView imgRollCageIcon;

  public final TextView txtHeader;

  public final TextView txtSubHeaderOne;

  public final TextView txtSubHeaderTwo;

  /**
   * The viewTitle parameter is accepted but not stored in any field.
   */
  public BaseItemRollCageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView imgArrow, ImageView imgRollCageIcon, TextView txtHeader,
      TextView txtSubHeaderOne, TextView txtSubHeaderTwo, RelativeLayout viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgArrow = imgArrow;
    this.imgRollCageIcon = imgRollCageIcon;
    this.txtHeader = txtHeader;
    this.txtSubHeaderOne = txtSubHeaderOne;
    this.txtSubHeaderTwo = txtSubHeaderTwo;
  }

  /**
   * Inflates R.layout.zone_sdp_view into viewGroup, adding the root only when attachToParent is
   * true. No binding component is passed, and the result is the binding the library returns for
   * that layout.
   */
  public static BaseItemRollCageBinding inflate(android.view.LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, boolean attachToParent) {
    return ViewDataBinding.inflateInternal(layoutInflater, com.vallelia.loader.R.layout.zone_sdp_view, viewGroup, attachToParent, null);
  }
}
