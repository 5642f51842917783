/*
 * Handles clicks on a ViewPendingConsignment by sending status changes for its item to the
 * activity's fluid view model through postRequest. Unlike ConsignmentClickListener, no branch
 * first calls a close-activity check.
 */
package app.ui.actions;

import android.view.View;

import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.customview.ViewPendingConsignment;

public final class PendingConsignmentClickListener implements View.OnClickListener {
   public final ViewPendingConsignment consignment;
   public final int kind;

   public PendingConsignmentClickListener(ViewPendingConsignment consignment, int kind) {
      this.kind = kind;
      this.consignment = consignment;
   }

   @Override
   public void onClick(View view) {
      String viewStatus;
      switch (this.kind) {
         case 0:
            viewStatus = null;
            boolean isMissing = this.consignment.item.isMissing();
            // Missing toggle: an item that is already missing is sent with null, and any other
            // item is sent as Missing, so repeated clicks alternate between the two requests.
            if (isMissing) {
               this.consignment.activity.getFluidViewModelInstance().postRequest(this.consignment.item, (String)null);
            } else {
               viewStatus = "Missing";
               this.consignment.activity.getFluidViewModelInstance().postRequest(this.consignment.item, viewStatus);
            }
            break;
         case 1:
            viewStatus = null;
            boolean isVehicleFull = this.consignment.item.isVehicleFull();
            // The same toggle, using the VehicleFull status.
            if (isVehicleFull) {
               this.consignment.activity.getFluidViewModelInstance().postRequest(this.consignment.item, (String)null);
            } else {
               viewStatus = "VehicleFull";
               this.consignment.activity.getFluidViewModelInstance().postRequest(this.consignment.item, viewStatus);
            }
            break;
         default:
            // Kinds other than 0 and 1 open the package screen from the item's label text,
            // destination node and container id.
            AppServices.from(this.consignment.activity).openPackage(this.consignment.item.getLabelText(), this.consignment.item.getDestinationNode(), this.consignment.item.getContainerId());
      }

   }
}
