package adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.trip.TripActivity;
import app.trip.TripListRequest;

import com.vallelia.loader.view.activity.BaseTripListActivity;
import com.vallelia.loader.view.customview.ViewTripList;

import java.util.ArrayList;

/**
 * Pager of the trip-list tabs: one ViewTripList page per request, titled by the request.
 */
public class TripListener extends PagerAdapter {

    public BaseTripListActivity activity;
    public ArrayList<TripListRequest> items;
    public SparseArray<ViewTripList> pages = new SparseArray<>();

    public TripListener(BaseTripListActivity activity, ArrayList<TripListRequest> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewTripList page = new ViewTripList(activity);
        container.addView(page);
        pages.put(position, page);
        page.setData(items.get(position));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        pages.remove(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getPageTitle();
    }

    /** Takes the rebuilt request list; pages already made are bound to their new requests. */
    public void setItems(ArrayList<TripListRequest> items) {
        this.items = items;
        notifyDataSetChanged();
        for (int i = 0; i < pages.size(); i++) {
            refreshPage(pages.keyAt(i));
        }
    }

    /**
     * Binds the page at position to its request again, which reloads it from the first page. The
     * request goes straight to onDataBound: setData skips the instance the page already holds.
     */
    public void refreshPage(int position) {
        ViewTripList page = pages.get(position);
        if (page != null && items != null && position < items.size()) {
            page.onDataBound(items.get(position));
        }
    }

    public TripListRequest getRequest(int position) {
        return items.get(position);
    }

    /** Shows the trip's new status in the row of every page that lists it. */
    public void onTripSelected(TripActivity trip) {
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).updateTrip(trip);
        }
    }
}
