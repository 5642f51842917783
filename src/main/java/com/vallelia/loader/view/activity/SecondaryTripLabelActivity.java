/*
 * Specialises the trip label screen for secondary trips. Scans of tote or bag label types are
 * routed directly by label id, other scans fall back to the inherited handling, and labels are
 * listed with a DeliveryZoneAdapter.
 */
package com.vallelia.loader.view.activity;

import android.text.TextUtils;

import com.vallelia.loader.R;
import com.vallelia.loader.customclass.LinearLayoutManagerSmoothScroll;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.utils.TripStatusLists;

import adapter.DeliveryZoneAdapter;

import app.label2.LabelNode;
import app.ui.actions.PopupHelper;

public class SecondaryTripLabelActivity extends TripLabelActivity {

    @Override
    public void onLabelScanned(String scannedLabel, LabelNode labelNode) {
        PopupHelper.dismissPopup();
        String viewMessage = null;
        // Only an unmatched scan produces a popup message; every branch for a found label leaves
        // viewMessage null.
        if (labelNode == null)
            viewMessage = getString(R.string.no_labels_error_message, scannedLabel);
        else {
            String labelType = labelNode.getLabelTypeIdentifier();
            boolean isSecondaryTote = TripStatusLists.secondaryToteTrips.contains(labelType);
            boolean isSecondaryBag = TripStatusLists.secondaryBagTrips.contains(labelType);
            // Tote types route on the label's own id, and bag types route on the original parent
            // id plus the bag's own id.
            if (isSecondaryTote)
                AppServices.getInstance(this).routeLabel(labelNode.getLabelId(), null);
            else if (isSecondaryBag)
                AppServices.getInstance(this).routeLabel(labelNode.getOriginalParentLabelId(), labelNode.getLabelId());
            else
                super.onLabelScanned(scannedLabel, labelNode);
        }
        if (!TextUtils.isEmpty(viewMessage))
            PopupHelper.showMessage(this, viewMessage);
    }

    @Override
    public void showLabel(LabelNode labelNode) {
        // This override replaces the parent's, so the showLabel(null) call in the inherited
        // initBinding already creates a DeliveryZoneAdapter. The adapter is rebuilt only when none
        // exists.
        if (tripState == null || binding.rvList.getAdapter() == null) {
            tripState = new DeliveryZoneAdapter(this);
            binding.rvList.setLayoutManager(new LinearLayoutManagerSmoothScroll(this));
            binding.rvList.setAdapter(tripState);
        }
        tripState.setData(labelNode);
    }
}
