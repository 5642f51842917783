/*
 * Observes LiveData for the trip label screen, with the action code set at construction fixing the
 * value's type. Code 0 opens a LabelNode by its id through AppServices. Any other code handles a
 * Resource load of label data: once loading ends it re-enables both label inputs, then stores the
 * LabelDataManager on success or shows the message on error.
 */
package app.consignment;

import androidx.lifecycle.Observer;

import com.vallelia.loader.model.network.Resource;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.TripLabelActivity;

import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.ui.actions.PopupHelper;

import java.util.Objects;

public final class TripLabelObserver2 implements Observer {
    public final int action;
    public final TripLabelActivity activity;


    public TripLabelObserver2(TripLabelActivity tripLabel, int id) {
        this.action = id;
        this.activity = tripLabel;
    }


    @Override
    public final void onChanged(Object obj) {
        int i;
        switch (this.action) {
            case 0:

                TripLabelActivity tripLabelBase2 = this.activity;
                LabelNode labelInfo = (LabelNode) obj;
                i = TripLabelActivity.DEFAULT_VIEW_TYPE;
                Objects.requireNonNull(tripLabelBase2);
                // A null label is skipped, so clearing the LiveData opens nothing.
                if (labelInfo != null) {

                    AppServices.getInstance(tripLabelBase2).openLabel( tripLabelBase2, labelInfo.getLabelId() );
                }
                return;
            default:
                TripLabelActivity tripLabelBase = this.activity;
                // The Resource has to be non-null, because status is read without a check.
                Resource response = (Resource) obj;
                i = TripLabelActivity.DEFAULT_VIEW_TYPE;
                Objects.requireNonNull(tripLabelBase);
                if (response.status == Resource.APIStatus.LOADING) {
                    tripLabelBase.onLoadingStart();
                } else {
                    // Both inputs are re-enabled for every status other than LOADING, ERROR
                    // included.
                    tripLabelBase.binding.txtLabelOne.setEnabled(true);
                    tripLabelBase.binding.txtLabelTwo.setEnabled(true);

                    if (response.status == Resource.APIStatus.SUCCESS) {
                        tripLabelBase.setLabelInfo((LabelDataManager) response.data);
                        // onScanReset runs only after setLabelInfo has stored the new data.
                        tripLabelBase.onScanReset();
                    } else if (response.status == Resource.APIStatus.ERROR) {
                        PopupHelper.showMessage(tripLabelBase, response.getMessage());
                    }

                }
        }
    }
}
