/*
 * Computes how full a trip's vehicle is as a whole-number percentage, capped at 100, from the
 * label counts held by a LabelDataManager. A result of -1 means no figure could be worked out.
 * Instances come from the nested factory, which passes the application instance and a screen key.
 * percentageData and statusText are public state that the screen reads and writes.
 */
package app.consignment2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.factory.BaseViewModelFactory;
import app.label2.LabelCounts;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.trip.TripActivity;
import app.repository.BaseViewModel;

public class CapacityViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> percentageData = new MutableLiveData<>();
    public LabelNode itemSource;
    public String statusText = "";

    public CapacityViewModel(Application app, String key) {
        super(app);
        this.activityName = key;
        initialize();
    }

    /**
     * Returns -1 when the trip, the label manager or its static data is missing. Weight capacity
     * is checked first: if it is positive, the result is total weight divided by weight capacity,
     * times 100, with the fraction dropped by intValue. For example, 450 of 600 gives 75.
     * Otherwise, if tote capacity is positive, the result is the loaded label count against that
     * capacity, so 30 of 40 gives 75. If neither capacity is positive, v stays -1.
     */
    public int computeLoadPercent(TripActivity trip, LabelDataManager responseData) {
        if (trip == null || responseData == null || responseData.getLabelStaticData() == null)
            return -1;
        LabelCounts data = responseData.getLabelStaticInfo(RILApp.getAppString(R.string.label_static_key_label_l2));
        int v = -1;
        double currentVal = data.getLoadedLabel(),
                totalVal = data.getTotalWeight(),
                allotted = trip.getVehicleCapacityFor("weight"),
                allottedLabels = trip.getVehicleCapacityFor("totes");
        try {
            v = allotted > 0 ? ((Double) (totalVal / allotted * 100)).intValue()
                    : allottedLabels > 0 ? ((Double) (currentVal / allottedLabels * 100)).intValue()
                    : v;
            // An overload such as 130 reads as 100, and -1 passes through unchanged because
            // min(-1, 100) is -1.
            v = Math.min(v, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public static class CapacityViewModelFactory extends BaseViewModelFactory {
        public final String key;

        public CapacityViewModelFactory(String key) {
            this.key = key;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored. This factory builds a CapacityViewModel from the application
            // instance and the stored key, whatever class is asked for.
            return (T) new CapacityViewModel(RILApp.instance, key);
        }
    }
}
