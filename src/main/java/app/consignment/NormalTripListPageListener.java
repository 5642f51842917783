/*
 * Turns ViewPager page selection into a trip list filter. The selected position is mapped through
 * the activity's tripListBinding and written to the main view model's selectedFilter; scroll
 * callbacks do nothing.
 */
package app.consignment;

import androidx.viewpager.widget.ViewPager;

import com.vallelia.loader.view.activity.NormalTripListActivity;

public class NormalTripListPageListener implements ViewPager.OnPageChangeListener {
    public final NormalTripListActivity activity;

    public NormalTripListPageListener(NormalTripListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Selections that arrive before the binding is set are dropped.
        if (activity.tripListBinding == null) return;
        activity.getMainViewModel().selectedFilter.setValue(activity.tripListBinding.getRequest(position));
    }
}
