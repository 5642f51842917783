/*
 * Dispatches clicks on the secondary trip label screen by an action code fixed at construction.
 * Code 0 goes back. Code 1 requests a result that arrives at a new SecondaryTripLabelCallback. Any
 * other code submits the label the search view model holds at click time.
 */
package app.consignment;

import android.view.View;
import android.widget.Toast;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.activity.BaseActivity;
import com.vallelia.loader.view.activity.SecondaryTripLabelL3Activity;

import app.label2.LabelNode;

import java.util.Objects;

public final class SecondaryTripLabelClickListener implements View.OnClickListener {
    public final int action;
    public final SecondaryTripLabelL3Activity activity;

    public SecondaryTripLabelClickListener(SecondaryTripLabelL3Activity secondaryTripLabelL3Activity, int id) {
        this.action = id;
        this.activity = secondaryTripLabelL3Activity;
    }

    @Override
    public final void onClick(View view) {
        SecondaryTripLabelL3Activity secondaryTripLabelL3Activity;
        switch (this.action) {
            case 0:
                BaseActivity baseActivity = this.activity;
                int i = SecondaryTripLabelL3Activity.DEFAULT_STATE4;
                baseActivity.onBackPressed();
                return;
            case 1:
                secondaryTripLabelL3Activity = this.activity;
                i = SecondaryTripLabelL3Activity.DEFAULT_STATE4;
                Objects.requireNonNull(secondaryTripLabelL3Activity);
                AppServices.getInstance(secondaryTripLabelL3Activity)
                        .requestResult(secondaryTripLabelL3Activity, new SecondaryTripLabelCallback(secondaryTripLabelL3Activity));
                return;
            default:
                secondaryTripLabelL3Activity = this.activity;
                // searchViewModel.label has to be non-null when this runs, since hasViewStatus is
                // called on it directly.
                LabelNode labelInfo = secondaryTripLabelL3Activity.searchViewModel.label;
                // Only a label with a view status goes to onLabelScanned with its own id.
                // Otherwise a short load_label_error toast is shown and nothing is scanned.
                if (labelInfo.hasViewStatus()) {
                    secondaryTripLabelL3Activity.onLabelScanned(labelInfo.getLabelId(), labelInfo);
                    return;
                }
                Toast.makeText(secondaryTripLabelL3Activity, secondaryTripLabelL3Activity.getString(R.string.load_label_error), Toast.LENGTH_SHORT).show();
        }
    }
}
