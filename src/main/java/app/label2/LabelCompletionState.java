/*
 * Holds a label response and a modified replan resource, reports whether that response still has a
 * server sync pending, and builds a completion message for the selected trip.
 */
package app.label2;

import com.vallelia.loader.R;
import com.vallelia.loader.app.RILApp;

import app.model.BaseModel;

import app.repository.TripRepository;

import app.trip.TripActivity;

public class LabelCompletionState extends BaseModel {

    private LabelDataManager labelResponse;
    private ReplanResource modifiedResource;



    public boolean isLabelResponseDone() {
        // Returns false when no response has been set; otherwise it reflects the response's
        // pending-sync flag.
        return labelResponse != null && labelResponse.isServerSyncPending();
    }

    public String getCompletionMessage() {

        TripActivity trip = TripRepository.getInstance().getSelectedTrip();

        if (trip == null) {
            return null;
        }

        String completionMessage = null;

        // Inbound trips get the unloading text and outbound trips the loading text, each formatted
        // with the load trip id. A trip that is neither gets null.
        if (trip.isInbound()) {
            completionMessage = RILApp.n.getString(R.string.unloading_complete_done, trip.getLoadTripId());
        } else if (trip.isOutBound()) {
            completionMessage = RILApp.n.getString(R.string.loading_complete_done, trip.getLoadTripId());
        }

        return completionMessage;
    }

    public void setLabelResponse(LabelDataManager labelResponse) {
        this.labelResponse = labelResponse;
    }
}
