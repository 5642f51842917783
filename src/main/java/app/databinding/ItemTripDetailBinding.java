/*
 * Binds a trip detail card with unloaded, damaged, missing and pending rows to the fields of
 * ExtendedSummaryBinding. The constructor has mapBindings fill 23 slots: the CardView root at slot
 * 0 by its tag and the rest through sViewsWithIds. It then passes them to the superclass, clears
 * the root tag and marks the binding dirty. executeBindings and hasPendingBindings only manage the
 * one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class ItemTripDetailBinding extends ExtendedSummaryBinding {
  /**
   * Assigns slots 1 to 22 in layout order; the array size of 23 passed below must stay one more
   * than the highest slot.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.view_child, 1);
    sViewsWithIds.put(R.id.img_icon, 2);
    sViewsWithIds.put(R.id.view_title, 3);
    sViewsWithIds.put(R.id.txt_header, 4);
    sViewsWithIds.put(R.id.txt_sub_header, 5);
    sViewsWithIds.put(R.id.img_arrow, 6);
    sViewsWithIds.put(R.id.view_line_one, 7);
    sViewsWithIds.put(R.id.view_unloaded, 8);
    sViewsWithIds.put(R.id.txt_unloaded, 9);
    sViewsWithIds.put(R.id.txt_divider_two, 10);
    sViewsWithIds.put(R.id.txt_unloaded_value, 11);
    sViewsWithIds.put(R.id.view_damaged, 12);
    sViewsWithIds.put(R.id.txt_damaged, 13);
    sViewsWithIds.put(R.id.txt_divider_damaged, 14);
    sViewsWithIds.put(R.id.txt_damaged_value, 15);
    sViewsWithIds.put(R.id.view_missing, 16);
    sViewsWithIds.put(R.id.txt_missing, 17);
    sViewsWithIds.put(R.id.txt_divider_missing, 18);
    sViewsWithIds.put(R.id.txt_missing_value, 19);
    sViewsWithIds.put(R.id.txt_pending_unloaded, 20);
    sViewsWithIds.put(R.id.txt_divider_three, 21);
    sViewsWithIds.put(R.id.txt_pending_loaded_value, 22);
  }

  /**
   * Starts with every bit set, so the binding is pending until its first executeBindings.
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


  public ItemTripDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private ItemTripDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views after the card are passed in the superclass's parameter order, which sorts them by
    // id name rather than slot. For example, txt_damaged from slot 13 precedes txt_damaged_value
    // from 15 and txt_divider_damaged from 14. The plain View in slot 7 is view_line_one.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[6]
        , (ImageView) bindings[2]
        , (TextView) bindings[13]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (TextView) bindings[18]
        , (TextView) bindings[21]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (TextView) bindings[22]
        , (TextView) bindings[20]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (RelativeLayout) bindings[1]
        , (LinearLayout) bindings[12]
        , (View) bindings[7]
        , (LinearLayout) bindings[16]
        , (RelativeLayout) bindings[3]
        , (LinearLayout) bindings[8]
        );
    // The root CardView was located by its binding tag, so the tag is cleared after mapping.
    cardView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets mDirtyFlags to 1, so hasPendingBindings returns true until executeBindings resets
        // it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
