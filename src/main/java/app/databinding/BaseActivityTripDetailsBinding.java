/*
 * Holds direct references to the trip details screen's views so callers can reach them without
 * lookups. These include an included image card binding, a date filter, a filter icon, a search
 * field, a coordinator layout, tabs, a toolbar and a view pager. A concrete subclass finds the
 * views, passes them to the constructor by position, and the constructor stores them in public
 * final fields.
 */
package app.databinding;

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

public abstract class BaseActivityTripDetailsBinding extends ViewDataBinding {

    /**
     * This is the binding of an included layout rather than a single view, so that layout's views
     * are reached through its own fields.
     */
    public final ImageCardBinding2 includedBinding;
    public final DateFilterView dateFilterView;
    public final ImageView filterIcon;
    public final EditText searchText;
    public final CoordinatorLayout coordinatorLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;

    //Constructor
    public BaseActivityTripDetailsBinding(Object bindingComponent, View root, int index, ImageCardBinding2 includedBinding, CollapsingToolbarLayout collapsingToolbar, DateFilterView dateFilterView, EditText searchText, RelativeLayout filterLayout, ImageView closeIcon, ImageView filterIcon, CoordinatorLayout coordinatorLayout, TabLayout tabLayout, Toolbar toolbar, AppBarLayout appBarLayout, ViewPager viewPager, RelativeLayout baseLayout) {
        // The library base class receives the binding component, the root view and its local field
        // count before any view field is assigned.
        super(bindingComponent, root, index);
        this.includedBinding = includedBinding;
        this.dateFilterView = dateFilterView;
        this.searchText = searchText;
        this.filterIcon = filterIcon;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
