/*
 * Handles clicks on a ViewConsignment, where kind selects the action of the button the listener is
 * attached to. Kinds 0 to 4 first call the consignment's tryCloseActivity and act only when it
 * returns false. They then either show a message or send the item, with a status string or null,
 * to the scanner view model's postPendingRequest. Any other kind opens the package through
 * AppServices without that check.
 */
package app.ui.actions;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.customview.ViewConsignment;

import app.message.ResultMessage;

public final class ConsignmentClickListener implements View.OnClickListener {
   /**
    * The view whose item, activity and canSelect/canModify flags feed every branch below.
    */
   public final ViewConsignment consignment;
   public final int kind;

   public ConsignmentClickListener(ViewConsignment consignment, int kind) {
      this.kind = kind;
      this.consignment = consignment;
   }

   @Override
   public void onClick(View view) {
      ResultMessage message;
      String viewStatus;
      switch (this.kind) {
         case 0:
            // A notification is built only when selection is allowed, a consignment is already
            // selected and the item has a package id; otherwise the click does nothing.
            if (!this.consignment.tryCloseActivity() && this.consignment.canSelect && this.consignment.activity.getScannerViewModel().getSelectedConsignment() != null && !TextUtils.isEmpty(this.consignment.item.getPackageId())) {
               message = this.consignment.activity.getScannerViewModel().buildNotification(this.consignment.item, true);
               if (message == null || TextUtils.isEmpty(message.getMessage())) {
                  return;
               }

               // canModify chooses how the message is shown: a top popup that highlights the
               // detail strings, or a long toast of the main message alone.
               if (this.consignment.canModify) {
                  PopupHelper.showMessageList(this.consignment.activity, message.getMessage(), message.getDetails());
               } else {
                  Toast.makeText(this.consignment.activity, message.getMessage(), Toast.LENGTH_LONG).show();
               }
            }
            break;
         case 1:
            if (!this.consignment.tryCloseActivity()) {
               // An item without a view status is not submitted; canModify picks the unload or
               // load wording of the error toast.
               if (this.consignment.item.hasViewStatus()) {
                  this.consignment.activity.getScannerViewModel().postPendingRequest(this.consignment.item, (String)null, false);
               } else {
                  boolean isUnload = this.consignment.canModify;
                  Toast.makeText(this.consignment.activity, this.consignment.getContext().getString(isUnload ? R.string.unload_label_error : R.string.load_label_error), Toast.LENGTH_SHORT).show();
               }
            }
            break;
         case 2:
            if (!this.consignment.tryCloseActivity()) {
               viewStatus = null;
               boolean isMissing = this.consignment.item.isMissing();
               // Missing toggle: an item that is already missing is sent with a null status, and
               // any other item is sent as Missing, so repeated clicks alternate between the two
               // requests.
               if (isMissing) {
                  this.consignment.activity.getScannerViewModel().postPendingRequest(this.consignment.item, (String)null, false);
               } else {
                  viewStatus = "Missing";
                  this.consignment.activity.getScannerViewModel().postPendingRequest(this.consignment.item, viewStatus, false);
               }
            }
            break;
         case 3:
            if (!this.consignment.tryCloseActivity()) {
               viewStatus = null;
               // Damaged can be sent only for an item that has a status and is neither Missing nor
               // VehicleFull. Otherwise an unload or load error is written to the note text and no
               // request is sent.
               boolean invalidStatus = this.consignment.item.isViewStatusEmpty() || this.consignment.item.isMissing() || this.consignment.item.isVehicleFull();
               if (!invalidStatus) {
                  boolean isDamaged = this.consignment.item.isDamaged();
                  if (isDamaged) {
                     this.consignment.activity.getScannerViewModel().postPendingRequest(this.consignment.item, (String)null, false);
                  } else {
                     viewStatus = "Damaged";
                     this.consignment.activity.getScannerViewModel().postPendingRequest(this.consignment.item, viewStatus, false);
                  }
               } else {
                  viewStatus = this.consignment.canModify ? this.consignment.getContext().getString(R.string.unload_damaged_error) : this.consignment.getContext().getString(R.string.load_damaged_error);
                  this.consignment.setNoteText(viewStatus);
               }
            }
            break;
         case 4:
            if (!this.consignment.tryCloseActivity()) {
               viewStatus = null;
               boolean isVehicleFull = this.consignment.item.isVehicleFull();
               // The same toggle as Missing, using the VehicleFull status.
               if (isVehicleFull) {
                  this.consignment.activity.getScannerViewModel().postPendingRequest(this.consignment.item, (String)null, false);
               } else {
                  viewStatus = "VehicleFull";
                  this.consignment.activity.getScannerViewModel().postPendingRequest(this.consignment.item, viewStatus, false);
               }
            }
            break;
         default:
            // Any kind above 4 lands here and opens the package screen from the item's label text,
            // destination node and container id.
            AppServices.from(this.consignment.activity).openPackage(this.consignment.item.getLabelText(), this.consignment.item.getDestinationNode(), this.consignment.item.getContainerId());
      }

   }
}
