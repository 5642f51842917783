/*
 * Turns a LabelDataManager into a "Pause" LabelActionRequest for the logged-in user. Its labels
 * are built from the manager, and a null manager gives null. Both traces wrap the same work.
 */
package app.repository;

import app.label2.LabelActionRequest;
import app.label2.LabelDataManager;
import app.perf.PerfTraceFactory;
import com.google.firebase.perf.metrics.Trace;
import com.vallelia.loader.model.network.DataProcessor;

public class PauseRequestProcessor extends DataProcessor {
    private final LabelRepository labelRepository;

    public PauseRequestProcessor(LabelRepository labelRepository, LabelDataManager label) {
        super(label);
        this.labelRepository = labelRepository;
    }

    @Override
    public Object processResponse(Object request) {
        Trace loaderTrace = PerfTraceFactory.startTrace("DPRepo : getPauseReq");
        LabelDataManager response = (LabelDataManager) request;
        LabelActionRequest labelActionRequest = null;
        Trace trace = PerfTraceFactory.startTrace("DPRepo : getPauseReq");
        if (response != null) {
            labelActionRequest = new LabelActionRequest();
            labelActionRequest.setAction("Pause");
            // The user is the login id from the NodeRepository's current user profile.
            labelActionRequest.setUser(NodeRepository.getInstance().getUserNodeData().getLoginId());
            // buildLabels fills the request's labels from the manager passed in.
            labelActionRequest.buildLabels(response);
        }
        trace.stop();
        loaderTrace.stop();
        return labelActionRequest;
    }


}
