package app.consignment2;

import androidx.lifecycle.LiveData;

import app.label2.LabelActionRequest;
import app.label2.LabelDataManager;
import app.label2.LabelStatusInfo;
import app.label2.PushNotification;

import app.labellist.LabelListResponse;

import app.repository.LabelActionResource;
import app.repository.LabelDataCheckResource;
import app.repository.LabelDataManagerResource;
import app.repository.LabelDataResource;
import app.repository.LabelDataStatusResource;
import app.repository.LabelIdResource;
import app.repository.LabelListResource;
import app.repository.LabelLookupResource;
import app.repository.LabelRepository;
import app.repository.LabelRepository2;
import app.repository.LabelStatusResource;
import app.repository.LabelValueResource;
import app.repository.PushNotificationResource;
import app.repository.ShipmentScanResource;
import app.repository.ShipmentUpdateResource;
import app.repository.TripActionResource;
import app.repository.TripActivityResource;
import app.repository.TripDataEventResource;
import app.repository.TripLabelActionResource;
import app.repository.TripLabelResource;
import app.repository.TripRepository;

import app.trip.ShipmentScanInfo;
import app.trip.TripActionRequest2;
import app.trip.TripActivity;
import app.trip.TripDataEvent;

import app.util2.CollectionUtils;

/**
 * Maps a posted value to a new repository resource for the owning LabelViewModel. caseId fixes
 * which resource is built and which type the input is cast to, and a mismatched input fails with
 * ClassCastException. Every call builds a fresh resource.
 */
public final class SourceRouter implements l.a_2 {

    public final int caseId;
    public final LabelViewModel owner;

    public SourceRouter(LabelViewModel owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object a(Object input) {
        LiveData returnVal = null;
        switch (caseId) {
            case 0: {
                LabelStatusInfo data = (LabelStatusInfo) input;
                returnVal = new LabelStatusResource(LabelRepository.getInstance(), data, data)
                        .getAsLiveData();
                break;
            }
            case 1: {
                String labelId = (String) input;
                returnVal = new LabelIdResource(LabelRepository.getInstance(), labelId).getAsLiveData();
                break;
            }
            case 2: {
                LabelActionRequest requestData = (LabelActionRequest) input;
                returnVal = new LabelActionResource(LabelRepository2.getInstance(), requestData)
                        .getAsLiveData();
                break;
            }
            case 3: {
                TripDataEvent event = (TripDataEvent) input;
                TripRepository repository = TripRepository.getInstance();
                // Returns null when the event or its trip is missing. The trip id comes from the
                // event's own trip, not from the selected trip.
                if (event != null && event.getTrip() != null) {
                    returnVal = new TripDataEventResource(repository, event.getTrip().getLoadTripId(), event, event)
                            .getAsLiveData();
                }
                break;
            }
            case 4: {
                TripActionRequest2 postedData = (TripActionRequest2) input;
                returnVal = new TripActionResource(TripRepository.getInstance(), postedData).getAsLiveData();
                break;
            }
            case 5: {
                ShipmentScanInfo shipmentData = (ShipmentScanInfo) input;
                LabelRepository2 repository = LabelRepository2.getInstance();
                // Returns null for a missing shipment or one with no items, so no resource is
                // built.
                if (shipmentData != null && !CollectionUtils.isEmpty(shipmentData.getItems())) {
                    returnVal = new ShipmentScanResource(repository, shipmentData).getAsLiveData();
                }
                break;
            }
            case 6: {
                LabelActionRequest labelData = (LabelActionRequest) input;
                LabelRepository2 repository = LabelRepository2.getInstance();
                // Uses the trip selected at call time, which may be null.
                TripActivity trip = TripRepository.getInstance().getSelectedTrip();
                returnVal = new TripLabelActionResource(repository, trip, labelData).getAsLiveData();
                break;
            }
            case 7: {
                Boolean isInit = (Boolean) input;
                LabelRepository repository = LabelRepository.getInstance();
                // Label data is taken from the owner at call time, not from the posted value.
                LabelDataManager labelData = owner.getTrip();
                returnVal = new LabelDataResource(repository, labelData).getAsLiveData();
                break;
            }
            case 8: {
                PushNotification notificationData = (PushNotification) input;
                returnVal = new PushNotificationResource(LabelRepository.getInstance(), notificationData,
                        notificationData).getAsLiveData();
                break;
            }
            case 9: {
                TripActivity selectedTrip = (TripActivity) input;
                returnVal = new TripActivityResource(LabelRepository2.getInstance(), selectedTrip)
                        .getAsLiveData();
                break;
            }
            case 10: {
                Boolean ignoreConsignment = (Boolean) input;
                LabelRepository repository = LabelRepository.getInstance();
                // As in case 7, label data comes from the owner when the value is posted.
                LabelDataManager labelData = owner.getTrip();
                returnVal = new LabelDataCheckResource(repository, labelData, labelData).getAsLiveData();
                break;
            }
            case 11: {
                String scannedId = (String) input;
                LabelRepository repository = LabelRepository.getInstance();
                // Passes the scanned id together with the owner's current label data.
                LabelDataManager labelData = owner.getTrip();
                returnVal = new LabelLookupResource(repository, scannedId, labelData, scannedId)
                        .getAsLiveData();
                break;
            }
            case 12: {
                ShipmentScanInfo itemData = (ShipmentScanInfo) input;
                // itemData must not be null, because its scan id is read before the resource is
                // built.
                returnVal = new ShipmentUpdateResource(LabelRepository2.getInstance(), itemData.getScanId(),
                        itemData, itemData).getAsLiveData();
                break;
            }
            case 13: {
                TripActivity trip = (TripActivity) input;
                returnVal = new TripLabelResource(LabelRepository.getInstance(), trip).getAsLiveData();
                break;
            }
            case 14: {
                String searchId = (String) input;
                LabelRepository repository = LabelRepository.getInstance();
                LabelDataManager labelData = owner.getTrip();
                // Builds the same lookup resource with the same arguments as case 11.
                returnVal = new LabelLookupResource(repository, searchId, labelData, searchId)
                        .getAsLiveData();
                break;
            }
            case 15: {
                LabelDataManager labelData = (LabelDataManager) input;
                returnVal = new LabelDataManagerResource(LabelRepository.getInstance(), labelData)
                        .getAsLiveData();
                break;
            }
            case 16: {
                LabelListResponse labels = (LabelListResponse) input;
                returnVal = new LabelListResource(LabelRepository.getInstance(), labels).getAsLiveData();
                break;
            }
            case 17: {
                String value = (String) input;
                LabelRepository repository = LabelRepository.getInstance();
                LabelDataManager labelData = owner.getTrip();
                returnVal = new LabelValueResource(repository, labelData, value).getAsLiveData();
                break;
            }
            // Covers any case id not listed above.
            default: {
                Boolean pauseReturn = (Boolean) input;
                LabelRepository repository = LabelRepository.getInstance();
                // As in case 10, label data is read from the owner at call time.
                LabelDataManager labelData = owner.getTrip();
                returnVal = new LabelDataStatusResource(repository, labelData, labelData).getAsLiveData();
                break;
            }
        }
        return returnVal;
    }
}
