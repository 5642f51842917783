/*
 * Handles clicks on a ViewBag, whose bag field holds the label item being marked. Every kind acts
 * only when tryNavigateBack returns false. Each request goes to the toolbar config's
 * submitLabelChange with a status string or null. The toolbar config's isSecondaryMode picks
 * unload or load wording for the errors.
 */
package app.ui.actions;

import android.view.View;
import android.widget.Toast;

import com.vallelia.loader.R;
import com.vallelia.loader.view.customview.ViewBag;

public final class ViewBagClickListener implements View.OnClickListener {
   public final ViewBag bag;
   public final int kind;

   public ViewBagClickListener(ViewBag bag, int kind) {
      this.kind = kind;
      this.bag = bag;
   }

   @Override
   public void onClick(View view) {
      String viewStatus;
      switch (this.kind) {
         case 0:
            if (!this.bag.tryNavigateBack()) {
               // A bag without a view status is not submitted; a short toast explains why instead.
               if (this.bag.bag.hasViewStatus()) {
                  this.bag.activity.getToolbarConfig().submitLabelChange(this.bag.bag, (String)null, false);
               } else {
                  boolean isUnload = this.bag.activity.getToolbarConfig().isSecondaryMode();
                  Toast.makeText(this.bag.activity, this.bag.getContext().getString(isUnload ? R.string.unload_label_error : R.string.load_label_error), Toast.LENGTH_SHORT).show();
               }
               break;
            }
            break;
         case 1:
            if (!this.bag.tryNavigateBack()) {
               viewStatus = null;
               boolean isMissing = this.bag.bag.isMissing();
               // Missing toggle: a bag that is already missing is sent with null, and any other
               // bag is sent as Missing.
               if (isMissing) {
                  this.bag.activity.getToolbarConfig().submitLabelChange(this.bag.bag, (String)null, false);
               } else {
                  viewStatus = "Missing";
                  this.bag.activity.getToolbarConfig().submitLabelChange(this.bag.bag, viewStatus, false);
               }
            }
            break;
         default:
            if (!this.bag.tryNavigateBack()) {
               viewStatus = null;
               // Damaged is refused when the bag has no status or is Missing, and an unload or
               // load error goes to the view's message text. Otherwise a bag that is already
               // damaged is sent with null and any other bag is sent as Damaged.
               boolean invalidStatus = this.bag.bag.isViewStatusEmpty() || this.bag.bag.isMissing();
               if (!invalidStatus) {
                  boolean isDamaged = this.bag.bag.isDamaged();
                  if (isDamaged) {
                     this.bag.activity.getToolbarConfig().submitLabelChange(this.bag.bag, (String)null, false);
                  } else {
                     viewStatus = "Damaged";
                     this.bag.activity.getToolbarConfig().submitLabelChange(this.bag.bag, viewStatus, false);
                  }
               } else {
                  viewStatus = this.bag.activity.getToolbarConfig().isSecondaryMode() ? this.bag.getContext().getString(R.string.unload_damaged_error) : this.bag.getContext().getString(R.string.load_damaged_error);
                  this.bag.setMessageText(viewStatus);
               }
            }
      }

   }
}
