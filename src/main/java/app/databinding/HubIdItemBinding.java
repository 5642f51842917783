/*
 * Binds a two-label hub id row, whose root is a LinearLayout, to its fields. The constructor maps
 * three slots, clears the root's tag, registers the binding on the root and marks it dirty. No
 * view values are bound, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class HubIdItemBinding extends LinearSummaryBinding {
  /**
   * txt_hub_id goes to slot 1 and txt_hub_id_value to slot 2; slot 0 is the root, found by its
   * tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txt_hub_id, 1);
    sViewsWithIds.put(R.id.txt_hub_id_value, 2);
  }

  /**
   * All bits set at first, so the binding is pending until executeBindings first runs.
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


  public HubIdItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private HubIdItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local fields and hands the label, the value and then the root LinearLayout to
    // LinearSummaryBinding in that order.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[0]
        );
    summaryLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x1, so mDirtyFlags becomes 1 and stays non-zero until the scheduled
        // executeBindings sets it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
