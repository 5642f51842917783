/*
 * Maps the scanner screen's layout onto typed view fields and tracks whether its bindings need to
 * run again. The public constructor has mapBindings fill a ten-slot array, then passes those slots
 * to the base class. It then links the header include's binding to this one and calls
 * invalidateAll to schedule the first rebind. executeBindings clears the flags and runs the
 * header's bindings, and hasPendingBindings reports pending work in either binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.loader.R;
import com.vallelia.loader.scanner.ScannerView;
import com.vallelia.loader.view.customview.MovableFloatingActionButton;
import com.vallelia.loader.view.customview.ViewTripHuStatus;

public class ActivityScannerBinding extends BaseActivityScannerBinding  {

  /**
   * Says the root at slot 0 holds one include tagged actionbar_header; mapBindings puts its
   * binding in slot 1 and inflates it from R.layout.actionbar_header.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its array slot; slots 0 and 1 are missing here because the root and the
   * include are found by their tags.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
            new String[] {"actionbar_header"},
            new int[] {1},
            new int[] {R.layout.actionbar_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_label_status, 2);
    sViewsWithIds.put(R.id.scanner_view, 3);
    sViewsWithIds.put(R.id.rv_list, 4);
    sViewsWithIds.put(R.id.txt_error, 5);
    sViewsWithIds.put(R.id.fab, 6);
    sViewsWithIds.put(R.id.view_action, 7);
    sViewsWithIds.put(R.id.txt_action_one, 8);
    sViewsWithIds.put(R.id.txt_action_two, 9);
  }

  /**
   * Starts with every bit set, so the binding reports pending work even before the constructor's
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Run the bindings of the included header layout
    actionBarHeader.executeBindingsInternal();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Has pending DataBinding updates
        return true;
      }
    }

    // Has included DataBindings with pending DataBinding updates
    if (actionBarHeader.hasPendingBindings()) {
      return true;
    }

    // No pending updates
    return false;
  }


  public ActivityScannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageCardBinding) bindings[1]
        , (MovableFloatingActionButton) bindings[6]
        , (RecyclerView) bindings[4]
        , (ScannerView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[7]
        , (ViewTripHuStatus) bindings[2]
        );
    if (actionBarHeader != null) {
      // Link the included layout's binding to this containing binding
      actionBarHeader.mContainingBinding = this;
    }
    ((RelativeLayout) bindings[0]).setTag(null);
    // Storing the binding under R.id.dataBinding lets it be looked up again from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, so mDirtyFlags reads 2 and hasPendingBindings returns true until
        // executeBindings resets it to 0.
        mDirtyFlags = 0x2L;
    }
    actionBarHeader.invalidateAll();
    // Runs after the header is invalidated, so the header's dirty state is already set when the
    // rebind is scheduled.
    requestRebind();
  }

}
