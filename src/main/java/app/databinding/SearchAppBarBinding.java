/*
 * Binds a screen with an app bar, a collapsing toolbar, a date filter, a search bar, tabs and a
 * view pager, plus a header layout included inside the toolbar. The constructor maps 13 slots
 * using both static maps and passes the cast entries to the base class. It then links the header
 * binding back to this one, clears the root and toolbar tags and calls invalidateAll. This
 * binding's flag and the header's state are read together: a rebind runs both, and pending work in
 * either counts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.vallelia.loader.view.customview.DateFilterView;

public class SearchAppBarBinding extends MainActivityBinding {

    /**
     * Tells mapBindings where the header include sits and which slot receives its binding.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Maps each view id to its slot, covering slots 3 to 12.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1, becomes 2 after invalidateAll and returns to 0 after executeBindings.
     */
    public long dirtyFlags;

    static {
        // Sized to match the 13 slots passed to mapBindings. The include entry puts the header binding in
        // slot 2, so no id below uses 2 and the constructor casts bindings[2] to ImageCardBinding.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(13);
        includes = layouts;
        // The include sits inside the view at slot 1, which the constructor casts to Toolbar, and
        // its binding goes to slot 2.
        layouts.setIncludes(1, new String[]{"actionbar_header"}, new int[]{2}, new int[]{com.vallelia.loader.R.layout.actionbar_header});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Id slots start at 3, because slots 0 to 2 hold the root, the toolbar and the header
        // include.
        sparseIntArray.put(com.vallelia.loader.R.id.view_app_bar, 3);
        sparseIntArray.put(com.vallelia.loader.R.id.collapsing_toolbar, 4);
        sparseIntArray.put(com.vallelia.loader.R.id.footer_view, 5);
        sparseIntArray.put(com.vallelia.loader.R.id.date_selector, 6);
        sparseIntArray.put(com.vallelia.loader.R.id.view_search_bar, 7);
        sparseIntArray.put(com.vallelia.loader.R.id.img_search, 8);
        sparseIntArray.put(com.vallelia.loader.R.id.edt_search, 9);
        sparseIntArray.put(com.vallelia.loader.R.id.img_search_close, 10);
        sparseIntArray.put(com.vallelia.loader.R.id.tab_layout, 11);
        sparseIntArray.put(com.vallelia.loader.R.id.view_pager, 12);
    }

    public SearchAppBarBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 13 slots: the root, the toolbar, the include and ten ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, includes, viewsWithIds));
    }

    // Receives the views found in the layout, indexed as in the maps above.
    private SearchAppBarBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base class's order, not the slot order. The CoordinatorLayout root
        // (bindings[0]) is the eighth argument and the Toolbar (bindings[1]) is the tenth.
        super(component, view, 1, (ImageCardBinding) bindings[2], (CollapsingToolbarLayout) bindings[4], (DateFilterView) bindings[6], (EditText) bindings[9], (RelativeLayout) bindings[5], (ImageView) bindings[8], (ImageView) bindings[10], (CoordinatorLayout) bindings[0], (TabLayout) bindings[11], (Toolbar) bindings[1], (AppBarLayout) bindings[3], (ViewPager) bindings[12], (RelativeLayout) bindings[7]);
        this.dirtyFlags = -1L;
        // Linking the header back means a rebind the header requests is carried out through this
        // binding.
        ViewDataBinding viewDataBinding = this.actionbarHeader;
        if (viewDataBinding != null) {
            viewDataBinding.mContainingBinding = this;
        }
        // Clears the plain tags on these views before this binding is stored on the root under its
        // own key.
        this.mainContent.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(com.vallelia.loader.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the header's pending bindings right after this flag is cleared, so one call updates
        // both layouts.
        this.actionbarHeader.executeBindingsInternal();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this flag is 0, so the result comes from the header alone.
        return this.actionbarHeader.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This class uses 2 where the single-layout bindings use 1. executeBindings and hasPendingBindings treat any nonzero
            // value alike.
            this.dirtyFlags = 2L;
        }
        // The include is handled before requestRebind() runs for this binding.
        this.actionbarHeader.invalidateAll();
        requestRebind();
    }
}
