/*
 * Maps the trip details screen, a coordinator layout with a collapsing app bar, tabs and a pager,
 * onto typed fields of its base class. It follows the same cycle as the scanner binding. The
 * constructor fills thirteen slots through mapBindings, links the included trip header's binding,
 * clears the layout tags and calls invalidateAll. executeBindings resets mDirtyFlags and runs the
 * header's bindings. hasPendingBindings checks this binding first and then the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vallelia.loader.R;
import com.vallelia.loader.view.customview.DateFilterView;

public class ActivityTripDetailsBinding extends BaseActivityTripDetailsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The include sits inside the view at slot 1, the Toolbar rather than the root. Its binding
    // lands in slot 2 and is inflated from R.layout.actionbar_header_trip.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"actionbar_header_trip"},
            new int[] {2},
            new int[] {R.layout.actionbar_header_trip});
    // Slots 0 to 2 are not listed because the coordinator root, the toolbar and the include are
    // located by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_app_bar, 3);
    sViewsWithIds.put(R.id.collapsing_toolbar, 4);
    sViewsWithIds.put(R.id.footer_view, 5);
    sViewsWithIds.put(R.id.date_selector, 6);
    sViewsWithIds.put(R.id.view_search_bar, 7);
    sViewsWithIds.put(R.id.img_search, 8);
    sViewsWithIds.put(R.id.edt_search, 9);
    sViewsWithIds.put(R.id.img_search_close, 10);
    sViewsWithIds.put(R.id.tab_layout, 11);
    sViewsWithIds.put(R.id.view_pager, 12);
  }

  /**
   * All bits set at first, so the binding counts as pending until executeBindings first clears it.
   */
  public long mDirtyFlags = -1L;

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // Run the bindings of the included header layout
    includedBinding.executeBindingsInternal();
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
    if (includedBinding.hasPendingBindings()) {
      return true;
    }

    // No pending updates
    return false;
  }


  public ActivityTripDetailsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivityTripDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class's parameter order, not slot order. For example, slot 4, the
    // collapsing toolbar, comes before slot 3, the app bar, so a reordered argument puts the wrong
    // view into a field.
    super(bindingComponent, root, 1
        , (ImageCardBinding2) bindings[2]
        , (CollapsingToolbarLayout) bindings[4]
        , (DateFilterView) bindings[6]
        , (EditText) bindings[9]
        , (RelativeLayout) bindings[5]
        , (ImageView) bindings[8]
        , (ImageView) bindings[10]
        , (CoordinatorLayout) bindings[0]
        , (TabLayout) bindings[11]
        , (Toolbar) bindings[1]
        , (AppBarLayout) bindings[3]
        , (ViewPager) bindings[12]
        , (RelativeLayout) bindings[7]
        );
    // Setting mContainingBinding lets the header's rebind requests go to this binding, which then
    // runs the header from executeBindings.
    if (includedBinding != null) {
      // Link the included layout's binding to this containing binding
      includedBinding.mContainingBinding = this;
    }
    // The root and the toolbar both carried binding tags for mapping, so both are cleared once
    // their views are resolved.
    coordinatorLayout.setTag(null);
    toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 makes mDirtyFlags equal 2, so hasPendingBindings reports true until the next
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

}
