/*
 * Binds a replan list card, with a header, shipment and order texts, two sub-headers and a
 * checkbox, to its base class fields. The constructor maps nine slots from the card root and
 * passes them in the base class's order. It then clears the card's tag, registers the binding on
 * the root and calls invalidateAll. The flag methods only track and clear a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class ItemReplanBinding extends CheckableCardBinding {
  /**
   * Slots 1 to 8 come from view ids; the CardView root in slot 0 is found by its tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_title, 1);
    sViewsWithIds.put(R.id.img_replan_icon, 2);
    sViewsWithIds.put(R.id.txt_header, 3);
    sViewsWithIds.put(R.id.txt_shipment_id, 4);
    sViewsWithIds.put(R.id.txt_order_type, 5);
    sViewsWithIds.put(R.id.txt_sub_header_one, 6);
    sViewsWithIds.put(R.id.txt_sub_header_two, 7);
    sViewsWithIds.put(R.id.chk_replanned, 8);
  }

  /**
   * Every bit starts set, so hasPendingBindings is true from construction until executeBindings.
   */
  public long mDirtyFlags = -1L;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Has pending DataBinding updates
        return true;
      }
    }
    return false;
  }


  public ItemReplanBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ItemReplanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order matters beyond type. Slot 5, the order type, is passed before slot 4, the shipment id,
    // and since both are TextViews, swapping them would compile and quietly bind the wrong view.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (AppCompatCheckBox) bindings[8]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[1]
        );
    // The tag was needed only for mapBindings to find the root and is cleared once the root is
    // resolved.
    cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets mDirtyFlags to 1, and hasPendingBindings keeps returning true until executeBindings
        // resets it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
