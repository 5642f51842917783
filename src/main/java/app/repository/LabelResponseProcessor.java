/*
 * Loads a trip's consignment through TripDataStore and publishes it to ConsignmentRepository,
 * unless the consignment report carries a message.
 */
package app.repository;

import android.text.TextUtils;

import com.vallelia.loader.model.network.DataProcessor;

import app.consignment3.ConsignmentResponse;
import app.label.LabelHelper;
import app.model.ActionDialog;
import app.trip.TripActivity;

public class LabelResponseProcessor extends DataProcessor {

    public final TripDataStore tripDataStore;
    public LabelResponseProcessor(TripDataStore tripDataStore,TripActivity request) {
        super(request);
        this.tripDataStore=tripDataStore;
    }

    @Override
    public Object processResponse(Object data) {
        TripActivity tripActivity = (TripActivity) data;
        ConsignmentResponse response=TripDataStore.loadTripData(tripDataStore,(TripActivity) data);
        ConsignmentRepository consignmentRepository=ConsignmentRepository.getInstance();
        ActionDialog row= TripDataStore.getDataList(tripDataStore).buildConsignmentReport();
        // A report with a non-empty message is surfaced as an error warning and an empty
        // ConsignmentResponse is pushed. The repository's consignment is then returned instead of
        // the loaded one.
        if(row!=null && !TextUtils.isEmpty(row.getMessage())){
            setErrorWarningListModel(row);
            consignmentRepository.updateConsignmentAsync(new ConsignmentResponse());
            response = consignmentRepository.getConsignment();
        }else {
            // Labels are refreshed before stats are computed, and both run before the response is
            // published.
            LabelHelper.refreshLabels(tripActivity, response);
            LabelHelper.computeStats(response);
            consignmentRepository.updateConsignmentAsync(response);

        }
        return response;
    }
}
