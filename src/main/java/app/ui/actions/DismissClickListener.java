/*
 * Close-icon listener shared through two static instances: bottomDismisser, of kind 0, dismisses
 * BottomPopupHelper's popup, and topDismisser, or any other kind, dismisses PopupHelper's popup.
 */
package app.ui.actions;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public static final DismissClickListener bottomDismisser = new DismissClickListener(0);
   public static final DismissClickListener topDismisser = new DismissClickListener(1);

   public final int kind;

   public DismissClickListener(int kind) {
      this.kind = kind;
   }

   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0:
            BottomPopupHelper.bottomPopup.dismiss();
            break;
         default:
            PopupHelper.popup.dismiss();
      }

   }
}
