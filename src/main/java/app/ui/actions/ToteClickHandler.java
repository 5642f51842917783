/*
 * Handles taps on the buttons of a label tote view, picking the action by the kind fixed at
 * construction. Every kind first calls checkTripLabel and stops when it returns true. Then a kind
 * either shows a warning or label information, or clears or sets the label's status through the
 * toolbar configuration's submitLabelChange, where null clears and a status word sets. Refused
 * changes produce a toast or info text whose wording depends on secondary mode.
 */
package app.ui.actions;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.message.ResultMessage;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.customview.ViewTote;

/**
 * Click listener for the buttons of a {@link ViewTote}; the kind given at
 * construction selects which button's action runs.
 */
public final class ToteClickHandler implements View.OnClickListener {
    /**
     * Which button this listener serves: 0, 1, 2 or any other value.
     */
    public final int kind;
    public final ViewTote tote;

    public ToteClickHandler(ViewTote owner, int id) {
        this.kind = id;
        this.tote = owner;
    }

    @Override
    public final void onClick(View unused) {
        switch (kind) {
            // Tap on the tote body. In edit mode, with a trip and a label id, a warning built from
            // the item's id and status is shown if it has text. Highlighted views that are not
            // editable open the label info instead.
            case 0: {
                ViewTote toteView = tote;
                if (!toteView.checkTripLabel()) {
                    if (toteView.isEditable) {
                        if (toteView.activity.getToolbarConfig().getTrip() != null && !TextUtils.isEmpty(toteView.item.getLabelId())) {
                            ResultMessage warning = toteView.activity.getToolbarConfig().buildLabelMessage(toteView.item.getLabelId(), toteView.item.getViewStatus(), true);
                            if (warning != null && !TextUtils.isEmpty(warning.getMessage())) {
                                boolean isUpperLayer = toteView.activity.getToolbarConfig().isSecondaryMode();
                                // Secondary mode shows the message with its details in a list
                                // popup; otherwise only the message goes into a long toast.
                                if (isUpperLayer) {
                                    PopupHelper.showMessageList(toteView.activity, warning.getMessage(), warning.getDetails());
                                } else {
                                    Toast.makeText(toteView.activity, warning.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } else if (toteView.isHighlighted) {
                        if (toteView.item != null) {
                            AppServices.getInstance(toteView.getContext()).showLabelInfo(toteView.item.getLabelId(), null);
                        }
                    }
                }
                return;
            }
            case 1: {
                ViewTote toteView = tote;
                if (!toteView.checkTripLabel()) {
                    // This button only clears an existing view status; without one, a short toast
                    // shows the unload or load error string, chosen by secondary mode.
                    if (toteView.item.hasViewStatus()) {
                        toteView.activity.getToolbarConfig().submitLabelChange(toteView.item, null, false);
                    } else {
                        boolean isSource = toteView.activity.getToolbarConfig().isSecondaryMode();
                        String error = toteView.getContext().getString(isSource ? R.string.unload_label_error : R.string.load_label_error);
                        Toast.makeText(toteView.activity, error, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 2: {
                ViewTote toteView = tote;
                if (!toteView.checkTripLabel()) {
                    // Toggles missing: clears it when set, otherwise submits the Missing status.
                    if (toteView.item.isMissing()) {
                        toteView.activity.getToolbarConfig().submitLabelChange(toteView.item, null, false);
                    } else {
                        toteView.activity.getToolbarConfig().submitLabelChange(toteView.item, "Missing", false);
                    }
                }
                return;
            }
            default: {
                ViewTote toteView = tote;
                if (!toteView.checkTripLabel()) {
                    // Damaged can be set only when the item has a status that is not missing.
                    // Empty or missing items get inline info text rather than a toast. Otherwise
                    // damaged toggles the same way missing does.
                    if (toteView.item.isViewStatusEmpty() || toteView.item.isMissing()) {
                        boolean isSource = toteView.activity.getToolbarConfig().isSecondaryMode();
                        String error = toteView.getContext().getString(isSource ? R.string.unload_damaged_error : R.string.load_damaged_error);
                        toteView.setInfoText(error);
                    } else if (toteView.item.isDamaged()) {
                        toteView.activity.getToolbarConfig().submitLabelChange(toteView.item, null, false);
                    } else {
                        toteView.activity.getToolbarConfig().submitLabelChange(toteView.item, "Damaged", false);
                    }
                }
                return;
            }
        }
    }
}
