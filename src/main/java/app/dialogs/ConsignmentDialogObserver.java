/*
 * Routes LiveData updates into a ConsignmentDialogFragment according to the type it was built
 * with. Type 0 receives a UiPackage, stores it on the fragment and redraws. Any other type
 * receives a ResourceDP action result and redraws only when that result concerns a child of the
 * package on screen.
 */
package app.dialogs;

import com.vallelia.loader.model.network.ResourceDP;

import java.util.Objects;

import app.consignment3.PackageActionState;
import app.consignment3.UiPackage;

public final class ConsignmentDialogObserver implements androidx.lifecycle.Observer {
   public final int type;
   public final ConsignmentDialogFragment fragment;

   public ConsignmentDialogObserver(ConsignmentDialogFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      ResourceDP resource;
      // Only 0 is handled specially; every other type value falls through to the action-result
      // branch.
      switch(this.type) {
      case 0:
         this.fragment.consignment = (UiPackage)value;
         this.fragment.updateView();
         break;
      default:
         resource = (ResourceDP)value;
         ConsignmentDialogFragment current = this.fragment;
         int defaultValue = ConsignmentDialogFragment.DEFAULT_VALUE;
         Objects.requireNonNull(current);
         // The redraw happens only if the action is COMPLETED and its request carries a package
         // whose parent id equals the id of the package being shown. Results for unrelated
         // packages, or results with no request, leave the view as it is.
         if(resource.status == ResourceDP.DPStatus.COMPLETED && current.consignment != null && resource.req != null && ((PackageActionState)resource.req).getUiPackageData() != null && current.consignment.getPackageId().equals(((PackageActionState)resource.req).getUiPackageData().getParentPackageId())) {
            current.updateView();
         }
      }

   }
}
