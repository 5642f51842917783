/*
 * Connects a roll cage item layout to the fields of BaseItemRollCageBinding. The constructor fills
 * seven slots through mapBindings, using sViewsWithIds for slots 1 to 6 and the tag for the
 * CardView root at slot 0. It then clears that tag, registers the binding on the root and calls
 * invalidateAll. executeBindings only clears the dirty flag, since nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class ItemRollCageBinding extends BaseItemRollCageBinding {
  /**
   * Each id maps to one slot, and the array passed to mapBindings has room for slots 0 to 6.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_title, 1);
    sViewsWithIds.put(R.id.img_roll_cage_icon, 2);
    sViewsWithIds.put(R.id.txt_header, 3);
    sViewsWithIds.put(R.id.txt_sub_header_one, 4);
    sViewsWithIds.put(R.id.txt_sub_header_two, 5);
    sViewsWithIds.put(R.id.img_arrow, 6);
  }

  /**
   * Initial value -1 has every bit set, so the binding reports pending until executeBindings first
   * clears it.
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


  public ItemRollCageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemRollCageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor: card, arrow from slot 6, icon from slot 2, then the
    // three texts and the title from slot 1.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (RelativeLayout) bindings[1]
        );
    cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Marks the binding dirty and schedules the first rebind once the views are in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 makes mDirtyFlags equal 1 until the next executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
