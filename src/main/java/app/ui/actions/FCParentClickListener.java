/*
 * Handles clicks on a ViewFCParent; both actions run only when the parent's tryCloseActivity
 * returns false. Kind 0 hands the parent's item to the scanner view model by setting its
 * pendingData value. Any other kind opens the item's destination node through AppServices and does
 * nothing when the item is null.
 */
package app.ui.actions;

import android.view.View;

import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.customview.ViewFCParent;

public final class FCParentClickListener implements View.OnClickListener {
   public final ViewFCParent parent;
   public final int kind;

   public FCParentClickListener(ViewFCParent parent, int kind) {
      this.kind = kind;
      this.parent = parent;
   }

   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0:
            if (!this.parent.tryCloseActivity()) {
               this.parent.activity.getScannerViewModel().pendingData.setValue(this.parent.item);
            }
            break;
         default:
            if (!this.parent.tryCloseActivity() && this.parent.item != null) {
               AppServices.from(this.parent.activity).openDestination(this.parent.item.getDestinationNode(), 0, false);
            }
      }

   }
}
