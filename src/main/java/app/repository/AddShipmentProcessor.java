/*
 * Sends a scanned shipment addition to the server and merges the returned label data into the
 * repository's current in-memory label. createCall builds the request from the repository's
 * session and the scan info's node and trip ids. processResponse runs on the response and merges
 * shipments by shipment number, then merges or adopts the label tree. It then rebuilds derived
 * data, posts the merged label to the repository asynchronously and saves it locally for the
 * selected trip. The returned state carries the scanned label id, the merged label and UI data
 * built for that scanned label, and is null when the response failed or had no body.
 */
package app.repository;

import app.data.TripLabelRepository;
import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.label2.Shipment;
import app.label2.ShipmentLabel;
import app.label.LabelGeneratorHelper;
import app.api.ApiCall;
import app.api.ApiResponse;
import app.perf.PerfTraceFactory;
import app.sync.DataSyncHelper;
import app.trip.LabelScanState;
import app.trip.ShipmentScanInfo;
import app.util2.CollectionUtils;
import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.NetworkProcessor;
import com.vallelia.loader.model.network.RestClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class AddShipmentProcessor extends NetworkProcessor<LabelScanState, LabelDataManager> {
    private final LabelRepository2 repository;
    private final ShipmentScanInfo req;
    /**
     * barcode and payload are handed to the superclass; req is kept because it supplies both the
     * request parameters and the scanned label id used in the result.
     */
    public AddShipmentProcessor(LabelRepository2 repository, String barcode, Object payload, ShipmentScanInfo req) {
        super(barcode, payload);
        this.repository = repository;
        this.req = req;
    }
    @Override
    public ApiCall<LabelDataManager> createCall() {
        // The session id is read from the repository when the call is created, so the call uses
        // whatever session the repository holds at that moment.
        return RestClient.getAPIInterface().addShipment(repository.getSessionId(),
                req.getNodeId(), req.getTripId(), req);
    }

    @Override
    public void onFetchFailed() {
        super.onFetchFailed();
    }

    @Override
    public LabelScanState processResponse(ApiResponse<LabelDataManager> mApiResponse) {
        LabelScanState labelScanState = null;
        // A response counts only when it is successful and has a body; in every other case the
        // method falls through and returns null, which callers must handle.
        if (mApiResponse != null && mApiResponse.isSuccessful() && mApiResponse.body != null) {
            labelScanState = new LabelScanState();
            labelScanState.setScannedLabelId(req.getScannedLabelId());
            LabelDataManager fetchedLabel = mApiResponse.body;
            LabelDataManager currentLabel = repository.getCurrentLabel();

            // The fetched data goes through prepareLabelData before any of it is copied into the
            // current label; the merged current label is prepared again after merging.
            CollectionUtils.prepareLabelData(fetchedLabel);

            Trace labelHelperTrace = PerfTraceFactory.startTrace("LabelHelper : mergeFluidLabelData");
            if (currentLabel != null && fetchedLabel != null) {
                // Merge shipments
                if (!CollectionUtils.isEmpty(fetchedLabel.getShipments())) {
                    // With no local shipments the fetched shipments, label-shipment data and both
                    // order totals are taken over wholesale; the totals are only copied in this
                    // branch, not when merging.
                    if (CollectionUtils.isEmpty(currentLabel.getShipments())) {
                        currentLabel.setShipments(fetchedLabel.getShipments());
                        currentLabel.setLabelShipmentData(fetchedLabel.getLabelShipmentData());
                        currentLabel.setTotalInvoicedOrder(fetchedLabel.getTotalInvoicedOrder());
                        currentLabel.setTotalOrder(fetchedLabel.getTotalOrder());
                    } else {
                        // Keyed by shipment number, keeping the existing order
                        LinkedHashMap<String, Shipment> mapLocal = new LinkedHashMap<>();
                        // Example: local shipments A, B and fetched B, C give A, B, C in that
                        // order, where the local B object is kept and receives the fetched B's
                        // labels; a fetched shipment never replaces a local one with the same
                        // number.
                        for (Shipment s : currentLabel.getShipments()) {
                            mapLocal.put(s.getShipmentNo(), s);
                        }

                        for (Shipment shipResponse : fetchedLabel.getShipments()) {
                            if (mapLocal.containsKey(shipResponse.getShipmentNo())) {
                                Shipment existing = mapLocal.get(shipResponse.getShipmentNo());
                                if (existing != null) {
                                    existing.addLabels(shipResponse.getLabels());
                                }
                            } else {
                                mapLocal.put(shipResponse.getShipmentNo(), shipResponse);
                            }
                        }

                        // The list is rebuilt from the map in insertion order; if the local list
                        // held two shipments with the same number, only the later object remains,
                        // in the first one's position.
                        currentLabel.setShipments(new ArrayList<>(mapLocal.values()));
                        currentLabel.addLabelShipmentData(fetchedLabel.getLabelShipmentData());
                    }
                }

                // Without an existing tree the fetched tree is adopted as it stands; otherwise
                // mergeFluidLabelData folds it into the existing tree, starting from the
                // "LABEL_TOP" key.
                if (currentLabel.getShipmentLabels() == null) {
                    currentLabel.setShipmentLabels(fetchedLabel.getShipmentLabels());
                } else {
                    // Merge the label tree when an existing tree is present.
                    ShipmentLabel labelNodeResponse = fetchedLabel.getShipmentLabels();
                    CollectionUtils.mergeFluidLabelData(currentLabel.getShipmentLabels(), labelNodeResponse, "LABEL_TOP");
                }
            }
            // The trace is stopped whether or not a merge took place.
            labelHelperTrace.stop();
            // With no current label nothing is merged or saved, and the returned state holds only
            // the scanned label id.
            if (currentLabel == null) {
                return labelScanState;
            }

            CollectionUtils.updateLocalServerData(currentLabel, currentLabel);
            CollectionUtils.prepareLabelData(currentLabel);
            // UI view data is regenerated here, before getUiLabelData is read to build the state's
            // UI data below.
            LabelGeneratorHelper.generateUiViewData(currentLabel);
            DataSyncHelper.syncLabelData(currentLabel);

            // saveLabelAsync posts on a background executor, so the LiveData may not yet hold the
            // merged label when this method returns; the state carries it directly.
            repository.saveLabelAsync(currentLabel);
            labelScanState.setLabelResponse(currentLabel);
            labelScanState.setUiLabelData(DataSyncHelper.buildUiLabelData(currentLabel.getUiLabelData(), req.getScannedLabelId()));
            ((TripLabelRepository) LabelRepository2.getLocalLabelHelper(repository)).saveLocalDataAsync(TripRepository.getInstance().getSelectedTrip(), currentLabel, null);
        }
        return labelScanState;
    }
}
