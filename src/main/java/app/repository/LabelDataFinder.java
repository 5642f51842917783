/*
 * Searches the UI label tree of a given LabelDataManager for a label node matching the id handed
 * to processResponse. The search runs only when the manager, its UI label data and the type string
 * are all present, and null is returned otherwise. Both performance traces wrap the same search.
 */
package app.repository;

import android.text.TextUtils;

import app.label2.LabelDataManager;
import app.label2.LabelNode;
import app.perf.PerfTraceFactory;
import app.sync.DataSyncHelper;
import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

public class LabelDataFinder extends DataProcessor {

    private final LabelRepository labelRepository;
    private final LabelDataManager labelResponse;
    private final String labelId;

    public LabelDataFinder(LabelRepository labelRepository, String labelId, LabelDataManager labelResponse, String type) {
        super(labelId);
        this.labelRepository = labelRepository;
        this.labelResponse = labelResponse;
        // The field named labelId receives the type argument. Its only use is the non-empty gate
        // before the search.
        this.labelId = type;
    }

    @Override
    public Object processResponse(Object request) {
        Trace loaderTrace = PerfTraceFactory.startTrace("DPRepo : findLabelData");
        // The input is expected to be a String label id.
        String label = (String) request;
        LabelNode parentLabel = null;
        Trace trace = PerfTraceFactory.startTrace("DPRepo : findLabelData");
        if (labelResponse != null && labelResponse.getUiLabelData() != null && !TextUtils.isEmpty(labelId)) {
            // The result stays null when findLabelNode finds no match.
            parentLabel = DataSyncHelper.findLabelNode(labelResponse.getUiLabelData(), label);
        }
        trace.stop();
        loaderTrace.stop();
        return parentLabel;
    }


}
