/*
 * Binds a layout whose root is itself a ViewReplan. mapBindings fills a one-slot array with no
 * includes or id table, and the root is cast straight to ViewReplan. The constructor clears the
 * root's tag and registers the binding on it, then invalidateAll sets the dirty flag.
 * executeBindings clears that flag, and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallelia.loader.R;
import com.vallelia.loader.view.customview.ViewReplan;

public class ViewReplanBinding extends ReplanBinding {

  /**
   * Every bit set at the start keeps the binding pending until its first executeBindings.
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


  public ViewReplanBinding(DataBindingComponent bindingComponent, View root) {
    // A one-slot array holds only the root, so slot 0 is the ViewReplan found by its layout tag.
    super(bindingComponent, root, 0
        , (ViewReplan) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
    replanView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 sets mDirtyFlags to 1 until the scheduled executeBindings clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
