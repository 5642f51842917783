/*
 * Holds final references to a screen's main views: an included ImageCardBinding, a date filter
 * view, a search text, a menu icon, a CoordinatorLayout, a TabLayout, a Toolbar and a ViewPager. A
 * subclass constructor supplies each of them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MainActivityBinding extends ViewDataBinding {
    // views
    public final ImageCardBinding appBar;
    /**
     * actionbarHeader is assigned the same appBar argument, so both fields refer to one
     * ImageCardBinding.
     */
    public final ImageCardBinding actionbarHeader;
    public final com.vallelia.loader.view.customview.DateFilterView dateFilter;
    public final EditText searchText;
    /**
     * menuIcon holds the ImageView passed as btnMenu.
     */
    public final ImageView menuIcon;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;
    public final TabLayout tabLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final ViewPager viewPager;

    /**
     * The included appBar binding arrives as an argument, so the subclass has to build it before
     * calling this constructor.
     */
    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageCardBinding appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapseToolbar
        , com.vallelia.loader.view.customview.DateFilterView dateFilter
        , EditText searchText
        , RelativeLayout viewSearchBar
        , ImageView imgSearch
        , ImageView btnMenu
        , androidx.coordinatorlayout.widget.CoordinatorLayout mainContent
        , TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.appbar.AppBarLayout toolbarLayout
        , ViewPager viewPager
        , RelativeLayout mainViewContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.actionbarHeader = appBar;
        this.dateFilter = dateFilter;
        this.searchText = searchText;
        this.menuIcon = btnMenu;
        this.mainContent = mainContent;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
