/*
 * Holds final references to a DrawerLayout, its NavigationView and an included
 * BaseActivityTripDetailsBinding, all passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NavDrawerBinding extends ViewDataBinding {
    // views
    public final BaseActivityTripDetailsBinding tripContent;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final com.google.android.material.navigation.NavigationView navView;

    public NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseActivityTripDetailsBinding tripContent
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , com.google.android.material.navigation.NavigationView navView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tripContent = tripContent;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
