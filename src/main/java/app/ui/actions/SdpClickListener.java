/*
 * Handles clicks on a ViewSDP, either selecting its item through the toolbar config or opening
 * label screens through AppServices. Kind 1 and the default branch both refuse an item whose
 * partially loaded order count is 0 or less and show a bottom message instead. A null item makes
 * either branch do nothing.
 */
package app.ui.actions;

import android.view.View;

import com.vallelia.loader.R;
import com.vallelia.loader.utils.AppServices;
import com.vallelia.loader.view.customview.ViewSDP;

public final class SdpClickListener implements View.OnClickListener {
   public final ViewSDP sdp;
   public final int kind;

   public SdpClickListener(ViewSDP sdp, int kind) {
      this.kind = kind;
      this.sdp = sdp;
   }

   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0:
            if (!this.sdp.checkTripLabel()) {
               this.sdp.activity.getToolbarConfig().labelData.setValue(this.sdp.item);
            }
            break;
         case 1:
            // For example, a count of 0 shows the partially_order_empty message, while a count of
            // 3 opens the label details for the item's label id.
            if (this.sdp.item != null && this.sdp.item.getPartiallyLoadedOrder() <= 0) {
               BottomPopupHelper.showBottomMessage(this.sdp.getContext(), this.sdp.getContext().getString(R.string.partially_order_empty));
            } else if (this.sdp.item != null) {
               AppServices.from(this.sdp.getContext()).openLabelDetails(this.sdp.item.getLabelId());
            }
            break;
         default:
            // Unlike kind 1, this branch is also blocked when checkTripLabel returns true, and it
            // opens the label itself with true.
            if (!this.sdp.checkTripLabel() && this.sdp.item != null) {
               if (this.sdp.item.getPartiallyLoadedOrder() <= 0) {
                  BottomPopupHelper.showBottomMessage(this.sdp.getContext(), this.sdp.getContext().getString(R.string.partially_order_empty));
               } else {
                  AppServices.from(this.sdp.getContext()).openLabel(this.sdp.item.getLabelId(), true);
               }
            }
      }

   }
}
