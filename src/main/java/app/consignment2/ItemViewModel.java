/*
 * Holds the state of a trip item screen. It has MutableLiveData inputs for a trip page, an id and
 * a list request, the loaded labels and trip id, a date range covering the last two days, and
 * fields for the LiveData results.
 */
package app.consignment2;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.vallelia.loader.app.RILApp;
import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.model.network.ResourceDP;

import app.factory.BaseViewModelFactory;
import app.trip.TripActivityPage;
import app.trip.TripListRequest;
import app.repository.BaseViewModel;
import trip.label.TripLabel;
import trip.label.TripRecord;
import trip.model.DateRange;

import java.util.List;

public class ItemViewModel extends BaseViewModel {
    public androidx.lifecycle.MutableLiveData<TripActivityPage> detailData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<String> idData = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<TripListRequest> itemsData = new androidx.lifecycle.MutableLiveData<>();
    public List<TripLabel> items;
    public String tripId;
    public DateRange repository;
    public LiveData<Resource<TripActivityPage>> itemsResource;
    public LiveData<ResourceDP<TripActivityPage, List<TripRecord>>> detailResource;
    public LiveData<ResourceDP<String, List<TripLabel>>> labelResource;

    public ItemViewModel(Application application, String mode) {
        super(application);
        screenName = mode;
        // screenName and the two-day range are assigned before initialize() runs, so both are
        // already in place during that call.
        repository = DateRange.ofLastDays(2);
        initialize();
    }

    public static class Factory extends BaseViewModelFactory {
        public final String screenName;

        public Factory(String screenName) {
            this.screenName = screenName;
        }

        /**
         * Builds a new ItemViewModel with the factory's screen name, whatever modelClass is
         * requested.
         */
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new ItemViewModel(RILApp.instance, screenName);
        }
    }
}
