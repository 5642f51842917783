package task;

import app.label2.LabelNode;
import app.model.ActionDialog;
import app.repository.LabelRepository2;
import app.scanner.BarcodeScanner;

import com.vallelia.loader.service.LabelStatusService;
import com.vallelia.loader.view.activity.BaseFluidLoadingLabelActivity;
import com.vallelia.loader.view.activity.BaseTripLabelActivity;
import com.vallelia.loader.view.activity.SecondaryTripLabelL3Activity;

import java.util.List;

/**
 * Runs one small deferred step chosen by kind, like ActionRunnable but without an argument. The
 * target must be of the type the kind expects, or the cast throws ClassCastException.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                // Posted 200 ms after the scan beep; ends the tone if it is still sounding.
                BarcodeScanner scanner = (BarcodeScanner) this.target;
                if (scanner.tone != null) {
                    scanner.tone.stopTone();
                }
                return;
            }
            case 5:
                // Runs on the disk executor from onDestroy: deletes stored data if asked, then
                // finishes the destroy.
                LabelStatusService.finishDestroy((LabelStatusService) this.target);
                return;
            case 6: {
                // After FluidErrorLabelsInfo returns OK (mark): the stored warning is answered with
                // its second action (action_shipment_remove), as its dialog's button would.
                BaseFluidLoadingLabelActivity activity = (BaseFluidLoadingLabelActivity) this.target;
                ActionDialog warning = LabelRepository2.getInstance().getErrorWarningListModel();
                if (warning != null) {
                    ActionDialog result = new ActionDialog();
                    result.setData(warning.getData());
                    result.setAction(warning.getSecondaryAction());
                    activity.viewModel.errorLiveData.setValue(result);
                }
                return;
            }
            case 7: {
                // After a replan (1004): the trip's labels are loaded again.
                BaseTripLabelActivity activity = (BaseTripLabelActivity) this.target;
                activity.tripLabelViewModel.labelStatusData.setValue(activity.trip);
                return;
            }
            default: {
                // Scrolls the child list to the bag given as BAG_ID, once the list is laid out.
                SecondaryTripLabelL3Activity activity = (SecondaryTripLabelL3Activity) this.target;
                String bagId = activity.searchViewModel.errorText;
                if (bagId == null || activity.searchViewModel.label == null) {
                    return;
                }
                List<LabelNode> children = activity.searchViewModel.label.getChildLabels();
                for (int i = 0; children != null && i < children.size(); i++) {
                    if (bagId.equals(children.get(i).getLabelId())) {
                        activity.binding.rvList.smoothScrollToPosition(i);
                        return;
                    }
                }
                return;
            }
        }
    }
}
