/*
 * Wires a navigation drawer to the toolbar through an ActionBarDrawerToggle, with subclasses
 * supplying the toolbar, drawer layout and navigation view. onCreate must run before the
 * configuration, options-menu and post-create callbacks, since they all use the drawerToggle it
 * creates. The drawer is closed on item selection, on pause and on back, and onRefresh opens it.
 */
package com.vallelia.loader.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;

abstract public class BaseNavigationActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate after super.onCreate and null before that.
     */
    public ActionBarDrawerToggle drawerToggle;

    public abstract Toolbar getToolbar();

    public abstract DrawerLayout getDrawerLayout();

    public abstract NavigationView getNavigationView();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
        drawerToggle.syncState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDelegate().setSupportActionBar(getToolbar());

        drawerToggle = new ActionBarDrawerToggle(this, getDrawerLayout(), getToolbar(), R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // The keyboard is hidden here on top of the base callback.
                ViewUtils.hideKeyboard(BaseNavigationActivity.this);
            }
        };
        // Registering the toggle as a drawer listener keeps the toolbar indicator in step with
        // drawer slides, and syncState matches it to the current open state.
        getDrawerLayout().addDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerToggle.syncState();
        getNavigationView().setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the item as the selected one in the NavigationView.
        getDrawerLayout().closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open start drawer instead of leaving the screen.
        if (getDrawerLayout().isDrawerOpen(GravityCompat.START))
            getDrawerLayout().closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item) == true)
            return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause means the screen does not come back with the drawer still open.
        if (getDrawerLayout().isDrawerOpen(GravityCompat.START))
            getDrawerLayout().closeDrawer(GravityCompat.START);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Synced again after state restoration so the indicator reflects a restored drawer state.
        drawerToggle.syncState();
    }

    @Override
    public void onRefresh() {
        getDrawerLayout().openDrawer(GravityCompat.START);
    }
}
