/*
 * Handles clicks on a ViewRollCage. Kind 0 passes the cage's item to the toolbar config by setting
 * labelData, unless checkPalletState returns true.
 */
package app.ui.actions;

import android.view.View;

import com.vallelia.loader.view.customview.ViewRollCage;

public final class RollCageClickListener implements View.OnClickListener {
   public final ViewRollCage cage;
   public final int kind;

   public RollCageClickListener(ViewRollCage cage, int kind) {
      this.kind = kind;
      this.cage = cage;
   }

   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0:
            if (!this.cage.checkPalletState()) {
               this.cage.activity.getToolbarConfig().labelData.setValue(this.cage.item);
            }
            break;
         default:
            // this button has no action
            break;
      }

   }
}
