package com.vallelia.loader.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.vallelia.loader.R;
import com.vallelia.loader.utils.ViewUtils;

abstract public class BaseNavigationActivity extends BaseActivity implements NavigationView.b_2 {

    public androidx.appcompat.app.b_2 drawerToggle;

    public abstract Toolbar getToolbar();

    public abstract DrawerLayout getDrawerLayout();

    public abstract NavigationView getNavigationView();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // drawerToggle is assigned only in onCreate, so this relies on onCreate having run.
        drawerToggle.e = drawerToggle.a.e();
        drawerToggle.i();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar is installed before the toggle is built with it.
        s().y(getToolbar());

        drawerToggle = new androidx.appcompat.app.b_2(this, getDrawerLayout(), getToolbar(), R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void b(View drawerView) {
                h(1f);
                if (f)
                    a.a(h);
                // The keyboard is hidden here on top of the steps repeated from the base callback.
                ViewUtils.hideKeyboard(BaseNavigationActivity.this);
            }
        };
        getDrawerLayout().a(drawerToggle);
        drawerToggle.g(true);
        drawerToggle.i();
        getNavigationView().setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean a(MenuItem item) {
        // Every navigation item closes the start drawer and reports the item as handled.
        getDrawerLayout().c(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the screen when the drawer is closed.
        if (getDrawerLayout().o(GravityCompat.START))
            getDrawerLayout().c(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.e(item) == true)
            return true;
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The drawer is closed on pause so it is not left open on return.
        if (getDrawerLayout().o(GravityCompat.START))
            getDrawerLayout().c(GravityCompat.START);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // This repeats the onCreate call, now after the base onPostCreate has run.
        drawerToggle.i();
    }

    @Override
    public void onRefresh() {
        getDrawerLayout().t(GravityCompat.START);
    }
}
