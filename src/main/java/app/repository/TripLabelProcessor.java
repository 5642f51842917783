/*
 * Builds a scan upload from a trip package. Each child label that has a view status becomes a
 * ScannedPackage with its package id, destination node and status. When at least one exists, the
 * payload is filled with the selected trip's id, the current node id and the list, and that same
 * payload object is returned. Otherwise the result is null.
 */
package app.repository;

import android.text.TextUtils;

import app.consignment3.ScanPayload;
import app.consignment3.ScannedPackage;
import app.consignment3.UiPackage;
import app.trip.TripActivity;
import app.util2.CollectionUtils;
import com.vallelia.loader.model.network.DataProcessor;

import java.util.ArrayList;

public class TripLabelProcessor extends DataProcessor {

    private final PackageRepository repository;

    public TripLabelProcessor(PackageRepository repository, ScanPayload payload) {
        super(payload);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object object) {
        ScanPayload payload = (ScanPayload) object;
        if (payload != null) {
            // A selected trip is required; without one, nothing is built.
            TripActivity tripData = TripRepository.getInstance().getSelectedTrip();
            if (tripData != null) {
                UiPackage tripPackage = payload.getUiPackageData();
                if (tripPackage != null && !tripPackage.hasNoChildPackages()) {
                    ArrayList<ScannedPackage> scannedPackages = new ArrayList<>();
                    for (UiPackage label : tripPackage.getChildPackages()) {
                        // Children with an empty or null view status are left out of the upload.
                        if (TextUtils.isEmpty(label.getViewStatus())) {
                            continue;
                        }
                        ScannedPackage payloadItem = new ScannedPackage();
                        payloadItem.setScannedPackageId(label.getPackageId());
                        payloadItem.setDestinationNode(label.getDestinationNode());
                        payloadItem.setStatus(label.getViewStatus());
                        scannedPackages.add(payloadItem);
                    }

                    // The payload is changed only when there is something to send, so an empty
                    // scan leaves it untouched.
                    if (!CollectionUtils.isEmpty(scannedPackages)) {
                        payload.setTripId(tripData.getLoadTripId());
                        payload.setNodeId(NodeRepository.getInstance().getNodeId());
                        payload.setScannedPackages(scannedPackages);
                        return payload;
                    } else {
                        return null;
                    }
                }
            }
        }
        return null;
    }

}
