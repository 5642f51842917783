/*
 * Binds a welcome header with two TextViews under a LinearLayout root to the fields of
 * TwoTextBinding. The constructor maps three slots: the root by its tag and txt_welcome and
 * txt_user_name by id. It then clears the root tag, registers the binding on the root and calls
 * invalidateAll. The flag methods only record and clear pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;

public class WelcomeBinding extends TwoTextBinding {
  /**
   * txt_welcome goes to slot 1 and txt_user_name to slot 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.txt_welcome, 1);
    sViewsWithIds.put(R.id.txt_user_name, 2);
  }

  /**
   * Begins with all bits set, so hasPendingBindings is true until executeBindings runs.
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


  public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, the user name, is passed before slot 1, the welcome text, to match the superclass
    // parameters; both are TextViews, so a swap would still compile.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[0]
        );
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets mDirtyFlags to 1, and the flag stays set until executeBindings resets it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
