/*
 * Serves as a switchMap function for LabelViewModel. The caseId given at construction decides how
 * the input is cast and which processor, built over a repository singleton, supplies the returned
 * LiveData. Cases 7, 10, 11, 14 and 17, and the default branch, read the owner's current label
 * data through getTrip when a value arrives. The other cases use the input and repository data.
 * Cases 3 and 5 return null when their input lacks the data they need.
 */
package app.consignment2;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.label2.LabelActionRequest;
import app.label2.LabelDataManager;
import app.label2.LabelStatusInfo;
import app.label2.ScanErrorDialogFactory;

import app.model.LabelListResponse;

import app.repository.LabelListUpdateProcessor;
import app.repository.CompleteRequestProcessor;
import app.repository.ExitReplanResetProcessor;
import app.repository.PauseRequestProcessor;
import app.repository.ShipmentReplanProcessor;
import app.repository.ShipmentReplanProcessor2;
import app.repository.CompleteReplanProcessor;
import app.repository.LabelDataFinder;
import app.repository.LabelRepository;
import app.repository.LabelRepository2;
import app.repository.LabelStatusChangeProcessor;
import app.repository.PendingLabelInfoProcessor;
import app.repository.AutoReplanRequestProcessor;
import app.repository.DeleteShipmentProcessor;
import app.repository.AddShipmentProcessor;
import app.repository.AssignTripProcessor;
import app.repository.LabelListLoader;
import app.repository.TotalCountsProcessor;
import app.repository.LabelUpdateLoader;
import app.repository.LocalTripLabelProcessor;
import app.repository.TripRepository;

import app.trip.ShipmentScanInfo;
import app.trip.TripActionRequest2;
import app.trip.TripActivity;
import app.trip.TripDataEvent;

import app.util2.CollectionUtils;

public final class SourceRouter implements Function {

    /**
     * Cases 0 to 17 each have their own branch. Any other value goes to the default branch.
     */
    public final int caseId;
    public final LabelViewModel owner;

    public SourceRouter(LabelViewModel owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object input) {
        // Stays null when the checks in case 3 or case 5 fail. A switchMap function that returns
        // null leaves no source observed, so no result is emitted for that input.
        LiveData returnVal = null;
        switch (caseId) {
            case 0: {
                LabelStatusInfo data = (LabelStatusInfo) input;
                // The same status object is passed as two separate arguments.
                returnVal = new LabelStatusChangeProcessor(LabelRepository.getInstance(), data, data)
                        .getAsLiveData();
                break;
            }
            case 1: {
                String labelId = (String) input;
                returnVal = new ShipmentReplanProcessor2(LabelRepository.getInstance(), labelId).getAsLiveData();
                break;
            }
            case 2: {
                LabelActionRequest requestData = (LabelActionRequest) input;
                returnVal = new LabelListUpdateProcessor(LabelRepository2.getInstance(), requestData)
                        .getAsLiveData();
                break;
            }
            case 3: {
                TripDataEvent event = (TripDataEvent) input;
                TripRepository repository = TripRepository.getInstance();
                // The event and its trip data must both be present. The trip's load trip id is
                // passed together with the event, which is given twice.
                if (event != null && event.getTripData() != null) {
                    returnVal = new TotalCountsProcessor(repository, event.getTripData().getLoadTripId(), event, event)
                            .getAsLiveData();
                }
                break;
            }
            case 4: {
                TripActionRequest2 postedData = (TripActionRequest2) input;
                returnVal = new AssignTripProcessor(TripRepository.getInstance(), postedData).getAsLiveData();
                break;
            }
            case 5: {
                ShipmentScanInfo shipmentData = (ShipmentScanInfo) input;
                LabelRepository2 repository = LabelRepository2.getInstance();
                // A null scan, or one with no shipments, builds no delete processor.
                if (shipmentData != null && !CollectionUtils.isEmpty(shipmentData.getShipments())) {
                    returnVal = new DeleteShipmentProcessor(repository, shipmentData).getAsLiveData();
                }
                break;
            }
            case 6: {
                LabelActionRequest labelData = (LabelActionRequest) input;
                LabelRepository2 repository = LabelRepository2.getInstance();
                // The selected trip is read when the value arrives, not when the router is built.
                TripActivity trip = TripRepository.getInstance().getSelectedTrip();
                returnVal = new LabelUpdateLoader(repository, trip, labelData).getAsLiveData();
                break;
            }
            case 7: {
                Boolean isInit = (Boolean) input;
                LabelRepository repository = LabelRepository.getInstance();
                // The owner's label data is read when the value arrives. The Boolean input does
                // not go into the processor.
                LabelDataManager labelData = owner.getTrip();
                returnVal = new PauseRequestProcessor(repository, labelData).getAsLiveData();
                break;
            }
            case 8: {
                ScanErrorDialogFactory notificationData = (ScanErrorDialogFactory) input;
                returnVal = new AutoReplanRequestProcessor(LabelRepository.getInstance(), notificationData,
                        notificationData).getAsLiveData();
                break;
            }
            case 9: {
                TripActivity selectedTrip = (TripActivity) input;
                returnVal = new LabelListLoader(LabelRepository2.getInstance(), selectedTrip)
                        .getAsLiveData();
                break;
            }
            case 10: {
                Boolean ignoreConsignment = (Boolean) input;
                LabelRepository repository = LabelRepository.getInstance();
                LabelDataManager labelData = owner.getTrip();
                // The owner's label data is passed as two separate arguments. The Boolean input
                // does not go into the processor.
                returnVal = new CompleteRequestProcessor(repository, labelData, labelData).getAsLiveData();
                break;
            }
            case 11: {
                String scannedId = (String) input;
                LabelRepository repository = LabelRepository.getInstance();
                LabelDataManager labelData = owner.getTrip();
                // Cases 11 and 14 build the same finder, passing the id twice along with the
                // owner's label data. They differ only in which source feeds them.
                returnVal = new LabelDataFinder(repository, scannedId, labelData, scannedId)
                        .getAsLiveData();
                break;
            }
            case 12: {
                ShipmentScanInfo itemData = (ShipmentScanInfo) input;
                // Unlike case 5 there is no null check, so a null input fails here. The scanned
                // label id and the scan object, given twice, go to the processor.
                returnVal = new AddShipmentProcessor(LabelRepository2.getInstance(), itemData.getScannedLabelId(),
                        itemData, itemData).getAsLiveData();
                break;
            }
            case 13: {
                TripActivity trip = (TripActivity) input;
                returnVal = new LocalTripLabelProcessor(LabelRepository.getInstance(), trip).getAsLiveData();
                break;
            }
            case 14: {
                String searchId = (String) input;
                LabelRepository repository = LabelRepository.getInstance();
                LabelDataManager labelData = owner.getTrip();
                returnVal = new LabelDataFinder(repository, searchId, labelData, searchId)
                        .getAsLiveData();
                break;
            }
            case 15: {
                LabelDataManager labelData = (LabelDataManager) input;
                // This case uses the label data carried in the input, not the owner's.
                returnVal = new ExitReplanResetProcessor(LabelRepository.getInstance(), labelData)
                        .getAsLiveData();
                break;
            }
            case 16: {
                LabelListResponse labels = (LabelListResponse) input;
                returnVal = new CompleteReplanProcessor(LabelRepository.getInstance(), labels).getAsLiveData();
                break;
            }
            case 17: {
                String value = (String) input;
                LabelRepository repository = LabelRepository.getInstance();
                LabelDataManager labelData = owner.getTrip();
                // The owner's label data is read when the value arrives, and the string input is
                // passed after it.
                returnVal = new PendingLabelInfoProcessor(repository, labelData, value).getAsLiveData();
                break;
            }
            default: {
                Boolean pauseReturn = (Boolean) input;
                LabelRepository repository = LabelRepository.getInstance();
                LabelDataManager labelData = owner.getTrip();
                // Handles any caseId outside 0 to 17. The owner's label data is passed as two
                // separate arguments, and the Boolean input does not go into the processor.
                returnVal = new ShipmentReplanProcessor(repository, labelData, labelData).getAsLiveData();
                break;
            }
        }
        return returnVal;
    }
}
