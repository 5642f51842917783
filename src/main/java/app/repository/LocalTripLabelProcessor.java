/*
 * Rebuilds the label view for a trip by laying statuses saved on the device over the label list
 * held by LabelRepository2. Each saved client status becomes a ShipmentLabel keyed by label id,
 * carrying its view status, scanned-at node and a reset flag. The map is applied to the manager,
 * which is then turned into UI data and synced. Null is returned for a null trip or when
 * LabelRepository2 holds no label list.
 */
package app.repository;

import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;
import app.data.TripLabelRepository;
import app.label.LabelGeneratorHelper;
import app.label2.LabelDataManager;
import app.label2.ShipmentLabel;
import app.perf.PerfTraceFactory;
import app.trip.TripActivity;
import app.util2.CollectionUtils;
import app.sync.DataSyncHelper;
import trip.model.LabelSyncRequest;
import trip.model.TripLabel;

import java.util.HashMap;

public class LocalTripLabelProcessor extends DataProcessor {

    private final LabelRepository repository;

    public LocalTripLabelProcessor(LabelRepository repository, TripActivity payload) {
        super(payload);
        this.repository = repository;
    }

    @Override
    public Object processResponse(Object object) {
        Trace traceMetric = PerfTraceFactory.startTrace("DPRepo : getLocalDataByTripId");
        TripActivity tripData = (TripActivity) object;
        Trace iTraceMetric = PerfTraceFactory.startTrace(
                "DPRepo : getLocalDataByTripId");
        if (tripData != null) {
            // The stored copy may be null, in which case no overrides are applied and the fetched
            // list is used as is.
            LabelSyncRequest localData = ((TripLabelRepository) LabelRepository.getLocalLabelHelper(repository))
                    .getLocalDataByTripId(tripData.getLoadTripId());

                LabelDataManager labelDataManager = LabelRepository2.getInstance().fetchLabelList2();
                if (labelDataManager != null) {
                    // Stays null when nothing is stored, so updateLabelStatus gets null rather
                    // than an empty map.
                    HashMap<String, ShipmentLabel> appliedMap = null;
                    if (localData != null && !CollectionUtils.isEmpty(localData.clientLabelStatuses)) {
                        appliedMap = new HashMap<>();
                        for (TripLabel label : localData.clientLabelStatuses) {
                            // Null entries in the stored list are skipped instead of failing the
                            // whole rebuild.
                            if (label == null) {
                                continue;
                            }
                            ShipmentLabel labelData = new ShipmentLabel(label.getLabelId());
                            labelData.setViewStatus(label.getLabelStatus());
                            labelData.setViewScannedAtNode(label.getLabelScannedAtNode());
                            final int resetValue = label.getResetValue();
                            // Reset values 0 and 1 both set the flag to true, and 2 sets it to
                            // false. Any other value leaves the flag as the constructor set it.
                            // For example, a stored value of 1 yields true, while 5 leaves the
                            // flag unchanged.
                            switch (resetValue) {
                                case 0:
                                case 1:
                                    labelData.setResetValue(true);
                                    break;
                                case 2:
                                    labelData.setResetValue(false);
                                    break;
                            }

                            // A later entry with the same label id replaces an earlier one.
                            appliedMap.put(label.getLabelId(), labelData);
                        }
                    }
                    CollectionUtils.updateLabelStatus(labelDataManager, appliedMap);
                    LabelGeneratorHelper.generateUiViewData(labelDataManager);
                    DataSyncHelper.syncLabels(labelDataManager);
                    iTraceMetric.stop();
                    traceMetric.stop();
                    return labelDataManager;
                }
                // The inner trace is stopped on every path, and the outer one once before each
                // return.
                iTraceMetric.stop();
        } else {
            iTraceMetric.stop();
        }
        traceMetric.stop();
        return null;
    }

}
