/*
 * Extends the standard drawer toggle so that opening the trip list's navigation drawer also hides
 * the soft keyboard.
 */
package app.consignment;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.vallelia.loader.utils.ViewUtils;
import com.vallelia.loader.view.activity.NavTripListActivity;

public class NavDrawerToggle extends ActionBarDrawerToggle {
    public final NavTripListActivity activity;

    /**
     * Two activities are passed in: the plain Activity goes to the base toggle, while the trip
     * list activity is kept for hiding the keyboard.
     */
    public NavDrawerToggle(NavTripListActivity navTripListActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        super(activity, drawerLayout, toolbar, openDescription, closeDescription);
        this.activity = navTripListActivity;
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        // The soft keyboard is hidden whenever this drawer callback runs
        ViewUtils.hideKeyboard(this.activity);
    }
}
